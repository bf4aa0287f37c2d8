/*
 * Collects the first set of body data and schedule choices, stores them, records the first weight
 * entry and moves on to GeneratePlan. onCreate only sets the input types and fills five spinners;
 * all the work happens in the finish button's listener. That listener validates height and then
 * weight, and converts inch and lb input to centimetres and kilograms. It writes height, weight,
 * workout days, first weekday, units and the firstTimeStarting flag to the shared preferences
 * file. It then inserts the weight and BMI for today through DatabaseHelper, starts GeneratePlan
 * and finishes.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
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

import app.resources.ArrayResources;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

import java.util.Calendar;
import java.util.Locale;

public class EnterData extends AppCompatActivity {

    private double height, weight;
    private SharedPreferences prefs;
    private EditText weightInput, heightInput;
    private Spinner firstDaySpinner, workoutDaysSpinner, weightUnitSpinner, heightUnitSpinner, unitsSpinner;
    private String heightUnit, weightUnit, heightText, weightText;
    private int firstDayPosition, workoutDaysPosition;
    /**
     * When saved, spinner position 0 maps to Metric and any other position maps to Imperial.
     */
    private int unitsPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdSetOne.enterDataLayout);
        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIds.toolbarEnterData));
        activityHelper.setUpWindow(this);

        prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        heightUnitSpinner = findViewById(ResourceIds.heightUnitSpinner);
        weightUnitSpinner = findViewById(ResourceIds.weightUnitSpinner);
        firstDaySpinner = findViewById(ResourceIds.firstDaySpinner);
        workoutDaysSpinner = findViewById(ResourceIds.workoutDaysSpinner);
        unitsSpinner = findViewById(ResourceIds.unitsSpinner);

        heightInput = findViewById(ResourceIds.heightInput);
        weightInput = findViewById(ResourceIds.weightInput);
        Button finishButton = findViewById(ResourceIds.finishButton);

        // The number class with the decimal flag lets the soft keyboard accept values such as
        // 72.5.
        heightInput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        ArrayAdapter<CharSequence> weightUnitAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.weightUnits, android.R.layout.simple_spinner_item);
        weightUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightUnitAdapter);

        ArrayAdapter<CharSequence> heightUnitAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.heightUnits, android.R.layout.simple_spinner_item);
        heightUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightUnitSpinner.setAdapter(heightUnitAdapter);

        ArrayAdapter<CharSequence> firstDayAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.firstDayOptions, android.R.layout.simple_spinner_item);
        firstDayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        firstDaySpinner.setAdapter(firstDayAdapter);

        ArrayAdapter<CharSequence> unitsAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.unitOptions, android.R.layout.simple_spinner_item);
        unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitsSpinner.setAdapter(unitsAdapter);

        ArrayAdapter<CharSequence> workoutDaysAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.workoutDayOptions, android.R.layout.simple_spinner_item);
        workoutDaysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workoutDaysSpinner.setAdapter(workoutDaysAdapter);
        // Preselects position 3, the same default ChangeData uses when it reads
        // numberOfWorkoutDays.
        workoutDaysSpinner.setSelection(3);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightText = weightInput.getText().toString();
                heightText = heightInput.getText().toString();
                heightUnit = heightUnitSpinner.getSelectedItem().toString();
                weightUnit = weightUnitSpinner.getSelectedItem().toString();
                firstDayPosition = firstDaySpinner.getSelectedItemPosition();
                workoutDaysPosition = workoutDaysSpinner.getSelectedItemPosition();
                unitsPosition = unitsSpinner.getSelectedItemPosition();

                // Height is validated first; with both fields blank only the height toast shows,
                // and each missing-field case returns without writing anything.
                if (!heightText.trim().isEmpty()) {
                    if (!weightText.trim().isEmpty()) {
                        try {
                            // Unparseable text throws NumberFormatException, which is caught below
                            // for the invalid-input toast before any preference is written.
                            height = Double.parseDouble(heightText);
                            weight = Double.parseDouble(weightText);

                            // Whether a value is converted depends only on that field's unit
                            // spinner text, not on the units choice saved below; for example, 150
                            // lb becomes 68.0388, stored as 68.04 kg.
                            if (heightUnit.equalsIgnoreCase("inch")) {
                                height = height * 2.54;
                                height = Double.parseDouble(String.format(Locale.US, "%.2f", height));
                            }
                            if (weightUnit.equalsIgnoreCase("lb")) {
                                weight = weight * 0.453592;
                                weight = Double.parseDouble(String.format(Locale.US, "%.2f", weight));
                            }

                            // Stored as raw double bits, which Double.longBitsToDouble turns back
                            // into the value; weight is saved here as well as in the database row
                            // below.
                            prefs.edit().putLong("height", Double.doubleToRawLongBits(height)).apply();
                            prefs.edit().putLong("weight", Double.doubleToRawLongBits(weight)).apply();
                            prefs.edit().putInt("numberOfWorkoutDays", workoutDaysPosition).apply();

                            if (firstDayPosition == 0)
                                prefs.edit().putBoolean("isMondayFirstDay", true).apply();
                            else
                                prefs.edit().putBoolean("isMondayFirstDay", false).apply();

                            if (unitsPosition == 0)
                                prefs.edit().putString("units", "Metric").apply();
                            else
                                prefs.edit().putString("units", "Imperial").apply();


                            // Cleared once all settings are written; if the insert below throws,
                            // this flag and the other preferences are already applied while the
                            // invalid-input toast shows.
                            prefs.edit().putBoolean("firstTimeStarting", false).apply();

                            Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                            int currentYear = calendar.get(Calendar.YEAR);
                            // Stored months are 1-based
                            int currentMonth = calendar.get(Calendar.MONTH) + 1;
                            int currentDay = calendar.get(Calendar.DATE);
                            // For example, 68.04 kg at 180 cm gives 68.04 / 3.24 = 21.0.
                            double currentBMI = weight / Math.pow((height / 100), 2);

                            DatabaseHelper db = new DatabaseHelper(EnterData.this);
                            db.insertWeight(weight, currentBMI, currentYear, currentMonth, currentDay);
                            db.close();

                            // Calling finish after startActivity removes this screen from the back
                            // stack, so pressing Back from GeneratePlan does not return here.
                            Intent i = new Intent(EnterData.this, GeneratePlan.class);
                            startActivity(i);
                            finish();
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.invalidInput),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.weightMissing),
                                Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.heightMissing),
                            Toast.LENGTH_SHORT).show();
            }
        });
    }
}
