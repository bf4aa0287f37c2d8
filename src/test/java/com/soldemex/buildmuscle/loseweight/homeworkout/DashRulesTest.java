package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DashRulesTest {

    private static void addWeight(Activity a, String value, int unit) {
        a.findViewById(R.id.dashboard_add_weight_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_weight_entry_value)).setText(value);
        ((Spinner) dialog.findViewById(R.id.dialog_weight_spinner)).setSelection(unit);
        dialog.findViewById(R.id.dialog_weight_entry_done).performClick();
    }

    /** Each BMI category includes its lower edge; only the normal range gets the normal colour. */
    @Test
    public void bmiCategoriesSwitchAtTheirLowerEdges() {
        setHeight(100);
        insertWeight(60);
        MainActivity a = openDashboard().get();
        String[][] cases = {{"16.9", "Severely underweight"}, {"17", "Underweight"}, {"18.4", "Underweight"},
                {"18.5", "Normal weight"}, {"24.9", "Normal weight"}, {"25", "Overweight"}, {"29.9", "Overweight"},
                {"30", "Obese class I"}, {"35", "Obese class II"}, {"39.9", "Obese class II"}, {"40", "Obese class III"}};
        TextView category = a.findViewById(R.id.der_bmi_category);
        for (String[] c : cases) {
            addWeight(a, c[0], 0);
            assertEquals(c[0], c[1], category.getText().toString());
            int colour = c[1].equals("Normal weight") ? R.color.bmiNormal : R.color.bmiAbnormal;
            assertEquals(c[0], ContextCompat.getColor(a, colour), category.getCurrentTextColor());
        }
    }

    /** This week's bars: today's slot and the days before it in both week starts; last week never shows. */
    @Test
    public void weeklyBarsFillThisWeeksSlotsForBothWeekStarts() {
        for (int daysAgo = 0; daysAgo <= 7; daysAgo++) {
            insertWorkout(10 + daysAgo, 50, 600000, daysAgo, 1, "", ActivityHelper.absBeginnerName, 0);
        }
        ActivityController<MainActivity> main = openDashboard();
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        assertSlots(main.get(), "Mon", (dayOfWeek + 5) % 7);

        prefs().edit().putBoolean("isMondayFirstDay", false).commit();
        BmiDashboardFragment.firstLoad = true;
        reloadDashboard(main);
        assertSlots(main.get(), "Sun", dayOfWeek - 1);
    }

    private static void assertSlots(Activity a, String firstLabel, int todaySlot) {
        BarChart chart = a.findViewById(R.id.der_chart);
        assertEquals(firstLabel, chart.getXAxis().getValueFormatter().getValues()[0]);
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        for (int slot = 0; slot < 7; slot++) {
            float expected = slot <= todaySlot ? 10 + todaySlot - slot : 0;
            assertEquals("slot " + slot, expected, bars.getEntryForIndex(slot).getY(), 0);
        }
    }

    /** Delete-weight removes only the newest row and never the first (onboarding) weight. */
    @Test
    public void deleteWeightKeepsTheFirstWeight() {
        insertWeight(80);
        insertWeight(75);
        MainActivity a = openDashboard().get();
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.dashboard_delete_weight_layout).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_alert_edit_go).performClick();
        }
        assertEquals(80.0, DashDashboardTest.latestWeight(), 0);
        DatabaseHelper db = new DatabaseHelper(context());
        assertEquals(1, db.getMaxWeightId());
        db.close();
        assertEquals("Current weight = " + String.format("%,.1f", 80.0) + " kg", text(a, R.id.der_current_weight));
    }

    /** Imperial units preset every measurement to inches, stored as cm to two decimals; lb weights to one. */
    @Test
    public void unitConversionsRoundAsStored() {
        prefs().edit().putString("units", "Imperial").commit();
        insertWeight(70);
        ActivityController<MainActivity> main = openDashboard();
        addWeight(main.get(), "155", 1);
        assertEquals(70.3, DashDashboardTest.latestWeight(), 1e-9);
        addWeight(main.get(), "70.25", 0);
        assertEquals(70.25, DashDashboardTest.latestWeight(), 1e-9);

        main.get().findViewById(R.id.dashboard_add_measurement_layout).performClick();
        EnterNewMeasurements form = Robolectric.buildActivity(EnterNewMeasurements.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        int[] units = {R.id.newMeasChestUnit, R.id.newMeasWaistUnit, R.id.newMeasHipsUnit, R.id.newMeasThighUnit,
                R.id.newMeasCalfUnit, R.id.newMeasArmUnit, R.id.newMeasForearmUnit, R.id.newMeasShouldersUnit,
                R.id.newMeasNeckUnit, R.id.newMeasBicepsUnit, R.id.newMeasAnkleUnit};
        for (int unit : units) {
            assertEquals(1, ((Spinner) form.findViewById(unit)).getSelectedItemPosition());
        }
        ((EditText) form.findViewById(R.id.newMeasWeight)).setText("18.5");
        ((EditText) form.findViewById(R.id.newMeasChest)).setText("39.37");
        ((EditText) form.findViewById(R.id.newMeasNeck)).setText("15.123");
        form.findViewById(R.id.saveNewMeasurements).performClick();
        DatabaseHelper db = new DatabaseHelper(context());
        assertEquals(18.5, db.getLatestMeasurements().getBodyFat(), 0);
        assertEquals(100.0, db.getLatestMeasurements().getChest(), 0);
        assertEquals(38.41, db.getLatestMeasurements().getNeck(), 0);
        db.close();
    }

    /** Levels 1-5 show their own icon and label in Report and History; anything else shows "No level". */
    @Test
    public void levelsMapToTheirIconAndLabel() {
        int[] icons = {R.drawable.ic_warning_black, R.drawable.level_beginner, R.drawable.level_easy,
                R.drawable.level_moderate, R.drawable.level_tough, R.drawable.level_extreme, R.drawable.ic_warning_black};
        String[] labels = {"No level", "Beginner", "Easy", "Intermediate", "Professional", "Extreme", "No level"};
        for (int level = 0; level <= 6; level++) {
            insertWorkout(10, 50, 600000, 0, level, "", ActivityHelper.absBeginnerName, 0);
        }
        MainActivity main = openDashboard().get();
        main.findViewById(R.id.der_bmr).performClick();
        History history = Robolectric.buildActivity(History.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.historyList);
        for (int level = 0; level <= 6; level++) {
            View row = list.getAdapter().getView(6 - level, null, list);
            assertEquals(labels[level], ((TextView) row.findViewById(R.id.historyLevel)).getText().toString());
            assertEquals(icons[level], shadowOf(row.findViewById(R.id.historyLevelIcon).getBackground()).getCreatedFromResId());
            Report report = Robolectric.buildActivity(Report.class,
                    new Intent(history, Report.class).putExtra("id", level + 1)).setup().get();
            assertEquals(labels[level], text(report, R.id.reportLevel));
            assertEquals(icons[level], shadowOf(report.findViewById(R.id.logLevelIcon).getBackground()).getCreatedFromResId());
        }
    }
}
