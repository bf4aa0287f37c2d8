/*
 * Drives the ChangeData screen, which edits height, weight, units, first weekday and workout-day
 * count. Each test seeds the preferences and the weight table through DatabaseHelper, opens the
 * screen, changes its inputs and presses finish, then reads back what was stored: height as the
 * raw bits of a double in preferences, weight as a new row with its BMI in the database. Values
 * typed in inches and pounds must be stored in centimetres and kilograms, and a rejected input
 * must leave both stores untouched.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.WorkoutRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsChangeDataTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the screen reads and writes; height is kept in it as
     * Double.doubleToRawLongBits, so it is read back with longBitsToDouble.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

    private ChangeData open() {
        return Robolectric.buildActivity(ChangeData.class).setup().get();
    }

    private static String input(ChangeData screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void type(ChangeData screen, String height, String weight) {
        ((EditText) screen.findViewById(ResourceIds.heightInput)).setText(height);
        ((EditText) screen.findViewById(ResourceIds.weightInput)).setText(weight);
        // performClick runs the save at once, so callers can check toasts, stores and isFinishing
        // right after.
        screen.findViewById(ResourceIds.finishButton).performClick();
    }

    /**
     * Counts every stored weight row, closing its own helper before returning.
     */
    private int weightRows() {
        DatabaseHelper db = new DatabaseHelper(context);
        int rows = db.getAllWeights().size();
        db.close();
        return rows;
    }

    @Test
    public void finishStoresImperialEntriesInCmAndKgWithBmiRow() {
        prefs.edit().putLong("height", Double.doubleToRawLongBits(180)).apply();
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertWeight(80, 24.69, 2026, 1, 5);
        db.close();

        // Lowered first so the later assertion proves the save raised it.
        BmiDashboardFragment.firstLoad = false;
        ChangeData screen = open();
        assertEquals("180.0", input(screen, ResourceIds.heightInput));
        assertEquals("80.0", input(screen, ResourceIds.weightInput));

        ((Spinner) screen.findViewById(ResourceIds.heightUnitSpinner)).setSelection(1);
        ((Spinner) screen.findViewById(ResourceIds.weightUnitSpinner)).setSelection(1);
        ((Spinner) screen.findViewById(ResourceIds.firstDaySpinner)).setSelection(1);
        ((Spinner) screen.findViewById(ResourceIds.workoutDaysSpinner)).setSelection(4);
        // The unit spinners now select inches and pounds, so the typed values are converted: 70 ×
        // 2.54 = 177.8 cm, and 150 lb must come out as 68.04 kg.
        type(screen, "70", "150");

        assertTrue(screen.isFinishing());
        assertTrue(BmiDashboardFragment.firstLoad);
        assertEquals(177.8, Double.longBitsToDouble(prefs.getLong("height", 0)), 1e-9);
        // First-day position 1 stores false, and workout-days position 4 stores 4.
        assertFalse(prefs.getBoolean("isMondayFirstDay", true));
        assertEquals(4, prefs.getInt("numberOfWorkoutDays", 3));
        db = new DatabaseHelper(context);
        assertEquals(68.04, db.getLatestWeight(), 1e-9);
        ArrayList<WorkoutRecord> rows = db.getAllWeights();
        db.close();
        // The save appends a row rather than replacing the seeded one, and its BMI uses the
        // converted values: 68.04 / 1.778² ≈ 21.52.
        assertEquals(2, rows.size());
        assertEquals(68.04 / (1.778 * 1.778), rows.get(1).getBmi(), 1e-6);
    }

    /** A metric save that changes only the first weekday keeps the stored decimals of height and weight. */
    @Test
    public void metricSaveKeepsTheStoredDecimals() {
        prefs.edit().putLong("height", Double.doubleToRawLongBits(180.5)).apply();
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertWeight(72.6, 22.28, 2026, 1, 5);
        db.close();

        ChangeData screen = open();
        ((Spinner) screen.findViewById(ResourceIds.firstDaySpinner)).setSelection(1);
        screen.findViewById(ResourceIds.finishButton).performClick();

        // Delta 0: the prefilled 180.5 and 72.6 must survive the save without any rounding.
        assertEquals(180.5, Double.longBitsToDouble(prefs.getLong("height", 0)), 0);
        db = new DatabaseHelper(context);
        assertEquals(72.6, db.getLatestWeight(), 0);
        db.close();
    }

    @Test
    public void imperialPrefillAndBadInputsShowTheirToastAndStoreNothing() {
        prefs.edit().putString("units", "Imperial").putBoolean("isMondayFirstDay", false).apply();
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertWeight(80, 26.12, 2026, 1, 5);
        db.close();

        ChangeData screen = open();
        // With Imperial units the fields are prefilled in inches and pounds: 80 kg is about 176.37
        // lb and shows as the whole number 176.
        assertEquals("69", input(screen, ResourceIds.heightInput));
        assertEquals("176", input(screen, ResourceIds.weightInput));
        assertEquals("inch", ((Spinner) screen.findViewById(ResourceIds.heightUnitSpinner)).getSelectedItem().toString());
        assertEquals("lb", ((Spinner) screen.findViewById(ResourceIds.weightUnitSpinner)).getSelectedItem().toString());
        // First day shows position 1 for the stored false; workout days shows position 3 with
        // nothing stored.
        assertEquals(1, ((Spinner) screen.findViewById(ResourceIds.firstDaySpinner)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) screen.findViewById(ResourceIds.workoutDaysSpinner)).getSelectedItemPosition());

        // A field of spaces counts as empty, and each failed check stops the save, so three
        // rejected saves follow on one open screen.
        type(screen, " ", "");
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        type(screen, "70", " ");
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        type(screen, "1.2.3", "150");
        assertEquals(screen.getString(ResourceIdSetTwo.invalidInput), ShadowToast.getTextOfLatestToast());

        // None of the rejected saves closed the screen, wrote a height or added a weight row.
        assertFalse(screen.isFinishing());
        assertFalse(prefs.contains("height"));
        assertEquals(1, weightRows());
    }
}
