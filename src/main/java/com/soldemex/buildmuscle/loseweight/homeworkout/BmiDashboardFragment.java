/*
 * Shows a fitness dashboard: workout totals, the three most recent workouts, a seven-bar chart of
 * this week's exercise counts, the latest weight with its BMI, category and gauge needle, and the
 * latest body measurements. onCreateView binds the views, preferences and click handlers. While
 * firstLoad is set, onResume starts a thread that reads the database into fields and builds the
 * chart data, then posts a runnable to the main thread that writes those fields into the views.
 * The add-weight and delete dialogs write to the database and refresh the weight or measurement
 * views straight from the fields, without a full reload.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import app.resources.ArrayResources;
import app.resources.BodyMeasurement;
import app.resources.ColorResources;
import app.resources.DurationFormatter;
import resources.LayoutResources;
import app.resources.ResourceIds;
import app.resources.ResourceIdSetTwo;
import resources.StringResources;
import app.resources.WorkoutRecord;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps every loaded value in fields, so the loading thread, the main-thread runnable it posts and
 * the dialog handlers share one copy. Weight is held in kilograms and lengths in centimetres, and
 * they are converted only when text is written.
 */
public class BmiDashboardFragment extends Fragment {

    private TextView workoutCountView;
    private TextView totalCaloriesView;
    private TextView totalDurationView;
    private TextView latestDurationView;
    private TextView previousDurationView;
    private TextView oldestDurationView;
    private TextView latestCountView;
    private TextView previousCountView;
    private TextView oldestCountView;
    private TextView latestDateView;
    private TextView previousDateView;
    private TextView oldestDateView;
    private TextView weightView;
    private TextView bmiView;
    private TextView bmiCategoryView;
    private TextView chestView;
    private TextView shoulderView;
    private TextView calfView;
    private TextView neckView;
    private TextView forearmView;
    private TextView bicepsView;
    private TextView thighView;
    private TextView upperArmView;
    private TextView waistView;
    private TextView hipsView;
    private TextView ankleView;
    private TextView bodyFatView;
    private ImageView gaugeView;
    private BarChart chartView;
    /**
     * Set from getActivity() in onCreateView and used for dialogs, database helpers, colours and
     * date formats; it is null until then.
     */
    private Context context;
    /**
     * Opened in onCreateView. onResume and setupChart read the units, first-day-of-week and height
     * settings from it, so onCreateView must run first.
     */
    private SharedPreferences preferences;
    // The dashboard data is loaded on the next resume while this is set: a new view raises it, and
    // so does every screen that changes the data.
    static boolean firstLoad = true;
    /**
     * Record ids of the three recent-workout rows, where 0 marks an empty row. workoutCount is the
     * total number of workouts taken from getWorkoutTotals.
     */
    private int latestId, previousId, oldestId, latestCount, previousCount, oldestCount, workoutCount;
    /**
     * Placeholder dates for recent-workout rows with no record; the loading thread resets them
     * before each fill.
     */
    private String latestDate = "--/--/----", previousDate = "--/--/----", oldestDate = "--/--/----";
    /**
     * heightCm comes from preferences as raw double bits, and weightKg from the database or the
     * add-weight dialog. Both feed every BMI computation, which is kilograms divided by metres
     * squared.
     */
    private double latestDuration = 0, previousDuration = 0, oldestDuration = 0, heightCm, totalCalories, bodyFatPercent, totalDuration, weightKg;
    /**
     * Latest body measurements in centimetres. The loading thread and the delete-measurement
     * dialog copy them from a BodyMeasurement.
     */
    private double chestCm, shoulderCm, calfCm, neckCm, forearmCm, bicepsCm, thighCm,
            upperArmCm, waistCm, hipsCm, ankleCm;
    /**
     * Formatted durations for the recent rows. selectedUnit is the spinner text of the last
     * add-weight confirmation and is compared against "lb".
     */
    private String latestDurationText = "00:00:00", previousDurationText = "00:00:00", oldestDurationText = "00:00:00", selectedUnit;
    /**
     * unitSystem holds the units preference: "Metric", in any case, selects centimetres and
     * kilograms, and any other value selects inches and pounds.
     */
    private String weightInput = "", unitSystem;
    /**
     * entryDialog is the add-weight dialog. measurementDialog holds whichever delete dialog was
     * created last, and both delete dialogs' buttons dismiss through this field.
     */
    private AlertDialog entryDialog, measurementDialog;
    /**
     * Formats the millisecond durations of the totals and the recent rows.
     */
    private DurationFormatter durationFormatter;
    /**
     * true puts Monday in chart slot 0 and false puts Sunday there. onResume reads it from
     * preferences before the loader builds the chart.
     */
    private boolean mondayFirst = true;
    /**
     * Holds the single BarDataSet that buildWeeklyChartData builds on the loading thread;
     * setupChart wraps it in BarData on the main thread.
     */
    private ArrayList chartDataSets;
    /**
     * Seven weekday names in slot order; IndexAxisValueFormatter maps bar index i to the i-th
     * name.
     */
    private ArrayList chartLabels;

    /**
     * Asks for confirmation before deleting the measurement row with the highest id. On confirm,
     * the fields are reloaded from getLatestMeasurements and written back to the views; on cancel,
     * nothing changes.
     */
    private void showMeasurementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(LayoutResources.d_alert_edit, null);
        builder.setView(view);
        // The d_alert_edit layout is shared with showDeleteWeightDialog; only the message text
        // differs.
        Button deleteMeasurements = view.findViewById(ResourceIds.dialog_alert_edit_go);
        Button cancel = view.findViewById(ResourceIds.dialog_alert_edit_cancel);
        TextView dialogLabel = view.findViewById(ResourceIds.dialog_alert_edit_text);
        dialogLabel.setText(getResources().getString(StringResources.removeMeasurementMessage));

        deleteMeasurements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A helper is opened for this click and closed once the new latest measurement has
                // been read. The values go into fields because updateMeasurementViews formats from
                // the fields, not from the database.
                DatabaseHelper helper = new DatabaseHelper(context);
                int lastId = helper.getMaxMeasurementsId();
                helper.deleteMeasurements(lastId);
                BodyMeasurement measurement = helper.getLatestMeasurements();
                helper.close();
                chestCm = measurement.getChest();
                shoulderCm = measurement.getShoulder();
                calfCm = measurement.getCalf();
                neckCm = measurement.getNeck();
                forearmCm = measurement.getForearm();
                bicepsCm = measurement.getBiceps();
                thighCm = measurement.getThigh();
                upperArmCm = measurement.getUpperArm();
                waistCm = measurement.getWaist();
                hipsCm = measurement.getHips();
                ankleCm = measurement.getAnkle();
                bodyFatPercent = measurement.getBodyFat();
                updateMeasurementViews();
                // The listener reads measurementDialog at click time, after builder.create() below
                // has assigned it.
                measurementDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                measurementDialog.dismiss();
            }
        });

        // Assigned after the listeners are attached; they can only fire after show(), by which
        // time the field holds this dialog.
        measurementDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        if (measurementDialog.getWindow() != null) {
            measurementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        measurementDialog.show();
    }




    /**
     * Confirms, then deletes the weight row with the highest id, reloads weightKg and refreshes
     * the weight, BMI and gauge.
     */
    private void showDeleteWeightDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(LayoutResources.d_alert_edit, null);
        builder.setView(view);
        Button deleteMeasurements = view.findViewById(ResourceIds.dialog_alert_edit_go);
        Button cancel = view.findViewById(ResourceIds.dialog_alert_edit_cancel);
        TextView dialogLabel = view.findViewById(ResourceIds.dialog_alert_edit_text);
        dialogLabel.setText(getResources().getString(StringResources.removeWeightRecord));

        deleteMeasurements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatabaseHelper helper = new DatabaseHelper(context);
                int lastId = helper.getMaxWeightId();
                // Only ids above 1 are deleted. When the highest id is 1 or less, the row stays,
                // weightKg keeps its value and the views are just redrawn. With ids 1 to 3,
                // confirming removes 3 and shows whatever getLatestWeight returns for 1 and 2.
                if (lastId > 1) {
                    helper.deleteWeight(lastId);
                    weightKg = helper.getLatestWeight();
                }
                helper.close();
                // Runs on both branches, so the dialog closes with a redraw even when nothing was
                // deleted.
                updateWeightViews();
                measurementDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                measurementDialog.dismiss();
            }
        });

        // Stored in the same field as the measurement dialog, so the listeners above can dismiss
        // it.
        measurementDialog = builder.create();
        if (measurementDialog.getWindow() != null) {
            measurementDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        measurementDialog.show();
    }

    /**
     * Collects a weight and a unit, converts pounds to kilograms, computes BMI from the stored
     * height and inserts a row dated today. The dialog stays open on empty or unusable input.
     */
    private void showAddWeightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(LayoutResources.d_weight_entry, null);
        builder.setView(view);
        final EditText weightField = view.findViewById(ResourceIds.dialog_weight_entry_value);
        final Spinner unitSpinner = view.findViewById(ResourceIds.dialog_weight_spinner);
        TextView doneButton = view.findViewById(ResourceIds.dialog_weight_entry_done);
        // The spinner entries come from the weight_units array, and the selected text decides the
        // conversion below.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, ArrayResources.weight_units, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightInput = weightField.getText().toString();
                selectedUnit = unitSpinner.getSelectedItem().toString();
                // Whitespace-only input counts as empty: a toast is shown, and the dialog stays
                // open because dismiss is skipped.
                if (weightInput.trim().isEmpty()) {
                    Toast.makeText(context, getResources().getString(StringResources.noWeightEntered), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Non-numeric text throws NumberFormatException into the catch below, which
                        // shows a toast, saves nothing and leaves the dialog open.
                        weightKg = Double.parseDouble(weightInput);
                        if (selectedUnit.equalsIgnoreCase("lb")) {
                            // Uses 0.453592 kg per pound, then rounds to one decimal by formatting
                            // with Locale.US, so the separator is a dot that parseDouble accepts,
                            // and parsing back. 150 lb gives 68.0388, stored as 68.0. Kilogram
                            // input is stored unrounded.
                            weightKg = weightKg * 0.453592;
                            weightKg = Double.parseDouble(String.format(Locale.US, "%,.1f", weightKg));
                        }
                        // BMI is stored with the row: 70 kg at 175 cm gives 70 / 1.75², which is
                        // 22.9.
                        double bmi = weightKg / Math.pow(heightCm / 100, 2);
                        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar months are 0-based. The row stores 1 to 12, and
                        // buildWeeklyChartData and onResume subtract 1 again when they rebuild a
                        // Calendar.
                        month += 1;
                        if (month == 13) {
                            month = 1;
                        }
                        //Add data to database
                        DatabaseHelper helper = new DatabaseHelper(context);
                        // Day, month and year are today's, so each confirmation adds a row dated
                        // today.
                        helper.insertWeight(weightKg, bmi, year, month, day);
                        helper.close();
                        // Refreshes from the weightKg just parsed, without re-reading the
                        // database.
                        updateWeightViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failures from the insert also land here, with the same toast and the
                        // dialog still open.
                        Toast.makeText(context, getResources().getString(ResourceIdSetTwo.invalidInput), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    entryDialog.dismiss();
                }
            }
        });
        // Unlike the delete dialogs, this one keeps the default window background.
        entryDialog = builder.create();
        entryDialog.show();
    }

    /**
     * Builds seven weekday labels and seven bar entries, one per day of the current week. Each
     * entry holds the exercise count of a workout dated that day, and days with no matching
     * workout keep 0. Runs on the loading thread, before setupChart.
     */
    private void buildWeeklyChartData() {
        //Setup labels
        chartLabels = new ArrayList<>();
        if (mondayFirst) {
            chartLabels.add(getResources().getString(StringResources.monday));
            chartLabels.add(getResources().getString(StringResources.tuesday));
            chartLabels.add(getResources().getString(StringResources.wednesday));
            chartLabels.add(getResources().getString(StringResources.thursday));
            chartLabels.add(getResources().getString(StringResources.friday));
            chartLabels.add(getResources().getString(StringResources.saturday));
            chartLabels.add(getResources().getString(StringResources.sunday));
        } else {
            chartLabels.add(getResources().getString(StringResources.sunday));
            chartLabels.add(getResources().getString(StringResources.monday));
            chartLabels.add(getResources().getString(StringResources.tuesday));
            chartLabels.add(getResources().getString(StringResources.wednesday));
            chartLabels.add(getResources().getString(StringResources.thursday));
            chartLabels.add(getResources().getString(StringResources.friday));
            chartLabels.add(getResources().getString(StringResources.saturday));
        }
        //Setup data
        Calendar today = Calendar.getInstance(Locale.GERMANY);
        // todayMillis is the current moment, not midnight, so the day difference below counts
        // whole days back from now.
        long todayMillis = today.getTimeInMillis();
        int currentDay = today.get(Calendar.DAY_OF_WEEK);
        // Number of days of the current week up to and including today
        int totalDays = 1;

        // Maps today to its 1-based position in a Monday-first week; Wednesday gives 3.
        switch (currentDay) {
            case Calendar.MONDAY:
                totalDays = 1;
                break;
            case Calendar.TUESDAY:
                totalDays = 2;
                break;
            case Calendar.WEDNESDAY:
                totalDays = 3;
                break;
            case Calendar.THURSDAY:
                totalDays = 4;
                break;
            case Calendar.FRIDAY:
                totalDays = 5;
                break;
            case Calendar.SATURDAY:
                totalDays = 6;
                break;
            case Calendar.SUNDAY:
                totalDays = 7;
                break;
        }
        // In Sunday-first order Monday is the second label, so every weekday moves one slot to the
        // right, and Sunday starts the week in slot 0.
        if (!mondayFirst) {
            totalDays = totalDays % 7 + 1;
        }

        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        int temp_day, temp_month, temp_year;
        ArrayList<WorkoutRecord> tempRecords = new ArrayList<>();
        ArrayList<Integer> tempCount = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        ArrayList<WorkoutRecord> queryResults = helper.getAllWorkouts();
        helper.close();
        // Walks the workouts from last to first. When two share a day, the one nearer the start of
        // the list is written last, and its count is the one the bar shows.
        for (int i = queryResults.size() - 1; i >= 0; i--) {
            temp_day = queryResults.get(i).getDay();
            // Stored months are 1-based, but Calendar.set needs 0-based.
            temp_month = queryResults.get(i).getMonth() - 1;
            temp_year = queryResults.get(i).getYear();
            // Midnight of the record's date, in the same kind of calendar as today.
            calendar.set(temp_year, temp_month, temp_day, 0, 0, 0);
            long temp_millis = calendar.getTimeInMillis();
            // Whole days between now and that midnight, truncated: a workout from earlier today
            // gives 0, and yesterday gives 1. On a Wednesday with Monday first (totalDays 3), a
            // Monday workout gives 2 and slot 0, today's gives slot 2, and anything 3 or more days
            // back is dropped.
            long difference = (todayMillis - temp_millis) / (1000 * 60 * 60 * 24);
            if (difference < totalDays) {
                tempRecords.add(queryResults.get(i));
                tempCount.add((totalDays - 1) - (int) difference);
            }
        }
        ArrayList<BarEntry> chartEntries = new ArrayList<>();
        ArrayList<Integer> tempCounts = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            tempCounts.add(0);
        }
        for (int i = 0; i < tempRecords.size(); i++) {
            // Keeps the slot inside the seven bars; a negative difference would put it past
            // totalDays - 1.
            if (tempCount.get(i) < 7) {
                WorkoutRecord record = tempRecords.get(i);
                tempCounts.set(tempCount.get(i), record.getExerciseCount());
            }
        }
        for (int i = 0; i < 7; i++) {
            // Turns the int count into the float a BarEntry needs; x is the slot index, matching
            // the label at that index.
            float value = Float.valueOf(tempCounts.get(i) + "");
            BarEntry entry = new BarEntry(i, value);
            chartEntries.add(entry);
        }

        //Chart Data
        String type = getResources().getString(StringResources.weeklyActivityCount);
        // One data set, labelled with the weekly count string; setupChart disables the legend that
        // would show that label.
        BarDataSet countDataSet = new BarDataSet(chartEntries, type);
        countDataSet.setValueTextSize(14f);
        countDataSet.setColor(ContextCompat.getColor(context, ColorResources.chartBar));
        countDataSet.setValueTextColor(ContextCompat.getColor(context, ColorResources.chartText));
        chartDataSets = new ArrayList<>();
        chartDataSets.add(countDataSet);
    }

    /**
     * Styles the bar chart and attaches chartDataSets and chartLabels. It runs inside the posted
     * runnable, after the loader has built both lists.
     */
    private void setupChart() {
        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices, so each bar gets exactly one weekday
        // name.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ContextCompat.getColor(context, ColorResources.chartText));
        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // Both y axes start at 0 and leave 15 percent headroom above the tallest bar for the value
        // text drawn above it; both axes are then hidden.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);
        leftAxis.setEnabled(false);
        leftAxis.setTextColor(ContextCompat.getColor(context, ColorResources.chartText));
        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        // These reads refresh the fields for later loads. The labels and bars of this chart were
        // already built with the mondayFirst value read in onResume.
        unitSystem = preferences.getString("units", "Metric");
        mondayFirst = preferences.getBoolean("isMondayFirstDay", true);
        BarData chartData = new BarData(chartDataSets);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(chartLabels));
        chartData.setValueTextSize(10f);
        // Each bar takes 0.6 of its unit-wide slot, which leaves gaps between days.
        chartData.setBarWidth(0.6f);
        chartView.getLegend().setEnabled(false);
        // The extra bottom offset adds space below the x-axis labels.
        chartView.setExtraOffsets(0f, 0f, 0f, 20f);
        chartView.setScaleEnabled(false);
        // Touch, drag, zoom and clicks are all switched off, so the chart only displays data.
        chartView.setTouchEnabled(false);
        chartView.setData(chartData);
        chartView.setDrawBarShadow(false);
        chartView.setDrawValueAboveBar(true);
        chartView.getDescription().setEnabled(false);
        chartView.setClickable(false);
        chartView.setMaxVisibleValueCount(60);
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);
        chartView.setDragEnabled(false);
        chartView.setDrawGridBackground(false);
        // Animates both axes over 1200 ms each time the chart is set up, which happens on every
        // load.
        chartView.animateXY(1200, 1200);
        chartView.getAxisRight().setDrawLabels(false);
        chartView.invalidate();
    }


    /**
     * Writes each measurement as its label, a line break, then the value to one decimal and its
     * unit. For any non-metric setting, centimetres are divided by 2.54, so 100 cm shows as 39.4
     * in. Body fat is a percentage and is not converted.
     */
    private void updateMeasurementViews() {
        if (unitSystem.equalsIgnoreCase("Metric")) {
            // String.format without a locale follows the device locale, so grouping and decimal
            // separators vary, for example 1,234.5 or 1.234,5.
            chestView.setText(getResources().getString(StringResources.chest) + ": \n" + String.format("%,.1f", chestCm)
                    + " " + getResources().getString(StringResources.cm));
            shoulderView.setText(getResources().getString(StringResources.shoulder) + ": \n" + String.format("%,.1f", shoulderCm)
                    + " " + getResources().getString(StringResources.cm));
            calfView.setText(getResources().getString(StringResources.calf) + ": \n" + String.format("%,.1f", calfCm)
                    + " " + getResources().getString(StringResources.cm));
            neckView.setText(getResources().getString(StringResources.neck) + ": \n" + String.format("%,.1f", neckCm)
                    + " " + getResources().getString(StringResources.cm));
            forearmView.setText(getResources().getString(StringResources.forearm) + ": \n" + String.format("%,.1f", forearmCm)
                    + " " + getResources().getString(StringResources.cm));
            bicepsView.setText(getResources().getString(StringResources.biceps) + ": \n" + String.format("%,.1f", bicepsCm)
                    + " " + getResources().getString(StringResources.cm));
            thighView.setText(getResources().getString(StringResources.thigh) + ": \n" + String.format("%,.1f", thighCm)
                    + " " + getResources().getString(StringResources.cm));
            upperArmView.setText(getResources().getString(StringResources.upperArm) + ": \n" + String.format("%,.1f", upperArmCm)
                    + " " + getResources().getString(StringResources.cm));
            waistView.setText(getResources().getString(StringResources.waist) + ": \n" + String.format("%,.1f", waistCm)
                    + " " + getResources().getString(StringResources.cm));
            hipsView.setText(getResources().getString(StringResources.hips) + ": \n" + String.format("%,.1f", hipsCm)
                    + " " + getResources().getString(StringResources.cm));
            ankleView.setText(getResources().getString(StringResources.ankle) + ": \n" + String.format("%,.1f", ankleCm)
                    + " " + getResources().getString(StringResources.cm));

        } else {
            chestView.setText(getResources().getString(StringResources.chest) + ": \n" + String.format("%,.1f", chestCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            shoulderView.setText(getResources().getString(StringResources.shoulder) + ": \n" + String.format("%,.1f", shoulderCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            calfView.setText(getResources().getString(StringResources.calf) + ": \n" + String.format("%,.1f", calfCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            neckView.setText(getResources().getString(StringResources.neck) + ": \n" + String.format("%,.1f", neckCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            forearmView.setText(getResources().getString(StringResources.forearm) + ": \n" + String.format("%,.1f", forearmCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            bicepsView.setText(getResources().getString(StringResources.biceps) + ": \n" + String.format("%,.1f", bicepsCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            thighView.setText(getResources().getString(StringResources.thigh) + ": \n" + String.format("%,.1f", thighCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            upperArmView.setText(getResources().getString(StringResources.upperArm) + ": \n" + String.format("%,.1f", upperArmCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            waistView.setText(getResources().getString(StringResources.waist) + ": \n" + String.format("%,.1f", waistCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            hipsView.setText(getResources().getString(StringResources.hips) + ": \n" + String.format("%,.1f", hipsCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
            ankleView.setText(getResources().getString(StringResources.ankle) + ": \n" + String.format("%,.1f", ankleCm / 2.54)
                    + " " + getResources().getString(StringResources.inch));
        }
        bodyFatView.setText(getResources().getString(StringResources.bodyFat) + ": \n" + String.format("%,.1f", bodyFatPercent) + " %");
    }

    /**
     * Writes the weight in kg or lb, recomputes BMI from weightKg and heightCm, picks the category
     * text and colour, and rotates the gauge needle.
     */
    private void updateWeightViews() {
        if (unitSystem.equalsIgnoreCase("Metric")) {
            weightView.setText(getResources().getString(StringResources.currentWeight) + " = " + String.format("%,.1f", weightKg) + " " +
                    getResources().getString(StringResources.kilograms));
        } else {
            // Dividing by the pound factor reverses the dialog's conversion: 68.0 kg shows as
            // 149.9 lb.
            weightView.setText(getResources().getString(StringResources.currentWeight) + " = " + String.format("%,.1f", weightKg / 0.453592) + " " +
                    getResources().getString(StringResources.pounds));
        }

        // heightCm is in centimetres, hence the division by 100. A height of 0 gives an infinite
        // BMI, or NaN if the weight is also 0; either fails every range test and lands in the last
        // branch. A weight of 0 with a real height gives 0, the first branch.
        double bmi = weightKg / Math.pow((heightCm / 100), 2);
        bmiView.setText("BMI = " + String.format("%,.1f", bmi));
        // Ranges are half-open, so exactly 18.5 is Normal and exactly 25 is Overweight. Only the
        // Normal range uses the bmiNormal colour.
        if (bmi < 17) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.severeUnderweight));
        } else if ((bmi >= 17) && (bmi < 18.5)) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.underweight));
        } else if ((bmi >= 18.5) && (bmi < 25)) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiNormal));
            bmiCategoryView.setText(getResources().getString(StringResources.normal));
        } else if ((bmi >= 25) && (bmi < 30)) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.overweight));
        } else if ((bmi >= 30) && (bmi < 35)) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.obese1));
        } else if ((bmi >= 35) && (bmi < 40)) {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.obese2));
        } else {
            bmiCategoryView.setTextColor(ContextCompat.getColor(context, ColorResources.bmiAbnormal));
            bmiCategoryView.setText(getResources().getString(StringResources.obese3));
        }
        // Map the BMI onto the rotation angle of the gauge needle
        float angle;
        // The angle is piecewise linear, one segment per category, from -86° at BMI 17 to 87° at
        // 40. It is fixed at -87 below 17 and at 87 from 40 up. Segment ends meet within a degree:
        // 18.5 gives -67.8 then -68, and 25 gives -21.3 then -21. A BMI of 22.86 gives about
        // -36.7°.
        if (bmi < 17) {
            angle = -87f;
        } else if ((bmi >= 17) && (bmi < 18.5)) {
            double dangle  = -86d + ((bmi - 17d) * 12.143d);
            angle = (float) dangle;
        } else if ((bmi >= 18.5) && (bmi < 25)) {
            double dangle = -68d + ((bmi - 18.5d) * 7.187d);
            angle = (float) dangle;
        } else if ((bmi >= 25) && (bmi < 30)) {
            double dangle = -21d + ((bmi - 25d) * 7.143d);
            angle = (float) dangle;
        } else if ((bmi >= 30) && (bmi < 35)) {
            double dangle = 15d + ((bmi - 30d) * 7.143d);
            angle = (float) dangle;
        } else if ((bmi >= 35) && (bmi < 40)) {
            double dangle = 51d + ((bmi - 35d) * 7.2d);
            angle = (float) dangle;
        } else {
            angle = 87f;
        }
        try {
            // A fresh Matrix on each call makes the angle absolute, not added to the previous one.
            Matrix m = new Matrix();
            gaugeView.setScaleType(ImageView.ScaleType.MATRIX);
            int width = gaugeView.getWidth();
            int height = gaugeView.getHeight();
            // The pivot is the horizontal centre, nine tenths of the way down the view, in whole
            // pixels because of integer division. Before layout, getWidth and getHeight return 0,
            // so the pivot is the top-left corner.
            m.postRotate(angle, width / 2, height * 9 / 10);
            gaugeView.setImageMatrix(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the units, first-day and height settings on every resume. The database load runs
     * only while firstLoad is set, so other resumes keep the text already shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        unitSystem = preferences.getString("units", "Metric");
        mondayFirst = preferences.getBoolean("isMondayFirstDay", true);
        // Height is stored as the raw long bits of a double, with 175.0 cm as the default when
        // none is saved.
        heightCm = Double.longBitsToDouble(preferences.getLong("height", Double.doubleToLongBits(175.0)));
        // firstLoad is static, so it is shared by every instance of this fragment for as long as
        // the process lives; onCreateView raises it for each new view. It is cleared as soon as the
        // thread starts, not when loading finishes, so a second call meanwhile does not start
        // another load.
        if (firstLoad) {
            // Database reads run off the main thread, and the results reach the views through this
            // fragment's fields and the runnable posted below.
            Thread loader = new Thread() {
                @Override
                public void run() {
                    Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                    ArrayList<WorkoutRecord> records;
                    // Uses the device's short date format for the recent rows.
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
                    //Get all Data
                    DatabaseHelper helper = new DatabaseHelper(context);
                    weightKg = helper.getLatestWeight();
                    BodyMeasurement measurement = helper.getLatestMeasurements();
                    chestCm = measurement.getChest();
                    shoulderCm = measurement.getShoulder();
                    calfCm = measurement.getCalf();
                    neckCm = measurement.getNeck();
                    forearmCm = measurement.getForearm();
                    bicepsCm = measurement.getBiceps();
                    thighCm = measurement.getThigh();
                    upperArmCm = measurement.getUpperArm();
                    waistCm = measurement.getWaist();
                    hipsCm = measurement.getHips();
                    ankleCm = measurement.getAnkle();
                    bodyFatPercent = measurement.getBodyFat();
                    WorkoutRecord totals = helper.getWorkoutTotals();
                    totalCalories = totals.getCalories();
                    workoutCount = totals.getTotalCount();
                    totalDuration = totals.getDurationMillis();
                    // Kept as a final local so the runnable can capture it; the other values reach
                    // the runnable through fields.
                    final String totalDurationText = durationFormatter.format(totalDuration);
                    latestCount = 0;
                    previousCount = 0;
                    oldestCount = 0;
                    // These placeholders are reset before filling, so when there are fewer than
                    // three recent workouts the unfilled rows show dashes, zero counts and
                    // durations, and keep id 0.
                    latestDate = previousDate = oldestDate = "--/--/----";
                    latestDurationText = previousDurationText = oldestDurationText = "00:00:00";
                    latestId = previousId = oldestId = 0;
                    latestDuration = 0f;
                    previousDuration = 0f;
                    oldestDuration = 0f;
                    //Get the most recent workouts
                    records = helper.getRecentWorkouts();
                    for (int i = 0; i < records.size(); i++) {
                        int day = records.get(i).getDay();
                        int month = records.get(i).getMonth() - 1;
                        int year = records.get(i).getYear();
                        // Only the date fields are set; the time of day keeps the calendar's
                        // current time, which the date format leaves out.
                        calendar.set(year, month, day);
                        if (i == 0) {
                            latestId = records.get(i).getId();
                            latestDate = dateFormat.format(calendar.getTime());
                            latestDuration = records.get(i).getDurationMillis();
                            latestDurationText = durationFormatter.format(latestDuration);
                            latestCount = records.get(i).getExerciseCount();
                        } else if (i == 1) {
                            previousId = records.get(i).getId();
                            previousDate = dateFormat.format(calendar.getTime());
                            previousDuration = records.get(i).getDurationMillis();
                            previousDurationText = durationFormatter.format(previousDuration);
                            previousCount = records.get(i).getExerciseCount();
                        } else {
                            oldestId = records.get(i).getId();
                            oldestDate = dateFormat.format(calendar.getTime());
                            oldestDuration = records.get(i).getDurationMillis();
                            oldestDurationText = durationFormatter.format(oldestDuration);
                            oldestCount = records.get(i).getExerciseCount();
                        }
                    }
                    // Builds the labels and bars here, off the main thread, through a separate
                    // short-lived helper of its own.
                    buildWeeklyChartData();
                    helper.close();
                    try {
                        // Views may only be touched on the main thread, so every view write goes
                        // through a Handler on the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                totalCaloriesView.setText(String.format("%,.1f", totalCalories));
                                workoutCountView.setText(workoutCount + "");
                                totalDurationView.setText(totalDurationText);
                                latestCountView.setText(latestCount + "");
                                previousCountView.setText(previousCount + "");
                                oldestCountView.setText(oldestCount + "");
                                latestDurationView.setText(latestDurationText);
                                previousDurationView.setText(previousDurationText);
                                oldestDurationView.setText(oldestDurationText);
                                latestDateView.setText(latestDate);
                                previousDateView.setText(previousDate);
                                oldestDateView.setText(oldestDate);
                                // By now the loader has run buildWeeklyChartData, so chartDataSets
                                // and chartLabels are ready. The weight and measurement updates
                                // that follow use the fields loaded above.
                                setupChart();
                                updateMeasurementViews();
                                updateWeightViews();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            loader.start();
            firstLoad = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the dashboard, binds every view field, opens the preferences and wires the
     * navigation links, dialog buttons and recent-workout rows. The data arrives later, through
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.f_dashboard_bmi, container, false);
        // A new view is empty, also after a rotation or a return from the back stack.
        firstLoad = true;
        // Set before any dialog or database use; every handler below reads it at click time.
        context = getActivity();
        TextView totalsLink = view.findViewById(ResourceIds.der_weight);
        TextView graphsLink = view.findViewById(ResourceIds.der_bmi);
        TextView historyLink = view.findViewById(ResourceIds.der_bmr);
        TextView weightGraphLink = view.findViewById(ResourceIds.der_history);
        TextView addWeightLayout = view.findViewById(ResourceIds.dashboard_add_weight_layout);
        TextView removeWeightLayout = view.findViewById(ResourceIds.dashboard_delete_weight_layout);
        TextView bmiEdit = view.findViewById(ResourceIds.dashboard_bmi_edit_layout);
        chartView = view.findViewById(ResourceIds.der_chart);
        RelativeLayout recentRecordOne = view.findViewById(ResourceIds.der_list1);
        RelativeLayout recentRecordTwo = view.findViewById(ResourceIds.der_list2);
        RelativeLayout recentRecordThree = view.findViewById(ResourceIds.der_list3);
        workoutCountView = view.findViewById(ResourceIds.der_profile_height);
        totalCaloriesView = view.findViewById(ResourceIds.der_profile_weight);
        totalDurationView = view.findViewById(ResourceIds.der_profile_age);
        weightView = view.findViewById(ResourceIds.der_current_weight);
        bmiView = view.findViewById(ResourceIds.der_bmi_value);
        bmiCategoryView = view.findViewById(ResourceIds.der_bmi_category);
        gaugeView = view.findViewById(ResourceIds.der_bmi_gauge);
        TextView measurementGraph = view.findViewById(ResourceIds.der_measure_graph);
        TextView measurementAdd = view.findViewById(ResourceIds.dashboard_add_measurement_layout);
        TextView measurementRemove = view.findViewById(ResourceIds.dashboard_delete_measurement_layout);
        chestView = view.findViewById(ResourceIds.der_ch);
        shoulderView = view.findViewById(ResourceIds.der_sh);
        calfView = view.findViewById(ResourceIds.der_ca);
        neckView = view.findViewById(ResourceIds.der_n);
        forearmView = view.findViewById(ResourceIds.der_fa);
        bicepsView = view.findViewById(ResourceIds.der_b);
        thighView = view.findViewById(ResourceIds.der_t);
        upperArmView = view.findViewById(ResourceIds.der_be);
        waistView = view.findViewById(ResourceIds.der_wai);
        hipsView = view.findViewById(ResourceIds.der_hip);
        ankleView = view.findViewById(ResourceIds.der_wei);
        bodyFatView = view.findViewById(ResourceIds.der_body_fat);
        latestDurationView = view.findViewById(ResourceIds.der_list_1);
        previousDurationView = view.findViewById(ResourceIds.der_list_2);
        oldestDurationView = view.findViewById(ResourceIds.der_list_3);
        latestDateView = view.findViewById(ResourceIds.der_list1_date);
        previousDateView = view.findViewById(ResourceIds.der_list2_date);
        oldestDateView = view.findViewById(ResourceIds.der_list3_date);
        latestCountView = view.findViewById(ResourceIds.der_list1_count);
        previousCountView = view.findViewById(ResourceIds.der_list2_count);
        oldestCountView = view.findViewById(ResourceIds.der_list3_count);
        // The preferences must be open before onResume, which reads them on every resume.
        preferences = context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        // The formatter must exist before onResume starts the loading thread, which uses it.
        durationFormatter = new DurationFormatter();
        // Read here too, so unitSystem is set as soon as the view exists.
        unitSystem = preferences.getString("units", "Metric");
        totalsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation links start activities with no extras; coming back to this screen
                // runs onResume again.
                Intent intent = new Intent(context, Overall.class);
                startActivity(intent);
            }
        });
        graphsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Graphs.class);
                startActivity(intent);
            }
        });
        historyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, History.class);
                startActivity(intent);
            }
        });
        bmiEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BMICalculator.class);
                startActivity(intent);
            }
        });
        weightGraphLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WeightGraph.class);
                startActivity(intent);
            }
        });
        // Adding and deleting weight use in-place dialogs instead of separate activities.
        addWeightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddWeightDialog();
            }
        });
        removeWeightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteWeightDialog();
            }
        });
        measurementGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeasurementsGraph.class);
                startActivity(intent);
            }
        });
        measurementAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnterNewMeasurements.class);
                startActivity(intent);
            }
        });
        measurementRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMeasurementDialog();
            }
        });
        recentRecordOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no workout keep id 0 and ignore clicks; a filled row opens Report with
                // the record id in the "id" extra.
                if (latestId > 0) {
                    Intent intent = new Intent(context, Report.class);
                    intent.putExtra("id", latestId);
                    startActivity(intent);
                }
            }
        });
        recentRecordTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previousId > 0) {
                    Intent intent = new Intent(context, Report.class);
                    intent.putExtra("id", previousId);
                    startActivity(intent);
                }
            }
        });
        recentRecordThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldestId > 0) {
                    Intent intent = new Intent(context, Report.class);
                    intent.putExtra("id", oldestId);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

}
