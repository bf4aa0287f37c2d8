/*
 * Reads all stored weight records on each resume and turns them into a two-line chart of weight
 * and BMI against date, plus labels for current, minimum and maximum weight. onResume reads the
 * units preference into a field, then calls updateChart. updateChart builds both entry lists in
 * one pass over the records, converts weights when the units are not metric, styles the axes and
 * gives the data to the LineChart. onCreate binds the view fields first, since the lifecycle runs
 * it before onResume.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import app.resources.ColorResources;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.WorkoutRecord;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Plots stored weight and BMI over time as two lines. It also shows current, minimum and
 * maximum weight in the chosen units.
 */
public class WeightGraph extends AppCompatActivity {
    private SharedPreferences preferences;
    private LineChart mChart;
    /**
     * Only a default until onResume overwrites it. "Metric" in any letter case means metric; any
     * other value is treated as imperial.
     */
    private String units = "Metric";
    private TextView weightTextView;
    private TextView minWeightTextView;
    private TextView maxWeightTextView;
    private TextView weightLabelTextView;
    private TextView minLabelTextView;
    private TextView maxLabelTextView;

    /**
     * Rebuilds everything from the database on each call. The lists are local, and setData or
     * clear replaces the chart's content, so repeated resumes do not stack old entries.
     */
    private void updateChart() {
        List<Entry> weightEntries = new ArrayList<Entry>();
        List<Entry> bmiEntries = new ArrayList<Entry>();

        // Raw lists holding the weights (converted when imperial) and the records' BMI values,
        // kept in step with the record indices.
        ArrayList weightList = new ArrayList();
        ArrayList bmiList = new ArrayList();
        ArrayList<String> xList = new ArrayList<String>();

        // One Calendar is reused for every record; only year, month and day are overwritten. The
        // label comes from the device's date format on the next line.
        Calendar date = Calendar.getInstance(Locale.GERMANY);
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);

        DatabaseHelper myDb = new DatabaseHelper(this);
        final ArrayList weightRecords = myDb.getAllWeights();
        // Last entered weight
        double currentWeight = 0;
        // The database is closed as soon as the list is fetched; everything below works on that
        // list.
        myDb.close();
        if (weightRecords.size() > 0) {
            // The current weight is the last element in the order getAllWeights returns; with no
            // records it stays 0.
            currentWeight = ((WorkoutRecord) weightRecords.get(weightRecords.size() - 1)).getWeight();
        }

        // The minimum starts at 1000 and the maximum at 0, so the first record replaces both. For
        // example, weights 82.5 then 80.0 give a minimum of 80.0 and a maximum of 82.5. With no
        // records the minimum is reset to 0 below.
        double minWeight = 1000;
        double maxWeight = 0;
        for (int i = 0; i < weightRecords.size(); i++) {
            if (minWeight > ((WorkoutRecord) weightRecords.get(i)).getWeight()) {
                minWeight = ((WorkoutRecord) weightRecords.get(i)).getWeight();
            }
            if (maxWeight < ((WorkoutRecord) weightRecords.get(i)).getWeight()) {
                maxWeight = ((WorkoutRecord) weightRecords.get(i)).getWeight();
            }
            // Calendar months start at 0, so a stored month of 3 becomes month index 2.
            date.set(((WorkoutRecord) weightRecords.get(i)).getYear(), ((WorkoutRecord) weightRecords.get(i)).getMonth() - 1, ((WorkoutRecord) weightRecords.get(i)).getDay());
            String xValue = dateFormat.format(date.getTime());

            // Metric
            if (units.equalsIgnoreCase("Metric")) {
                weightList.add(((WorkoutRecord) weightRecords.get(i)).getWeight());
            } else {
                // Imperial
                weightList.add(Double.valueOf(String.format(Locale.US, "%.2f", ((WorkoutRecord) weightRecords.get(i)).getWeight() / 0.453592)));
            }

            // BMI is plotted unchanged in both unit systems.
            bmiList.add(((WorkoutRecord) weightRecords.get(i)).getBmi());

            xList.add(xValue);

            // The x value is the record index, not a date; the axis formatter later maps each
            // index to its string in xList. Each y value is rounded again to one decimal, so
            // 176.37 is plotted as 176.4.
            weightEntries.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", weightList.get(i)))));
            bmiEntries.add(new Entry(i, Float.valueOf(String.format(Locale.US, "%.1f", bmiList.get(i)))));
        }

        if (minWeight == 1000) {
            minWeight = 0;
        }

        // Metric
        if (units.equalsIgnoreCase("Metric")) {
            // These labels use the default locale with grouping, unlike the US-locale strings used
            // to build the entries; in a US locale 1234.56 shows as "1,234.6".
            weightTextView.setText(String.format("%,.1f", currentWeight));
            minWeightTextView.setText(String.format("%,.1f", minWeight));
            maxWeightTextView.setText(String.format("%,.1f", maxWeight));
            weightLabelTextView.setText(getResources().getString(ResourceIds.currentWeightLabel) + " (" + getResources().getString(ResourceIds.metricWeightUnit) + ")");
            minLabelTextView.setText(getResources().getString(ResourceIds.minWeightLabel) + " (" + getResources().getString(ResourceIds.metricWeightUnit) + ")");
            maxLabelTextView.setText(getResources().getString(ResourceIds.maxWeightLabel) + " (" + getResources().getString(ResourceIds.metricWeightUnit) + ")");
        } else {
            // Imperial
            weightTextView.setText(String.format("%,.1f", currentWeight / 0.453592));
            // The extremes were tracked in stored units, so they are converted only here, at
            // display time.
            minWeightTextView.setText(String.format("%,.1f", minWeight / 0.453592));
            maxWeightTextView.setText(String.format("%,.1f", maxWeight / 0.453592));
            weightLabelTextView.setText(getResources().getString(ResourceIds.currentWeightLabel) + " (" + getResources().getString(ResourceIds.imperialWeightUnit) + ")");
            minLabelTextView.setText(getResources().getString(ResourceIds.minWeightLabel) + " (" + getResources().getString(ResourceIds.imperialWeightUnit) + ")");
            maxLabelTextView.setText(getResources().getString(ResourceIds.maxWeightLabel) + " (" + getResources().getString(ResourceIds.imperialWeightUnit) + ")");
        }

        LineDataSet set1 = new LineDataSet(weightEntries, getResources().getString(ResourceIds.weightDataSetLabel));
        set1.setColor(ContextCompat.getColor(this, ColorResources.accentColor));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);
        set1.setDrawValues(true);
        set1.setColor(Color.CYAN);
        set1.setCircleColor(Color.CYAN);
        set1.setCircleRadius(3f);
        set1.setDrawCircles(true);
        set1.setDrawHighlightIndicators(true);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.CYAN);
        set1.setValueTextSize(12f);
        set1.setValueTextColor(Color.DKGRAY);
        set1.setValueTextColor(ContextCompat.getColor(this, ColorResources.textColor));

        // The BMI set sets no axis dependency, so it keeps the library default.
        LineDataSet set2 = new LineDataSet(bmiEntries, getResources().getString(ResourceIds.bmiDataSetLabel));
        set2.setColor(ContextCompat.getColor(this, ColorResources.accentColor));
        set2.setLineWidth(2f);
        set2.setDrawValues(true);
        set2.setColor(Color.GREEN);
        set2.setCircleColor(Color.GREEN);
        set2.setCircleRadius(3f);
        set2.setDrawCircles(true);
        set2.setDrawHighlightIndicators(true);
        set2.setHighlightEnabled(true);
        set2.setHighLightColor(Color.GREEN);
        set2.setValueTextSize(12f);
        set2.setValueTextColor(Color.DKGRAY);
        set2.setValueTextColor(ContextCompat.getColor(this, ColorResources.textColor));

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(2f, 7f, 0);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(12f);
        // One label per record is requested. Granularity 1 keeps labels on whole indices, so each
        // label maps to exactly one date in xList.
        xAxis.setLabelCount(xList.size());
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(315);
        xAxis.setTextColor(ContextCompat.getColor(this, ColorResources.textColor));

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.enableGridDashedLine(2f, 7f, 0);
        yAxis.setDrawGridLines(true);
        yAxis.setSpaceTop(15f);
        // Both y axes are pinned at 0, so the scale starts at zero rather than at the lowest
        // value.
        yAxis.setAxisMinimum(0f);
        yAxis.setTextSize(12f);
        yAxis.setEnabled(true);
        yAxis.setTextColor(ContextCompat.getColor(this, ColorResources.textColor));

        YAxis yAxisR = mChart.getAxisRight();
        yAxisR.setDrawGridLines(false);
        yAxisR.setSpaceTop(15f);
        yAxisR.setAxisMinimum(0f);
        yAxisR.setEnabled(false);

        // Both lists grow together, so this only tests whether any record exists. With none, clear
        // removes old data and the chart shows its empty state.
        if (!weightEntries.isEmpty() || !bmiEntries.isEmpty()) {
            LineData data = new LineData();
            data.addDataSet(set1);
            data.addDataSet(set2);
            data.setValueTextSize(10f);
            // Set data
            mChart.setData(data);
            // Scrolls toward the newest record. With the 8-unit visible range set below and
            // dragging enabled, older records are reached by dragging.
            mChart.moveViewToX(data.getXMax());
        }
        else {
            mChart.clear();
        }

        // The formatter turns each index into the matching xList string; for example, index 0
        // shows the first record's date.
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xList));

        mChart.getLegend().setEnabled(true);
        mChart.getLegend().setTextColor(ContextCompat.getColor(this, ColorResources.textColor));

        mChart.setExtraOffsets(10, 20f, 20f, 0f);
        mChart.setScaleEnabled(false);
        mChart.getDescription().setTextSize(12f);
        mChart.getDescription().setEnabled(false);
        mChart.setClickable(false);
        mChart.setMaxVisibleValueCount(100);

        // Limits the window to 8 x units, so with 20 records only part of the dates show at once.
        mChart.setVisibleXRangeMaximum(8f);

        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(true);

        mChart.setTouchEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.getAxisRight().setDrawLabels(false);

        mChart.invalidate(); // refresh
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdSetTwo.layoutWeightGraph);

        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.weightGraphRoot));
        helper.setUpWindow(this);

        // The same preference file that UpperLowerSplitWorkouts opens; here only units is read, in
        // onResume.
        preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        TextView headerTitleTV = findViewById(ResourceIdSetOne.titleTextView);
        ImageView headerBackIV = findViewById(ResourceIdSetOne.backImageView);
        ImageView headerInfoIV = findViewById(ResourceIdSetOne.hiddenImageView);

        // Header title
        headerTitleTV.setText(getResources().getText(ResourceIds.weightGraphTitle));

        // Hide Info option
        headerInfoIV.setVisibility(View.GONE);

        // Back option
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeightGraph.this.finish();
            }
        });

        weightTextView = findViewById(ResourceIdSetOne.weightTextView);
        minWeightTextView = findViewById(ResourceIdSetOne.minWeightTextView);
        maxWeightTextView = findViewById(ResourceIdSetOne.maxWeightTextView);
        weightLabelTextView = findViewById(ResourceIdSetOne.weightLabelTextView);
        minLabelTextView = findViewById(ResourceIdSetOne.minLabelTextView);
        maxLabelTextView = findViewById(ResourceIdSetOne.maxLabelTextView);
        // All seven view fields must be bound before onResume calls updateChart.
        mChart = findViewById(ResourceIdSetOne.chartView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get app options
        units = preferences.getString("units", "Metric");

        updateChart();
    }
}
