/*
 * Drives the dashboard, the measurement form, History and Report under Robolectric and checks the
 * rules each applies to stored data. The rules are BMI category edges and colours, the weekly
 * exercise bars for either week start, keeping the first weight, imperial-to-centimetre storage,
 * and level icons and labels. Data is written straight through DashTestSupport's DatabaseHelper
 * and preference helpers before a screen opens. Each screen is read through its views once
 * openDashboard has waited for the loading thread. Dialogs are reached as ShadowAlertDialog's
 * latest dialog, so the click that opens one must come right before it is read.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.BarChart;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashRulesTest {

    /** Each BMI category includes its lower edge; only the normal range gets the normal colour. */
    @Test
    public void bmiCategoriesSwitchAtTheirLowerEdges() {
        // A height of 100 cm makes BMI equal the weight in kilograms (60 / 1.0² = 60), so each
        // weight entered below is the BMI it should produce.
        setHeight(100);
        insertWeight(60);
        MainActivity a = openDashboard().get();
        // Values sit on both sides of each edge: 16.9 stays Severe thinness while 17 already reads
        // Thin, 24.9 is Normal and 25 Overweight, and 39.9 is Obese class II while 40 is Obese
        // class III.
        String[] weights = {"16.9", "17", "18.4", "18.5", "24.9", "25", "30", "35", "39.9", "40"};
        String[] categories = {"Severe thinness", "Thin", "Thin", "Normal", "Normal",
                "Overweight", "Obese class I", "Obese class II", "Obese class II", "Obese class III"};
        TextView category = a.findViewById(R.id.der_bmi_category);
        for (int i = 0; i < weights.length; i++) {
            // Each pass opens a fresh add-weight dialog, types the value and taps Done, so the
            // label is checked after every entry and not only the last.
            a.findViewById(R.id.dashboard_add_weight_layout).performClick();
            Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.dialog_weight_entry_value)).setText(weights[i]);
            dialog.findViewById(R.id.dialog_weight_entry_done).performClick();
            assertEquals(weights[i], categories[i], category.getText().toString());
            // Both Normal rows expect bmiNormal; every other category, thin or obese, shares
            // bmiAbnormal.
            int colour = categories[i].startsWith("Normal") ? R.color.bmiNormal : R.color.bmiAbnormal;
            assertEquals(weights[i], ContextCompat.getColor(a, colour), category.getCurrentTextColor());
        }
    }

    /** This week's bars: today's slot and the days before it in both week starts; last week never shows. */
    @Test
    public void weeklyBarsFillThisWeeksSlotsForBothWeekStarts() {
        for (int daysAgo = 0; daysAgo <= 7; daysAgo++) {
            // The exercise count is 10 + daysAgo, so a bar's height tells which day it came from;
            // the workout from 7 days ago always lands before this week's first slot.
            insertWorkout(10 + daysAgo, 50, 600000, daysAgo, 1, "", ActivityHelper.absBeginnerName, 0);
        }
        ActivityController<MainActivity> main = openDashboard();
        // Calendar numbers Sunday 1 to Saturday 7. Monday-first maps Monday (2) to slot (2+5)%7 =
        // 0 and Sunday (1) to 6, while Sunday-first uses dayOfWeek - 1, so Wednesday (4) is slot
        // 3.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        assertSlots(main.get(), "Mon", (dayOfWeek + 5) % 7);
        prefs().edit().putBoolean("isMondayFirstDay", false).commit();
        // reloadDashboard expects the fragment's static firstLoad flag to be raised, as another
        // screen would leave it, before the dashboard resumes with the new week start.
        BmiDashboardFragment.firstLoad = true;
        reloadDashboard(main);
        assertSlots(main.get(), "Sun", dayOfWeek - 1);
    }

    /**
     * Slot s holds the workout from todaySlot - s days ago, so it expects 10 + todaySlot - s up to
     * today and 0 after it. On a Wednesday with Monday first (todaySlot 2) that is 12, 11, 10, 0,
     * 0, 0, 0, and the delta of 0 demands the exact count.
     */
    private static void assertSlots(Activity a, String firstLabel, int todaySlot) {
        BarChart chart = a.findViewById(R.id.der_chart);
        assertEquals(firstLabel, chart.getXAxis().getValueFormatter().getValues()[0]);
        for (int slot = 0; slot < 7; slot++) {
            float expected = slot <= todaySlot ? 10 + todaySlot - slot : 0;
            assertEquals("slot " + slot, expected, chart.getData().getDataSetByIndex(0).getEntryForIndex(slot).getY(), 0);
        }
    }

    /** Delete-weight never removes the first (onboarding) weight. */
    @Test
    public void deleteWeightKeepsTheFirstWeight() {
        // Only this one weight is stored, so it is the first weight, and delete must leave it both
        // in the table and in the label.
        insertWeight(80);
        MainActivity a = openDashboard().get();
        a.findViewById(R.id.dashboard_delete_weight_layout).performClick();
        // Confirms the delete dialog; the checks below then show nothing was removed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_alert_edit_go).performClick();
        assertEquals(80.0, latestWeight(), 0);
        assertEquals("Current weight = " + f1(80) + " kg", text(a, R.id.der_current_weight));
    }

    /** Imperial units preset every measurement to inches; inches are stored as cm to two decimals. */
    @Test
    public void imperialMeasurementsAreStoredAsRoundedCm() {
        // Set before the form is built, since the unit spinners are preset when the form opens.
        prefs().edit().putString("units", "Imperial").commit();
        EnterNewMeasurements form = Robolectric.buildActivity(EnterNewMeasurements.class).setup().get();
        int[] units = {R.id.newMeasChestUnit, R.id.newMeasWaistUnit, R.id.newMeasHipsUnit, R.id.newMeasThighUnit,
                R.id.newMeasCalfUnit, R.id.newMeasArmUnit, R.id.newMeasForearmUnit, R.id.newMeasShouldersUnit,
                R.id.newMeasNeckUnit, R.id.newMeasBicepsUnit, R.id.newMeasAnkleUnit};
        for (int unit : units) {
            // Position 1 of each unit spinner stands for inches here.
            assertEquals(1, ((Spinner) form.findViewById(unit)).getSelectedItemPosition());
        }
        ((EditText) form.findViewById(R.id.newMeasWeight)).setText("18.5");
        ((EditText) form.findViewById(R.id.newMeasChest)).setText("39.37");
        ((EditText) form.findViewById(R.id.newMeasNeck)).setText("15.123");
        // 39.37 in × 2.54 = 99.9998 cm, stored as 100.0, and 15.123 in × 2.54 = 38.41242 cm,
        // stored as 38.41. The value typed into newMeasWeight comes back as body fat, unconverted
        // at 18.5.
        form.findViewById(R.id.saveNewMeasurements).performClick();
        DatabaseHelper db = db();
        assertEquals(18.5, db.getLatestMeasurements().getBodyFat(), 0);
        assertEquals(100.0, db.getLatestMeasurements().getChest(), 0);
        assertEquals(38.41, db.getLatestMeasurements().getNeck(), 0);
        db.close();
    }

    /** Levels 1-5 show their own icon and label in History and Report; anything else shows "No level". */
    @Test
    public void levelsMapToTheirIconAndLabel() {
        // The index is the level: 0 and 6 lie outside 1–5 and both fall back to the warning icon
        // and No level.
        int[] icons = {R.drawable.ic_warning_black, R.drawable.level_beginner, R.drawable.level_easy,
                R.drawable.level_moderate, R.drawable.level_tough, R.drawable.level_extreme, R.drawable.ic_warning_black};
        String[] labels = {"No level", "Beginner", "Easy", "Intermediate", "Professional", "Extreme", "No level"};
        for (int level = 0; level <= 6; level++) {
            // On a fresh database these seven workouts get ids 1 to 7, which is why each level's
            // Report is opened with id level + 1.
            insertWorkout(10, 50, 600000, 0, level, "", ActivityHelper.absBeginnerName, 0);
        }
        History history = Robolectric.buildActivity(History.class).setup().get();
        ListView list = history.findViewById(R.id.historyList);
        for (int level = 0; level <= 6; level++) {
            // History lists newest first, so the workout with this level sits at position 6 -
            // level.
            View row = list.getAdapter().getView(6 - level, null, list);
            assertEquals(labels[level], ((TextView) row.findViewById(R.id.historyLevel)).getText().toString());
            // getCreatedFromResId names the drawable resource the background was built from, so
            // icons are compared without comparing bitmaps.
            assertEquals(icons[level], shadowOf(row.findViewById(R.id.historyLevelIcon).getBackground()).getCreatedFromResId());
            Report report = Robolectric.buildActivity(Report.class,
                    new Intent(history, Report.class).putExtra("id", level + 1)).setup().get();
            assertEquals(labels[level], text(report, R.id.reportLevel));
            assertEquals(icons[level], shadowOf(report.findViewById(R.id.logLevelIcon).getBackground()).getCreatedFromResId());
        }
    }
}
