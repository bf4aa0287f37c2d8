/*
 * Checks the home screen's Workouts tab under Robolectric: which three workouts its suggestion
 * slots show for the stored goal, difficulty and focus flags, and what each card and tile starts
 * when tapped. Each test builds MainActivity through HomeSupport's helpers, reads view text and
 * the Intents that tap returns, and writes the shared preferences that decide the slots before the
 * screen or its view is created. Preferences written after the view exists take effect only once
 * the view is made again, which the first test forces by detaching and reattaching the fragment.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.HomeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ResourceIdSetThree;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Returns the drawable resource id that a card's background was created from, as Robolectric's
     * shadow records it, so the test can tell which picture a slot got without comparing bitmaps.
     */
    private static int picture(MainActivity main, int card) {
        return shadowOf(main.findViewById(card).getBackground()).getCreatedFromResId();
    }

    /** The Workouts tab's suggestions open their workouts; the cards open the lists. */
    @Test
    public void workoutsTabSuggestsAndOpensWorkouts() {
        // The slots shown here match the goal 1, difficulty 1, no-focus row of the table in the
        // next test: chest, arms, cardio, all beginner.
        MainActivity main = main();
        assertEquals("Chest Beginner", text(main, R.id.slot1TitleText));
        assertEquals("Arms Beginner", text(main, R.id.slot2TitleText));
        assertEquals("Cardio Beginner", text(main, R.id.slot3TitleText));
        assertEquals("1 sets", text(main, R.id.slot1CountText));
        assertEquals("18 sets", text(main, R.id.statText1));
        assertEquals(ResourceIdSetThree.chestDrawable, picture(main, R.id.dayOneView));
        assertEquals(ResourceIdSetThree.cardioDrawable, picture(main, R.id.dayThreeView));

        // Besides the fields assertStart checks, the chest card also sends program day 0 and the
        // equipment name.
        Intent chest = tap(main, R.id.dayOneView);
        assertStart(chest, "ChestBeginner", 1, "20", ActivityHelper.chestBeginnerName);
        assertEquals(0, chest.getIntExtra("programDay", -1));
        assertEquals("chair", chest.getStringExtra("equipment"));
        assertStart(tap(main, R.id.dayThreeView), "CardioBeginner", 1, "14", ActivityHelper.cardioBeginnerName);

        // The four list tiles only open their list screens, so just the target class is compared;
        // warm-up and stretch instead start a workout straight away.
        assertEquals(BodyPartSpecificWorkouts.class.getName(), tap(main, R.id.bodyPartButton).getComponent().getClassName());
        assertEquals(UpperLowerSplitWorkouts.class.getName(), tap(main, R.id.upperLowerButton).getComponent().getClassName());
        assertEquals(CardioWorkouts.class.getName(), tap(main, R.id.cardioButton).getComponent().getClassName());
        assertEquals(PlankWorkouts.class.getName(), tap(main, R.id.plankButton).getComponent().getClassName());
        assertStart(tap(main, R.id.warmUpButton), "WarmUp", 1, "19", ActivityHelper.warmUpName);
        // The stretch tile sends its own plan's minutes (durationMinutes32).
        assertStart(tap(main, R.id.stretchButton), "Stretch", 1, "12", ActivityHelper.stretchName);

        // The same fragment makes a new view, as on a return from the back stack: its slots start empty.
        prefs().edit().putBoolean("focusLegs", true).commit();
        // commitNow runs each transaction at once, so the view is destroyed and rebuilt before the
        // next assertion reads it; with focusLegs now true the rebuilt slots put legs first and
        // chest second.
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment home = fragments.findFragmentById(R.id.fragmentContainer);
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        assertEquals("Legs Beginner", text(main, R.id.slot1TitleText));
        assertEquals("Chest Beginner", text(main, R.id.slot2TitleText));
    }

    /** The three slots for each goal, focus and difficulty branch, and the workout each opens. */
    @Test
    public void slotChoiceFollowsGoalFocusAndDifficulty() {
        // goal, difficulty, focus flags (full, chest, arms, abs, legs) -> slot titles
        Object[][] cases = {
                {1, 1, "", "Chest Beginner", "Arms Beginner", "Cardio Beginner"},
                {1, 2, "full", "Upper Body Intermediate", "Lower Body Intermediate", "Cardio Intermediate"},
                {1, 1, "abs legs", "Abs Beginner", "Legs Beginner", "Cardio Beginner"},
                {1, 1, "legs", "Legs Beginner", "Chest Beginner", "Cardio Beginner"},
                {2, 1, "full", "Upper Body Beginner", "Lower Body Beginner", "Cardio Beginner"},
                {2, 3, "chest arms abs legs", "Chest Intermediate", "Arms Intermediate", "Abs Intermediate"},
                {2, 1, "legs", "Legs Beginner", "Chest Beginner", "Arms Beginner"},
                {2, 2, "arms abs", "Arms Intermediate", "Abs Intermediate", "Chest Intermediate"},
        };
        // Each case clears all preferences before writing its own, so no focus flag from an
        // earlier row leaks in, and opens a fresh MainActivity that reads them. For example goal
        // 2, difficulty 1, focus legs gives legs, chest, arms, while the same focus under goal 1
        // keeps cardio in slot 3.
        for (Object[] c : cases) {
            String focus = (String) c[2];
            prefs().edit().clear().putInt("goal", (Integer) c[0]).putInt("difficult", (Integer) c[1])
                    .putBoolean("focusFull", focus.contains("full")).putBoolean("focusChest", focus.contains("chest"))
                    .putBoolean("focusArms", focus.contains("arms")).putBoolean("focusAbs", focus.contains("abs"))
                    .putBoolean("focusLegs", focus.contains("legs")).commit();
            MainActivity main = main();
            // The label names the failing row in the assertion message.
            String label = c[0] + "/" + c[1] + "/" + focus;
            assertEquals(label, c[3], text(main, R.id.slot1TitleText));
            assertEquals(label, c[4], text(main, R.id.slot2TitleText));
            assertEquals(label, c[5], text(main, R.id.slot3TitleText));
        }
        // Difficulty 3 keeps the intermediate workouts but sends level 3; lower body is plan 28.
        prefs().edit().clear().putInt("goal", 2).putInt("difficult", 3).putBoolean("focusFull", true).commit();
        MainActivity main = main();
        assertStart(tap(main, R.id.dayOneView), "UpperIntermediate", 3, "25", ActivityHelper.upperIntermediateName);
        assertStart(tap(main, R.id.dayTwoView), "LowerIntermediate", 3, "20", ActivityHelper.lowerIntermediateName);
        assertStart(tap(main, R.id.dayThreeView), "CardioIntermediate", 3, "17", ActivityHelper.cardioIntermediateName);
    }
}
