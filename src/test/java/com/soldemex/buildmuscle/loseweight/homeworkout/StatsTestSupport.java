/*
 * Helpers for the statistics tests. date() turns a day offset into a {year, month, day} triple,
 * which workout() and weekSlot() both take as input. workout() stores a row on that date through
 * db(), weekSlot() gives the date's weekday column, ys() reads a chart's y values, and idle() runs
 * 50 ms of main-looper time so work the screens posted can finish.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;

import java.time.Duration;
import java.util.Calendar;

/** Shared steps of the statistics screens' tests: stored data, preferences and reading views. */
final class StatsTestSupport extends DashTestSupport {

    /**
     * The private constructor keeps the class to static use.
     */
    private StatsTestSupport() {}

    /** The date daysAgo days before today, as {year, month 1-12, day}. */
    static int[] date(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar.MONTH counts from 0, so 1 is added here, and weekSlot subtracts it again before
        // calling set.
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** Stores a workout the way Workout does. */
    static void workout(int[] date, int exercises, double calories, double minutes) {
        // Minutes become milliseconds, so 0.5 is stored as 30000. The "08:00"/"08:30" times and
        // the remaining arguments are the same for every call, whatever minutes is.
        db().insertWorkout(exercises, calories, minutes * 60000, "08:00", "08:30", date[0], date[1], date[2],
                0, "", "", ActivityHelper.absBeginnerName, 0);
    }

    /** Position of a weekday in the week as the screens order it. */
    static int weekSlot(int[] date, boolean mondayFirst) {
        Calendar c = Calendar.getInstance();
        c.set(date[0], date[1] - 1, date[2]);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7. With Monday first, Monday gives (2+5)%7 =
        // 0 and Sunday gives (1+5)%7 = 6. With Sunday first, Sunday gives 0 and Saturday gives 6.
        return mondayFirst ? (dow + 5) % 7 : dow - 1;
    }

    /** The y values of a chart's data set, in entry order. */
    static float[] ys(Chart<?> chart, int set) {
        DataSet<?> data = chart.getData().getDataSetByIndex(set);
        float[] ys = new float[data.getEntryCount()];
        for (int i = 0; i < ys.length; i++) ys[i] = data.getEntryForIndex(i).getY();
        return ys;
    }

    static void idle() { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)); }
}
