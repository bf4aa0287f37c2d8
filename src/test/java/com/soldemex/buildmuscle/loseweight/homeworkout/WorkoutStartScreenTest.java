/*
 * Opens WorkoutStartScreen with the extras a workout list sends and runs 2.5 s of main-looper time
 * so its rows are filled. The tests then read the rows, the equipment dialog, the Start and row
 * intents, the header's scroll effect, per-level values and titles. View ids such as title and
 * exerciseName0 come from the static import of ResourceIdSetOne.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static app.resources.ResourceIdSetOne.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class WorkoutStartScreenTest {

    /**
     * open() and the tests read strings and resources through this application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the screen with the extras the workout lists send and lets its 2.4 s fill timer run. */
    private WorkoutStartScreen open(String plan, int level, int name, String equipment) {
        // Duration is sent as the string "12" and calories as the double 25.0. The Start test
        // checks that calories and the other int extras are passed on to Workout.
        Intent intent = new Intent(context, WorkoutStartScreen.class)
                .putExtra("workoutType", plan).putExtra("programDay", 3).putExtra("workoutLevel", level)
                .putExtra("workoutDuration", "12").putExtra("workoutCalories", 25.0)
                .putExtra("workoutName", name).putExtra("equipment", equipment);
        WorkoutStartScreen screen = Robolectric.buildActivity(WorkoutStartScreen.class, intent).setup().get();
        // 2500 ms is just past the 2.4 s fill, so the rows and dialog exist before any assertion
        // reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The plan's rows, the equipment notice, a row's description, Start, and the exit icon. */
    @Test
    public void listsThePlanAndStartsIt() {
        WorkoutStartScreen screen = open("ArmsBeginner", 2, ActivityHelper.armsBeginnerName, "chair,dumbbell,bar");

        assertEquals("Arms Beginner", text(screen, title));
        assertEquals("12 min", text(screen, duration));
        // ArmsBeginner has 14 exercises, so rows 0 to 13 are shown and row 14 is hidden.
        assertEquals("14 exercises", text(screen, details));
        assertEquals("Trunk rotations", text(screen, exerciseName0));
        // At level 2, the timed row 0 shows 00:25 and the reps row 3 shows x24.
        assertEquals("00:25", text(screen, exerciseValue0));
        assertEquals("Bear hug pull", text(screen, exerciseName3));
        assertEquals("x24", text(screen, exerciseValue3));
        assertEquals(View.VISIBLE, screen.findViewById(workoutLayout13).getVisibility());
        assertEquals(View.GONE, screen.findViewById(workoutLayout14).getVisibility());

        AlertDialog equipment = ShadowAlertDialog.getLatestAlertDialog();
        // The comma list "chair,dumbbell,bar" is turned into this one sentence.
        assertEquals("For this workout you need a chair, dumbbells and a pull-up bar.",
                ((TextView) equipment.findViewById(message)).getText().toString());
        equipment.findViewById(close).performClick();
        assertTrue(!equipment.isShowing());

        screen.findViewById(startWorkout).performClick();
        Intent workout = shadowOf(screen).getNextStartedActivity();
        assertEquals(Workout.class.getName(), workout.getComponent().getClassName());
        assertEquals("ArmsBeginner", workout.getStringExtra("workoutType"));
        assertEquals(3, workout.getIntExtra("programDay", 0));
        assertEquals(2, workout.getIntExtra("workoutLevel", 0));
        assertEquals(25.0, workout.getDoubleExtra("workoutCalories", 0), 0);
        assertEquals(ActivityHelper.armsBeginnerName, workout.getIntExtra("workoutName", 0));
        // Start opens Workout and finishes this screen.
        assertTrue(screen.isFinishing());

        // With an empty equipment string this screen is opened only to check that the exit icon
        // finishes it.
        WorkoutStartScreen other = open("WarmUp", 1, ActivityHelper.warmUpName, "");
        other.findViewById(exit).performClick();
        assertTrue(other.isFinishing());
    }

    /** A row opens its description: name, description, running animation and muscles image. */
    @Test
    public void rowOpensItsDescription() {
        WorkoutStartScreen screen = open("AbsBeginner", 1, ActivityHelper.absBeginnerName, "");
        // workoutLayout1 is the second row; in AbsBeginner that row is Crunches.
        screen.findViewById(workoutLayout1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The captured intent is built into an activity by hand, so the description screen
        // actually runs.
        ExerciseDescription description = Robolectric.buildActivity(ExerciseDescription.class, intent).setup().get();
        // Idling lets the posted animation start take effect before isRunning is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Crunches", text(description, resources.R.id.descGenName));
        assertTrue(text(description, resources.R.id.descGenText).startsWith("Crunches: "));
        ImageView image = description.findViewById(resources.R.id.imageView);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        ImageView muscles = description.findViewById(resources.R.id.imageView2);
        assertEquals(resources.ExerciseImages.abs1_category, shadowOf(muscles.getDrawable()).getCreatedFromResId());
        description.findViewById(resources.R.id.imageView3).performClick();
        assertTrue(description.isFinishing());
    }

    /** The header moves up at half the scroll and fades from opaque at the top. */
    @Test
    public void headerFadesAsThePageScrolls() {
        WorkoutStartScreen screen = open("AbsBeginner", 1, ActivityHelper.absBeginnerName, "");
        View header = screen.findViewById(headerLayout);
        ScrollView scroll = screen.findViewById(scrollView);
        int height = header.getHeight();
        // Scrolling half the header's height should move the header by a quarter of its height and
        // leave alpha near 0.5. For example, height 400 scrolls to 200, giving a translation of
        // -100.
        scroll.scrollTo(0, height / 2);
        // The observer's dispatch method is not public, so it is called reflectively to deliver
        // the scroll change to the screen's listener.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The 1 px tolerance covers integer rounding of height/4.
        assertEquals(-height / 4, header.getTranslationY(), 1);
        assertEquals(0.5f, header.getAlpha(), 0.02f);
        scroll.scrollTo(0, 0);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(1f, header.getAlpha(), 0f);
    }

    /** Levels 1 and 2 show their own values, any other level the third; timed rows show seconds. */
    @Test
    public void levelValuesAndTimedRows() {
        // Each entry is {level, row 0 time, row 1 reps}. Level 0 shows the same values as level 3.
        String[][] expected = {{"1", "00:20", "x10"}, {"2", "00:25", "x16"}, {"3", "00:30", "x20"}, {"0", "00:30", "x20"}};
        for (String[] row : expected) {
            WorkoutStartScreen screen = open("AbsBeginner", Integer.parseInt(row[0]), ActivityHelper.absBeginnerName, "");
            assertEquals(row[1], text(screen, exerciseValue0));
            assertEquals(row[2], text(screen, exerciseValue1));
        }
    }

    /** The title is the name code's workout, or "Day N" for a plan day; an unknown plan lists nothing. */
    @Test
    public void titlesAndUnknownPlan() {
        assertEquals("Stretching", text(open("Stretch", 1, ActivityHelper.stretchName, ""), title));
        // The name extra is 5 here, and the screen titles it "Day 5".
        assertEquals("Day 5", text(open("Push2", 1, 5, "chair,dumbbell"), title));

        // For "Yoga" no rows are shown, and Start shows a toast instead of opening Workout.
        WorkoutStartScreen unknown = open("Yoga", 1, 0, "");
        assertEquals(View.GONE, unknown.findViewById(workoutLayout0).getVisibility());
        unknown.findViewById(startWorkout).performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertEquals("Workout not available", ShadowToast.getTextOfLatestToast());
    }
}
