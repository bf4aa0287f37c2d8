/*
 * Shows a line chart of stored body measurements, one of twelve kinds at a time, with the latest,
 * lowest and highest value of that kind beneath it. Each onResume reads the units preference, then
 * loadMeasurements() pulls every database row into twelve entry lists, a parallel list of date
 * labels and per-kind statistics, and wraps each list in a styled LineDataSet. For any units value
 * other than "Metric", kinds 2 to 12 are divided by 2.54. showSelectedMeasurement() then puts the
 * dataset picked by selectedMeasurement into the chart and fills the six text views. A spinner
 * selection only changes selectedMeasurement and redraws from the already-built fields, so the
 * database is not read again.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import app.resources.ArrayResources;
import app.resources.BodyMeasurement;
import app.resources.ColorResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * State is held in parallel numbered field families: for each kind N from 1 to 12, entriesN feeds
 * datasetN, while minMeasurementN, maxMeasurementN and latestMeasurementN feed the texts, all
 * keyed by the number selectedMeasurement holds. Adding a kind means adding one field of each
 * family, a branch in showSelectedMeasurement(), matching work in loadMeasurements() and a case in
 * the spinner switch.
 */
public class MeasurementsGraph extends AppCompatActivity {
    /**
     * Found once in onCreate and rewritten on every showSelectedMeasurement() call: the three
     * value views get the formatted numbers, and the three label views get the localized caption
     * with its unit suffix.
     */
    private TextView latestValue, minValue, maxValue, latestLabel, maxLabel, minLabel;
    private LineChart chart;
    /**
     * Rebuilt by loadMeasurements() only when the database returns at least one row. Otherwise
     * each keeps the object from the previous load, or null before the first load.
     */
    private LineDataSet dataset1, dataset2, dataset3, dataset4, dataset5, dataset6, dataset7, dataset8, dataset9, dataset10, dataset11, dataset12;
    /**
     * Replaced by fresh empty lists at the start of every loadMeasurements() call, before the row
     * check. Entry i holds the value of row i at x = i, and every row adds exactly one entry to
     * each of the twelve lists.
     */
    private List<Entry> entries1, entries2, entries3, entries4, entries5, entries6, entries7, entries8, entries9, entries10, entries11, entries12;
    /**
     * Raw list of formatted date strings, one per database row and in the same order as the
     * entries, so index i labels x = i on the chart through IndexAxisValueFormatter.
     */
    private ArrayList dateLabels;
    /**
     * Statistics are stored in display units: inches for kinds 2 to 12 under non-metric units,
     * otherwise the stored values. When the database has no rows they keep their previous values,
     * or 0.0 before any load.
     */
    private double minMeasurement1, maxMeasurement1, latestMeasurement1;
    private double minMeasurement2, maxMeasurement2, latestMeasurement2;
    private double minMeasurement3, maxMeasurement3, latestMeasurement3;
    private double minMeasurement4, maxMeasurement4, latestMeasurement4;
    private double minMeasurement5, maxMeasurement5, latestMeasurement5;
    private double minMeasurement6, maxMeasurement6, latestMeasurement6;
    private double minMeasurement7, maxMeasurement7, latestMeasurement7;
    private double minMeasurement8, maxMeasurement8, latestMeasurement8;
    private double minMeasurement9, maxMeasurement9, latestMeasurement9;
    private double minMeasurement10, maxMeasurement10, latestMeasurement10;
    private double minMeasurement11, maxMeasurement11, latestMeasurement11;
    private double minMeasurement12, maxMeasurement12, latestMeasurement12;
    /**
     * Not reset in onResume, so coming back to this screen redraws whichever kind the spinner last
     * chose, with freshly loaded data.
     */
    private int selectedMeasurement = 1;//1-12, the measurement shown in the chart
    /**
     * Compared case-insensitively with "Metric", and any other value counts as imperial. It is
     * overwritten from preferences in onResume just before loadMeasurements() runs, so the
     * conversion and the captions use the same value.
     */
    private String units = "Metric";
    /**
     * Spinner position last drawn. It starts at 0 to match selectedMeasurement's default of 1, so
     * a selection event for the first item that arrives before any change is ignored instead of
     * triggering a second identical redraw.
     */
    private int lastSelectedPosition = 0;
    /**
     * Read only inside showSelectedMeasurement(), where it decides between clearing the chart and
     * setting the new data. It is true when the selected kind has no entries.
     */
    private boolean chartEmpty = false;
    private SharedPreferences preferences;//stores the chosen units

    /**
     * Rebuilds the chart and the six summary texts for selectedMeasurement. It reads the datasets,
     * entry lists, dateLabels and min/max/latest fields that loadMeasurements() must fill first.
     */
    private void showSelectedMeasurement() {
        // Stays null if selectedMeasurement matches none of the twelve branches. In that case
        // lineData holds no dataset and the six text views keep their earlier text.
        LineDataSet data = null;
        // A fresh LineData is built on each call and holds only the selected dataset. Switching
        // kinds therefore replaces the plotted line instead of adding a second one to it.
        LineData lineData = new LineData();
        // Decided anew for the selected measurement on every call.
        chartEmpty = false;
        // Every branch follows the same pattern: pick datasetN, flag chartEmpty when entriesN is
        // empty, print latest, min and max with "%,.1f", and build the three captions. The format
        // uses the default locale with grouping, so 1234.56 prints as "1,234.6" under a US locale,
        // and an inch value of 31.496 prints as "31.5".
        if (selectedMeasurement == 1) {
            data = dataset1;
            lineData.addDataSet(data);
            // An empty list here means the last load found no rows, because the loop in
            // loadMeasurements() adds one entry per row to every list.
            if (entries1.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement1));
            minValue.setText(String.format("%,.1f", minMeasurement1));
            maxValue.setText(String.format("%,.1f", maxMeasurement1));
            // Kind 1 is captioned with a percent sign and has no cm/inch branch.
            // loadMeasurements() does not divide it by 2.54, so its numbers and caption are
            // identical under either unit setting.
            latestLabel.setText(getResources().getString(StringResources.latest_measurement_1) + " %");
            minLabel.setText(getResources().getString(StringResources.min_measurement_1) + " %");
            maxLabel.setText(getResources().getString(StringResources.max_measurement_1) + " %");
        } else if (selectedMeasurement == 2) {
            data = dataset2;
            lineData.addDataSet(data);
            if (entries2.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement2));
            minValue.setText(String.format("%,.1f", minMeasurement2));
            maxValue.setText(String.format("%,.1f", maxMeasurement2));
            // Tests the same units field that loadMeasurements() used for the last load, so the cm
            // or inch caption matches the converted numbers shown beside it.
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_2) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_2) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_2) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_2) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_2) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_2) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 3) {
            data = dataset3;
            lineData.addDataSet(data);
            if (entries3.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement3));
            minValue.setText(String.format("%,.1f", minMeasurement3));
            maxValue.setText(String.format("%,.1f", maxMeasurement3));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_3) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_3) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_3) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_3) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_3) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_3) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 4) {
            data = dataset4;
            lineData.addDataSet(data);
            if (entries4.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement4));
            minValue.setText(String.format("%,.1f", minMeasurement4));
            maxValue.setText(String.format("%,.1f", maxMeasurement4));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_4) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_4) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_4) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_4) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_4) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_4) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 5) {
            data = dataset5;
            lineData.addDataSet(data);
            if (entries5.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement5));
            minValue.setText(String.format("%,.1f", minMeasurement5));
            maxValue.setText(String.format("%,.1f", maxMeasurement5));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_5) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_5) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_5) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_5) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_5) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_5) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 6) {
            data = dataset6;
            lineData.addDataSet(data);
            if (entries6.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement6));
            minValue.setText(String.format("%,.1f", minMeasurement6));
            maxValue.setText(String.format("%,.1f", maxMeasurement6));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_6) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_6) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_6) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_6) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_6) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_6) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 7) {
            data = dataset7;
            lineData.addDataSet(data);
            if (entries7.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement7));
            minValue.setText(String.format("%,.1f", minMeasurement7));
            maxValue.setText(String.format("%,.1f", maxMeasurement7));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_7) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_7) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_7) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_7) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_7) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_7) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 8) {
            data = dataset8;
            lineData.addDataSet(data);
            if (entries8.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement8));
            minValue.setText(String.format("%,.1f", minMeasurement8));
            maxValue.setText(String.format("%,.1f", maxMeasurement8));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_8) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_8) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_8) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_8) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_8) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_8) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 9) {
            data = dataset9;
            lineData.addDataSet(data);
            if (entries9.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement9));
            minValue.setText(String.format("%,.1f", minMeasurement9));
            maxValue.setText(String.format("%,.1f", maxMeasurement9));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_9) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_9) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_9) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_9) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_9) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_9) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 10) {
            data = dataset10;
            lineData.addDataSet(data);
            if (entries10.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement10));
            minValue.setText(String.format("%,.1f", minMeasurement10));
            maxValue.setText(String.format("%,.1f", maxMeasurement10));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_10) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_10) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_10) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_10) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_10) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_10) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 11) {
            data = dataset11;
            lineData.addDataSet(data);
            if (entries11.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement11));
            minValue.setText(String.format("%,.1f", minMeasurement11));
            maxValue.setText(String.format("%,.1f", maxMeasurement11));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_11) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_11) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_11) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_11) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_11) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_11) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        } else if (selectedMeasurement == 12) {
            // Kind 12 is reached from spinner position 11, the last case in the onCreate switch.
            // Its caption uses the same cm or inch choice as kinds 2 to 11.
            data = dataset12;
            lineData.addDataSet(data);
            if (entries12.isEmpty()) chartEmpty = true;
            latestValue.setText(String.format("%,.1f", latestMeasurement12));
            minValue.setText(String.format("%,.1f", minMeasurement12));
            maxValue.setText(String.format("%,.1f", maxMeasurement12));
            if (units.equalsIgnoreCase("Metric")) {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_12) + " (" + getResources().getString(StringResources.cm) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_12) + " (" + getResources().getString(StringResources.cm) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_12) + " (" + getResources().getString(StringResources.cm) + ")");
            } else {
                latestLabel.setText(getResources().getString(StringResources.latest_measurement_12) + " (" + getResources().getString(StringResources.inches) + ")");
                minLabel.setText(getResources().getString(StringResources.min_measurement_12) + " (" + getResources().getString(StringResources.inches) + ")");
                maxLabel.setText(getResources().getString(StringResources.max_measurement_12) + " (" + getResources().getString(StringResources.inches) + ")");
            }
        }

        // Axis, legend and gesture settings are reapplied on every call, so each redraw leaves the
        // chart in the same configuration whichever kind was shown before.
        XAxis xa = chart.getXAxis();
        xa.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Grid lines are dashed with a 2-unit line, a 7-unit gap and phase 0. The left axis below
        // uses the same pattern, so both grids match.
        xa.enableGridDashedLine(2f, 7f, 0f);
        xa.setDrawGridLines(true);
        xa.setTextSize(12);
        // Asks for one label per row, so 10 rows request 10 labels. Granularity 1 keeps labels on
        // whole x indexes, which IndexAxisValueFormatter can map to a date.
        xa.setLabelCount(dateLabels.size());
        xa.setGranularityEnabled(true);
        xa.setGranularity(1f);
        // A rotation of 315 degrees tilts the date strings 45 degrees, so longer dates stay
        // readable below closely spaced points.
        xa.setLabelRotationAngle(315);
        xa.setTextColor(ContextCompat.getColor(this, ColorResources.chart_text));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.enableGridDashedLine(2f, 7f, 0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(15f);
        // The axis starts at 0, so the line is drawn against zero rather than a band around the
        // data. setSpaceTop(15f) adds 15 percent of the axis range as headroom above the highest
        // value, leaving room for the value labels.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12);
        leftAxis.setEnabled(true);
        leftAxis.setTextColor(ContextCompat.getColor(this, ColorResources.chart_text));

        // Configured with the same headroom and minimum as the left axis but switched off, and its
        // labels are hidden further down, leaving a single visible scale.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        if (chartEmpty) {//don't show the graph if it is empty
            // clear() drops any data set earlier, so a line drawn for a previously chosen kind
            // does not stay on screen when the new kind has no rows.
            chart.clear();
        } else {
            // Setting the data first lets moveViewToX scroll to lineData.getXMax(), the index of
            // the last row. With 12 rows that is x = 11, so the newest measurements are in view.
            chart.setData(lineData);
            chart.moveViewToX(lineData.getXMax());//to right side of the graph
        }
        // Maps x index i to dateLabels.get(i), the date of row i. This is why the entries use the
        // row index, not a date value, as their x coordinate.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dateLabels));
        Legend l = chart.getLegend();
        l.setEnabled(true);
        l.setTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
        // Extra padding of 10 on the left, 20 on top, 20 on the right and 0 at the bottom, giving
        // room for value labels above the highest point and for the rightmost rotated date.
        chart.setExtraOffsets(10, 20, 20, 0);
        chart.setScaleEnabled(false);//disable zooming  
        chart.getDescription().setTextSize(12);
        chart.getDescription().setEnabled(false);
        chart.setClickable(false);
        // Raises the entry count up to which the chart still draws value labels above the points,
        // so the labels set on every dataset stay visible for longer histories.
        chart.setMaxVisibleValueCount(100);
        // At most 8 x indexes fit in the view at once. With 20 rows, the user drags sideways to
        // reach the older points.
        chart.setVisibleXRangeMaximum(8);
        chart.setPinchZoom(false);//Should not be scaled in x axis if both axis can be scaled  
        chart.setDoubleTapToZoomEnabled(false);//disable zooming by double tapping  
        // Dragging is the only gesture left enabled: scaling, pinch zoom and double-tap zoom are
        // all turned off, so the user scrolls through the dates at a fixed scale.
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setDrawLabels(false);//Do not draw labels in right axis
        chart.invalidate();//refresh the view after data is added  
    }

    /**
     * Works in three stages: one loop over the rows collects min, max, chart entries and date
     * labels; the min sentinels are then fixed and the statistics converted for non-metric units;
     * finally one LineDataSet is built per kind on its entries list.
     */
    private void loadMeasurements() {//load the stored measurements into the graph lists
        entries1 = new ArrayList<>();
        entries2 = new ArrayList<>();
        entries3 = new ArrayList<>();
        entries4 = new ArrayList<>();
        entries5 = new ArrayList<>();
        entries6 = new ArrayList<>();
        entries7 = new ArrayList<>();
        entries8 = new ArrayList<>();
        entries9 = new ArrayList<>();
        entries10 = new ArrayList<>();
        entries11 = new ArrayList<>();
        entries12 = new ArrayList<>();
        // Recreated together with the entry lists. Because onResume calls this method on every
        // return, labels cannot accumulate beyond the current row count.
        dateLabels = new ArrayList<>();
        // One Calendar is reused for every row. set() overwrites only year, month and day and
        // leaves the current time of day, which the date-only format below does not print.
        Calendar c = Calendar.getInstance(Locale.GERMANY);
        // Uses the device's short date pattern, so the order of day, month and year in the axis
        // labels follows the user's settings.
        DateFormat format = android.text.format.DateFormat.getDateFormat(MeasurementsGraph.this);
        DatabaseHelper db = new DatabaseHelper(MeasurementsGraph.this);
        // The whole list is fetched and the helper closed before any processing, so everything
        // below works on the in-memory list.
        ArrayList<BodyMeasurement> measurements = db.getAllMeasurements();
        db.close();
        // With no rows this block is skipped: the entry lists and dateLabels stay empty, and the
        // datasets and statistics keep whatever the previous load set.
        if (measurements.size() > 0) {

            // Latest values come from the last row. Like min and max, they are the stored cm values
            // until the end of this block turns measurements 2-12 into inches for non-metric units.
            latestMeasurement1 = measurements.get(measurements.size() - 1).getMeasurement1();
            // 1000 is the starting minimum and 0 the starting maximum. Any value below 1000
            // replaces the first, and any value above 0 replaces the second. For values 82.4, 80.1
            // and 81.0 the loop yields min 80.1 and max 82.4.
            minMeasurement1 = 1000;
            maxMeasurement1 = 0;
            latestMeasurement2 = measurements.get(measurements.size() - 1).getMeasurement2();
            minMeasurement2 = 1000;
            maxMeasurement2 = 0;
            latestMeasurement3 = measurements.get(measurements.size() - 1).getMeasurement3();
            minMeasurement3 = 1000;
            maxMeasurement3 = 0;
            latestMeasurement4 = measurements.get(measurements.size() - 1).getMeasurement4();
            minMeasurement4 = 1000;
            maxMeasurement4 = 0;
            latestMeasurement5 = measurements.get(measurements.size() - 1).getMeasurement5();
            minMeasurement5 = 1000;
            maxMeasurement5 = 0;
            latestMeasurement6 = measurements.get(measurements.size() - 1).getMeasurement6();
            minMeasurement6 = 1000;
            maxMeasurement6 = 0;
            latestMeasurement7 = measurements.get(measurements.size() - 1).getMeasurement7();
            minMeasurement7 = 1000;
            maxMeasurement7 = 0;
            latestMeasurement8 = measurements.get(measurements.size() - 1).getMeasurement8();
            minMeasurement8 = 1000;
            maxMeasurement8 = 0;
            latestMeasurement9 = measurements.get(measurements.size() - 1).getMeasurement9();
            minMeasurement9 = 1000;
            maxMeasurement9 = 0;
            latestMeasurement10 = measurements.get(measurements.size() - 1).getMeasurement10();
            minMeasurement10 = 1000;
            maxMeasurement10 = 0;
            latestMeasurement11 = measurements.get(measurements.size() - 1).getMeasurement11();
            minMeasurement11 = 1000;
            maxMeasurement11 = 0;
            latestMeasurement12 = measurements.get(measurements.size() - 1).getMeasurement12();
            minMeasurement12 = 1000;
            maxMeasurement12 = 0;

            // Walks the rows in list order. Index i is both the x value of every entry and the
            // position in dateLabels, so the two stay aligned.
            for (int i = 0; i < measurements.size(); i++) {
                if (minMeasurement1 > measurements.get(i).getMeasurement1()) {
                    minMeasurement1 = measurements.get(i).getMeasurement1();
                }
                if (maxMeasurement1 < measurements.get(i).getMeasurement1()) {
                    maxMeasurement1 = measurements.get(i).getMeasurement1();
                }
                // Min and max are compared on the stored values, before any division by 2.54. The
                // conversion is applied once to the results after the loop.
                if (minMeasurement2 > measurements.get(i).getMeasurement2()) {
                    minMeasurement2 = measurements.get(i).getMeasurement2();
                }
                if (maxMeasurement2 < measurements.get(i).getMeasurement2()) {
                    maxMeasurement2 = measurements.get(i).getMeasurement2();
                }
                if (minMeasurement3 > measurements.get(i).getMeasurement3()) {
                    minMeasurement3 = measurements.get(i).getMeasurement3();
                }
                if (maxMeasurement3 < measurements.get(i).getMeasurement3()) {
                    maxMeasurement3 = measurements.get(i).getMeasurement3();
                }
                if (minMeasurement4 > measurements.get(i).getMeasurement4()) {
                    minMeasurement4 = measurements.get(i).getMeasurement4();
                }
                if (maxMeasurement4 < measurements.get(i).getMeasurement4()) {
                    maxMeasurement4 = measurements.get(i).getMeasurement4();
                }
                if (minMeasurement5 > measurements.get(i).getMeasurement5()) {
                    minMeasurement5 = measurements.get(i).getMeasurement5();
                }
                if (maxMeasurement5 < measurements.get(i).getMeasurement5()) {
                    maxMeasurement5 = measurements.get(i).getMeasurement5();
                }
                if (minMeasurement6 > measurements.get(i).getMeasurement6()) {
                    minMeasurement6 = measurements.get(i).getMeasurement6();
                }
                if (maxMeasurement6 < measurements.get(i).getMeasurement6()) {
                    maxMeasurement6 = measurements.get(i).getMeasurement6();
                }
                if (minMeasurement7 > measurements.get(i).getMeasurement7()) {
                    minMeasurement7 = measurements.get(i).getMeasurement7();
                }
                if (maxMeasurement7 < measurements.get(i).getMeasurement7()) {
                    maxMeasurement7 = measurements.get(i).getMeasurement7();
                }
                if (minMeasurement8 > measurements.get(i).getMeasurement8()) {
                    minMeasurement8 = measurements.get(i).getMeasurement8();
                }
                if (maxMeasurement8 < measurements.get(i).getMeasurement8()) {
                    maxMeasurement8 = measurements.get(i).getMeasurement8();
                }
                if (minMeasurement9 > measurements.get(i).getMeasurement9()) {
                    minMeasurement9 = measurements.get(i).getMeasurement9();
                }
                if (maxMeasurement9 < measurements.get(i).getMeasurement9()) {
                    maxMeasurement9 = measurements.get(i).getMeasurement9();
                }
                if (minMeasurement10 > measurements.get(i).getMeasurement10()) {
                    minMeasurement10 = measurements.get(i).getMeasurement10();
                }
                if (maxMeasurement10 < measurements.get(i).getMeasurement10()) {
                    maxMeasurement10 = measurements.get(i).getMeasurement10();
                }
                if (minMeasurement11 > measurements.get(i).getMeasurement11()) {
                    minMeasurement11 = measurements.get(i).getMeasurement11();
                }
                if (maxMeasurement11 < measurements.get(i).getMeasurement11()) {
                    maxMeasurement11 = measurements.get(i).getMeasurement11();
                }
                if (minMeasurement12 > measurements.get(i).getMeasurement12()) {
                    minMeasurement12 = measurements.get(i).getMeasurement12();
                }
                if (maxMeasurement12 < measurements.get(i).getMeasurement12()) {
                    maxMeasurement12 = measurements.get(i).getMeasurement12();
                }
                // Calendar months count from 0, so the stored month is treated as 1-based and
                // shifted down by one. A stored 1 becomes Calendar index 0.
                c.set(measurements.get(i).getYear(), measurements.get(i).getMonth() - 1, measurements.get(i).getDay());
                String date = format.format(c.getTime());//date in the device's date format
                dateLabels.add(date);
                // Rounds by formatting to text and parsing back. "%.1f" with Locale.US always uses
                // a dot, so Float.valueOf can parse it: 82.46 becomes "82.5" and then 82.5f. Under
                // a locale with comma decimals the default format would give "82,5", and
                // Float.valueOf would throw NumberFormatException.
                entries1.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement1()))));
                // Units are read in onResume before this runs, so changing the preference only
                // affects the chart on the next resume.
                if (units.equalsIgnoreCase("Metric")) {
                    // In metric mode kinds 2 to 12 are rounded to one decimal, exactly like kind
                    // 1.
                    entries2.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement2()))));
                    entries3.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement3()))));
                    entries4.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement4()))));
                    entries5.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement5()))));
                    entries6.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement6()))));
                    entries7.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement7()))));
                    entries8.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement8()))));
                    entries9.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement9()))));
                    entries10.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement10()))));
                    entries11.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement11()))));
                    entries12.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", measurements.get(i).getMeasurement12()))));
                } else {
                    // Divides the stored value by 2.54 and keeps two decimals: 80 gives 31.496...,
                    // formatted as "31.50" and stored as 31.5f. Kind 1 is outside this branch and
                    // always keeps its one-decimal stored value.
                    entries2.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement2() / 2.54))));
                    entries3.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement3() / 2.54))));
                    entries4.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement4() / 2.54))));
                    entries5.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement5() / 2.54))));
                    entries6.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement6() / 2.54))));
                    entries7.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement7() / 2.54))));
                    entries8.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement8() / 2.54))));
                    entries9.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement9() / 2.54))));
                    entries10.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement10() / 2.54))));
                    entries11.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement11() / 2.54))));
                    entries12.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.2f", measurements.get(i).getMeasurement12() / 2.54))));
                }
            }
            // A minimum still at 1000 means no row was below 1000, and it is shown as 0 instead.
            // With at least one row, any value under 1000 has already replaced the sentinel in the
            // loop.
            if (minMeasurement1 == 1000) {
                minMeasurement1 = 0;
            }
            if (minMeasurement2 == 1000) {
                minMeasurement2 = 0;
            }
            if (minMeasurement3 == 1000) {
                minMeasurement3 = 0;
            }
            if (minMeasurement4 == 1000) {
                minMeasurement4 = 0;
            }
            if (minMeasurement5 == 1000) {
                minMeasurement5 = 0;
            }
            if (minMeasurement6 == 1000) {
                minMeasurement6 = 0;
            }
            if (minMeasurement7 == 1000) {
                minMeasurement7 = 0;
            }
            if (minMeasurement8 == 1000) {
                minMeasurement8 = 0;
            }
            if (minMeasurement9 == 1000) {
                minMeasurement9 = 0;
            }
            if (minMeasurement10 == 1000) {
                minMeasurement10 = 0;
            }
            if (minMeasurement11 == 1000) {
                minMeasurement11 = 0;
            }
            if (minMeasurement12 == 1000) {
                minMeasurement12 = 0;
            }
            // Runs after the sentinel fix, so a minimum forced to 0 stays 0. Converting first
            // would turn 1000 into about 393.7, and the equality test above would no longer catch
            // it. Only kinds 2 to 12 are divided, matching the chart entries.
            if (!units.equalsIgnoreCase("Metric")) {
                // Full precision is kept here. Rounding to one decimal happens only when
                // showSelectedMeasurement() formats the text, while the chart entries were rounded
                // to two decimals in the loop.
                latestMeasurement2 /= 2.54;
                minMeasurement2 /= 2.54;
                maxMeasurement2 /= 2.54;
                latestMeasurement3 /= 2.54;
                minMeasurement3 /= 2.54;
                maxMeasurement3 /= 2.54;
                latestMeasurement4 /= 2.54;
                minMeasurement4 /= 2.54;
                maxMeasurement4 /= 2.54;
                latestMeasurement5 /= 2.54;
                minMeasurement5 /= 2.54;
                maxMeasurement5 /= 2.54;
                latestMeasurement6 /= 2.54;
                minMeasurement6 /= 2.54;
                maxMeasurement6 /= 2.54;
                latestMeasurement7 /= 2.54;
                minMeasurement7 /= 2.54;
                maxMeasurement7 /= 2.54;
                latestMeasurement8 /= 2.54;
                minMeasurement8 /= 2.54;
                maxMeasurement8 /= 2.54;
                latestMeasurement9 /= 2.54;
                minMeasurement9 /= 2.54;
                maxMeasurement9 /= 2.54;
                latestMeasurement10 /= 2.54;
                minMeasurement10 /= 2.54;
                maxMeasurement10 /= 2.54;
                latestMeasurement11 /= 2.54;
                minMeasurement11 /= 2.54;
                maxMeasurement11 /= 2.54;
                latestMeasurement12 /= 2.54;
                minMeasurement12 /= 2.54;
                maxMeasurement12 /= 2.54;
            }

            // The label string becomes the legend text for this kind. All twelve datasets receive
            // the same sequence of styling calls; only the entries list and the label differ.
            dataset1 = new LineDataSet(entries1, getResources().getString(StringResources.measurement_1));
            // chart_line is applied first, but the later setColor(Color.CYAN) replaces it, so the
            // line draws cyan. Likewise the value text ends up in chart_text rather than DKGRAY,
            // because that call comes last.
            dataset1.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            // Bound to the left axis because showSelectedMeasurement() disables the right axis.
            dataset1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset1.setLineWidth(2f);
            // Value labels show the entry values, so the one- or two-decimal rounding applied when
            // building the entries is what appears above the points.
            dataset1.setDrawValues(true);
            dataset1.setColor(Color.CYAN);
            dataset1.setCircleColor(Color.CYAN);
            dataset1.setCircleRadius(3f);
            dataset1.setDrawCircles(true);
            // Highlight lines for a selected point are enabled and drawn in the same cyan as the
            // line and circles.
            dataset1.setDrawHighlightIndicators(true);
            dataset1.setHighlightEnabled(true);
            dataset1.setHighLightColor(Color.CYAN);
            dataset1.setValueTextSize(12f);
            dataset1.setValueTextColor(Color.DKGRAY);
            dataset1.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            // Styled like dataset1. Its entries hold cm or inch values depending on the units
            // branch taken in the loop above.
            dataset2 = new LineDataSet(entries2, getResources().getString(StringResources.measurement_2));
            dataset2.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset2.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset2.setLineWidth(2f);
            dataset2.setDrawValues(true);
            dataset2.setColor(Color.CYAN);
            dataset2.setCircleColor(Color.CYAN);
            dataset2.setCircleRadius(3f);
            dataset2.setDrawCircles(true);
            dataset2.setDrawHighlightIndicators(true);
            dataset2.setHighlightEnabled(true);
            dataset2.setHighLightColor(Color.CYAN);
            dataset2.setValueTextSize(12f);
            dataset2.setValueTextColor(Color.DKGRAY);
            dataset2.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset3 = new LineDataSet(entries3, getResources().getString(StringResources.measurement_3));
            dataset3.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset3.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset3.setLineWidth(2f);
            dataset3.setDrawValues(true);
            dataset3.setColor(Color.CYAN);
            dataset3.setCircleColor(Color.CYAN);
            dataset3.setCircleRadius(3f);
            dataset3.setDrawCircles(true);
            dataset3.setDrawHighlightIndicators(true);
            dataset3.setHighlightEnabled(true);
            dataset3.setHighLightColor(Color.CYAN);
            dataset3.setValueTextSize(12f);
            dataset3.setValueTextColor(Color.DKGRAY);
            dataset3.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset4 = new LineDataSet(entries4, getResources().getString(StringResources.measurement_4));
            dataset4.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset4.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset4.setLineWidth(2f);
            dataset4.setDrawValues(true);
            dataset4.setColor(Color.CYAN);
            dataset4.setCircleColor(Color.CYAN);
            dataset4.setCircleRadius(3f);
            dataset4.setDrawCircles(true);
            dataset4.setDrawHighlightIndicators(true);
            dataset4.setHighlightEnabled(true);
            dataset4.setHighLightColor(Color.CYAN);
            dataset4.setValueTextSize(12f);
            dataset4.setValueTextColor(Color.DKGRAY);
            dataset4.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset5 = new LineDataSet(entries5, getResources().getString(StringResources.measurement_5));
            dataset5.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset5.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset5.setLineWidth(2f);
            dataset5.setDrawValues(true);
            dataset5.setColor(Color.CYAN);
            dataset5.setCircleColor(Color.CYAN);
            dataset5.setCircleRadius(3f);
            dataset5.setDrawCircles(true);
            dataset5.setDrawHighlightIndicators(true);
            dataset5.setHighlightEnabled(true);
            dataset5.setHighLightColor(Color.CYAN);
            dataset5.setValueTextSize(12f);
            dataset5.setValueTextColor(Color.DKGRAY);
            dataset5.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset6 = new LineDataSet(entries6, getResources().getString(StringResources.measurement_6));
            dataset6.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset6.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset6.setLineWidth(2f);
            dataset6.setDrawValues(true);
            dataset6.setColor(Color.CYAN);
            dataset6.setCircleColor(Color.CYAN);
            dataset6.setCircleRadius(3f);
            dataset6.setDrawCircles(true);
            dataset6.setDrawHighlightIndicators(true);
            dataset6.setHighlightEnabled(true);
            dataset6.setHighLightColor(Color.CYAN);
            dataset6.setValueTextSize(12f);
            dataset6.setValueTextColor(Color.DKGRAY);
            dataset6.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset7 = new LineDataSet(entries7, getResources().getString(StringResources.measurement_7));
            dataset7.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset7.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset7.setLineWidth(2f);
            dataset7.setDrawValues(true);
            dataset7.setColor(Color.CYAN);
            dataset7.setCircleColor(Color.CYAN);
            dataset7.setCircleRadius(3f);
            dataset7.setDrawCircles(true);
            dataset7.setDrawHighlightIndicators(true);
            dataset7.setHighlightEnabled(true);
            dataset7.setHighLightColor(Color.CYAN);
            dataset7.setValueTextSize(12f);
            dataset7.setValueTextColor(Color.DKGRAY);
            dataset7.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset8 = new LineDataSet(entries8, getResources().getString(StringResources.measurement_8));
            dataset8.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset8.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset8.setLineWidth(2f);
            dataset8.setDrawValues(true);
            dataset8.setColor(Color.CYAN);
            dataset8.setCircleColor(Color.CYAN);
            dataset8.setCircleRadius(3f);
            dataset8.setDrawCircles(true);
            dataset8.setDrawHighlightIndicators(true);
            dataset8.setHighlightEnabled(true);
            dataset8.setHighLightColor(Color.CYAN);
            dataset8.setValueTextSize(12f);
            dataset8.setValueTextColor(Color.DKGRAY);
            dataset8.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset9 = new LineDataSet(entries9, getResources().getString(StringResources.measurement_9));
            dataset9.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset9.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset9.setLineWidth(2f);
            dataset9.setDrawValues(true);
            dataset9.setColor(Color.CYAN);
            dataset9.setCircleColor(Color.CYAN);
            dataset9.setCircleRadius(3f);
            dataset9.setDrawCircles(true);
            dataset9.setDrawHighlightIndicators(true);
            dataset9.setHighlightEnabled(true);
            dataset9.setHighLightColor(Color.CYAN);
            dataset9.setValueTextSize(12f);
            dataset9.setValueTextColor(Color.DKGRAY);
            dataset9.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset10 = new LineDataSet(entries10, getResources().getString(StringResources.measurement_10));
            dataset10.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset10.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset10.setLineWidth(2f);
            dataset10.setDrawValues(true);
            dataset10.setColor(Color.CYAN);
            dataset10.setCircleColor(Color.CYAN);
            dataset10.setCircleRadius(3f);
            dataset10.setDrawCircles(true);
            dataset10.setDrawHighlightIndicators(true);
            dataset10.setHighlightEnabled(true);
            dataset10.setHighLightColor(Color.CYAN);
            dataset10.setValueTextSize(12f);
            dataset10.setValueTextColor(Color.DKGRAY);
            dataset10.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            dataset11 = new LineDataSet(entries11, getResources().getString(StringResources.measurement_11));
            dataset11.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset11.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset11.setLineWidth(2f);
            dataset11.setDrawValues(true);
            dataset11.setColor(Color.CYAN);
            dataset11.setCircleColor(Color.CYAN);
            dataset11.setCircleRadius(3f);
            dataset11.setDrawCircles(true);
            dataset11.setDrawHighlightIndicators(true);
            dataset11.setHighlightEnabled(true);
            dataset11.setHighLightColor(Color.CYAN);
            dataset11.setValueTextSize(12f);
            dataset11.setValueTextColor(Color.DKGRAY);
            dataset11.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
            // Last dataset built. None of the datasets is replaced until the next load that finds
            // rows, which lets showSelectedMeasurement() switch among all twelve without rereading
            // the database.
            dataset12 = new LineDataSet(entries12, getResources().getString(StringResources.measurement_12));
            dataset12.setColor(ContextCompat.getColor(this, ColorResources.chart_line));
            dataset12.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataset12.setLineWidth(2f);
            dataset12.setDrawValues(true);
            dataset12.setColor(Color.CYAN);
            dataset12.setCircleColor(Color.CYAN);
            dataset12.setCircleRadius(3f);
            dataset12.setDrawCircles(true);
            dataset12.setDrawHighlightIndicators(true);
            dataset12.setHighlightEnabled(true);
            dataset12.setHighLightColor(Color.CYAN);
            dataset12.setValueTextSize(12f);
            dataset12.setValueTextColor(Color.DKGRAY);
            dataset12.setValueTextColor(ContextCompat.getColor(this, ColorResources.chart_text));
        }
    }

    /**
     * Sets up the views and the spinner only. No data is loaded here, because onResume follows
     * onCreate and both loads the rows and draws the chart.
     */
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        setContentView(LayoutResources.activity_measurements_graph);
        ActivityHelper helper=new ActivityHelper();
        helper.setUpLayout(this, findViewById(IdResources.container));
        helper.setUpWindow(this);

        // Private preferences file whose "units" key is read in onResume, falling back to "Metric"
        // when the key is absent.
        preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        TextView title = findViewById(IdResources.title);
        ImageView backButton = findViewById(IdResources.back_button);
        ImageView addBtn = findViewById(IdResources.add_button);
        title.setText(getResources().getText(StringResources.measurements_graph));
        // This screen offers no add action, so the header's add button is removed from the layout.
        addBtn.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });

        latestValue = findViewById(IdResources.latest_value);
        minValue = findViewById(IdResources.min_value);
        maxValue = findViewById(IdResources.max_value);
        latestLabel = findViewById(IdResources.latest_label);
        minLabel = findViewById(IdResources.min_label);
        maxLabel = findViewById(IdResources.max_label);
        chart = findViewById(IdResources.line_chart);
        Spinner spinner = findViewById(IdResources.measurement_spinner);
        // The spinner items come from ArrayResources.measurement_types. Item p must describe kind
        // p+1, since the switch below maps positions that way.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, ArrayResources.measurement_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View v, int position, long id) {
                // Redraws only when the position actually changes. Choosing the third item gives
                // position 2, sets selectedMeasurement to 3 and stores 2; choosing it again does
                // nothing.
                if (lastSelectedPosition != position) {
                    // Positions 0 to 11 map to kinds 1 to 12. Any other position matches no case,
                    // so selectedMeasurement keeps its old value while the chart is still redrawn.
                    switch (position) {
                        case 0:
                            selectedMeasurement = 1;
                            break;
                        case 1:
                            selectedMeasurement = 2;
                            break;
                        case 2:
                            selectedMeasurement = 3;
                            break;
                        case 3:
                            selectedMeasurement = 4;
                            break;
                        case 4:
                            selectedMeasurement = 5;
                            break;
                        case 5:
                            selectedMeasurement = 6;
                            break;
                        case 6:
                            selectedMeasurement = 7;
                            break;
                        case 7:
                            selectedMeasurement = 8;
                            break;
                        case 8:
                            selectedMeasurement = 9;
                            break;
                        case 9:
                            selectedMeasurement = 10;
                            break;
                        case 10:
                            selectedMeasurement = 11;
                            break;
                        case 11:
                            selectedMeasurement = 12;
                            break;
                    }
                    lastSelectedPosition = position;//selecting the same position again does not redraw the chart
                    // Uses the lists and statistics built by the last onResume, so the switch is
                    // immediate and does not touch the database.
                    showSelectedMeasurement(); 
                }
            }

            // Nothing to do when the selection disappears; the chart keeps showing the last kind
            // drawn.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key falls back to "Metric". Any stored value other than "Metric", ignoring
        // case, makes loadMeasurements() convert kinds 2 to 12 to inches.
        units = preferences.getString("units", "Metric");
        // loadMeasurements() must run first: showSelectedMeasurement() reads the datasets and
        // statistics that it builds from the database.
        loadMeasurements();
        // Draws whichever kind selectedMeasurement holds. If the user picked kind 5 before
        // leaving, kind 5 is shown again with freshly loaded rows and the current units.
        showSelectedMeasurement();
    }
}
