/*
 * Shows a bar chart of the current week's daily workout totals, switchable between three series,
 * with a maximum and an average figure above it. onResume reads two preferences, then
 * buildWeekData pulls recent daily totals through DatabaseHelper, places each record in a weekday
 * slot, and stores three prepared data sets, the day labels and the max and average values in
 * fields. refreshChart writes the two figures for the selected chartMode and has updateChartData
 * wrap the matching data set for the chart. The three mode buttons only change chartMode and
 * button styling before calling refreshChart, so they reuse the data built on the last resume.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import app.resources.ColorResources;
import app.resources.DrawableRes;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.WorkoutRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Graphs extends AppCompatActivity {

    private BarChart barChart;
    /**
     * Selected series: 1 draws the weights list (filled from getCalories), 2 draws reps, 3 draws
     * duration in minutes; it starts at 2, so reps show until a button is pressed.
     */
    private int chartMode = 2;
    private BarData barData;
    /**
     * Each of these three lists holds one BarDataSet, rebuilt on every buildWeekData;
     * updateChartData wraps one of them in a fresh BarData.
     */
    private ArrayList weightDataSets;
    private ArrayList repsDataSets;
    private ArrayList durationDataSets;
    /**
     * Seven weekday names in chart order; the x axis formatter maps bar index 0 to 6 onto these,
     * so their order must match the slot math in buildWeekData.
     */
    private ArrayList dayLabels;
    private TextView primaryLabel;
    private TextView secondaryLabel;
    private SharedPreferences prefs;
    /**
     * Both flags are reread from prefs on each resume: mondayFirst sets label order and slot
     * numbering, withWorkoutsOnly sets the divisor for the averages.
     */
    private boolean mondayFirst = true;
    private boolean withWorkoutsOnly = false;

    /**
     * These six values are written at the end of buildWeekData and only read by refreshChart for
     * the current mode.
     */
    private double maxWeight;
    private double averageWeight;
    private double maxReps;
    private double averageReps;
    private double maxDuration;
    private double averageDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(ResourceIdSetTwo.graphsLayout);

        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIdSetOne.graphsToolbar));

        activityHelper.setUpWindow(this);

        // Opened once here; onResume reads both flags from it, which works because onCreate always
        // runs before the first onResume.
        prefs = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

        TextView titleText = findViewById(ResourceIdSetOne.titleText);
        ImageView backButton = findViewById(ResourceIdSetOne.backButton);
        ImageView rightIcon = findViewById(ResourceIdSetOne.rightIcon);

        titleText.setText(getResources().getText(ResourceIds.graphsTitle));
        rightIcon.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Button modeButton3 = findViewById(ResourceIdSetOne.modeButton3);
        final Button modeButton1 = findViewById(ResourceIdSetOne.modeButton1);
        final Button modeButton2 = findViewById(ResourceIdSetOne.modeButton2);

        final Button advancedButton = findViewById(ResourceIdSetOne.advancedButton);

        primaryLabel = findViewById(ResourceIdSetOne.primaryValue);
        secondaryLabel = findViewById(ResourceIdSetOne.secondaryValue);

        barChart = findViewById(ResourceIdSetOne.barChart);

        XAxis xAxis = barChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis steps on whole indexes, so each bar gets exactly one day label
        // and no label falls between bars.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.textColor));

        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // 15% headroom above the tallest bar leaves room for the value text drawn above it, and
        // the minimum of 0 keeps an all-zero week resting on the base line.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12);
        leftAxis.setEnabled(false);
        leftAxis.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.textColor));

        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        advancedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent intent = new Intent(Graphs.this, AdvancedGraphs.class);
                startActivity(intent);
            }
        });

        // Each mode button sets chartMode, marks itself selected and the other two unselected,
        // then redraws; no database read happens, so values stay as of the last resume.
        modeButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chartMode = 3;
                modeButton3.setBackgroundResource(DrawableRes.selectedBackground);
                modeButton3.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.selectedTextColor));
                modeButton1.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton1.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                modeButton2.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton2.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                refreshChart();
            }
        });

        modeButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chartMode = 1;
                modeButton3.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton3.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                modeButton1.setBackgroundResource(DrawableRes.selectedBackground);
                modeButton1.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.selectedTextColor));
                modeButton2.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton2.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                refreshChart();
            }
        });

        modeButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chartMode = 2;
                modeButton3.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton3.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                modeButton1.setBackgroundResource(DrawableRes.unselectedBackground);
                modeButton1.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.unselectedTextColor));
                modeButton2.setBackgroundResource(DrawableRes.selectedBackground);
                modeButton2.setTextColor(ContextCompat.getColor(Graphs.this, ColorResources.selectedTextColor));
                refreshChart();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so a change made elsewhere applies on return; buildWeekData must
        // run before refreshChart because it creates the data sets and labels refreshChart draws.
        mondayFirst = prefs.getBoolean("isMondayFirstDay", true);
        withWorkoutsOnly = prefs.getBoolean("isStatWithWorkouts", false);
        buildWeekData();
        refreshChart();
    }

    /**
     * Builds the week's three series from daily database totals: labels in the chosen order, each
     * record put into a slot counted back from today, then per-series bars, totals, averages and
     * maxima stored in fields.
     */
    private void buildWeekData() {

        dayLabels = new ArrayList<>();

        if (mondayFirst) {
            dayLabels.add(getResources().getString(ResourceIds.monday));
            dayLabels.add(getResources().getString(ResourceIds.tuesday));
            dayLabels.add(getResources().getString(ResourceIds.wednesday));
            dayLabels.add(getResources().getString(ResourceIds.thursday));
            dayLabels.add(getResources().getString(ResourceIds.friday));
            dayLabels.add(getResources().getString(ResourceIds.saturday));
            dayLabels.add(getResources().getString(ResourceIds.sunday));
        } else {
            dayLabels.add(getResources().getString(ResourceIds.sunday));
            dayLabels.add(getResources().getString(ResourceIds.monday));
            dayLabels.add(getResources().getString(ResourceIds.tuesday));
            dayLabels.add(getResources().getString(ResourceIds.wednesday));
            dayLabels.add(getResources().getString(ResourceIds.thursday));
            dayLabels.add(getResources().getString(ResourceIds.friday));
            dayLabels.add(getResources().getString(ResourceIds.saturday));
        }

        // Now, not midnight: todayTime keeps the current time of day, which is what makes the
        // truncated day difference below come out right for records dated today.
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);

        long todayTime = calendar.getTimeInMillis();

        int weekday = calendar.get(Calendar.DAY_OF_WEEK);

        // Number of days of the current week up to and including today
        int daysFromToday;

        // Maps the weekday to its position in a Monday-first week, from Monday 1 to Sunday 7; the
        // default case only guards an out-of-range value.
        switch (weekday) {
            case Calendar.MONDAY:
                daysFromToday = 1;
                break;
            case Calendar.TUESDAY:
                daysFromToday = 2;
                break;
            case Calendar.WEDNESDAY:
                daysFromToday = 3;
                break;
            case Calendar.THURSDAY:
                daysFromToday = 4;
                break;
            case Calendar.FRIDAY:
                daysFromToday = 5;
                break;
            case Calendar.SATURDAY:
                daysFromToday = 6;
                break;
            case Calendar.SUNDAY:
                daysFromToday = 7;
                break;
            default:
                daysFromToday = 1;
                break;
        }

        // Example: Sunday 7 % 7 + 1 = 1, so Sunday starts a week; Monday 1 becomes 2 and Saturday
        // 6 becomes 7.
        if (!mondayFirst) {
            // With Sunday as first day, Sunday opens a new week
            daysFromToday = daysFromToday % 7 + 1;
        }

        Calendar workoutCalendar = Calendar.getInstance(Locale.GERMANY);
        ArrayList workouts = new ArrayList<WorkoutRecord>();
        ArrayList daySlots = new ArrayList<Integer>();
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // Daily totals are read once and the helper is closed right after, since only the returned
        // list is used below.
        ArrayList dailyWorkouts = databaseHelper.getDailyTotalsRecent();
        int recordIndex;

        databaseHelper.close();

        // Records are walked from last to first, and workouts and daySlots get matching entries in
        // that order.
        for (recordIndex = (dailyWorkouts.size() - 1); recordIndex >= 0; --recordIndex) {
            workoutCalendar.set(((WorkoutRecord) dailyWorkouts.get(recordIndex)).getYear(), (((WorkoutRecord) dailyWorkouts.get(recordIndex)).getMonth()) - 1, ((WorkoutRecord) dailyWorkouts.get(recordIndex)).getDay(), 0, 0, 0);

            // Whole days from that record's midnight to now, truncated: with now at 15:00, a
            // record dated today gives 0 and one dated yesterday gives 1 (39 hours).
            final long diff = (todayTime - workoutCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24);

            // Example with Monday first on a Wednesday, daysFromToday 3: today gets slot 2 and
            // Monday (diff 2) gets slot 0, while records from before the week start give diff 3 or
            // more and are left out.
            if (diff < daysFromToday) {
                workouts.add(dailyWorkouts.get(recordIndex));
                daySlots.add(((daysFromToday - 1) - (int) diff));
            }
        }

        final ArrayList repsYValues = new ArrayList<BarEntry>();
        final ArrayList reps = new ArrayList<Integer>();
        final ArrayList weightYValues = new ArrayList<BarEntry>();
        final ArrayList weights = new ArrayList<Double>();
        final ArrayList durationYValues = new ArrayList<BarEntry>();
        final ArrayList durations = new ArrayList<Double>();

        int daysDone = 0;

        // Seven zeroed slots, so days without a record draw a zero bar and add nothing to the
        // totals or maxima.
        for (int dayOfWeek = 0; dayOfWeek < 7; ++dayOfWeek) {
            reps.add(0);
            weights.add(0.0);
            durations.add(0.0);
        }

        for (int index = 0; index < workouts.size(); ++index) {
            // Slots of 7 or more are skipped to stay inside the seven lists; each placed record
            // adds one to daysDone, and a second record in the same slot overwrites the values and
            // counts again.
            if (((Integer) daySlots.get(index)) < 7) {
                reps.set((Integer) daySlots.get(index), ((WorkoutRecord) workouts.get(index)).getExerciseCount());
                weights.set((Integer) daySlots.get(index), ((WorkoutRecord) workouts.get(index)).getCalories());
                // Milliseconds to minutes: 90000 ms becomes 1.5.
                durations.set((Integer) daySlots.get(index), (((WorkoutRecord) workouts.get(index)).getDurationMillis()) / (1000.0 * 60.0));
                ++daysDone;
            }
        }

        for (int dayOfWeek = 0; dayOfWeek < 7; ++dayOfWeek) {

            // Reps are counts, so they are drawn unscaled in every unit system, like their max
            // and average texts.
            repsYValues.add(new BarEntry(dayOfWeek, Float.valueOf("" + reps.get(dayOfWeek))));

            // Rounded to one decimal through a Locale.US string, so the separator is always a dot
            // that Float.valueOf parses; 12.345 becomes 12.3 on the bar.
            weightYValues.add(new BarEntry(dayOfWeek, Float.valueOf(String.format(Locale.US, "%.1f", weights.get(dayOfWeek)))));
            durationYValues.add(new BarEntry(dayOfWeek, Float.valueOf(String.format(Locale.US, "%.1f", durations.get(dayOfWeek)))));
        }

        // The floor of 1 avoids dividing by zero when nothing was placed; without withWorkoutsOnly
        // the divisor is the full week, so 210 over three workout days averages 70 with the flag
        // and 30 without.
        daysDone = (daysDone < 1) ? 1 : daysDone;

        if (!withWorkoutsOnly) {
            daysDone = 7;
        }

        // Each set gets its label, value text size and colors; the legend is turned off in
        // refreshChart, so the set labels are not drawn there.
        BarDataSet repsDataSet = new BarDataSet(repsYValues, getResources().getString(ResourceIds.repsTitle));
        repsDataSet.setValueTextSize(14);
        repsDataSet.setColor(ContextCompat.getColor(this, ColorResources.barColor));
        repsDataSet.setValueTextColor(ContextCompat.getColor(this, ColorResources.textColor));
        repsDataSets = new ArrayList<>();
        repsDataSets.add(repsDataSet);

        BarDataSet weightDataSet = new BarDataSet(weightYValues, getResources().getString(ResourceIds.weightTitle) + ": " + getResources().getString(ResourceIds.weightSuffix));
        weightDataSet.setValueTextSize(14);
        weightDataSet.setColor(ContextCompat.getColor(this, ColorResources.barColor));
        weightDataSet.setValueTextColor(ContextCompat.getColor(this, ColorResources.textColor));
        weightDataSets = new ArrayList<>();
        weightDataSets.add(weightDataSet);

        BarDataSet durationDataSet = new BarDataSet(durationYValues, getResources().getString(ResourceIds.durationTitle) + ": " + getResources().getString(ResourceIds.durationSuffix));
        durationDataSet.setValueTextSize(14);
        durationDataSet.setColor(ContextCompat.getColor(this, ColorResources.barColor));
        durationDataSet.setValueTextColor(ContextCompat.getColor(this, ColorResources.textColor));
        durationDataSets = new ArrayList<>();
        durationDataSets.add(durationDataSet);

        // Sums the seven slots; empty days add 0, and the averages below divide these totals by
        // daysDone.
        totalWeight = ((double) weights.get(0) + (double) weights.get(1) + (double) weights.get(2) + (double) weights.get(3) + (double) weights.get(4) + (double) weights.get(5) + (double) weights.get(6));

        averageWeight = totalWeight / (double) daysDone;

        // The maximum starts at slot 0 and each later slot replaces it only when strictly larger,
        // so an all-zero week gives 0.
        maxWeight = (double) weights.get(0);

        if ((double) weights.get(1) > maxWeight) {
            maxWeight = (double) weights.get(1);
        }
        if ((double) weights.get(2) > maxWeight) {
            maxWeight = (double) weights.get(2);
        }
        if ((double) weights.get(3) > maxWeight) {
            maxWeight = (double) weights.get(3);
        }
        if ((double) weights.get(4) > maxWeight) {
            maxWeight = (double) weights.get(4);
        }
        if ((double) weights.get(5) > maxWeight) {
            maxWeight = (double) weights.get(5);
        }
        if ((double) weights.get(6) > maxWeight) {
            maxWeight = (double) weights.get(6);
        }

        // Reps are summed as ints and kept as doubles, so averageReps can be fractional: 20 reps
        // over 7 days gives about 2.9.
        totalReps = ((int) reps.get(0) + (int) reps.get(1) + (int) reps.get(2) + (int) reps.get(3) + (int) reps.get(4) + (int) reps.get(5) + (int) reps.get(6));

        averageReps = totalReps / (double) daysDone;

        maxReps = (int) reps.get(0);

        if ((int) reps.get(1) > maxReps) {
            maxReps = (int) reps.get(1);
        }
        if ((int) reps.get(2) > maxReps) {
            maxReps = (int) reps.get(2);
        }
        if ((int) reps.get(3) > maxReps) {
            maxReps = (int) reps.get(3);
        }
        if ((int) reps.get(4) > maxReps) {
            maxReps = (int) reps.get(4);
        }
        if ((int) reps.get(5) > maxReps) {
            maxReps = (int) reps.get(5);
        }
        if ((int) reps.get(6) > maxReps) {
            maxReps = (int) reps.get(6);
        }

        // Duration totals and maxima are in minutes, as converted when the slots were filled.
        totalDuration = ((double) durations.get(0) + (double) durations.get(1) + (double) durations.get(2) + (double) durations.get(3) + (double) durations.get(4) + (double) durations.get(5) + (double) durations.get(6));

        averageDuration = totalDuration / (double) daysDone;

        maxDuration = (double) durations.get(0);

        if ((double) durations.get(1) > maxDuration) {
            maxDuration = (double) durations.get(1);
        }
        if ((double) durations.get(2) > maxDuration) {
            maxDuration = (double) durations.get(2);
        }
        if ((double) durations.get(3) > maxDuration) {
            maxDuration = (double) durations.get(3);
        }
        if ((double) durations.get(4) > maxDuration) {
            maxDuration = (double) durations.get(4);
        }
        if ((double) durations.get(5) > maxDuration) {
            maxDuration = (double) durations.get(5);
        }
        if ((double) durations.get(6) > maxDuration) {
            maxDuration = (double) durations.get(6);
        }
    }

    /**
     * Weekly sums behind the three averages, written together in buildWeekData.
     */
    private double totalWeight;
    private double totalReps;
    private double totalDuration;

    /**
     * Writes the max and average for the current mode with grouping and one decimal in the default
     * locale, swaps in the matching data set, then applies display settings and animates; touch,
     * drag and zoom are off, so the chart only displays.
     */
    private void refreshChart() {

        if (chartMode == 1) {
            primaryLabel.setText(String.format("%,.1f", maxWeight));
            secondaryLabel.setText(String.format("%,.1f", averageWeight));
        } else if (chartMode == 3) {
            primaryLabel.setText(String.format("%,.1f", maxDuration));
            secondaryLabel.setText(String.format("%,.1f", averageDuration));
        } else if (chartMode == 2) {
            primaryLabel.setText(String.format("%,.1f", maxReps));
            secondaryLabel.setText(String.format("%,.1f", averageReps));
        }

        // Must come before the barData calls below, because it creates the BarData for the current
        // mode.
        updateChartData();
        barData.setValueTextSize(10);
        barData.setBarWidth(0.6f);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraOffsets(0, 0, 0, 20);
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(false);
        // Data is set before invalidate, so the redraw uses the newly chosen series.
        barChart.setData(barData);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setClickable(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setDrawGridBackground(false);
        // Animates both axes over 1200 ms, and because refreshChart runs on every resume and mode
        // switch, the animation replays each time.
        barChart.animateXY(1200, 1200);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.invalidate();
    }

    /**
     * Creates a new BarData around the stored list for the current mode and resets the x
     * formatter, so labels follow the day order from the latest buildWeekData.
     */
    private void updateChartData() {
        if (chartMode == 1) {
            barData = new BarData(weightDataSets);
        } else if (chartMode == 2) {
            barData = new BarData(repsDataSets);
        } else if (chartMode == 3) {
            barData = new BarData(durationDataSets);
        }
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dayLabels));
    }
}
