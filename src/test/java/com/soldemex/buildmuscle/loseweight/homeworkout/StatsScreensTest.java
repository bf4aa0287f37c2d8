/*
 * Opens each statistics screen on rows written through the shared helpers and checks its totals,
 * averages, chart points and labels. Overall fills in its totals after creation, so its test waits
 * for the count to change. The chart screens are read right after setup, or after idling the main
 * looper once a spinner changes. AdvancedGraphs is walked through its month, year and all-years
 * tabs and its three modes. MeasurementsGraph is brought back to the foreground to show that it
 * picks up data added while it was away.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.StatsTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import app.resources.R;
import app.resources.ResourceIdSetOne;
import resources.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** One test per statistics screen, on data stored through DatabaseHelper. */
@RunWith(RobolectricTestRunner.class)
public class StatsScreensTest {

    @Test
    public void overallShowsLifetimeTotals() throws Exception {
        // The third arguments add up to the weight total, 1200.5 + 300 + 0.25 = 1500.75, shown
        // with grouping and one decimal as 1,500.8.
        workout(date(0), 10, 1200.5, 20);
        workout(date(40), 12, 300, 42.1);
        workout(new int[] {2020, 5, 1}, 8, 0.25, 0.05);

        Overall overall = Robolectric.buildActivity(Overall.class).setup().get();
        // The count starts at "0" and is replaced once the totals are loaded, so the checks wait
        // for that change.
        waitUntil(() -> !text(overall, ResourceIdSetOne.workoutCountText).equals("0"));

        assertEquals("3", text(overall, ResourceIdSetOne.workoutCountText));
        assertEquals("1,500.8", text(overall, ResourceIdSetOne.weightText));
        // 20 + 42.1 + 0.05 minutes = 62.15 minutes = 1 h 2 min 9 s
        assertEquals("01:02:09", text(overall, ResourceIdSetOne.durationText));
    }

    @Test
    public void graphsShowsThisWeekPerModeAndOpensAdvanced() {
        // Two workouts on the same day are summed into one bar: 10 + 5 = 15 reps.
        workout(date(0), 10, 100, 20);
        workout(date(0), 5, 50, 10);
        workout(date(7), 40, 400, 90); // last week: not shown
        int today = weekSlot(date(0), true);

        Graphs graphs = Robolectric.buildActivity(Graphs.class).setup().get();
        BarChart chart = graphs.findViewById(ResourceIdSetOne.barChart);
        float[] reps = new float[7];
        reps[today] = 15;
        assertArrayEquals(reps, ys(chart, 0), 0.001f);
        assertEquals("Mon", chart.getXAxis().getValueFormatter().getValues()[0]);
        // The primary value is the week's total and the secondary is the daily average over seven
        // days: 15 / 7 ≈ 2.14, shown as 2.1.
        assertEquals("15.0", text(graphs, ResourceIdSetOne.primaryValue));
        assertEquals("2.1", text(graphs, ResourceIdSetOne.secondaryValue));

        // The third mode switches to duration: 20 + 10 = 30 min, and 30 / 7 ≈ 4.29 shows as 4.3.
        graphs.findViewById(ResourceIdSetOne.modeButton3).performClick();
        assertEquals(30f, ys(chart, 0)[today], 0.001f);
        assertEquals("30.0", text(graphs, ResourceIdSetOne.primaryValue));
        assertEquals("4.3", text(graphs, ResourceIdSetOne.secondaryValue));

        // The first mode sums the third arguments: 100 + 50 = 150.
        graphs.findViewById(ResourceIdSetOne.modeButton1).performClick();
        assertEquals("150.0", text(graphs, ResourceIdSetOne.primaryValue));

        graphs.findViewById(ResourceIdSetOne.advancedButton).performClick();
        assertEquals(AdvancedGraphs.class.getName(),
                shadowOf(graphs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advancedGraphsTabsModesAndYears() {
        workout(new int[] {2025, 3, 12}, 16, 100, 20);
        workout(new int[] {2025, 3, 12}, 8, 50, 10);
        workout(new int[] {2024, 6, 3}, 20, 200, 60);

        AdvancedGraphs screen = Robolectric.buildActivity(AdvancedGraphs.class).setup().get();
        // Idling lets the screen's posted work finish before the default title is read. The first
        // mode shown is duration.
        idle();
        BarChart chart = screen.findViewById(R.id.aggrBarChart);
        Spinner year = screen.findViewById(R.id.stats_list_drop_year);
        Spinner month = screen.findViewById(R.id.stats_list_drop_month);
        assertEquals("Duration: min", text(screen, R.id.advancedStatsTitle));
        assertEquals("Average: ", text(screen, R.id.advancedStats_Label2));

        // Month tab, duration mode: the day's sums, shown as time
        screen.findViewById(R.id.stats_tab_button_2).performClick();
        year.setSelection(2025 - 2018);
        month.setSelection(3 - 1);
        idle();
        // March has 31 days, so the month chart has 31 entries, and day 12 sits at index 11 with
        // 20 + 10 minutes.
        assertEquals(31, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(30f, ys(chart, 0)[12 - 1], 0.001f);
        assertEquals("00:30:00", text(screen, R.id.advancedStatsValue1));
        // The first tab's icon loses its background once another tab is chosen.
        assertEquals(0, ((ImageView) screen.findViewById(R.id.stats_tab_icon_1)).getBackground().getAlpha());

        ((Spinner) screen.findViewById(R.id.stats_list_drop_mode)).setSelection(2);
        // Times mode sums reps, 16 + 8 = 24, and the average divides by March's 31 days, giving
        // about 0.8.
        idle();
        assertEquals("24 times", text(screen, R.id.advancedStatsValue1));
        assertEquals(String.format("%,.1f times", 24.0 / 31), text(screen, R.id.advancedStats_Value2));

        screen.findViewById(R.id.stats_tab_button_3).performClick();
        year.setSelection(2025 - 2018);
        idle();
        // The year view puts each month at its month minus 1, and its average divides by 12
        // months: 24 / 12 = 2.0.
        assertEquals(24f, ys(chart, 0)[3 - 1], 0.001f);
        assertEquals("2.0 times", text(screen, R.id.advancedStats_Value2));
        year.setSelection(2024 - 2018);
        idle();
        // June 2024 sits at index 5 and is that year's only workout.
        assertEquals(20f, ys(chart, 0)[5], 0.001f);
        assertEquals("20 times", text(screen, R.id.advancedStatsValue1));

        screen.findViewById(R.id.stats_tab_button_4).performClick();
        // The all-years axis starts at 2018, so 2024 is at index 6 and 2025 at index 7. The total
        // is 20 + 24 = 44.
        assertEquals("2024", chart.getXAxis().getValueFormatter().getValues()[6]);
        assertEquals(20f, ys(chart, 0)[6], 0.001f);
        assertEquals(24f, ys(chart, 0)[2025 - 2018], 0.001f);
        assertEquals("44 times", text(screen, R.id.advancedStatsValue1));
        assertEquals("22.0 times", text(screen, R.id.advancedStats_Value2)); // over the 2 years with data

        ((Spinner) screen.findViewById(R.id.stats_list_drop_mode)).setSelection(1);
        idle();
        // Mode position 1 is volume. Over all years it is 100 + 50 + 200 = 350, shown with two
        // decimals and the unit.
        assertEquals("Volume: kg", text(screen, R.id.advancedStatsTitle));
        assertEquals("350.00 kg", text(screen, R.id.advancedStatsValue1));
    }

    @Test
    public void weightGraphDrawsWeightAndBmiWithCurrentMinMax() {
        // With no weights stored, the chart has no data at all and the current value reads 0.0.
        WeightGraph empty = Robolectric.buildActivity(WeightGraph.class).setup().get();
        assertNull(((LineChart) empty.findViewById(ResourceIdSetOne.chartView)).getData());
        assertEquals("0.0", text(empty, ResourceIdSetOne.weightTextView));

        db().insertWeight(80, 24.7, 2026, 1, 10);
        db().insertWeight(78.5, 24.2, 2026, 2, 10);
        db().insertWeight(79, 24.4, 2026, 3, 10);
        WeightGraph screen = Robolectric.buildActivity(WeightGraph.class).setup().get();
        LineChart chart = screen.findViewById(ResourceIdSetOne.chartView);

        // Current is the last row by date, while min and max span all rows.
        assertEquals("79.0", text(screen, ResourceIdSetOne.weightTextView));
        assertEquals("78.5", text(screen, ResourceIdSetOne.minWeightTextView));
        assertEquals("80.0", text(screen, ResourceIdSetOne.maxWeightTextView));
        assertEquals("Current (kg)", text(screen, ResourceIdSetOne.weightLabelTextView));
        assertEquals("Weight", chart.getData().getDataSetByIndex(0).getLabel());
        // The chart carries two data sets in order, weight then BMI, with one point and one x
        // label per row.
        assertArrayEquals(new float[] {80f, 78.5f, 79f}, ys(chart, 0), 0.001f);
        assertEquals("BMI", chart.getData().getDataSetByIndex(1).getLabel());
        assertArrayEquals(new float[] {24.7f, 24.2f, 24.4f}, ys(chart, 1), 0.001f);
        assertEquals(3, chart.getXAxis().getValueFormatter().getValues().length);
    }

    @Test
    public void measurementsGraphShowsChosenMeasurement() {
        // opened empty first: the chart shows the data added before the screen comes back
        ActivityController<MeasurementsGraph> controller = Robolectric.buildActivity(MeasurementsGraph.class).setup();
        idle();
        // The first argument fills the body-fat series and the second the chest series, the
        // spinner's first two positions.
        db().insertMeasurements(20, 100, 80, 95, 55, 38, 33, 28, 120, 40, 35, 22, 2026, 1, 5);
        db().insertMeasurements(18, 98, 78, 94, 54, 38, 33, 28, 121, 40, 36, 22, 2026, 2, 5);
        returnTo(controller);

        MeasurementsGraph screen = controller.get();
        idle();
        LineChart chart = screen.findViewById(IdResources.line_chart);
        // The first spinner position is body fat, and the latest value comes from the February
        // row.
        assertEquals("18.0", text(screen, IdResources.latest_value));
        assertEquals("Latest body fat %", text(screen, IdResources.latest_label));
        assertArrayEquals(new float[] {20f, 18f}, ys(chart, 0), 0.001f);

        ((Spinner) screen.findViewById(IdResources.measurement_spinner)).setSelection(1);
        // Switching to chest redraws the chart under its own label and recomputes latest, min and
        // max from the chest values.
        idle();
        assertEquals("Chest", chart.getData().getDataSetByIndex(0).getLabel());
        assertArrayEquals(new float[] {100f, 98f}, ys(chart, 0), 0.001f);
        assertEquals("98.0", text(screen, IdResources.latest_value));
        assertEquals("98.0", text(screen, IdResources.min_value));
        assertEquals("100.0", text(screen, IdResources.max_value));
        assertEquals("Max chest (cm)", text(screen, IdResources.max_label));
    }

    @Test
    public void bmiCalculatorFillsValidatesAndComputes() {
        // These values fill the height field, the age spinner and the gender spinner position.
        // Gender 1 leads to the female formula below.
        prefs().edit().putLong("height", Double.doubleToRawLongBits(180.0)).putInt("years", 30)
                .putInt("gender", 1).apply();
        db().insertWeight(85, 26.2, 2026, 1, 1);
        db().insertWeight(90, 27.8, 2026, 2, 1);

        BMICalculator screen = Robolectric.buildActivity(BMICalculator.class).setup().get();
        EditText height = screen.findViewById(R.id.height_input_editText);
        EditText weight = screen.findViewById(R.id.weight_input_editText);
        Spinner age = screen.findViewById(R.id.age_spinner);
        // Height comes from the stored preference and weight from the latest weight row, so 90 and
        // not 85.
        assertEquals("180.0", height.getText().toString());
        assertEquals("90.0", weight.getText().toString());
        assertEquals("30 years", age.getSelectedItem());
        assertEquals(1, ((Spinner) screen.findViewById(R.id.gender_spinner)).getSelectedItemPosition());

        // A height of only a space counts as missing.
        height.setText(" ");
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        height.setText("180");
        weight.setText("");
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());

        weight.setText("90");
        // The age position is the age minus 7, so 33 selects 40 years.
        age.setSelection(40 - 7);
        screen.findViewById(R.id.submit_button).performClick();
        // 90 / 1.8² = 90 / 3.24 ≈ 27.78.
        assertEquals("BMI = 27.78", text(screen, R.id.bmi_result_text));
        // female: 10 * 90 + 6.25 * 180 - 5 * 40 - 161
        assertEquals("BMR = 1664.0 calories / day", text(screen, R.id.bmr_result_text));
        assertEquals("Overweight", text(screen, R.id.category_text));
        // Besides the category text, the matching band row gets a solid colour background.
        assertEquals(0xFFFECC03, ((ColorDrawable) screen.findViewById(R.id.calisthenics_row).getBackground()).getColor());
        float[] m = new float[9];
        ((ImageView) screen.findViewById(R.id.bmi_gauge_image)).getImageMatrix().getValues(m);
        // The gauge needle's rotation is read back from its image matrix as atan2 of the skew and
        // scale terms.
        double degrees = Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
        // The needle turns 7.143° per BMI unit from -21° at 25, so 27.78 gives about -1.16°.
        assertEquals(-21 + 7.143 * (90 / 3.24 - 25), degrees, 0.01);
        // Submitting also writes the chosen age back to the preferences.
        assertEquals(40, prefs().getInt("years", 0));
    }
}
