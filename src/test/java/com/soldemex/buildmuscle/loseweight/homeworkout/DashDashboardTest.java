/*
 * Robolectric tests of the dashboard tab. Each test stores data through the DashTestSupport
 * helpers before MainActivity opens, so the first load already sees it, and then reads the shown
 * text back by view id. The first test covers totals, recent rows, the week chart, body figures,
 * BMI and the reloads after a units change and after a recreate. The second drives the weight and
 * delete dialogs, and the third checks which screen each link starts.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.widget.*;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.BarChart;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DashDashboardTest {

    /** Totals, recent rows, this week's bars, measurements, weight, BMI and gauge; units follow a change. */
    @Test
    public void dashboardTabShowsTheStoredFiguresAndReloadsAfterAChange() {
        setHeight(175);
        insertWeight(70);
        insertMeasurements(20, 100);
        // The expected values below place the 14-exercise workout in the first recent row and the
        // 11-exercise workout in the third.
        insertWorkout(10, 50.5, 600000, 30, 1, "", ActivityHelper.absBeginnerName, 0);
        insertWorkout(11, 60, 1200000, 20, 2, "", ActivityHelper.absBeginnerName, 0);
        insertWorkout(12, 70, 1800000, 10, 3, "", ActivityHelper.absBeginnerName, 0);
        insertWorkout(14, 80, 3723000, 0, 4, "", ActivityHelper.absBeginnerName, 0);

        ActivityController<MainActivity> controller = openDashboard();
        MainActivity a = controller.get();
        // Total calories are 50.5 + 60 + 70 + 80 = 260.5; the next line expects the workout count,
        // 4.
        assertEquals(f1(260.5), text(a, R.id.der_profile_weight));
        assertEquals("4", text(a, R.id.der_profile_height));
        // Total time is 600000 + 1200000 + 1800000 + 3723000 = 7323000 ms, which is 7323 s or 2 h
        // 2 min 3 s.
        assertEquals("02:02:03", text(a, R.id.der_profile_age));
        // 3723000 ms is 3723 s, shown as 01:02:03.
        assertEquals("01:02:03", text(a, R.id.der_list_1));
        assertEquals("14", text(a, R.id.der_list1_count));
        assertEquals("00:20:00", text(a, R.id.der_list_3));
        BarChart chart = a.findViewById(R.id.der_chart);
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first slot: Monday (2) gives 0 and
        // Sunday (1) gives 6, so today's bar holds today's 14 exercises.
        int todaySlot = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(14f, chart.getData().getDataSetByIndex(0).getEntryForIndex(todaySlot).getY(), 0);
        assertEquals("Chest: \n" + f1(100) + " cm", text(a, R.id.der_ch));
        assertEquals("Body fat: \n" + f1(20) + " %", text(a, R.id.der_body_fat));
        assertEquals("Current weight = " + f1(70) + " kg", text(a, R.id.der_current_weight));
        // The BMI is 70 / 1.75² = 22.857, which the category line below expects to show as Normal.
        assertEquals("BMI = " + f1(22.857), text(a, R.id.der_bmi_value));
        TextView category = a.findViewById(R.id.der_bmi_category);
        assertEquals("Normal", category.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.bmiNormal), category.getCurrentTextColor());
        ImageView gauge = a.findViewById(R.id.der_bmi_gauge);
        assertNotEquals(new Matrix(), gauge.getImageMatrix());

        // AppSettings switches the units and raises firstLoad; coming back shows lb and inches.
        prefs().edit().putString("units", "Imperial").commit();
        // The test raises the flag here as AppSettings raises it, before the reload that is
        // expected to show lb and inches.
        BmiDashboardFragment.firstLoad = true;
        reloadDashboard(controller);
        // 70 kg / 0.453592 ≈ 154.3 lb and 100 cm / 2.54 ≈ 39.4 in, each formatted by f1.
        assertEquals("Current weight = " + f1(70 / 0.453592) + " lb", text(a, R.id.der_current_weight));
        assertEquals("Chest: \n" + f1(100 / 2.54) + " in", text(a, R.id.der_ch));

        // A rotation gives the dashboard a new, empty view, which loads the figures again.
        controller.recreate();
        // The recreated view starts empty, so the test waits for the weight line to fill before it
        // reads the chest line.
        waitUntil(() -> !text(controller.get(), R.id.der_current_weight).isEmpty());
        assertEquals("Chest: \n" + f1(100 / 2.54) + " in", text(controller.get(), R.id.der_ch));
    }

    /** Add a weight (empty input only warns; lb is stored as kg), delete the last weight and measurement. */
    @Test
    public void addAndDeleteWeightsAndDeleteTheLastMeasurement() {
        setHeight(175);
        insertWeight(70);
        insertMeasurements(20, 100);
        // Two measurement rows are stored; after the later one (chest 98) is deleted, the
        // dashboard and the database are expected to show chest 100.
        insertMeasurements(18, 98);
        MainActivity a = openDashboard().get();

        a.findViewById(R.id.dashboard_add_weight_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Pressing done with an empty value only shows the toast, and the dialog stays open.
        dialog.findViewById(R.id.dialog_weight_entry_done).performClick();
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_weight_entry_value)).setText("150");
        ((Spinner) dialog.findViewById(R.id.dialog_weight_spinner)).setSelection(1);
        // Spinner position 1 is lb: 150 lb is about 68.04 kg, and the stored weight is expected to
        // be 68.0.
        dialog.findViewById(R.id.dialog_weight_entry_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(68.0, latestWeight(), 1e-9);
        assertEquals("Current weight = " + f1(68) + " kg", text(a, R.id.der_current_weight));

        a.findViewById(R.id.dashboard_delete_weight_layout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove the last weight entry?",
                ((TextView) confirm.findViewById(R.id.dialog_alert_edit_text)).getText().toString());
        confirm.findViewById(R.id.dialog_alert_edit_go).performClick();
        // Confirming removes the 68.0 entry, so the earlier 70 kg becomes the latest again.
        assertEquals(70.0, latestWeight(), 1e-9);
        assertEquals("Current weight = " + f1(70) + " kg", text(a, R.id.der_current_weight));

        a.findViewById(R.id.dashboard_delete_measurement_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_alert_edit_go).performClick();
        assertEquals("Chest: \n" + f1(100) + " cm", text(a, R.id.der_ch));
        DatabaseHelper db = db();
        assertEquals(100.0, db.getLatestMeasurements().getChest(), 0);
        db.close();
    }

    /** Each link opens its screen; a filled recent-workout row opens its Report, an empty one nothing. */
    @Test
    public void linksOpenTheirScreensAndRowsOpenTheirReport() {
        insertWorkout(10, 50, 600000, 0, 1, "", ActivityHelper.absBeginnerName, 0);
        MainActivity a = openDashboard().get();
        // links[i] is expected to start screens[i], so the two arrays must keep the same length
        // and order.
        int[] links = {R.id.der_weight, R.id.der_bmi, R.id.der_bmr, R.id.der_history, R.id.dashboard_bmi_edit_layout,
                R.id.der_measure_graph, R.id.dashboard_add_measurement_layout};
        Class<?>[] screens = {Overall.class, Graphs.class, History.class, WeightGraph.class, BMICalculator.class,
                MeasurementsGraph.class, EnterNewMeasurements.class};
        for (int i = 0; i < links.length; i++) {
            a.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Only one workout exists, so row 1 opens Report with id 1, while row 2 stays empty and
        // starts nothing.
        a.findViewById(R.id.der_list1).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(Report.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("id", 0));
        a.findViewById(R.id.der_list2).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
