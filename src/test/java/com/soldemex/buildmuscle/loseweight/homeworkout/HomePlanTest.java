/*
 * Checks WorkoutPlan, the 28-day programme screen, which works from two stored preferences:
 * difficult and workoutDayDone, the number of finished days. From them the screen derives days
 * left, percent done, today's day and week, and the seven day cards of the current week. It also
 * picks the workout that Start sends, and after a full workout run the stored day advances. The
 * plan helper writes both values before building the screen and idles long enough for its delayed
 * posts to run.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.HomeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomePlanTest {

    private static WorkoutPlan plan(int difficult, int dayDone) {
        prefs().edit().putInt("difficult", difficult).putInt("workoutDayDone", dayDone).commit();
        WorkoutPlan plan = Robolectric.buildActivity(WorkoutPlan.class).setup().get();
        // 1100 ms of looper time lets the posts the screen delays on creation run before any view
        // is read.
        idle(1100);
        return plan;
    }

    /** Progress, the week's cards, done days, and Start opening today's workout at the plan's level. */
    @Test
    public void planShowsTheWeekAndStartsToday() {
        prefs().edit().putInt("difficult", 1).putInt("workoutDayDone", 9).commit();
        MainActivity main = main();
        tap(main, R.id.tabProgress);
        WorkoutPlan plan = open(WorkoutPlan.class, tap(main, R.id.progressOpenPlan));
        idle(1000);
        // 28 - 9 = 19 days left, 9 / 28 × 100 = 32.14 is shown with one decimal, and today is day
        // dayDone + 1 = 10, in week 2.
        assertEquals("19 days left", text(plan, R.id.daysLeftText));
        assertEquals(String.format("%,.1f", 9 / 28.0 * 100) + " %", text(plan, R.id.percentText));
        assertEquals(plan.getString(R.string.day) + " 10", text(plan, R.id.dayText));
        assertEquals("Level: 2", text(plan, R.id.levelText));
        assertEquals(9, ((ProgressBar) plan.findViewById(R.id.progressBar)).getProgress());
        // Day 10 lies in days 8–14, so the cards run from Day 08 to Day 14 with two-digit numbers.
        assertEquals(plan.getString(R.string.day) + " 08", text(plan, R.id.dayLabel1));
        assertEquals(plan.getString(R.string.day) + " 14", text(plan, R.id.dayLabel7));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.dayCard7).getVisibility());
        assertEquals("20.0", text(plan, R.id.exerciseSets1));
        assertEquals("25 min", text(plan, R.id.sessionText1));
        assertEquals("65.0 Kcal", text(plan, R.id.caloriesText7));
        // Two of this week's days are done.
        assertTrue(plan.findViewById(R.id.dayIcon2).getBackground() instanceof BitmapDrawable);
        assertFalse(plan.findViewById(R.id.dayIcon3).getBackground() instanceof BitmapDrawable);
        assertTrue(plan.findViewById(R.id.dayCard2).getBackground() instanceof BitmapDrawable);

        Intent start = tap(plan, R.id.startButton);
        // Day 10 is the third day of week 2 and starts Legs2 at level 2 for 22 minutes.
        assertStart(start, "Legs2", 2, "22", 10);
        assertEquals(10, start.getIntExtra("programDay", -1));
        assertEquals("chair", start.getStringExtra("equipment"));
        // Starting the workout also closes the plan screen.
        assertTrue(plan.isFinishing());

        // Finishing today's workout advances the plan.
        runWorkout(start);
        // A full run moves workoutDayDone from 9 to 10, and a freshly built plan then shows Day
        // 11.
        assertEquals(10, prefs().getInt("workoutDayDone", 0));
        assertEquals(plan.getString(R.string.day) + " 11", text(plan(1, 10), R.id.dayText));
    }

    /** Week, position-in-week and level tables for each stored difficulty, including past day 28. */
    @Test
    public void weekPositionAndLevelTables() {
        // difficult, dayDone -> week label, today's workout, level sent
        Object[][] cases = {
                {1, 0, "1", "Push1", 1}, {1, 6, "1", "Cardio1", 1}, {1, 7, "2", "Push2", 2}, {1, 11, "2", "Pull2", 2},
                {1, 20, "3", "Cardio2", 2}, {1, 21, "4", "Push3", 3}, {1, 26, "4", "Legs3", 3}, {1, 28, "4", "Cardio3", 3},
                {1, 30, "4", "Cardio3", 3},
                {2, 0, "1", "Push2", 2}, {2, 13, "2", "Cardio2", 2}, {2, 14, "3", "Push3", 3},
                {3, 0, "1", "Push2", 2}, {3, 7, "2", "Push3", 3},
                {0, 7, "2", "Push3", 1},
        };
        // The Level text shows the week, which is dayDone / 7 + 1 capped at 4: dayDone 7 starts
        // week 2, while 28 and 30 stay in week 4 and keep its last workout, Cardio3. A day's place
        // in its week picks the workout: Push first, Pull fifth, Legs sixth and Cardio seventh. So
        // 11 → day 12 → Pull2 and 26 → day 27 → Legs3. For difficult 1 the level goes 1, 2, 2, 3
        // across the weeks; difficult 0 sends level 1 while opening Push3.
        for (Object[] c : cases) {
            WorkoutPlan plan = plan((Integer) c[0], (Integer) c[1]);
            String label = c[0] + "/" + c[1];
            assertEquals(label, "Level: " + c[2], text(plan, R.id.levelText));
            Intent start = tap(plan, R.id.startButton);
            assertEquals(label, c[3], start.getStringExtra("workoutType"));
            assertEquals(label, c[4], start.getIntExtra("workoutLevel", -1));
            // programDay is always dayDone + 1, even past the plan's end (31 for 30).
            assertEquals(label, (Integer) c[1] + 1, start.getIntExtra("programDay", -1));
        }
        WorkoutPlan done = plan(1, 28);
        assertEquals("Finished", text(done, R.id.daysLeftText));
        // At 28 every card of week 4 is done, down to card 7.
        assertTrue(done.findViewById(R.id.dayCard7).getBackground() instanceof BitmapDrawable);
        WorkoutPlan past = plan(1, 30);
        assertEquals("Finished", text(past, R.id.daysLeftText));
        assertEquals(past.getString(R.string.day) + " 31", text(past, R.id.dayText));
        // At 30 the label reads Day 31, yet card 1 is not marked done.
        assertFalse(past.findViewById(R.id.dayIcon1).getBackground() instanceof BitmapDrawable);
        // One remaining day uses the singular.
        assertEquals("1 day left", text(plan(1, 27), R.id.daysLeftText));
    }

    /** The header fades from opaque at the top as the page scrolls, and moves up half as far. */
    @Test
    public void headerFadesAsThePageScrolls() {
        WorkoutPlan plan = plan(1, 0);
        View header = plan.findViewById(R.id.headerLayout);
        ScrollView scroll = plan.findViewById(R.id.scrollView);
        // Scrolls by half the header's height: with a 200 px header, 100 px of scroll gives alpha
        // 1 - 100/200 = 0.5 and translationY -100/2 = -50.
        int half = header.getHeight() / 2;
        assertTrue(half > 0);
        scroll.scrollTo(0, half);
        assertEquals(half, scroll.getScrollY());
        // Scroll-changed listeners on the tree observer normally run during a draw pass, so the
        // test dispatches them itself to apply the new alpha and offset.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(1 - (float) half / header.getHeight(), header.getAlpha(), 0.001f);
        assertEquals(-half / 2, header.getTranslationY(), 0.001f);
        scroll.scrollTo(0, 0);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Back at the top, the header is fully opaque again.
        assertEquals(1f, header.getAlpha(), 0.001f);
    }
}
