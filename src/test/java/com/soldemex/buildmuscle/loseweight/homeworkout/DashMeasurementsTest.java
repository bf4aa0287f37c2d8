package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import app.resources.BodyMeasurement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DashMeasurementsTest {

    private static final int[] FIELDS = {R.id.newMeasWeight, R.id.newMeasChest, R.id.newMeasWaist, R.id.newMeasHips,
            R.id.newMeasThigh, R.id.newMeasCalf, R.id.newMeasArm, R.id.newMeasForearm, R.id.newMeasShoulders,
            R.id.newMeasNeck, R.id.newMeasBiceps, R.id.newMeasAnkle};

    /** Job 4: twelve values, cm or inch per field, saved for today; the dashboard shows them. */
    @Test
    public void newMeasurementsAreSavedInCmForTodayAndShownOnTheDashboard() {
        insertWeight(70);
        ActivityController<MainActivity> main = openDashboard();
        main.get().findViewById(R.id.dashboard_add_measurement_layout).performClick();
        EnterNewMeasurements form = Robolectric.buildActivity(EnterNewMeasurements.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        String[] values = {"20", "100", "40", "95", "", "38", "30", "28", "120", "40", "35", "22"};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        ((Spinner) form.findViewById(R.id.newMeasWaistUnit)).setSelection(1);
        form.findViewById(R.id.saveNewMeasurements).performClick();
        assertTrue(form.isFinishing());

        DatabaseHelper db = new DatabaseHelper(context());
        BodyMeasurement m = db.getLatestMeasurements();
        db.close();
        assertEquals(20, m.getBodyFat(), 0);
        assertEquals(100, m.getChest(), 0);
        assertEquals(101.6, m.getWaist(), 1e-9);
        assertEquals(0, m.getThigh(), 0);
        assertEquals(30, m.getBelly(), 0);
        assertEquals(22, m.getWeight(), 0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), m.getYear());
        assertEquals(today.get(Calendar.MONTH) + 1, m.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), m.getDay());

        reloadDashboard(main);
        assertEquals("Waist: \n" + String.format("%,.1f", 101.6) + " cm", text(main.get(), R.id.der_wai));
        assertEquals("Upper arm: \n" + String.format("%,.1f", 30.0) + " cm", text(main.get(), R.id.der_be));
        assertEquals("Body fat: \n" + String.format("%,.1f", 20.0) + " %", text(main.get(), R.id.der_body_fat));
    }
}
