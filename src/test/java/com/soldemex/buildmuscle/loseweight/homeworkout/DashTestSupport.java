package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Shared set-up for the Dash* tests: data stored the way the app stores it, and waiting for screens. */
final class DashTestSupport {

    private DashTestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
    }

    /** Stores a workout as Workout does, daysAgo days before today. */
    static void insertWorkout(int exercises, double calories, double millis, int daysAgo, int level, String notes,
                              int name, int programDay) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatabaseHelper db = new DatabaseHelper(context());
        db.insertWorkout(exercises, calories, millis, "07:05", "07:25", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), level, notes, "", name, programDay);
        db.close();
    }

    static void insertWeight(double kg) {
        Calendar c = Calendar.getInstance();
        DatabaseHelper db = new DatabaseHelper(context());
        db.insertWeight(kg, kg / 3.0625, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        db.close();
    }

    static void setHeight(double cm) {
        prefs().edit().putLong("height", Double.doubleToRawLongBits(cm)).commit();
    }

    /** Runs the main looper until the condition holds, letting worker threads finish (5 s at most). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the main screen and shows the given tab, as a tap on it does. */
    static ActivityController<MainActivity> openTab(int tabId) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Opens the dashboard tab and waits until its loading thread has filled it. */
    static ActivityController<MainActivity> openDashboard() {
        ActivityController<MainActivity> controller = openTab(R.id.tabDashboard);
        waitForDashboard(controller.get());
        return controller;
    }

    static void waitForDashboard(Activity activity) {
        waitUntil(() -> !text(activity, R.id.der_current_weight).isEmpty());
    }

    /** Comes back to the main screen after another screen raised the dashboard's firstLoad. */
    static void reloadDashboard(ActivityController<MainActivity> controller) {
        ((TextView) controller.get().findViewById(R.id.der_current_weight)).setText("");
        returnTo(controller);
        waitForDashboard(controller.get());
    }

    /** Leaves the screen and comes back to it, as returning from another screen does. */
    static void returnTo(ActivityController<?> controller) {
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
