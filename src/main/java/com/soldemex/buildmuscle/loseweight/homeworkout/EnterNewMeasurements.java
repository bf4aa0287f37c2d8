/*
 * Collects a new set of body measurements, lets each girth be entered in centimeters or inches,
 * and stores them as one row dated today. onCreate wires eleven unit spinners that share one
 * adapter and start at the unit stored under "units", twelve decimal-number fields, and a save
 * button. Each click copies the field text into string fields. Then parseMeasurements,
 * convertInchesToCentimeters and saveMeasurementsAndFinish run in that order over one set of
 * double fields, each step reading what the step before it wrote. A successful insert through
 * DatabaseHelper closes the screen, and any exception leaves it open.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

import java.util.Calendar;
import java.util.Locale;

public class EnterNewMeasurements extends AppCompatActivity {

    /**
     * One spinner per girth field. convertInchesToCentimeters reads position 1 as inches, and any
     * other position leaves the typed number unchanged. Body fat has no spinner.
     */
    private Spinner chestUnit;
    private Spinner waistUnit;
    private Spinner hipsUnit;
    private Spinner thighUnit;
    private Spinner calfUnit;
    private Spinner upperArmUnit;
    private Spinner forearmUnit;
    private Spinner shouldersUnit;
    private Spinner neckUnit;
    private Spinner bicepsUnit;
    private Spinner ankleUnit;

    /**
     * Input fields, all set to decimal-number input in onCreate. bodyFatEditText is bound to the
     * view id newMeasWeight, so that field's text is what gets stored as body fat.
     */
    private EditText bodyFatEditText;
    private EditText chestEditText;
    private EditText waistEditText;
    private EditText hipsEditText;
    private EditText thighEditText;
    private EditText calfEditText;
    private EditText upperArmEditText;
    private EditText forearmEditText;
    private EditText shouldersEditText;
    private EditText neckEditText;
    private EditText bicepsEditText;
    private EditText ankleEditText;

    /**
     * Snapshot of each field's text, taken at the start of every click. parseMeasurements reads
     * only these strings, never the views.
     */
    private String bodyFatInput;
    private String chestInputText;
    private String waistInputText;
    private String hipsInput;
    private String thighInput;
    private String calfInput;
    private String upperArmInput;
    private String forearmInput;
    private String shouldersInput;
    private String neckInput;
    private String bicepsInput;
    private String ankleInput;

    /**
     * Working values for one save. parseMeasurements sets all twelve, convertInchesToCentimeters
     * then overwrites those whose spinner is at position 1, and saveMeasurementsAndFinish passes
     * them to the insert in this same order, with bodyFat first.
     */
    private double bodyFat;
    private double chest;
    private double waist;
    private double hips;
    private double thigh;
    private double calf;
    private double upperArm;
    private double forearm;
    private double shoulders;
    private double neck;
    private double biceps;
    private double ankle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.enter_measurements_layout);
        ActivityHelper helper = new ActivityHelper();
        View root = findViewById(R.id.newMeasLayout);
        helper.setUpLayout(this, root);
        helper.setUpWindow(this);
        // A missing "units" entry counts as metric.
        SharedPreferences preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);
        String units = preferences.getString("units", "Metric");
        chestUnit = (Spinner) findViewById(R.id.newMeasChestUnit);
        waistUnit = (Spinner) findViewById(R.id.newMeasWaistUnit);
        hipsUnit = (Spinner) findViewById(R.id.newMeasHipsUnit);
        thighUnit = (Spinner) findViewById(R.id.newMeasThighUnit);
        calfUnit = (Spinner) findViewById(R.id.newMeasCalfUnit);
        upperArmUnit = (Spinner) findViewById(R.id.newMeasArmUnit);
        forearmUnit = (Spinner) findViewById(R.id.newMeasForearmUnit);
        shouldersUnit = (Spinner) findViewById(R.id.newMeasShouldersUnit);
        neckUnit = (Spinner) findViewById(R.id.newMeasNeckUnit);
        bicepsUnit = (Spinner) findViewById(R.id.newMeasBicepsUnit);
        ankleUnit = (Spinner) findViewById(R.id.newMeasAnkleUnit);
        Button saveMeasBtn = (Button) findViewById(R.id.saveNewMeasurements);
        // A single adapter built from units_spinner_array backs all eleven spinners, so a given
        // position means the same unit in every one. The conversion step treats position 1 as
        // inches.
        ArrayAdapter<CharSequence> unitsAdapter = ArrayAdapter.createFromResource(this, R.array.units_spinner_array, android.R.layout.simple_spinner_item);
        unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chestUnit.setAdapter(unitsAdapter);
        waistUnit.setAdapter(unitsAdapter);
        hipsUnit.setAdapter(unitsAdapter);
        thighUnit.setAdapter(unitsAdapter);
        calfUnit.setAdapter(unitsAdapter);
        upperArmUnit.setAdapter(unitsAdapter);
        forearmUnit.setAdapter(unitsAdapter);
        shouldersUnit.setAdapter(unitsAdapter);
        neckUnit.setAdapter(unitsAdapter);
        bicepsUnit.setAdapter(unitsAdapter);
        ankleUnit.setAdapter(unitsAdapter);
        // When the stored value is "Metric" in any letter case, the spinners keep their first
        // entry. Any other stored value moves all eleven to position 1. Each spinner can still be
        // changed on its own before saving.
        if (!units.equalsIgnoreCase("Metric")) {
            chestUnit.setSelection(1);
            waistUnit.setSelection(1);
            hipsUnit.setSelection(1);
            thighUnit.setSelection(1);
            calfUnit.setSelection(1);
            upperArmUnit.setSelection(1);
            forearmUnit.setSelection(1);
            shouldersUnit.setSelection(1);
            neckUnit.setSelection(1);
            bicepsUnit.setSelection(1);
            ankleUnit.setSelection(1);
        }
        bodyFatEditText = findViewById(R.id.newMeasWeight);
        chestEditText = (EditText) findViewById(R.id.newMeasChest);
        waistEditText = (EditText) findViewById(R.id.newMeasWaist);
        hipsEditText = (EditText) findViewById(R.id.newMeasHips);
        thighEditText = (EditText) findViewById(R.id.newMeasThigh);
        calfEditText = (EditText) findViewById(R.id.newMeasCalf);
        upperArmEditText = (EditText) findViewById(R.id.newMeasArm);
        forearmEditText = (EditText) findViewById(R.id.newMeasForearm);
        shouldersEditText = (EditText) findViewById(R.id.newMeasShoulders);
        neckEditText = (EditText) findViewById(R.id.newMeasNeck);
        bicepsEditText = (EditText) findViewById(R.id.newMeasBiceps);
        ankleEditText = (EditText) findViewById(R.id.newMeasAnkle);

        // Every field gets a numeric keyboard that allows a decimal point. Text that
        // Double.parseDouble still rejects is caught in the click handler below.
        bodyFatEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        chestEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        waistEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        hipsEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        thighEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        calfEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        upperArmEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        forearmEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        shouldersEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        neckEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        bicepsEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ankleEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        saveMeasBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so each save uses what is on screen at that
                // moment, not what was there when the screen opened.
                bodyFatInput = bodyFatEditText.getText().toString();
                chestInputText = chestEditText.getText().toString();
                waistInputText = waistEditText.getText().toString();
                hipsInput = hipsEditText.getText().toString();
                thighInput = thighEditText.getText().toString();
                calfInput = calfEditText.getText().toString();
                upperArmInput = upperArmEditText.getText().toString();
                forearmInput = forearmEditText.getText().toString();
                shouldersInput = shouldersEditText.getText().toString();
                neckInput = neckEditText.getText().toString();
                bicepsInput = bicepsEditText.getText().toString();
                ankleInput = ankleEditText.getText().toString();
                // The order matters: conversion reads the parsed fields, and the insert reads the
                // converted ones. Every click re-parses from the text, so a retry after a failed
                // save never converts a value twice. Any exception skips the insert and shows a
                // toast, and the screen stays open with its input intact.
                try {
                    parseMeasurements();
                    convertInchesToCentimeters();
                    saveMeasurementsAndFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EnterNewMeasurements.this, R.string.invalidInput, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // Values are rounded to two decimals by formatting and parsing back, so a fixed locale is used.
    private void convertInchesToCentimeters() {
        // Spinner position 1 means inches. For example, 40 in × 2.54 = 101.6, which is formatted
        // as "101.60" and parsed back as 101.6. No thousands grouping, so 1000 cm or more parses
        // back too.
        if (chestUnit.getSelectedItemPosition() == 1){
            // An empty field was parsed as 0 and stays 0 here, so a blank measurement is stored as
            // 0 whatever its unit.
            chest = chest * 2.54;
            String chestCm = String.format(Locale.US, "%.2f", chest);
            chest = Double.parseDouble(chestCm);
        }
        // Each remaining block repeats the chest steps for its own spinner, so units can be mixed
        // in one save, for example chest in inches and waist in centimeters.
        if (waistUnit.getSelectedItemPosition() == 1){
            waist = waist * 2.54;
            String waistCm = String.format(Locale.US, "%.2f", waist);
            waist = Double.parseDouble(waistCm);
        }
        if (hipsUnit.getSelectedItemPosition() == 1){
            hips = hips * 2.54;
            String hipsCm = String.format(Locale.US, "%.2f", hips);
            hips = Double.parseDouble(hipsCm);
        }
        if (thighUnit.getSelectedItemPosition() == 1){
            thigh = thigh * 2.54;
            String thighCm = String.format(Locale.US, "%.2f", thigh);
            thigh = Double.parseDouble(thighCm);
        }
        if (calfUnit.getSelectedItemPosition() == 1){
            calf = calf * 2.54;
            String calfCm = String.format(Locale.US, "%.2f", calf);
            calf = Double.parseDouble(calfCm);
        }
        if (upperArmUnit.getSelectedItemPosition() == 1){
            upperArm = upperArm * 2.54;
            String armCm = String.format(Locale.US, "%.2f", upperArm);
            upperArm = Double.parseDouble(armCm);
        }
        if (forearmUnit.getSelectedItemPosition() == 1){
            forearm = forearm * 2.54;
            String forearmCm = String.format(Locale.US, "%.2f", forearm);
            forearm = Double.parseDouble(forearmCm);
        }
        // Rounding happens after the multiply: 10.3 in × 2.54 = 26.162, which is formatted as
        // "26.16" and stored as 26.16.
        if (shouldersUnit.getSelectedItemPosition() == 1){
            shoulders = shoulders * 2.54;
            String shouldersCm = String.format(Locale.US, "%.2f", shoulders);
            shoulders = Double.parseDouble(shouldersCm);
        }
        if (neckUnit.getSelectedItemPosition() == 1){
            neck = neck * 2.54;
            String neckCm = String.format(Locale.US, "%.2f", neck);
            neck = Double.parseDouble(neckCm);
        }
        if (bicepsUnit.getSelectedItemPosition() == 1){
            biceps = biceps * 2.54;
            String bicepsCm = String.format(Locale.US, "%.2f", biceps);
            biceps = Double.parseDouble(bicepsCm);
        }
        if (ankleUnit.getSelectedItemPosition() == 1){
            ankle = ankle * 2.54;
            String ankleCm = String.format(Locale.US, "%.2f", ankle);
            ankle = Double.parseDouble(ankleCm);
        }
    }

    /**
     * An empty field becomes 0 instead of failing. Malformed text throws NumberFormatException up
     * to the click handler. Body fat has no unit spinner and is never converted, so it is stored as
     * typed.
     */
    private void parseMeasurements() {
        // Each field is assigned on every call, in both branches, so no value from an earlier
        // click carries over. If a later field throws, the fields before it already hold new
        // values, but the insert is never reached.
        if (bodyFatInput != null && !bodyFatInput.isEmpty()) {
            bodyFat = Double.parseDouble(bodyFatInput);
        } else {
            bodyFat = 0;
        }
        // Double.parseDouble trims surrounding whitespace, so " 42 " parses as 42. Text made only
        // of spaces is not empty here, so it reaches parseDouble and throws.
        if (chestInputText != null && !chestInputText.isEmpty()) {
            chest = Double.parseDouble(chestInputText);
        } else {
            chest = 0;
        }
        if (waistInputText != null && !waistInputText.isEmpty()) {
            waist = Double.parseDouble(waistInputText);
        } else {
            waist = 0;
        }
        if (hipsInput != null && !hipsInput.isEmpty()) {
            hips = Double.parseDouble(hipsInput);
        } else {
            hips = 0;
        }
        if (thighInput != null && !thighInput.isEmpty()) {
            thigh = Double.parseDouble(thighInput);
        } else {
            thigh = 0;
        }
        if (calfInput != null && !calfInput.isEmpty()) {
            calf = Double.parseDouble(calfInput);
        } else {
            calf = 0;
        }
        if (upperArmInput != null && !upperArmInput.isEmpty()) {
            upperArm = Double.parseDouble(upperArmInput);
        } else {
            upperArm = 0;
        }
        if (forearmInput != null && !forearmInput.isEmpty()) {
            forearm = Double.parseDouble(forearmInput);
        } else {
            forearm = 0;
        }
        if (shouldersInput != null && !shouldersInput.isEmpty()) {
            shoulders = Double.parseDouble(shouldersInput);
        } else {
            shoulders = 0;
        }
        if (neckInput != null && !neckInput.isEmpty()) {
            neck = Double.parseDouble(neckInput);
        } else {
            neck = 0;
        }
        if (bicepsInput != null && !bicepsInput.isEmpty()) {
            biceps = Double.parseDouble(bicepsInput);
        } else {
            biceps = 0;
        }
        if (ankleInput != null && !ankleInput.isEmpty()) {
            ankle = Double.parseDouble(ankleInput);
        } else {
            ankle = 0;
        }
    }

    /**
     * Stores the current values with today's date and closes the screen. The static
     * BmiDashboardFragment.firstLoad flag is set to true first, so it stays set even when the
     * insert then throws.
     */
    private void saveMeasurementsAndFinish() {
        BmiDashboardFragment.firstLoad = true;
        // Calendar.getInstance uses the device's default time zone, so the stored day, month and
        // year are the local date at the moment of saving.
        Calendar cal = Calendar.getInstance(Locale.GERMANY);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based
        month = month + 1;
        // After the shift the month runs from 1 to 12, so December, read as 11, is stored as 12. A
        // 13 would be wrapped to 1.
        if (month == 13) {
            month = 1;
        }
        // A new helper is opened for each save and closed right after the insert. If the insert
        // throws, close and finish are both skipped and the click handler shows the invalid-input
        // toast instead.
        DatabaseHelper db = new DatabaseHelper(EnterNewMeasurements.this);
        db.insertMeasurements(bodyFat, chest, waist, hips, thigh, calf, upperArm, forearm, shoulders, neck, biceps, ankle,
                year, month, day);
        db.close();
        // The screen closes only once the row has been inserted.
        finish();
    }
}
