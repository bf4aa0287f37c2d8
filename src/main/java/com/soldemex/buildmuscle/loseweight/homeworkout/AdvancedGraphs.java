/*
 * Draws a bar chart of workout statistics for four ranges (the current week, a chosen month, a
 * chosen year, and the years 2018 to 2027), each in one of three measures: the calories value
 * shown as volume, duration in minutes, and exercise count. onResume runs loadAllData, whose four
 * loaders query DatabaseHelper, put each record into a fixed-size slot list and store ready
 * BarDataSet lists plus totals and averages in fields. updateChart then uses tabMode to choose a
 * bind method, which uses viewMode to pick one stored list and fill the summary texts, and pushes
 * the result into the chart. Spinners and tab buttons only change viewMode, tabMode, selectedYear
 * or selectedMonth, rerun the loaders that depend on the change, and call updateChart, so any
 * loader a bind method reads must have run first.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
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

import app.resources.DurationFormatter;
import app.resources.R;
import app.resources.WorkoutRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps all chart inputs in fields: each loader overwrites its own labels, series lists, totals
 * and averages, and the bind methods only read them, so a redraw without reloading reuses the last
 * query results.
 */
public class AdvancedGraphs extends AppCompatActivity {

    // 1 Volumen, 2 Dauer, 3 Anzahl Übungen
    private int viewMode = 2;
    // 1 Woche, 2 Monat, 3 Jahr, 4 alle Jahre
    private int tabMode = 1;
    /**
     * Calendar year and 1-based month (1 to 12) read by loadYearData and loadMonthData; onCreate
     * sets them to today and the spinner listeners change them.
     */
    private int selectedYear, selectedMonth;

    /**
     * Positions last handled by the spinner listeners. lastModeIndex starts at 0, the position
     * that maps to the default viewMode 2, so the mode spinner's first callback does not redraw.
     */
    private int lastModeIndex = 0;
    private int lastYearIndex = 0;
    private int lastMonthIndex = 0;
    /**
     * Set by the first accepted callback of each date spinner; until then a selection only arms
     * the flag instead of reloading, because onResume already loads data for the start values.
     */
    private boolean yearSpinnerReady = false;
    private boolean monthSpinnerReady = false;

    /**
     * Copied from preferences in onCreate. mondayFirst orders the week slots and labels;
     * withWorkoutsOnly makes the month, year and week averages divide by the number of placed
     * records instead of by all slots.
     */
    private boolean mondayFirst = true;
    private boolean withWorkoutsOnly = false;

    /**
     * Kept as fields because updateSpinnerWidths resizes them on every redraw.
     */
    private Spinner yearSpinner, monthSpinner;

    /**
     * Highlights of the four tab buttons; each tab click gives its own icon the highlight and
     * clears the other three.
     */
    private ImageView tab1Icon, tab2Icon, tab3Icon, tab4Icon;

    private BarChart barChart;
    /**
     * Replaced by whichever bind method updateChart calls, before it is styled and handed to
     * barChart; it stays null until the first updateChart.
     */
    private BarData barData;
    /**
     * Same object as barChart.getXAxis(); it is styled once in onCreate, then each bind method
     * sets its label formatter and label count.
     */
    private XAxis xAxis;

    private TextView titleText;
    /**
     * The first pair shows the total and the second the average of the measure and range being
     * drawn; the bind methods write the value texts.
     */
    private TextView summaryValue1, summaryValue2;
    private TextView summaryLabel1, summaryLabel2;

    /**
     * Takes milliseconds, so the minute totals and averages are multiplied by 60000 before
     * formatting.
     */
    private DurationFormatter durationFormatter;

    /**
     * Switches the measure and redraws at once from the loaded data, because every loader builds
     * all three measures; the position is stored so the spinner callback can skip a reselection of
     * the same item.
     */
    private void setMode(int mode, int position)
    {
        viewMode = mode;

        updateChart();

        lastModeIndex = position;
    }

    /**
     * Rebuilds the visible chart from stored data without touching the database. It sets the title
     * and summary labels from viewMode, takes the data set and summary values from the bind method
     * chosen by tabMode, sets spinner visibility, then styles and redraws the chart. The loaders
     * must have run first, because the bind methods read their fields directly; onResume ensures
     * this by loading before it calls here.
     */
    private void updateChart()
    {
        // Titel setzen
        if(viewMode == 1)
        {
            titleText.setText(getResources().getString(R.string.volume) + ": " + getResources().getString(R.string.kilogram));
        }
        else if(viewMode == 2)
        {
            titleText.setText(getResources().getString(R.string.partial_duration) + ": " + getResources().getString(R.string.unbenannt_minute));
        }
        else if(viewMode == 3)
        {
            titleText.setText(getResources().getString(R.string.count_exercises));
        }

        // Labels der Summary aktualisieren
        summaryLabel1.setText(getResources().getString(R.string.total_caption) + ": ");
        summaryLabel2.setText(getResources().getString(R.string.average) + ": ");

        // hier besser auf Tabmode (Hintergründe) statt viewmode auswerten
        if(tabMode == 1)
        {
            // Each bind method assigns barData, which the styling steps below need.
            bindWeekChart();
        }
        else if(tabMode == 2)
        {
            bindMonthChart();
        }
        else if(tabMode == 3)
        {
            bindYearChart();
        }
        else if(tabMode == 4)
        {
            bindAllYearsChart();
        }

        // Runs on every redraw so that a tab switch also shows or hides the year and month
        // spinners.
        updateSpinnerWidths();

        // Datendarstellung
        barData.setValueTextSize(10f);
        // Bar width is in x-axis units; entries sit one unit apart, so each bar covers 0.4 and
        // leaves a gap of 0.6.
        barData.setBarWidth(0.4f);

        // The legend and every touch, zoom and drag gesture are turned off, so the chart stays
        // fixed and read-only.
        barChart.getLegend().setEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(false);

        // barData gets its text size and bar width before it is attached.
        barChart.setData(barData);

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setClickable(false);
        // The limit is above the 31 entries of the month view, the largest range, so value labels
        // stay drawn in every tab.
        barChart.setMaxVisibleValueCount(60);

        barChart.setPinchZoom(false);

        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDragEnabled(false);

        barChart.setDrawGridBackground(false);

        // Each redraw, including a mode or tab change, replays a 1200 ms animation on both axes.
        barChart.animateXY(1200, 1200);

        YAxis axRight = barChart.getAxisRight();
        axRight.setDrawLabels(false);

        // Forces the chart to redraw with the new data and settings.
        barChart.invalidate();
    }

    /**
     * Ten bars, one per year from 2018 to 2027, labelled from yearLabels.
     */
    private void bindAllYearsChart()
    {
        if(viewMode == 1)
        {
            // The all-years duration set is the one held in yearSeriesSetList2, built in
            // loadAllYearsData.
            barData = new BarData(yearSeriesSetList1);
            // Totals and averages use the grouping separator of the default locale; for example,
            // 12345.678 becomes 12,345.68 in an English locale.
            summaryValue1.setText(String.format("%,.2f", allYearsTotal1) + " " + getResources().getString(R.string.kilogram));
            summaryValue2.setText(String.format("%,.2f", allYearsAverage1) + " " + getResources().getString(R.string.kilogram));
        }
        else if(viewMode == 2)
        {
            barData = new BarData(yearSeriesSetList2);
            // Minutes are turned back into milliseconds for the formatter; for example, an average
            // of 45 minutes is passed as 2,700,000 ms.
            summaryValue1.setText(durationFormatter.format(allYearsTotal2 * 60000.0));
            summaryValue2.setText(durationFormatter.format(allYearsAverage2 * 60000.0));
        }
        else if(viewMode == 3)
        {
            barData = new BarData(yearSeriesSetList3);
            // The count total shows no decimals and the average shows one, because an average
            // divides by a slot or record count and is rarely whole.
            summaryValue1.setText(String.format("%,.0f", allYearsTotal3) + " " + getResources().getString(R.string.times));
            summaryValue2.setText(String.format("%,.1f", allYearsAverage3) + " " + getResources().getString(R.string.times));
        }

        // IndexAxisValueFormatter maps x value i to label i, so the label order must follow the
        // slot order of the loader.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(yearLabels));
        // Asks for one label per bar; with granularity 1 set in onCreate, each year index gets its
        // own label.
        xAxis.setLabelCount(10);
    }

    /**
     * Always 31 bars labelled 1 to 31, even for shorter months; slots past the month's last day
     * stay zero.
     */
    private void bindMonthChart()
    {
        if(viewMode == 1)
        {
            barData = new BarData(monthSeries1Set);
            summaryValue1.setText(String.format("%,.2f", monthTotal1) + " " + getResources().getString(R.string.kilogram));
            summaryValue2.setText(String.format("%,.2f", monthAverage1) + " " + getResources().getString(R.string.kilogram));
        }
        else if(viewMode == 2)
        {
            barData = new BarData(monthSeries2Set);
            summaryValue1.setText(durationFormatter.format(monthTotal2 * 60000.0));
            summaryValue2.setText(durationFormatter.format(monthAverage2 * 60000.0));
        }
        else if(viewMode == 3)
        {
            barData = new BarData(monthSeries3Set);
            summaryValue1.setText(String.format("%,.0f", monthTotal3) + " " + getResources().getString(R.string.times));
            summaryValue2.setText(String.format("%,.1f", monthAverage3) + " " + getResources().getString(R.string.times));
        }

        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dayLabels)); // day
        xAxis.setLabelCount(31);
    }

    /**
     * Seven bars whose label order follows mondayFirst, matching the slot order that loadWeekData
     * used.
     */
    private void bindWeekChart()
    {
        if(viewMode == 1)
        {
            barData = new BarData(weekSeries1Set);
            summaryValue1.setText(String.format("%,.2f", weekTotal1) + " " + getResources().getString(R.string.kilogram));
            summaryValue2.setText(String.format("%,.2f", weekAverage1) + " " + getResources().getString(R.string.kilogram));
        }
        else if(viewMode == 2)
        {
            barData = new BarData(weekSeries2Set);
            summaryValue1.setText(durationFormatter.format(weekTotal2 * 60000.0));
            summaryValue2.setText(durationFormatter.format(weekAverage2 * 60000.0));
        }
        else if(viewMode == 3)
        {
            barData = new BarData(weekSeries3Set);
            summaryValue1.setText(String.format("%,.0f", weekTotal3) + " " + getResources().getString(R.string.times));
            summaryValue2.setText(String.format("%,.1f", weekAverage3) + " " + getResources().getString(R.string.times));
        }

        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(weekLabels)); // day
        xAxis.setLabelCount(7);
    }

    /**
     * Twelve bars, one per month of selectedYear, labelled from monthLabels.
     */
    private void bindYearChart()
    {
        if(viewMode == 1)
        {
            barData = new BarData(yearSeries1Set);
            summaryValue1.setText(String.format("%,.2f", yearTotal1) + " " + getResources().getString(R.string.kilogram));
            summaryValue2.setText(String.format("%,.2f", yearAverage1) + " " + getResources().getString(R.string.kilogram));
        }
        else if(viewMode == 2)
        {
            barData = new BarData(yearSeries2Set);
            summaryValue1.setText(durationFormatter.format(yearTotal2 * 60000.0));
            summaryValue2.setText(durationFormatter.format(yearAverage2 * 60000.0));
        }
        else if(viewMode == 3)
        {
            barData = new BarData(yearSeries3Set);
            summaryValue1.setText(String.format("%,.0f", yearTotal3) + " " + getResources().getString(R.string.times));
            summaryValue2.setText(String.format("%,.1f", yearAverage3) + " " + getResources().getString(R.string.times));
        }

        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(monthLabels));
        xAxis.setLabelCount(12);
    }

    /**
     * The four loaders share no state with each other, so their order does not matter. Only
     * loadYearData and loadMonthData depend on selectedYear and selectedMonth, which is why the
     * spinner listeners rerun just those two.
     */
    private void loadAllData()
    {
        loadAllYearsData();
        loadYearData();
        loadMonthData();
        loadWeekData();
    }

    /**
     * Summary pairs for the all-years range (volume, duration in minutes, exercise count), filled
     * by loadAllYearsData.
     */
    private double allYearsTotal1, allYearsAverage1;
    private double allYearsTotal2, allYearsAverage2;
    private double allYearsTotal3, allYearsAverage3;
    /**
     * Fixed list of ten year labels; index i stands for year 2018 + i, matching the slot index
     * used below and the positions of the year spinner.
     */
    private ArrayList yearLabels;
    private ArrayList yearSeriesSetList1, yearSeriesSetList2, yearSeriesSetList3;

    /**
     * Builds ten yearly slots from DatabaseHelper.getYearlyTotals and expects one record per year.
     * Each record's year minus 2018 picks its slot; a year outside 2018 to 2027 gives an index
     * outside 0 to 9, and ArrayList.set then throws IndexOutOfBoundsException. The average divides
     * by the number of records returned, whatever withWorkoutsOnly is.
     */
    private void loadAllYearsData()
    {
        int itemCount = 0;

        yearLabels = new ArrayList<>();
        yearLabels.add("2018");
        yearLabels.add("2019");
        yearLabels.add("2020");
        yearLabels.add("2021");
        yearLabels.add("2022");
        yearLabels.add("2023");
        yearLabels.add("2024");
        yearLabels.add("2025");
        yearLabels.add("2026");
        yearLabels.add("2027");

        // The helper is closed right after the query; only the returned list is used afterwards.
        DatabaseHelper db = new DatabaseHelper(this);
        ArrayList allWorkouts = db.getYearlyTotals();
        db.close();

        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<Double> volume = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        ArrayList<Double> duration = new ArrayList<>();
        ArrayList<BarEntry> series3 = new ArrayList<>();
        ArrayList<Integer> exercises = new ArrayList<>();

        // Null-Initialisierung
        for (int i = 0; i < 10; i++)
        {
            // Slots start at zero, so years without a record still get a bar of height 0.
            volume.add((double) 0);
            duration.add((double) 0);
            exercises.add(0);
        }

        // zeilenweise (pro Übung) Daten holen
        for (int i = 0; i < allWorkouts.size(); i++)
        {
            // Counts every returned record; this count is the divisor of the averages.
            itemCount++;
            WorkoutRecord singleItem = (WorkoutRecord) allWorkouts.get(i);

            // Milliseconds to minutes, e.g. 5,430,000 ms is 90.5 minutes. The totals and averages
            // for duration are therefore in minutes too; the bind methods turn them back into ms
            // for DurationFormatter.
            double minutes = singleItem.getDurationMillis() / 60000.0;

            // set replaces rather than adds, so a second record for the same year overwrites the
            // first; for example, a 2021 record lands in slot 3.
            volume.set((singleItem.getYear()-2018), singleItem.getCalories());
            duration.set((singleItem.getYear()-2018), minutes);
            exercises.set((singleItem.getYear()-2018), (singleItem.getExerciseCount()));
        }

        // Jahre im Array aber nur gesetzte Jahre zählen
        if(itemCount < 1)
        {
            // Damit nicht durch 0 geteilt wird
            itemCount = 1;
        }

        // Summenwerte nullen vor Addition
        allYearsTotal1 = 0;
        allYearsTotal2 = 0;
        allYearsTotal3 = 0;

        for (int yearIndex = 0; yearIndex < 10; yearIndex++)
        {
            // Values are rounded to one decimal through a string: 90.46 becomes 90.5 and then
            // 90.5f. Locale.US keeps a dot as the decimal separator, which Float.valueOf can
            // parse; a comma separator would make it throw NumberFormatException.
            series1.add(new BarEntry(yearIndex, Float.valueOf(String.format(Locale.US, "%.1f", volume.get(yearIndex)))));
            series2.add(new BarEntry(yearIndex, Float.valueOf(String.format(Locale.US, "%.1f", duration.get(yearIndex)))));
            series3.add(new BarEntry(yearIndex, exercises.get(yearIndex)));

            // Totals use the unrounded slot values, so they can differ slightly from the sum of
            // the bar labels.
            allYearsTotal1 += volume.get(yearIndex);
            allYearsTotal2 += duration.get(yearIndex);
            allYearsTotal3 += exercises.get(yearIndex);
        }

        // For example, records for 2023 and 2024 with 100 and 200 minutes give a total of 300 and
        // an average of 150; with no records the total is 0, and the forced divisor 1 gives 0.
        allYearsAverage1 = allYearsTotal1/itemCount;
        allYearsAverage2 = allYearsTotal2/itemCount;
        allYearsAverage3 = allYearsTotal3/itemCount;

        // Each measure gets its own one-element list, the form that the BarData constructor takes
        // in the bind methods.
        yearSeriesSetList1 = new ArrayList();
        String ds1Label = getResources().getString(R.string.volume) + ": " + getResources().getString(R.string.kilogram);
        BarDataSet yearSeriesSet1 = new BarDataSet(series1, ds1Label);
        yearSeriesSet1.setValueTextSize(14f);
        yearSeriesSet1.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet1.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeriesSetList1.add(yearSeriesSet1);

        yearSeriesSetList2 = new ArrayList();
        String ds2Label = getResources().getString(R.string.partial_duration) + ": " + getResources().getString(R.string.unbenannt_minute);
        BarDataSet yearSeriesSet2 = new BarDataSet(series2, ds2Label);
        yearSeriesSet2.setValueTextSize(14f);
        yearSeriesSet2.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet2.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeriesSetList2.add(yearSeriesSet2);

        yearSeriesSetList3 = new ArrayList();
        String ds3Label = getResources().getString(R.string.count_exercises);
        BarDataSet yearSeriesSet3 = new BarDataSet(series3, ds3Label);
        yearSeriesSet3.setValueTextSize(14f);
        yearSeriesSet3.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet3.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeriesSetList3.add(yearSeriesSet3);
    }

    private double monthTotal1, monthAverage1;
    private double monthTotal2, monthAverage2;
    private double monthTotal3, monthAverage3;
    private ArrayList dayLabels;
    private ArrayList monthSeries1Set, monthSeries2Set, monthSeries3Set;

    /**
     * Builds 31 daily slots for selectedMonth of selectedYear from
     * DatabaseHelper.getDailyTotalsForMonth. Each record's day minus one picks its slot, and set
     * overwrites, so one record per day is expected. The number of slots is fixed; the month's
     * real length serves only as the divisor of the averages, unless withWorkoutsOnly is set.
     */
    private void loadMonthData()
    {
        int itemCount = 0;
        int daysInCurrentMonth = 0;

        dayLabels = new ArrayList<>();
        dayLabels.add("1");
        dayLabels.add("2");
        dayLabels.add("3");
        dayLabels.add("4");
        dayLabels.add("5");
        dayLabels.add("6");
        dayLabels.add("7");
        dayLabels.add("8");
        dayLabels.add("9");
        dayLabels.add("10");
        dayLabels.add("11");
        dayLabels.add("12");
        dayLabels.add("13");
        dayLabels.add("14");
        dayLabels.add("15");
        dayLabels.add("16");
        dayLabels.add("17");
        dayLabels.add("18");
        dayLabels.add("19");
        dayLabels.add("20");
        dayLabels.add("21");
        dayLabels.add("22");
        dayLabels.add("23");
        dayLabels.add("24");
        dayLabels.add("25");
        dayLabels.add("26");
        dayLabels.add("27");
        dayLabels.add("28");
        dayLabels.add("29");
        dayLabels.add("30");
        dayLabels.add("31");

        DatabaseHelper db = new DatabaseHelper(this);
        // selectedMonth is passed 1-based, as onCreate and the month spinner set it.
        ArrayList allWorkouts = db.getDailyTotalsForMonth(selectedYear, selectedMonth);
        db.close();

        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<Double> volume = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        ArrayList<Double> duration = new ArrayList<>();
        ArrayList<BarEntry> series3 = new ArrayList<>();
        ArrayList<Integer> exercises = new ArrayList<>();

        // Anzahl verschiedener Tage pro Monat anhand des Monats ermitteln
        if(selectedMonth == 2)
        {
            // February gets 29 days when the year divides by 4, for example 2024, and 28
            // otherwise; April, June, September and November get 30, the rest 31.
            if(selectedYear % 4 == 0)
            {
                daysInCurrentMonth = 29;
            }
            else
            {
                daysInCurrentMonth = 28;
            }
        }
        else if(selectedMonth == 4 || selectedMonth == 6 || selectedMonth == 9 || selectedMonth == 11)
        {
            daysInCurrentMonth = 30;
        }
        else
        {
            daysInCurrentMonth = 31;
        }

        // es können 28, 29, 30 und 31 Tage sein, aber immer 31 Elemente
        for (int i = 0; i < 31; i++)
        {
            volume.add((double)0);
            duration.add((double)0);
            exercises.add(0);
        }

        // zeilenweise (pro Übung) Daten holen
        for (int i = 0; i < allWorkouts.size(); i++)
        {
            // Each returned record counts toward the divisor used when withWorkoutsOnly is set.
            itemCount++;
            WorkoutRecord singleItem = (WorkoutRecord) allWorkouts.get(i);

            double minutes = singleItem.getDurationMillis() / 60000.0;

            // Day 1 goes to slot 0 and day 31 to slot 30; a day outside 1 to 31 would make set
            // throw.
            volume.set(singleItem.getDay()-1, singleItem.getCalories());
            duration.set(singleItem.getDay()-1, minutes);
            exercises.set(singleItem.getDay()-1, (singleItem.getExerciseCount()));
        }

        if(itemCount < 1)
        {
            // Damit nicht durch 0 geteilt wird
            itemCount = 1;
        }

        // Summenwerte nullen vor Addition
        monthTotal1 = 0;
        monthTotal2 = 0;
        monthTotal3 = 0;

        for (int dayOfMonth = 0; dayOfMonth < 31; dayOfMonth++)
        {
            series1.add(new BarEntry(dayOfMonth, Float.valueOf(String.format(Locale.US, "%.1f", volume.get(dayOfMonth)))));
            series2.add(new BarEntry(dayOfMonth, Float.valueOf(String.format(Locale.US, "%.1f", duration.get(dayOfMonth)))));
            series3.add(new BarEntry(dayOfMonth, exercises.get(dayOfMonth)));

            monthTotal1 += volume.get(dayOfMonth);
            monthTotal2 += duration.get(dayOfMonth);
            monthTotal3 += exercises.get(dayOfMonth);
        }

        if(withWorkoutsOnly)
        {
            // With withWorkoutsOnly the divisor becomes the number of records, which the guard
            // above keeps at 1 or more.
            daysInCurrentMonth = itemCount;
        }

        // For example, 600 minutes in April give 600 / 30 = 20 per day; with withWorkoutsOnly and
        // 5 workout days they give 600 / 5 = 120.
        monthAverage1 = monthTotal1/daysInCurrentMonth;
        monthAverage2 = monthTotal2/daysInCurrentMonth;
        monthAverage3 = monthTotal3/daysInCurrentMonth;

        monthSeries1Set = new ArrayList<>();
        String ds1Label = getResources().getString(R.string.volume) + ": " + getResources().getString(R.string.kilogram);
        BarDataSet monthSeriesSet1 = new BarDataSet(series1, ds1Label);
        monthSeriesSet1.setColor(ContextCompat.getColor(this, R.color.value_back));
        monthSeriesSet1.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        // Smaller value text than in the other ranges for volume and duration, because 31 bars
        // share the chart width.
        monthSeriesSet1.setValueTextSize(8);
        monthSeries1Set.add(monthSeriesSet1);

        monthSeries2Set = new ArrayList();
        String ds2Label = getResources().getString(R.string.partial_duration) + ": " + getResources().getString(R.string.unbenannt_minute);
        BarDataSet monthSeriesSet2 = new BarDataSet(series2, ds2Label);
        monthSeriesSet2.setValueTextSize(8);
        monthSeriesSet2.setColor(ContextCompat.getColor(this, R.color.value_back));
        monthSeriesSet2.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        monthSeries2Set.add(monthSeriesSet2);

        monthSeries3Set = new ArrayList();
        String ds3Label = getResources().getString(R.string.count_exercises);
        BarDataSet monthSeriesSet3 = new BarDataSet(series3, ds3Label);
        monthSeriesSet3.setValueTextSize(14f);
        monthSeriesSet3.setColor(ContextCompat.getColor(this, R.color.value_back));
        monthSeriesSet3.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        monthSeries3Set.add(monthSeriesSet3);
    }

    private double weekTotal1, weekAverage1;
    private double weekTotal2, weekAverage2;
    private double weekTotal3, weekAverage3;
    private ArrayList weekLabels;
    private ArrayList weekSeries1Set, weekSeries2Set, weekSeries3Set;

    /**
     * Builds seven slots for the current week, ordered by the first-day setting, from the recent
     * daily totals.
     */
    private void loadWeekData()
    {
        int itemCount = 0;

        weekLabels = new ArrayList<>();
        // Label order must match the slot order derived from currentDay below: slot 0 is Monday
        // when mondayFirst is set, and Sunday otherwise.
        if(mondayFirst)
        {
            weekLabels.add(getResources().getString(R.string.monday));
            weekLabels.add(getResources().getString(R.string.tuesday));
            weekLabels.add(getResources().getString(R.string.wednesday));
            weekLabels.add(getResources().getString(R.string.thursday));
            weekLabels.add(getResources().getString(R.string.friday));
            weekLabels.add(getResources().getString(R.string.saturday));
            weekLabels.add(getResources().getString(R.string.sunday));
        }
        else
        {
            weekLabels.add(getResources().getString(R.string.sunday));
            weekLabels.add(getResources().getString(R.string.monday));
            weekLabels.add(getResources().getString(R.string.tuesday));
            weekLabels.add(getResources().getString(R.string.wednesday));
            weekLabels.add(getResources().getString(R.string.thursday));
            weekLabels.add(getResources().getString(R.string.friday));
            weekLabels.add(getResources().getString(R.string.saturday));
        }

        int currentDay = 0;
        // now supplies both the reference time for the day differences and today's weekday; the
        // locale does not change the DAY_OF_WEEK constants compared below.
        Calendar now = Calendar.getInstance(Locale.GERMANY);
        long currentMillis = now.getTimeInMillis();
        int systemDayOfWeek = now.get(Calendar.DAY_OF_WEEK);

        // 1 Sonntag, 2 Montag ... 7 Samstag
        switch (systemDayOfWeek) {
            // Maps the weekday to its 1-based position in a week that starts on Monday, so
            // Wednesday is 3 and Sunday is 7; the value also equals the number of days of this
            // week up to and including today.
            case Calendar.MONDAY:
                currentDay = 1;
                break;
            case Calendar.TUESDAY:
                currentDay = 2;
                break;
            case Calendar.WEDNESDAY:
                currentDay = 3;
                break;
            case Calendar.THURSDAY:
                currentDay = 4;
                break;
            case Calendar.FRIDAY:
                currentDay = 5;
                break;
            case Calendar.SATURDAY:
                currentDay = 6;
                break;
            case Calendar.SUNDAY:
                currentDay = 7;
                break;
            default:
                currentDay = 1;
                break;
        }

        // Woche beginnt mit Sonntag: Sonntag wird Tag 1, alle anderen rücken um eins nach hinten
        if(!mondayFirst)
        {
            // Shifts to positions in a week that starts on Sunday: Sunday gives 7 % 7 + 1 = 1,
            // Monday 1 % 7 + 1 = 2, Saturday 6 % 7 + 1 = 7.
            currentDay = currentDay % 7 + 1;
        }

        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        long createdAtMillis;
        int dayDifference;

        // Parallel lists: entry i of dayIndexes holds the slot for entry i of requiredWorkouts.
        ArrayList requiredWorkouts = new ArrayList<>();
        ArrayList dayIndexes = new ArrayList<>();

        DatabaseHelper db = new DatabaseHelper(this);
        // Only recent daily totals are queried; the filter below keeps those that fall in the
        // current week.
        ArrayList allRecentWorkouts = db.getDailyTotalsRecent();
        db.close();

        // Liste filtern
        for (int i = allRecentWorkouts.size() - 1 ; i >= 0; i--)
        {
            // Sets the record's date at 00:00:00; getMonth is 1-based while Calendar months start
            // at 0, hence the minus one.
            calendar.set(((WorkoutRecord) allRecentWorkouts.get(i)).getYear(), (((WorkoutRecord) allRecentWorkouts.get(i)).getMonth() - 1), ((WorkoutRecord) allRecentWorkouts.get(i)).getDay(), 0, 0, 0);
            createdAtMillis = calendar.getTimeInMillis();
            // Whole days between now and that midnight, truncated: a record from today gives 0 and
            // one from yesterday gives 1, because now lies less than one day after today's
            // midnight.
            dayDifference = ((int)((currentMillis - createdAtMillis) / (1000 * 24 * 60 * 60)));

            // Keeps the days of the current week up to today. For example, on a Wednesday with
            // Monday first, currentDay is 3, so differences 0, 1 and 2 pass and last Sunday, with
            // 3, is dropped.
            if(dayDifference < currentDay)
            {
                requiredWorkouts.add(((WorkoutRecord) allRecentWorkouts.get(i)));
                // Slot index counted from the week's first day: on that Wednesday, today maps to 3
                // - 1 - 0 = 2 and Monday to 3 - 1 - 2 = 0.
                dayIndexes.add(currentDay - 1 - dayDifference);
            }
        }

        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<Double> volume = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        ArrayList<Double> duration = new ArrayList<>();
        ArrayList<BarEntry> series3 = new ArrayList<>();
        ArrayList<Integer> exercises = new ArrayList<>();

        // Null-Initialisierung
        for (int i = 0; i < 7; i++)
        {
            volume.add((double) 0);
            duration.add((double) 0);
            exercises.add(0);
        }


        // zeilenweise (pro Übung) Daten holen
        for (int i = 0; i < requiredWorkouts.size(); i++)
        {
            // A negative difference, from a date after today, yields an index of currentDay or
            // more; this check keeps any index of 7 or above out of the seven slots.
            if((int)dayIndexes.get(i) < 7)
            {
                // Only records that land in a slot count toward the divisor.
                itemCount++;
                WorkoutRecord singleItem = (WorkoutRecord) requiredWorkouts.get(i);

                double minutes = singleItem.getDurationMillis() / 60000.0;

                // set overwrites, so when two records share a slot, the one placed last stays.
                volume.set((int)dayIndexes.get(i), singleItem.getCalories());
                duration.set((int)dayIndexes.get(i), minutes);
                exercises.set((int)dayIndexes.get(i), (singleItem.getExerciseCount()));
            }
        }

        if(itemCount < 1)
        {
            // Damit nicht durch 0 geteilt wird
            itemCount = 1;
        }

        // Summenwerte nullen vor Addition
        weekTotal1 = 0;
        weekTotal2 = 0;
        weekTotal3 = 0;

        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++)
        {
            series1.add(new BarEntry(dayOfWeek, Float.valueOf(String.format(Locale.US, "%.1f", volume.get(dayOfWeek)))));
            series2.add(new BarEntry(dayOfWeek, Float.valueOf(String.format(Locale.US, "%.1f", duration.get(dayOfWeek)))));
            series3.add(new BarEntry(dayOfWeek, exercises.get(dayOfWeek)));

            weekTotal1 += volume.get(dayOfWeek);
            weekTotal2 += duration.get(dayOfWeek);
            weekTotal3 += exercises.get(dayOfWeek);
        }

        if(!withWorkoutsOnly)
        {
            // Without withWorkoutsOnly the average spans all seven days, including days after
            // today that are still zero; for example, 210 minutes on a Wednesday give 210 / 7 =
            // 30.
            itemCount = 7;
        }

        // With withWorkoutsOnly the divisor is the number of placed records, so the same 210
        // minutes over 3 workout days give 70; with no records it stays 1 and the average is 0.
        weekAverage1 = weekTotal1/itemCount;
        weekAverage2 = weekTotal2/itemCount;
        weekAverage3 = weekTotal3/itemCount;

        weekSeries1Set = new ArrayList<>();
        String ds1Label = getResources().getString(R.string.volume) + ": " + getResources().getString(R.string.kilogram);
        BarDataSet weekSeriesSet1 = new BarDataSet(series1, ds1Label);
        // Largest value text of all the ranges, because only seven bars share the width.
        weekSeriesSet1.setValueTextSize(20f);
        weekSeriesSet1.setColor(ContextCompat.getColor(this, R.color.value_back));
        weekSeriesSet1.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        weekSeries1Set.add(weekSeriesSet1);

        weekSeries2Set = new ArrayList();
        String ds2Label = getResources().getString(R.string.partial_duration) + ": " + getResources().getString(R.string.unbenannt_minute);
        BarDataSet weekSeriesSet2 = new BarDataSet(series2, ds2Label);
        weekSeriesSet2.setValueTextSize(20f);
        weekSeriesSet2.setColor(ContextCompat.getColor(this, R.color.value_back));
        weekSeriesSet2.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        weekSeries2Set.add(weekSeriesSet2);

        weekSeries3Set = new ArrayList();
        String ds3Label = getResources().getString(R.string.count_exercises);
        BarDataSet weekSeriesSet3 = new BarDataSet(series3, ds3Label);
        weekSeriesSet3.setValueTextSize(14f);
        weekSeriesSet3.setColor(ContextCompat.getColor(this, R.color.value_back));
        weekSeriesSet3.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        weekSeries3Set.add(weekSeriesSet3);
    }

    private double yearTotal1, yearAverage1;
    private double yearTotal2, yearAverage2;
    private double yearTotal3, yearAverage3;
    private ArrayList monthLabels;
    private ArrayList yearSeries1Set, yearSeries2Set, yearSeries3Set;

    /**
     * Builds twelve monthly slots for selectedYear from DatabaseHelper.getMonthlyTotalsForYear.
     * Each record's 1-based month minus one picks its slot, and set overwrites, so one record per
     * month is expected.
     */
    private void loadYearData()
    {
        int itemCount = 0;

        monthLabels = new ArrayList<>();

        monthLabels.add(getResources().getString(R.string.januar));
        monthLabels.add(getResources().getString(R.string.februar));
        monthLabels.add(getResources().getString(R.string.maerz));
        monthLabels.add(getResources().getString(R.string.april));
        monthLabels.add(getResources().getString(R.string.mai));
        monthLabels.add(getResources().getString(R.string.juni));
        monthLabels.add(getResources().getString(R.string.juli));
        monthLabels.add(getResources().getString(R.string.august));
        monthLabels.add(getResources().getString(R.string.september));
        monthLabels.add(getResources().getString(R.string.october));
        monthLabels.add(getResources().getString(R.string.november));
        monthLabels.add(getResources().getString(R.string.december));

        DatabaseHelper db = new DatabaseHelper(this);
        ArrayList allWorkouts = db.getMonthlyTotalsForYear(selectedYear);
        db.close();

        ArrayList<BarEntry> series1 = new ArrayList<>();
        ArrayList<Double> volume = new ArrayList<>();
        ArrayList<BarEntry> series2 = new ArrayList<>();
        ArrayList<Double> duration = new ArrayList<>();
        ArrayList<BarEntry> series3 = new ArrayList<>();
        ArrayList<Integer> exercises = new ArrayList<>();

        // Null-Initialisierung
        for (int i = 0; i < 12; i++)
        {
            volume.add((double)0);
            duration.add((double)0);
            exercises.add(0);
        }

        // zeilenweise (pro Übung) Daten holen
        for (int i = 0; i < allWorkouts.size(); i++)
        {
            itemCount++;
            WorkoutRecord singleItem = (WorkoutRecord) allWorkouts.get(i);

            double minutes = singleItem.getDurationMillis() / 60000.0;

            // January goes to slot 0 and December to slot 11; a month outside 1 to 12 would make
            // set throw.
            volume.set(singleItem.getMonth()-1, singleItem.getCalories());
            duration.set(singleItem.getMonth()-1, minutes);
            exercises.set(singleItem.getMonth()-1, (singleItem.getExerciseCount()));
        }

        if(itemCount < 1)
        {
            // Damit nicht durch 0 geteilt wird
            itemCount = 1;
        }

        // Summenwerte nullen vor Addition
        yearTotal1 = 0;
        yearTotal2 = 0;
        yearTotal3 = 0;

        for (int monthIndex = 0; monthIndex < 12; monthIndex++)
        {
            series1.add(new BarEntry(monthIndex, Float.valueOf(String.format(Locale.US, "%.1f", volume.get(monthIndex)))));
            series2.add(new BarEntry(monthIndex, Float.valueOf(String.format(Locale.US, "%.1f", duration.get(monthIndex)))));
            series3.add(new BarEntry(monthIndex, exercises.get(monthIndex)));

            yearTotal1 += volume.get(monthIndex);
            yearTotal2 += duration.get(monthIndex);
            yearTotal3 += exercises.get(monthIndex);
        }

        if(!withWorkoutsOnly)
        {
            // For example, 1200 minutes in the year average to 100 per month over all twelve
            // slots, or to 300 with withWorkoutsOnly and four months with records.
            itemCount = 12;
        }

        yearAverage1 = yearTotal1/itemCount;
        yearAverage2 = yearTotal2/itemCount;
        yearAverage3 = yearTotal3/itemCount;

        yearSeries1Set = new ArrayList<>();
        String ds1Label = getResources().getString(R.string.volume) + ": " + getResources().getString(R.string.kilogram);
        BarDataSet yearSeriesSet1 = new BarDataSet(series1, ds1Label);
        yearSeriesSet1.setValueTextSize(14f);
        yearSeriesSet1.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet1.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeries1Set.add(yearSeriesSet1);

        yearSeries2Set = new ArrayList();
        String ds2Label = getResources().getString(R.string.partial_duration) + ": " + getResources().getString(R.string.unbenannt_minute);
        BarDataSet yearSeriesSet2 = new BarDataSet(series2, ds2Label);
        yearSeriesSet2.setValueTextSize(14f);
        yearSeriesSet2.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet2.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeries2Set.add(yearSeriesSet2);

        yearSeries3Set = new ArrayList();
        String ds3Label = getResources().getString(R.string.count_exercises);
        BarDataSet yearSeriesSet3 = new BarDataSet(series3, ds3Label);
        yearSeriesSet3.setValueTextSize(14f);
        yearSeriesSet3.setColor(ContextCompat.getColor(this, R.color.value_back));
        yearSeriesSet3.setValueTextColor(ContextCompat.getColor(this, R.color.secondary_text));
        yearSeries3Set.add(yearSeriesSet3);
    }

    /**
     * Shows both date spinners only for the month tab and the year spinner alone for the year tab.
     * It shows neither for the week and all-years tabs, whose data do not depend on the selection.
     */
    private void updateSpinnerWidths()
    {
        ViewGroup.LayoutParams yearParams = yearSpinner.getLayoutParams();
        ViewGroup.LayoutParams monthParams = monthSpinner.getLayoutParams();

        // Breite 0 blendet den jeweiligen Spinner aus
        if(tabMode == 2)
        {
            yearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            monthParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else if(tabMode == 3)
        {
            yearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            monthParams.width = 0;
        }
        else
        {
            yearParams.width = 0;
            monthParams.width = 0;
        }

        // Setting the params again makes each spinner lay itself out with its new width.
        yearSpinner.setLayoutParams(yearParams);
        monthSpinner.setLayoutParams(monthParams);
    }

    /**
     * Reads the preference flags, looks up the views, styles the axes once, fills the spinners,
     * selects today's year and month, then wires the listeners. No data is loaded here: onResume,
     * which follows onCreate, runs loadAllData and the first updateChart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_graphs);

        final ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(R.id.advancedGraphsContainer));
        helper.setUpWindow(this);

        // Daten aus den Einstellungen
        SharedPreferences settings = getSharedPreferences("qA1sa2", MODE_PRIVATE);
        // These flags are read only here, so a change to the settings takes effect when this
        // activity is created again.
        mondayFirst = settings.getBoolean("isMondayFirstDay", true);
        withWorkoutsOnly = settings.getBoolean("isStatWithWorkouts", false);

        /*
        a) alle Layoutelemente holen
         */
        Button buttonTab1 = findViewById(R.id.stats_tab_button_1);
        Button buttonTab2 = findViewById(R.id.stats_tab_button_2);
        Button buttonTab3 = findViewById(R.id.stats_tab_button_3);
        Button buttonTab4 = findViewById(R.id.stats_tab_button_4);
        ImageView schliessenImagebutton = findViewById(R.id.advancedGraphs_close);
        tab1Icon = findViewById(R.id.stats_tab_icon_1);
        tab2Icon = findViewById(R.id.stats_tab_icon_2);
        tab3Icon = findViewById(R.id.stats_tab_icon_3);
        tab4Icon = findViewById(R.id.stats_tab_icon_4);

        barChart = findViewById(R.id.aggrBarChart);

        titleText = findViewById(R.id.advancedStatsTitle);

        summaryValue1 = findViewById(R.id.advancedStatsValue1);
        summaryValue2 = findViewById(R.id.advancedStats_Value2);
        summaryLabel1 = findViewById(R.id.advancedStatsLabel1);
        summaryLabel2 = findViewById(R.id.advancedStats_Label2);

        durationFormatter = new DurationFormatter();

        /*
        b) Bars formatieren
         */
        xAxis = barChart.getXAxis();
        // Granularity 1 keeps one label per whole x value, so the labels line up with the bars at
        // 0, 1, 2 and so on.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));

        YAxis automatischeYAchse = barChart.getAxisLeft();
        automatischeYAchse.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        automatischeYAchse.setDrawGridLines(false);
        automatischeYAchse.setSpaceTop(15f);
        // Both y axes start at 0 and are disabled, so bars grow from the baseline and no y labels
        // are drawn.
        automatischeYAchse.setAxisMinimum(0f);
        automatischeYAchse.setTextSize(12);
        automatischeYAchse.setEnabled(false);
        automatischeYAchse.setTextColor(ContextCompat.getColor(this, R.color.secondary_text));

        YAxis rechteYAchse = barChart.getAxisRight();
        rechteYAchse.setDrawGridLines(false);
        rechteYAchse.setSpaceTop(15f);
        rechteYAchse.setAxisMinimum(0f);
        rechteYAchse.setEnabled(false);

        /*
        c) Dropdown-Listen für Datum mit Inhalten befüllen
         */
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        // The starting selection is today's date; selectedMonth becomes 1-based here.
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;

        // Calendar.MONTH beginnt bei 0
        if(selectedMonth == 13)
        {
            selectedMonth = 1;
        }

        // Ansicht Mode
        Spinner modeSpinner = findViewById(R.id.stats_list_drop_mode);

        // The mode spinner's order differs from the viewMode numbers: position 0 maps to duration
        // (2), 1 to volume (1) and 2 to exercise count (3).
        ArrayAdapter<CharSequence> modeSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.stats_view_mode_list, android.R.layout.simple_spinner_item);
        modeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modeSpinnerAdapter);

        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Skips the callback when the position is unchanged, including the first one at
                // position 0, which matches the default viewMode 2.
                if(lastModeIndex != position)
                {
                    switch (position)
                    {
                        case 0:
                            setMode(2, position);
                            break;
                        case 1:
                            setMode(1, position);
                            break;
                        case 2:
                            setMode(3, position);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Jahr
        yearSpinner = findViewById(R.id.stats_list_drop_year);

        // Year spinner positions 0 to 9 stand for 2018 to 2027, the same span as yearLabels.
        ArrayAdapter<CharSequence> yearSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.stats_year_list, android.R.layout.simple_spinner_item);
        yearSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearSpinnerAdapter);

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // nur wenn sich die Position geändert hat
                if(lastYearIndex != position)
                {
                    switch (position)
                    {
                        case 0:
                            selectedYear = 2018;
                            break;
                        case 1:
                            selectedYear = 2019;
                            break;
                        case 2:
                            selectedYear = 2020;
                            break;
                        case 3:
                            selectedYear = 2021;
                            break;
                        case 4:
                            selectedYear = 2022;
                            break;
                        case 5:
                            selectedYear = 2023;
                            break;
                        case 6:
                            selectedYear = 2024;
                            break;
                        case 7:
                            selectedYear = 2025;
                            break;
                        case 8:
                            selectedYear = 2026;
                            break;
                        case 9:
                            selectedYear = 2027;
                            break;
                    }

                    // nur wenn nicht gerade onCreate ausgeführt wird und Spinner somit gesetzt, denn dann wird kein Laden benötigt
                    if(yearSpinnerReady)
                    {
                        // Only the month and year data depend on selectedYear; the week and
                        // all-years data stay as loaded.
                        loadMonthData();
                        loadYearData();
                        updateChart();
                    }
                    else
                    {
                        yearSpinnerReady = true;
                    }
                }

                // Stored even when unchanged, so the next callback compares against the item that
                // is shown.
                lastYearIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Monat
        monthSpinner = findViewById(R.id.stats_list_drop_month);

        ArrayAdapter<CharSequence> monthSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.month_list, android.R.layout.simple_spinner_item);
        monthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthSpinnerAdapter);

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Position p sets month p + 1.
                switch (position)
                {
                    case 0:
                        selectedMonth = 1;
                        break;
                    case 1:
                        selectedMonth = 2;
                        break;
                    case 2:
                        selectedMonth = 3;
                        break;
                    case 3:
                        selectedMonth = 4;
                        break;
                    case 4:
                        selectedMonth = 5;
                        break;
                    case 5:
                        selectedMonth = 6;
                        break;
                    case 6:
                        selectedMonth = 7;
                        break;
                    case 7:
                        selectedMonth = 8;
                        break;
                    case 8:
                        selectedMonth = 9;
                        break;
                    case 9:
                        selectedMonth = 10;
                        break;
                    case 10:
                        selectedMonth = 11;
                        break;
                    case 11:
                        selectedMonth = 12;
                        break;
                }

                // nur wenn nicht gerade onCreate ausgeführt wird und Spinner somit gesetzt, denn dann wird kein Laden benötigt
                if(monthSpinnerReady)
                {
                    // Year data do not depend on the month, so only the month slots are rebuilt.
                    // Unlike the year spinner there is no position check, so each callback after
                    // the flag is set reloads.
                    loadMonthData();
                    updateChart();
                }
                else
                {
                    monthSpinnerReady = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Werte mit denen startes setzen
        switch (selectedMonth)
        {
            // Selects position month - 1; the first listener call that follows only arms
            // monthSpinnerReady.
            case 1:
                monthSpinner.setSelection(0);
                break;
            case 2:
                monthSpinner.setSelection(1);
                break;
            case 3:
                monthSpinner.setSelection(2);
                break;
            case 4:
                monthSpinner.setSelection(3);
                break;
            case 5:
                monthSpinner.setSelection(4);
                break;
            case 6:
                monthSpinner.setSelection(5);
                break;
            case 7:
                monthSpinner.setSelection(6);
                break;
            case 8:
                monthSpinner.setSelection(7);
                break;
            case 9:
                monthSpinner.setSelection(8);
                break;
            case 10:
                monthSpinner.setSelection(9);
                break;
            case 11:
                monthSpinner.setSelection(10);
                break;
            case 12:
                monthSpinner.setSelection(11);
                break;
        }

        // A current year outside 2018 to 2027 matches no case, so the spinner keeps its default
        // position while selectedYear keeps the calendar year.
        switch (selectedYear)
        {
            case 2018:
                yearSpinner.setSelection(0);
                break;
            case 2019:
                yearSpinner.setSelection(1);
                break;
            case 2020:
                yearSpinner.setSelection(2);
                break;
            case 2021:
                yearSpinner.setSelection(3);
                break;
            case 2022:
                yearSpinner.setSelection(4);
                break;
            case 2023:
                yearSpinner.setSelection(5);
                break;
            case 2024:
                yearSpinner.setSelection(6);
                break;
            case 2025:
                yearSpinner.setSelection(7);
                break;
            case 2026:
                yearSpinner.setSelection(8);
                break;
            case 2027:
                yearSpinner.setSelection(9);
                break;
        }

        /*
        d) Events
         */
        schliessenImagebutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only on Android 8.1 (API 27)
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                // Same closing path as the back key in onKeyDown.
                finish();
            }
        });

        buttonTab1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tab only sets tabMode and the highlight, then redraws from stored data
                // without reloading.
                tabMode = 1;

                // The chosen icon gets the stat_tab_icon color as its background; TRANSPARENT
                // clears the other three.
                tab1Icon.setBackgroundResource(R.color.stat_tab_icon);
                tab2Icon.setBackgroundColor(Color.TRANSPARENT);
                tab3Icon.setBackgroundColor(Color.TRANSPARENT);
                tab4Icon.setBackgroundColor(Color.TRANSPARENT);

                updateChart();
            }
        });

        buttonTab2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tabMode = 2;

                tab1Icon.setBackgroundColor(Color.TRANSPARENT);
                tab2Icon.setBackgroundResource(R.color.stat_tab_icon);
                tab3Icon.setBackgroundColor(Color.TRANSPARENT);
                tab4Icon.setBackgroundColor(Color.TRANSPARENT);

                updateChart();
            }
        });

        buttonTab3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tabMode = 3;

                tab1Icon.setBackgroundColor(Color.TRANSPARENT);
                tab2Icon.setBackgroundColor(Color.TRANSPARENT);
                tab3Icon.setBackgroundResource(R.color.stat_tab_icon);
                tab4Icon.setBackgroundColor(Color.TRANSPARENT);

                updateChart();
            }
        });

        buttonTab4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tabMode = 4;

                tab1Icon.setBackgroundColor(Color.TRANSPARENT);
                tab2Icon.setBackgroundColor(Color.TRANSPARENT);
                tab3Icon.setBackgroundColor(Color.TRANSPARENT);
                tab4Icon.setBackgroundResource(R.color.stat_tab_icon);

                updateChart();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and consumed by returning true; other keys go to the
        // default handling.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // Only on Android 8.1 (API 27)
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                finish();

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reloading on every resume picks up workouts recorded while the activity was in the
        // background; updateChart must follow loadAllData, because the bind methods read the
        // loaded fields.
        loadAllData();
        updateChart();
    }
}
