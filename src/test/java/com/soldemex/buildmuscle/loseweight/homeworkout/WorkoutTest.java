/*
 * Drives the Workout activity by advancing main-looper time and clicking its buttons. start()
 * commits countdown and pause setting indexes with ads off, launches the screen with the extras
 * WorkoutStartScreen sends, reports a successful speech-engine init and runs 250 ms. The tests
 * then read the title, state and timer views, the spoken text list, the stored preferences and the
 * database to follow the countdown, exercises, pauses, voice, quitting, saving and lifecycle.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static app.resources.ResourceIdSetOne.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

import app.resources.ResourceIdSetThree;
import app.resources.WorkoutRecord;
import com.applovin.sdk.AdInventory;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the screen reads, so values committed here reach it.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

    /** Starts Workout with the extras WorkoutStartScreen sends, runs its set-up ticks. */
    private Workout start(String plan, int countdown, int pause, int programDay) {
        // countDownTimer and pauseTimer are setting indexes, each step worth 5 s (see
        // countdownAndPauseIndexes). commit() stores them before the screen is built.
        prefs.edit().putInt("countDownTimer", countdown).putInt("pauseTimer", pause).putBoolean("showAds", false).commit();
        Intent intent = new Intent(context, Workout.class).putExtra("workoutType", plan).putExtra("programDay", programDay)
                .putExtra("workoutLevel", 1).putExtra("workoutCalories", 43.0).putExtra("workoutName", ActivityHelper.warmUpName);
        Workout workout = Robolectric.buildActivity(Workout.class, intent).setup().get();
        // Reporting SUCCESS to the screen's init listener lets it go on as with a working voice
        // engine.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // 250 ms lets the set-up ticks run so the first screen state is shown.
        idle(250);
        return workout;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Workout workout, int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    /** Clicks and lets a timer it starts deliver its first tick. */
    private static void click(Workout workout, int id) {
        workout.findViewById(id).performClick();
        // 10 ms is enough for a timer started by the click to deliver its first tick.
        idle(10);
    }

    private static int playBackground(Workout workout) {
        // The Play button's background resource tells the paused and running states apart.
        return shadowOf(workout.findViewById(buttonPlay).getBackground()).getCreatedFromResId();
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /** Countdown, +10 s, a timed exercise paused and resumed, reps waiting for Play, Next and Previous. */
    @Test
    public void runsTheExercisesInTurn() {
        // Countdown index 1 gives the 5 s "Get ready" shown below.
        Workout workout = start("AbsBeginner", 1, 1, 0);
        assertEquals("Trunk rotations", text(workout, textTitle));
        assertEquals("Get ready", text(workout, textState));
        assertEquals("5", text(workout, textTimer));
        assertEquals("Warm-up", text(workout, textWorkoutName));

        click(workout, buttonPlay);
        // Play during the countdown shows 14 here, ten more than before less one tick.
        assertEquals("14", text(workout, textTimer));
        click(workout, buttonNext);
        // Next skips the rest of the countdown into the first exercise's 20 s.
        assertEquals("20", text(workout, textTimer));
        idle(3000);
        // 3 s of running takes 20 down to 17.
        assertEquals("17", text(workout, textTimer));
        click(workout, buttonPlay);
        assertEquals(ResourceIdSetThree.bgTimedPaused, playBackground(workout));
        idle(5000);
        // While paused, 5 s pass with the count still at 17.
        assertEquals("17", text(workout, textTimer));
        click(workout, buttonPlay);
        assertEquals(ResourceIdSetThree.bgTimedRunning, playBackground(workout));
        // 16.5 s runs out the remaining 17 and enters the pause before Crunches, whose state reads
        // "Next exercise".
        idle(16500);
        assertEquals("Crunches", text(workout, textTitle));
        assertEquals("Next exercise", text(workout, textState));
        idle(5000);
        // After the 5 s pause of index 1, the reps exercise shows x10.
        assertEquals("x10", text(workout, textTimer));
        idle(60000);
        // A reps exercise never ends by time: after 60 s it still waits for Play.
        assertEquals("Crunches", text(workout, textTitle));

        click(workout, buttonPlay);
        // Play ends the reps exercise and moves on to Weighted crunch. Next then skips its pause
        // and shows x16.
        assertEquals("Weighted crunch", text(workout, textTitle));
        click(workout, buttonNext);
        assertEquals("x16", text(workout, textTimer));
        click(workout, buttonPrevious);
        assertEquals("Crunches", text(workout, textTitle));

        click(workout, imageDescription);
        Intent description = shadowOf(workout).getNextStartedActivity();
        assertEquals(ExerciseDescription.class.getName(), description.getComponent().getClassName());
        // The "exerciseName" extra is a string resource id.
        assertEquals("Crunches", context.getString(description.getIntExtra("exerciseName", 0)));
    }

    /** The voice speaks through TextToSpeech; the settings dialog stores its switches and applies them. */
    @Test
    public void voiceAndItsSettings() {
        Workout workout = start("AbsBeginner", 1, 1, 0);
        // 5 s of countdown is enough for the rest and count-in lines to be spoken.
        idle(5000);
        assertTrue(spoken().contains("Take a rest. Get ready for Trunk rotations"));
        assertTrue(spoken().containsAll(List.of("3", "2", "1", "Trunk rotations, 20 seconds")));
        idle(5000);
        // 5 s into the exercise, its coach tip has been spoken.
        assertTrue(spoken().contains("Start small and make the movement bigger."));

        click(workout, imageSettings);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.findViewById(layoutVoiceGuide).performClick();
        settings.findViewById(layoutVoiceTips).performClick();
        // Each row click writes its switch at once, before the dialog is closed.
        assertFalse(prefs.getBoolean("isVoiceGuideOn", true));
        assertFalse(prefs.getBoolean("isVoiceCoachTipsOn", true));
        settings.findViewById(buttonClose).performClick();

        int before = spoken().size();
        idle(30000);
        assertEquals("Crunches", text(workout, textTitle));
        // With both switches off, 30 s of exercise and pause add nothing to the spoken list.
        assertEquals(before, spoken().size());
        click(workout, buttonNext);
        click(workout, buttonPlay);
        // Next then Play adds time to the pause, and this line is spoken even with both switches
        // off.
        assertEquals("Ten more seconds", spoken().get(spoken().size() - 1));
    }

    /** Quitting asks yes/no (from the icon and from Back) and saves nothing. */
    @Test
    public void quitAsksAndSavesNothing() {
        Workout workout = start("AbsBeginner", 1, 1, 0);
        click(workout, imageClose);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit workout?", ((TextView) confirm.findViewById(textTitle)).getText().toString());
        confirm.findViewById(buttonNo).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(workout.isFinishing());

        // Back is consumed (true) and opens the same yes/no dialog as the close icon.
        assertTrue(workout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(buttonYes).performClick();
        assertTrue(workout.isFinishing());
        // Sixty seconds after quitting, no workout row has been written.
        idle(60000);
        assertEquals(0, new DatabaseHelper(context).getAllWorkouts().size());
    }

    /** The end stores the workout, marks the plan day, raises the reload flags and opens PostWorkout. */
    @Test
    public void theEndStoresTheWorkout() {
        // The static flags are cleared first, so finding them true afterwards shows the end of the
        // workout raised them.
        BmiDashboardFragment.firstLoad = false;
        WorkoutProgressFragment.sFirstResume = false;
        // Countdown and pause are both 0 and the plan day is 7. Three Nexts reach the fourth
        // exercise, and the 60 s idle makes the stored duration at least a minute.
        Workout workout = start("WarmUp", 0, 0, 7);
        for (int i = 0; i < 3; i++) {
            click(workout, buttonNext);
        }
        assertEquals("Skater jumps", text(workout, textTitle));
        idle(60000);
        // Nine more Nexts pass the remaining exercises of the 12, which ends the workout.
        for (int i = 3; i < 12; i++) {
            click(workout, buttonNext);
        }

        assertTrue(workout.isFinishing());
        // The plan day from the "programDay" extra is stored as workoutDayDone.
        assertEquals(7, prefs.getInt("workoutDayDone", 0));
        assertTrue(BmiDashboardFragment.firstLoad);
        assertTrue(WorkoutProgressFragment.sFirstResume);
        DatabaseHelper db = new DatabaseHelper(context);
        int id = db.getMaxWorkoutId();
        WorkoutRecord record = db.getWorkoutById(id);
        assertEquals(12, record.getExerciseCount());
        assertEquals(43.0, record.getCalories(), 0);
        // The recorded duration includes the 60 s idled mid-workout.
        assertTrue(record.getDurationMillis() >= 60000);
        assertTrue(record.getStartTime().matches("\\d\\d:\\d\\d") && record.getStopTime().matches("\\d\\d:\\d\\d"));
        assertEquals(ActivityHelper.warmUpName, record.getProgramName());
        assertEquals(7, record.getProgramDay());
        Intent post = shadowOf(workout).getNextStartedActivity();
        assertEquals(PostWorkout.class.getName(), post.getComponent().getClassName());
        assertEquals(id, post.getIntExtra("id", 0));
    }

    /** The system destroys the screen mid-countdown (a rotation): its timers stop and nothing moves on. */
    @Test
    public void destroyedScreenStopsItsTimers() {
        prefs.edit().putInt("countDownTimer", 1).putInt("pauseTimer", 0).putBoolean("showAds", false).commit();
        ActivityController<Workout> controller = Robolectric.buildActivity(Workout.class,
                new Intent(context, Workout.class).putExtra("workoutType", "WarmUp")).setup();
        idle(250);
        Workout workout = controller.get();
        assertEquals("5", text(workout, textTimer));
        // Taking the controller through pause, stop and destroy matches the system tearing the
        // screen down.
        controller.pause().stop().destroy();
        idle(2000);
        // Two more seconds leave the countdown at 5, so no timer ticks after destroy.
        assertEquals("5", text(workout, textTimer));
    }

    /** With "showAds" unset Workout asks for a banner and an interstitial and runs on without them. */
    @Test
    public void adsAskedForAndNoneNeeded() {
        // Clearing the recorded requests makes the checks below count only this screen's requests.
        AdInventory.reset();
        Intent intent = new Intent(context, Workout.class).putExtra("workoutType", "AbsBeginner").putExtra("workoutLevel", 1);
        Workout workout = Robolectric.buildActivity(Workout.class, intent).setup().get();
        idle(1500);
        assertTrue(AdInventory.requests().containsAll(List.of("YOUR_BANNER_AD_UNIT_ID", "YOUR_INTERSTITIAL_AD_UNIT_ID")));
        idle(40000);
        // No ad view is added to the banner container, yet the workout reaches Crunches.
        assertEquals(0, ((ViewGroup) workout.findViewById(bannerContainer)).getChildCount());
        assertEquals("Crunches", text(workout, textTitle));
        // More than the two first requests are recorded over the 40 s.
        assertTrue(AdInventory.requests().size() > 2);
    }

    /** Countdown and pause settings 0..6 give 0..30 s; 0 shows the exercise at once, with its count. */
    @Test
    public void countdownAndPauseIndexes() {
        // The countdown index is i and the pause index is 6 - i, each step worth 5 s. For i = 2
        // the countdown shows 10, and after Next and Next the pause shows 20. For i = 0 there is
        // no countdown, so the first exercise's 20 s and "1 / 16" show at once. For i = 6 the
        // pause is 0, so the second Next lands on Crunches with x10 and "2 / 16".
        for (int i = 0; i <= 6; i++) {
            Workout workout = start("AbsBeginner", i, 6 - i, 0);
            assertEquals(i == 0 ? "20" : String.valueOf(5 * i), text(workout, textTimer));
            if (i == 0) {
                assertEquals("1 / 16", text(workout, textState));
            }
            if (i > 0) {
                // With a countdown running, one extra Next first skips it into the exercise.
                click(workout, buttonNext);
            }
            click(workout, buttonNext);
            assertEquals(i == 6 ? "x10" : String.valueOf(5 * (6 - i)), text(workout, textTimer));
            if (i == 6) {
                assertEquals("2 / 16", text(workout, textState));
            }
        }
    }

    /** Previous does nothing on the first exercise; a both-sides exercise shows its count per side. */
    @Test
    public void previousAtFirstAndBothSides() {
        // With no countdown, Previous on the first exercise leaves it and its 20 s in place.
        Workout workout = start("ArmsBeginner", 0, 0, 0);
        click(workout, buttonPrevious);
        assertEquals("Trunk rotations", text(workout, textTitle));
        assertEquals("20", text(workout, textTimer));
        for (int i = 0; i < 3; i++) {
            click(workout, buttonNext);
        }
        assertEquals("Bear hug pull", text(workout, textTitle));
        assertEquals("x20", text(workout, textTimer));
        // Bear hug pull shows its total, x20, and half of it per side, "Each side: x10".
        assertEquals("Each side: x10", text(workout, textReps));
    }
}
