/*
 * Builds on DashTestSupport with steps for the Home tests: starting the main screen, tapping
 * views, opening the screen a captured intent names, and running a whole workout. Robolectric
 * records started activities instead of launching them, so tap takes the next started intent off
 * the activity's queue and open builds that screen by hand. Time moves only when idle advances the
 * main looper's clock, which is why every step idles for a set span.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import app.resources.ResourceIdSetOne;

/** Shared steps of the Home* tests: the stored choices, the main screen, taps and what they start. */
final class HomeSupport extends DashTestSupport {
    /**
     * Only static helpers; no instances are made.
     */
    private HomeSupport() {}

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return main;
    }

    static void idle(long ms) {
        // idleFor moves the looper's clock ahead, running every post due in that span, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view and returns the intent the tap started (null if none). */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(10);
        // getNextStartedActivity removes the intent it returns, so each tap reads only the start
        // it caused; null means the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the app would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent names a different screen from the one about to be built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Opens a list screen from its card on the Workouts tab. */
    static <T extends Activity> T openList(Class<T> type, int card) {
        // Each call builds a new main screen to tap the card on.
        return open(type, tap(main(), card));
    }

    /** Checks the extras that every workout start carries. */
    static void assertStart(Intent intent, String type, int level, String minutes, int name) {
        assertEquals(WorkoutStartScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("workoutType"));
        assertEquals(level, intent.getIntExtra("workoutLevel", -1));
        assertEquals(minutes, intent.getStringExtra("workoutDuration"));
        assertEquals(name, intent.getIntExtra("workoutName", -1));
    }

    /** From the start screen a workout list opened: Start, then Next through every exercise. Returns PostWorkout's intent. */
    static Intent runWorkout(Intent startScreen) {
        WorkoutStartScreen screen = open(WorkoutStartScreen.class, startScreen);
        // 2500 ms lets the start screen's delayed posts run before Start is tapped.
        idle(2500);
        Workout workout = open(Workout.class, tap(screen, ResourceIdSetOne.startWorkout));
        // The test calls the speech engine's init listener with SUCCESS itself, so the workout
        // proceeds as it does once speech is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Up to 100 Next taps, each followed by 15 s of looper time for rests and timers, until
        // the workout screen finishes.
        for (int i = 0; i < 100 && !workout.isFinishing(); i++) {
            workout.findViewById(ResourceIdSetOne.buttonNext).performClick();
            idle(15000);
        }
        // The workout's next queued start must be PostWorkout, and its intent is handed back for
        // further checks.
        Intent post = shadowOf(workout).getNextStartedActivity();
        assertEquals(PostWorkout.class.getName(), post.getComponent().getClassName());
        return post;
    }
}
