/*
 * Checks the rules shared by the statistics screens by storing data through the shared helpers and
 * reading what the screens render. Week charts must put each day in the slot its weekday takes
 * under the first-day preference, and month averages must divide by that month's real length.
 * Imperial units must convert weights, lengths and calculator inputs while leaving counts alone.
 * BMI values on band edges must light exactly one row, and the duration formatter must pad hours
 * without capping them. Spinner positions follow fixed offsets: the year minus 2018 and the month
 * minus 1.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.StatsTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import app.resources.DurationFormatter;
import app.resources.R;
import app.resources.ResourceIdSetOne;
import resources.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the statistics screens rest on: week slots, month lengths, units, BMI bands, durations. */
@RunWith(RobolectricTestRunner.class)
public class StatsRulesTest {

    @Test
    public void weekSlotsFollowTheFirstDaySettingOnBothWeekScreens() {
        // Seven consecutive days each get the value 10 + d, so the value in a slot tells which day
        // landed there.
        for (int d = 0; d < 7; d++) workout(date(d), 10 + d, 0, 10 + d);
        for (boolean mondayFirst : new boolean[] {true, false}) {
            prefs().edit().putBoolean("isMondayFirstDay", mondayFirst).apply();
            float[] expected = new float[7];
            // Example: with Monday first and today in slot 2, days 0, 1 and 2 land in slots 2, 1
            // and 0 with 10, 11 and 12. The later slots stay 0, because the older days fall before
            // this week began.
            int today = weekSlot(date(0), mondayFirst);
            // only the days since the week began, each in its weekday's slot
            for (int d = 0; d <= today; d++) expected[weekSlot(date(d), mondayFirst)] = 10 + d;

            // Both screens are rebuilt after each preference change, so the slot order is read
            // again when they are created.
            Graphs graphs = Robolectric.buildActivity(Graphs.class).setup().get();
            BarChart chart = graphs.findViewById(ResourceIdSetOne.barChart);
            assertArrayEquals(expected, ys(chart, 0), 0.001f);
            // The first x-axis label names the week's first day.
            assertEquals(mondayFirst ? "Mon" : "Sun", chart.getXAxis().getValueFormatter().getValues()[0]);

            AdvancedGraphs advanced = Robolectric.buildActivity(AdvancedGraphs.class).setup().get();
            BarChart advancedChart = advanced.findViewById(R.id.aggrBarChart);
            assertArrayEquals(expected, ys(advancedChart, 0), 0.001f);
            assertEquals(mondayFirst ? "Mon" : "Sun", advancedChart.getXAxis().getValueFormatter().getValues()[0]);
        }
    }

    @Test
    public void monthAverageDividesByTheMonthsLength() {
        // Each month's total is ten times its length: 290 over the 29 days of February 2024, 280
        // over 28 in February 2025, 300 over 30 in April and 310 over 31 in December. Every
        // average reads 10.0 only if leap years and month lengths are both counted.
        workout(new int[] {2024, 2, 10}, 290, 0, 1);
        workout(new int[] {2025, 2, 10}, 280, 0, 1);
        workout(new int[] {2025, 4, 10}, 300, 0, 1);
        workout(new int[] {2025, 12, 10}, 310, 0, 1);
        AdvancedGraphs screen = Robolectric.buildActivity(AdvancedGraphs.class).setup().get();
        idle();
        ((Spinner) screen.findViewById(R.id.stats_list_drop_mode)).setSelection(2);
        // Mode position 2 counts reps as times, and the second tab is the month view.
        screen.findViewById(R.id.stats_tab_button_2).performClick();
        Spinner year = screen.findViewById(R.id.stats_list_drop_year);
        Spinner month = screen.findViewById(R.id.stats_list_drop_month);

        int[][] yearMonth = {{2024, 2}, {2025, 2}, {2025, 4}, {2025, 12}};
        for (int[] ym : yearMonth) {
            // The year position is the year minus 2018 and the month position is the month minus
            // 1, so 2025-4 selects positions 7 and 3.
            year.setSelection(ym[0] - 2018);
            month.setSelection(ym[1] - 1);
            idle();
            assertEquals(ym[0] + "-" + ym[1], "10.0 times", text(screen, R.id.advancedStats_Value2));
        }
    }

    @Test
    public void imperialUnitsConvertWeightsLengthsAndBmiInputs() {
        prefs().edit().putString("units", "Imperial").putLong("height", Double.doubleToRawLongBits(180.0)).apply();
        db().insertWeight(81, 25.0, 2026, 1, 1);
        db().insertMeasurements(20, 90, 80, 95, 55, 38, 33, 28, 120, 40, 35, 22, 2026, 1, 5);
        workout(date(0), 10, 0, 1);

        // reps are counts: the same bar in every unit system
        Graphs graphs = Robolectric.buildActivity(Graphs.class).setup().get();
        // The bar sits in today's slot under the default Monday-first week.
        assertEquals(10f, ys((BarChart) graphs.findViewById(ResourceIdSetOne.barChart), 0)[weekSlot(date(0), true)], 0);

        WeightGraph weights = Robolectric.buildActivity(WeightGraph.class).setup().get();
        // 81 kg / 0.453592 ≈ 178.57 lb, shown with one decimal. The label and the chart point use
        // the same converted value.
        assertEquals("178.6", text(weights, ResourceIdSetOne.weightTextView));
        assertEquals("Maximum (lb)", text(weights, ResourceIdSetOne.maxLabelTextView));
        assertEquals(178.6f, ys((LineChart) weights.findViewById(ResourceIdSetOne.chartView), 0)[0], 0.001f);

        MeasurementsGraph lengths = Robolectric.buildActivity(MeasurementsGraph.class).setup().get();
        idle();
        ((Spinner) lengths.findViewById(IdResources.measurement_spinner)).setSelection(1);
        // Position 1 of the measurement spinner is chest: 90 cm / 2.54 ≈ 35.43 in, shown as 35.4.
        idle();
        assertEquals("35.4", text(lengths, IdResources.latest_value));
        assertEquals("35.4", text(lengths, IdResources.max_value));
        assertEquals("Latest chest (inches)", text(lengths, IdResources.latest_label));
        assertEquals(35.43f, ys((LineChart) lengths.findViewById(IdResources.line_chart), 0)[0], 0.001f);

        BMICalculator bmi = Robolectric.buildActivity(BMICalculator.class).setup().get();
        // The calculator fills in the stored height and the latest weight, converted and rounded
        // to whole numbers: 180 cm → 70.87 → 71 in, and 81 kg → 178.57 → 179 lb.
        assertEquals("71", ((EditText) bmi.findViewById(R.id.height_input_editText)).getText().toString());
        assertEquals("179", ((EditText) bmi.findViewById(R.id.weight_input_editText)).getText().toString());
        assertEquals("inch", ((Spinner) bmi.findViewById(R.id.height_unit_spinner)).getSelectedItem());
        assertEquals("lb", ((Spinner) bmi.findViewById(R.id.weight_unit_spinner)).getSelectedItem());
        // The results come from the rounded inputs. That is why the BMI reads 24.97 and not the
        // 25.0 that 81 kg at 180 cm would give.
        bmi.findViewById(R.id.submit_button).performClick();
        // 71 in = 180.34 cm, 179 lb = 81.19 kg
        assertEquals("BMI = 24.97", text(bmi, R.id.bmi_result_text));
        assertEquals("BMR = 1819.1 calories / day", text(bmi, R.id.bmr_result_text));
    }

    @Test
    public void bmiBandEdgesPickTheirRow() {
        prefs().edit().putLong("height", Double.doubleToRawLongBits(100.0)).apply();
        BMICalculator screen = Robolectric.buildActivity(BMICalculator.class).setup().get();
        EditText weight = screen.findViewById(R.id.weight_input_editText);
        int[] rows = {R.id.climb_wall_row, R.id.weight_lifting_row, R.id.heavy_duty_row, R.id.calisthenics_row,
                R.id.medium_duty_row, R.id.recovery_row, R.id.all_row};
        String[] names = {"Severe thinness", "Thin", "Normal", "Overweight", "Obese class I", "Obese class II",
                "Obese class III"};
        // at 100 cm the BMI equals the weight in kg
        String[] weights = {"16.99", "17", "18.49", "18.5", "24.99", "25", "29.99", "30", "34.99", "35", "39.99", "40"};
        // Each pair straddles a band edge, and each lower bound counts as inside its band: 17,
        // 18.5, 25, 30, 35 and 40 each start the next band, while 16.99 stays in the first.
        int[] bands = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6};
        for (int i = 0; i < weights.length; i++) {
            weight.setText(weights[i]);
            screen.findViewById(R.id.submit_button).performClick();
            assertEquals(weights[i], names[bands[i]], text(screen, R.id.category_text));
            for (int r = 0; r < rows.length; r++) {
                // Only the matching row is fully opaque, and every other row's background has
                // alpha 0.
                int alpha = ((ColorDrawable) screen.findViewById(rows[r]).getBackground()).getAlpha();
                assertEquals(weights[i] + " row " + r, r == bands[i] ? 255 : 0, alpha);
            }
        }
    }

    @Test
    public void durationFormatterGivesPaddedClockTexts() {
        DurationFormatter formatter = new DurationFormatter();
        assertEquals("00:00:00", formatter.format(0));
        // Milliseconds are truncated to whole seconds, so 59999 ms shows 59 s.
        assertEquals("00:00:59", formatter.format(59999));
        assertEquals("02:03:04", formatter.format((2 * 3600 + 3 * 60 + 4) * 1000.0));
        // Hours are not wrapped or limited to two digits: 360001000 ms is 100 h and 1 s.
        assertEquals("100:00:01", formatter.format(360001000.0));
        // formatTime pads the hours and the minutes to two digits each.
        assertEquals("07:05", formatter.formatTime(7, 5));
        assertEquals("23:59", formatter.formatTime(23, 59));
    }
}
