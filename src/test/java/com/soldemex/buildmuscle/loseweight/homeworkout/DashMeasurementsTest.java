/*
 * Robolectric test of the new-measurements form opened from the dashboard. It fills twelve fields
 * and saves, then reads the latest stored row from DatabaseHelper and the dashboard text after a
 * reload.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.*;
import app.resources.BodyMeasurement;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashMeasurementsTest {

    /** Twelve values, cm or inch per field, saved for today; the dashboard shows them. */
    @Test
    public void newMeasurementsAreSavedInCmForTodayAndShownOnTheDashboard() {
        insertWeight(70);
        ActivityController<MainActivity> main = openDashboard();
        main.get().findViewById(R.id.dashboard_add_measurement_layout).performClick();
        EnterNewMeasurements form = Robolectric.buildActivity(EnterNewMeasurements.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        int[] fields = {R.id.newMeasWeight, R.id.newMeasChest, R.id.newMeasWaist, R.id.newMeasHips, R.id.newMeasThigh,
                R.id.newMeasCalf, R.id.newMeasArm, R.id.newMeasForearm, R.id.newMeasShoulders, R.id.newMeasNeck,
                R.id.newMeasBiceps, R.id.newMeasAnkle};
        // The fifth field, thigh, is left empty and is expected to be stored as 0.
        String[] values = {"20", "100", "40", "95", "", "38", "30", "28", "120", "40", "35", "22"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((Spinner) form.findViewById(R.id.newMeasWaistUnit)).setSelection(1);
        // The waist spinner was set to position 1, inches, before saving: 40 in × 2.54 = 101.6 cm
        // is the expected stored waist.
        form.findViewById(R.id.saveNewMeasurements).performClick();
        assertTrue(form.isFinishing());

        DatabaseHelper db = db();
        BodyMeasurement m = db.getLatestMeasurements();
        db.close();
        // Picks six of the twelve stored values; the 20 in the first field comes back as body fat,
        // and the 30 in the arm field comes back as upper arm.
        double[] stored = {m.getBodyFat(), m.getChest(), m.getWaist(), m.getThigh(), m.getUpperArm(), m.getAnkle()};
        assertArrayEquals(new double[]{20, 100, 101.6, 0, 30, 22}, stored, 1e-9);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), m.getYear());
        // Calendar.MONTH counts from 0, while the stored month counts from 1.
        assertEquals(today.get(Calendar.MONTH) + 1, m.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), m.getDay());

        reloadDashboard(main);
        // The dashboard shows the stored cm value, 101.6, not the 40 that was typed.
        assertEquals("Waist: \n" + f1(101.6) + " cm", text(main.get(), R.id.der_wai));
        assertEquals("Upper arm: \n" + f1(30) + " cm", text(main.get(), R.id.der_be));
        assertEquals("Body fat: \n" + f1(20) + " %", text(main.get(), R.id.der_body_fat));
    }
}
