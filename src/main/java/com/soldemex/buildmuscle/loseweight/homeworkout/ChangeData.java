/*
 * Lets the user edit height, weight, first weekday and workout days after setup, then saves them
 * and logs a new weight entry. onCreate fills the spinners and inputs from the shared preferences
 * file and from the latest weight in DatabaseHelper, converting to inches and pounds when the
 * stored units are not Metric. The finish button's listener reads the inputs back and converts
 * inch and lb values to centimetres and kilograms. It then writes the preferences, inserts the
 * weight with its BMI for today's date, raises BmiDashboardFragment.firstLoad and closes the
 * screen.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ArrayResources;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

import java.util.Calendar;
import java.util.Locale;

public class ChangeData extends AppCompatActivity {

    /**
     * Both hold centimetres and kilograms: they are loaded in onCreate, then overwritten by the
     * click handler with the converted input.
     */
    private double height, weight;
    private SharedPreferences prefs;
    private EditText weightInput, heightInput;
    private Spinner firstDaySpinner, workoutDaysSpinner, weightUnitSpinner, heightUnitSpinner;
    private String heightUnit, weightUnit, heightText, weightText;
    private int firstDayPosition, workoutDaysPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdSetOne.changeDataLayout);
        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIds.toolbarChangeData));
        activityHelper.setUpWindow(this);

        prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);
        heightUnitSpinner = findViewById(ResourceIds.heightUnitSpinner);
        weightUnitSpinner = findViewById(ResourceIds.weightUnitSpinner);
        firstDaySpinner = findViewById(ResourceIds.firstDaySpinner);
        workoutDaysSpinner = findViewById(ResourceIds.workoutDaysSpinner);
        heightInput = findViewById(ResourceIds.heightInput);
        weightInput = findViewById(ResourceIds.weightInput);
        Button finishButton = findViewById(ResourceIds.finishButton);

        heightInput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        TextView topTitle = findViewById(ResourceIds.topTitle);
        ImageView backArrow = findViewById(ResourceIds.backArrow);
        ImageView dataImage = findViewById(ResourceIds.dataImage);

        topTitle.setText(getResources().getText(ResourceIdSetTwo.changeDataTitle));

        dataImage.setVisibility(View.GONE);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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

        ArrayAdapter<CharSequence> workoutDaysAdapter = ArrayAdapter.createFromResource(this,
                ArrayResources.workoutDayOptions, android.R.layout.simple_spinner_item);
        workoutDaysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workoutDaysSpinner.setAdapter(workoutDaysAdapter);

        String units = prefs.getString("units", "Metric");
        // Height is stored as the long bit pattern of a double; the default is the bits of 175, so
        // a read with no saved entry yields 175.0 cm.
        height = Double.longBitsToDouble(prefs.getLong("height", Double.doubleToLongBits(175)));

        DatabaseHelper db = new DatabaseHelper(this);
        // Weight comes from the database's latest entry rather than from preferences; the helper
        // is closed straight after the read.
        weight = db.getLatestWeight();
        db.close();

        // Any units value other than Metric, case ignored, selects index 1 of both unit spinners
        // and shows rounded imperial values.
        if (units.equalsIgnoreCase("Metric")) {
            heightUnitSpinner.setSelection(0);
            weightUnitSpinner.setSelection(0);
            // Shown as stored, so 72.6 kg appears as 72.6 and a save keeps it.
            heightInput.setText("" + height);
            weightInput.setText("" + weight);
        } else {
            heightUnitSpinner.setSelection(1);
            weightUnitSpinner.setSelection(1);
            // Rounded to whole units: 175 cm / 2.54 = 68.9 shows as 69, and 72.6 kg / 0.453592 =
            // 160.06 shows as 160; saving 69 inch unchanged gives back 175.26 cm.
            heightInput.setText("" + Math.round(height / 2.54));
            weightInput.setText("" + Math.round(weight / 0.453592));
        }

        if (prefs.getBoolean("isMondayFirstDay", true))
            firstDaySpinner.setSelection(0);
        else
            firstDaySpinner.setSelection(1);

        // The stored int is a spinner position, written back from getSelectedItemPosition on save,
        // so a round trip keeps the same row; position 3 is the default.
        workoutDaysSpinner.setSelection(prefs.getInt("numberOfWorkoutDays", 3));

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightText = weightInput.getText().toString();
                heightText = heightInput.getText().toString();
                heightUnit = heightUnitSpinner.getSelectedItem().toString();
                weightUnit = weightUnitSpinner.getSelectedItem().toString();
                firstDayPosition = firstDaySpinner.getSelectedItemPosition();
                workoutDaysPosition = workoutDaysSpinner.getSelectedItemPosition();

                // Height is checked before weight, so with both blank only the height toast
                // appears, and nothing is written in either case.
                if (!heightText.trim().isEmpty()) {
                    if (!weightText.trim().isEmpty()) {
                        try {
                            // Text that does not parse throws NumberFormatException, which is
                            // caught below to show the invalid-input toast; parseDouble itself
                            // drops surrounding whitespace.
                            height = Double.parseDouble(heightText);
                            weight = Double.parseDouble(weightText);

                            // Conversion depends only on the spinner item text matching inch or lb
                            // in any case; any other text is taken as centimetres or kilograms.
                            if (heightUnit.equalsIgnoreCase("inch")) {
                                height = height * 2.54;
                                // Locale.US keeps a dot as the decimal separator so parseDouble
                                // can read the text back; for example, 70 inch becomes 177.8 cm.
                                height = Double.parseDouble(String.format(Locale.US, "%.2f", height));
                            }

                            if (weightUnit.equalsIgnoreCase("lb")) {
                                weight = weight * 0.453592;
                                weight = Double.parseDouble(String.format(Locale.US, "%.2f", weight));
                            }

                            // Written as raw bits to match the longBitsToDouble read in onCreate;
                            // weight is not saved to preferences here, only inserted into the
                            // database below.
                            prefs.edit().putLong("height", Double.doubleToRawLongBits(height)).apply();
                            prefs.edit().putInt("numberOfWorkoutDays", workoutDaysPosition).apply();

                            if (firstDayPosition == 0)
                                prefs.edit().putBoolean("isMondayFirstDay", true).apply();
                            else
                                prefs.edit().putBoolean("isMondayFirstDay", false).apply();

                            // BMI in kg/m²: for example, 70 kg at 175 cm gives 70 / 1.75² ≈ 22.86;
                            // a height of 0 yields Infinity rather than throwing.
                            double actualBMI = weight / Math.pow((height / 100), 2);

                            Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                            int currentDay = calendar.get(Calendar.DATE);
                            int tempMonth = calendar.get(Calendar.MONTH);
                            int currentYear = calendar.get(Calendar.YEAR);
                            // Calendar months start at 0, so one is added to store the month as 1
                            // to 12.
                            int currentMonth = (tempMonth + 1);
                            if (currentMonth == 13)
                                currentMonth = 1;

                            // The preferences are already applied at this point, so an exception
                            // from the insert leaves them changed while the invalid-input toast
                            // shows.
                            DatabaseHelper db = new DatabaseHelper(ChangeData.this);
                            db.insertWeight(weight, actualBMI, currentYear, currentMonth, currentDay);
                            db.close();
                            BmiDashboardFragment.firstLoad = true;
                            finish();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.invalidInput), Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.weightMissing), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(ResourceIdSetTwo.heightMissing), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
