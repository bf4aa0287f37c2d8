/*
 * Static helpers shared by the Dash tests and, through HomeSupport, by the Home tests. They write
 * workouts, weights, measurements and preferences as the app stores them, read view text, and step
 * the Robolectric main looper until screens filled by worker threads are ready. Each database
 * helper opens its own DatabaseHelper and closes it afterwards, so no test holds a connection
 * across screens. openDashboard and reloadDashboard both treat a filled current-weight label as
 * the sign that loading is done, with waitUntil polling for it.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.widget.TextView;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared set-up for the Dash* tests (and the base of the Stats and Home helpers): data stored
 * through DatabaseHelper, preferences, reading views and waiting for screens.
 */
class DashTestSupport {

    static Context context() { return RuntimeEnvironment.getApplication(); }

    /**
     * This is the preference file the app reads; values written here must be committed before the
     * screen under test is built.
     */
    static SharedPreferences prefs() { return context().getSharedPreferences("qA1sa2", Context.MODE_PRIVATE); }

    static DatabaseHelper db() { return new DatabaseHelper(context()); }

    /** A number as the dashboard writes it ("%,.1f" in the default locale). */
    static String f1(double value) { return String.format("%,.1f", value); }

    /** Stores a workout as Workout does, daysAgo days before today. */
    static void insertWorkout(int exercises, double calories, double millis, int daysAgo, int level, String notes,
                              int name, int programDay) {
        Calendar c = Calendar.getInstance();
        // Stepping back daysAgo days lets Calendar roll across month and year ends; MONTH is
        // zero-based, hence the + 1 below.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatabaseHelper db = db();
        // Start and stop times are fixed; only the date, counts, level, notes, name and plan day
        // vary per call.
        db.insertWorkout(exercises, calories, millis, "07:05", "07:25", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), level, notes, "", name, programDay);
        db.close();
    }

    static void insertWeight(double kg) {
        Calendar c = Calendar.getInstance();
        DatabaseHelper db = db();
        db.insertWeight(kg, 0, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        db.close();
    }

    /** Stores today's measurements in EnterNewMeasurements' order: body fat, chest, waist, ... ankle. */
    static void insertMeasurements(double bodyFat, double chest) {
        Calendar c = Calendar.getInstance();
        DatabaseHelper db = db();
        // Chest is the second value and waist through ankle are fixed; the date is today's.
        db.insertMeasurements(bodyFat, chest, 80, 95, 55, 38, 30, 28, 120, 40, 35, 22,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        db.close();
    }

    /**
     * The height is kept as the raw bit pattern of the double in a long entry, so 100.0 comes back
     * exactly once the bits are turned back into a double.
     */
    static void setHeight(double cm) { prefs().edit().putLong("height", Double.doubleToRawLongBits(cm)).commit(); }

    /** Runs the main looper until the condition holds, letting worker threads finish (5 s at most). */
    static void waitUntil(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep give roughly 5 s. Each round first drains the main looper,
        // so results posted by worker threads run, then checks the condition.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the main screen and taps the given tab. */
    static ActivityController<MainActivity> openTab(int tabId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(tabId).performClick();
        // Runs what the tab click posted before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Opens the dashboard tab and waits until its loading thread has filled it. */
    static ActivityController<MainActivity> openDashboard() {
        ActivityController<MainActivity> controller = openTab(R.id.tabDashboard);
        // The current-weight label stays empty until the loading thread's result is posted, so
        // non-empty text means the dashboard is filled.
        waitUntil(() -> !text(controller.get(), R.id.der_current_weight).isEmpty());
        return controller;
    }

    /** Comes back to the main screen after another screen raised the dashboard's firstLoad. */
    static void reloadDashboard(ActivityController<MainActivity> controller) {
        ((TextView) controller.get().findViewById(R.id.der_current_weight)).setText("");
        // Clearing the label first keeps the wait below from passing on text left from the earlier
        // load.
        returnTo(controller);
        waitUntil(() -> !text(controller.get(), R.id.der_current_weight).isEmpty());
    }

    /** Leaves the screen and comes back to it, as returning from another screen does. */
    static void returnTo(ActivityController<?> controller) {
        // Walks the full lifecycle back to resumed, as leaving for another screen and returning
        // does, then runs what resuming posted.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static double latestWeight() {
        DatabaseHelper db = db();
        double kg = db.getLatestWeight();
        db.close();
        return kg;
    }
}
