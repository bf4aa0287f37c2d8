/*
 * Checks that choices made in the Settings dialogs reach the screens that read them: the
 * dashboard's weight units, the countdown and pause lengths used by Workout, and the first weekday
 * of the Graphs bar chart. Each choice goes through the real path, from the main screen's settings
 * entry to a single-choice dialog and back, before the reading screen is opened or reloaded.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources.ResourceIdSetOne;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import resources.ViewIds;

import java.time.Duration;

/** A choice made in a settings dialog reaches the screens that read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {

    /** Opens Settings from the main screen, picks item `pick` of the row's dialog and leaves Settings. */
    private static void choose(MainActivity main, int row, int pick) {
        main.findViewById(R.id.settingsEntry).performClick();
        ActivityController<AppSettings> settings =
                Robolectric.buildActivity(AppSettings.class, shadowOf(main).getNextStartedActivity()).setup();
        settings.get().findViewById(row).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(pick);
        settings.get().findViewById(ViewIds.backButton).performClick();
        // Settings is taken through pause, stop and destroy and the looper drained, so anything it
        // does on leaving has happened before the reader is checked.
        settings.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    private static String weightShown(MainActivity main) {
        return ((TextView) main.findViewById(R.id.der_current_weight)).getText().toString();
    }

    @Test
    public void unitsChoiceSwitchesTheDashboard() {
        DashTestSupport.setHeight(175);
        DashTestSupport.insertWeight(70);
        ActivityController<MainActivity> controller = DashTestSupport.openDashboard();
        MainActivity main = controller.get();
        // %,.1f in the default locale gives the dashboard's text: 70 kg shows as 70.0.
        assertEquals("Current weight = " + String.format("%,.1f", 70.0) + " kg", weightShown(main));

        choose(main, ViewIds.unitsRow, 1);
        DashTestSupport.reloadDashboard(controller);
        // Option 1 switches to pounds, shown after reloadDashboard: 70 / 0.453592 ≈ 154.3 lb.
        assertEquals("Current weight = " + String.format("%,.1f", 70 / 0.453592) + " lb", weightShown(main));

        choose(main, ViewIds.unitsRow, 0);
        DashTestSupport.reloadDashboard(controller);
        assertEquals("Current weight = " + String.format("%,.1f", 70.0) + " kg", weightShown(main));
    }

    @Test
    public void timerChoicesSetWorkoutsCountdownAndPause() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Countdown option 2 and pause option 4 must show as 10 and 20 on the workout timer.
        choose(main, ViewIds.countDownTimerRow, 2);
        choose(main, ViewIds.pauseTimerRow, 4);
        main.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("showAds", false).commit();
        Intent intent = new Intent(main, Workout.class).putExtra("workoutType", "AbsBeginner")
                .putExtra("workoutLevel", 1).putExtra("workoutName", ActivityHelper.absBeginnerName);
        Workout workout = Robolectric.buildActivity(Workout.class, intent).setup().get();
        // A quarter second lets the countdown start and show its first value before the test reads
        // it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("10", ((TextView) workout.findViewById(ResourceIdSetOne.textTimer)).getText().toString());
        // Two Next presses, each with a short idle, move on to the pause, whose timer must start
        // at the picked length.
        for (int i = 0; i < 2; i++) {
            workout.findViewById(ResourceIdSetOne.buttonNext).performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("20", ((TextView) workout.findViewById(ResourceIdSetOne.textTimer)).getText().toString());
    }

    @Test
    public void firstDayChoiceReordersTheGraphsWeek() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] expected = {"Mon", "Sun"};
        // Pick 1 runs first and pick 0 second, and each pass opens a fresh Graphs that reads the
        // choice; 1 must start the week on Sun and 0 on Mon.
        for (int pick = 1; pick >= 0; pick--) {
            choose(main, ViewIds.firstDayRow, pick);
            Graphs graphs = Robolectric.buildActivity(Graphs.class).setup().get();
            BarChart chart = graphs.findViewById(ResourceIdSetOne.barChart);
            assertEquals(expected[pick], chart.getXAxis().getValueFormatter().getValues()[0]);
        }
    }
}
