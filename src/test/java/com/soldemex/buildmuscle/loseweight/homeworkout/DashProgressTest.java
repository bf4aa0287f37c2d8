/*
 * Robolectric test of the progress tab. It sets the workoutDayDone preference and stores plan and
 * non-plan workouts. It then checks the days-done text, the 28-step bar and the list of recent
 * plan dates, both before and after a change.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;

import android.widget.ProgressBar;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashProgressTest {

    /**
     * Formats the date that lies the given number of days before now, using the device's short
     * date format, as the progress list is expected to show it.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return android.text.format.DateFormat.getDateFormat(context()).format(c.getTime());
    }

    /** Days done of the 28-day plan and the recent plan-workout dates, refreshed after a change. */
    @Test
    public void progressTabShowsPlanDaysAndRefreshesAfterWorkoutsChange() {
        prefs().edit().putInt("workoutDayDone", 2).commit();
        insertWorkout(20, 52, 1500000, 2, 0, "", 1, 1);
        insertWorkout(20, 52, 1500000, 1, 0, "", 2, 2);
        // A workout outside the plan; its date is expected not to appear in the recent list.
        insertWorkout(10, 30, 600000, 0, 0, "", ActivityHelper.absBeginnerName, 0);
        ActivityController<MainActivity> main = openTab(R.id.tabProgress);
        MainActivity a = main.get();
        assertEquals("2 of 28 days done", text(a, R.id.progressDaysDone));
        ProgressBar bar = a.findViewById(R.id.progressPlanBar);
        assertEquals(28, bar.getMax());
        assertEquals(2, bar.getProgress());
        // Newest first, one date per line.
        assertEquals(daysAgo(1) + "\n" + daysAgo(2), text(a, R.id.progressRecentDays));

        // Workout stores plan day 3, counts it done and raises sFirstResume; coming back shows it.
        insertWorkout(20, 52, 1500000, 0, 0, "", 3, 3);
        prefs().edit().putInt("workoutDayDone", 3).commit();
        // Raised here as Workout raises it; after returnTo, the fragment is expected to reload and
        // clear the flag.
        WorkoutProgressFragment.sFirstResume = true;
        returnTo(main);
        assertEquals("3 of 28 days done", text(a, R.id.progressDaysDone));
        assertEquals(3, bar.getProgress());
        assertEquals(daysAgo(0) + "\n" + daysAgo(1) + "\n" + daysAgo(2), text(a, R.id.progressRecentDays));
        assertFalse(WorkoutProgressFragment.sFirstResume);
    }
}
