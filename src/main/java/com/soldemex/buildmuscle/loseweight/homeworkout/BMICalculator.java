/*
 * Shows a screen that turns a height, a weight, an age and a gender into a body mass index and a
 * daily basal metabolic rate, then highlights one of seven BMI bands and swings a gauge needle to
 * match. onCreate fills the form once: it restores the height and the unit system from shared
 * preferences, takes the latest weight from the database helper, and converts both for display
 * when the stored units are not metric. Each press of the submit button reads the form back,
 * converts it to centimetres and kilograms, computes both numbers, repaints the band rows and
 * rotates the gauge image. The chosen age is written back to preferences after any press that
 * passes validation, so the next visit starts from it.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in fields so that the click listener created in onCreate can read and overwrite
 * it on every press.
 */
public class BMICalculator extends AppCompatActivity {

    //getting preferences ,user details and database references
    private SharedPreferences preferences;
    /**
     * Raw text and unit labels captured at the start of each press. They are only meaningful
     * within that press.
     */
    private String heightInput, weightInput, heightUnit, weightUnit;
    /**
     * heightCm and weightKg always hold metric values. They are first loaded from storage for
     * display, then replaced by the values parsed on each press. bmi stays 0 until the first
     * successful press.
     */
    private double heightCm, weightKg, bmi = 0;
    private EditText heightEditText, weightEditText;
    /**
     * age is an absolute number of years, not a spinner position. genderIndex is the gender
     * spinner position, where 0 selects the first BMR formula.
     */
    private int age, genderIndex;
    private TextView bmiText, bmrText, categoryText;
    private Spinner heightUnitSpinner, weightUnitSpinner, genderSpinner, ageSpinner;
    private LinearLayout climbWallRow, weightLiftingRow, heavyDutyRow, calisthenicsRow, mediumDutyRow, recoveryRow, allRow;
    private ImageView gaugeImage, climbWallIcon, weightLiftingIcon, heavyDutyIcon, calisthenicsIcon, mediumDutyIcon, recoveryIcon, allIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_calculator);

        //manage insets and status bar
        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(R.id.main_root));
        helper.setUpWindow(this);

        //retrieving preferences and user detail (age, gender, height and weight)
        preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        //initialising header section
        TextView titleText = findViewById(R.id.tool_title);
        ImageView backButton = findViewById(R.id.tool_back_button);
        ImageView shareButton = findViewById(R.id.tool_share_button);

        titleText.setText(getResources().getText(R.string.bmi_text));
        // Only the title and back button of the shared toolbar are used here.
        shareButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //initialising bmi and bmr views
        heightUnitSpinner = findViewById(R.id.height_unit_spinner);
        weightUnitSpinner = findViewById(R.id.weight_unit_spinner);
        heightEditText = findViewById(R.id.height_input_editText);
        weightEditText = findViewById(R.id.weight_input_editText);
        genderSpinner = findViewById(R.id.gender_spinner);
        ageSpinner = findViewById(R.id.age_spinner);
        bmiText = findViewById(R.id.bmi_result_text);
        bmrText = findViewById(R.id.bmr_result_text);
        gaugeImage = findViewById(R.id.bmi_gauge_image);
        categoryText = findViewById(R.id.category_text);
        Button submitButton = findViewById(R.id.submit_button);

        //initialising views for bmi graph
        climbWallIcon = findViewById(R.id.climb_wall_icon);
        weightLiftingIcon = findViewById(R.id.weight_lifting_icon);
        heavyDutyIcon = findViewById(R.id.heavy_duty_icon);
        calisthenicsIcon = findViewById(R.id.calisthenics_icon);
        mediumDutyIcon = findViewById(R.id.medium_duty_icon);
        recoveryIcon = findViewById(R.id.recovery_icon);
        allIcon = findViewById(R.id.all_icon);

        climbWallRow = findViewById(R.id.climb_wall_row);
        weightLiftingRow = findViewById(R.id.weight_lifting_row);
        heavyDutyRow = findViewById(R.id.heavy_duty_row);
        calisthenicsRow = findViewById(R.id.calisthenics_row);
        mediumDutyRow = findViewById(R.id.medium_duty_row);
        recoveryRow = findViewById(R.id.recovery_row);
        allRow = findViewById(R.id.all_row);

        //initialise heigh and weight spinner and their adapters
        ArrayAdapter<CharSequence> weightUnitAdapter =
                ArrayAdapter.createFromResource(this, R.array.weight_units, R.layout.spinner_layout);
        // The closed spinner uses the app's spinner_layout, while the open list uses the platform
        // dropdown row. The same pattern repeats for every spinner below.
        weightUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightUnitAdapter);

        ArrayAdapter<CharSequence> heightUnitAdapter =
                ArrayAdapter.createFromResource(this, R.array.height_units, R.layout.spinner_layout);
        heightUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightUnitSpinner.setAdapter(heightUnitAdapter);

        //initialise gender spinner and its adapters
        ArrayAdapter<CharSequence> genderAdapter =
                ArrayAdapter.createFromResource(this, R.array.gender, R.layout.spinner_layout);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        // create age list
        int initialAge = 7;
        List<String> ageList = new ArrayList<>();
        String years = getResources().getString(R.string.years);
        // Builds entries for ages 7 through 120 inclusive, 114 items, so a spinner position equals
        // age minus initialAge.
        for (int i = initialAge; i < 121; i++) {
            ageList.add(i + " " + years);
        }

        // set adapter
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, ageList);
        ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ageSpinner.setAdapter(ageAdapter);

        //setting height and weight values
        heightCm = Double.longBitsToDouble(preferences.getLong("height", Double.doubleToLongBits(0.0f)));

        String units = preferences.getString("units", "Metric");
        DatabaseHelper dbHelper = new DatabaseHelper(this);

        // Only the newest stored weight is used, and the helper is closed right after this single
        // read.
        weightKg = dbHelper.getLatestWeight();
        dbHelper.close();

        //controlling unit preferences, conversion and display on screen
        if (units.equalsIgnoreCase("Metric")) {
            // Metric values are shown as plain doubles, e.g. 175.0 and 70.0.
            heightEditText.setText(heightCm + "");
            weightEditText.setText(weightKg + "");
        } else {
            // Any stored units value other than Metric, in any letter case, selects the second
            // entry of both unit spinners and converts the numbers to that system. Height is shown
            // in whole inches and weight in whole pounds: 175 cm / 2.54 = 68.9, shown as 69, and
            // 70 kg / 0.453592 = 154.3, shown as 154.
            heightUnitSpinner.setSelection(1);
            heightEditText.setText(Math.round(heightCm / 2.54) + "");

            weightUnitSpinner.setSelection(1);
            weightEditText.setText(Math.round((weightKg) / 0.453592) + "");
        }
        //set previous age and gender
        age = preferences.getInt("years", 25);
        // Turns the stored age back into a list position. The default of 25 gives position 18.
        ageSpinner.setSelection(age - initialAge);
        genderSpinner.setSelection(preferences.getInt("gender", 0));

        //submitting details and calculating bmi and bmr
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //getting values from edit text views
                heightInput = heightEditText.getText().toString();
                weightInput = weightEditText.getText().toString();
                // Units are read as the spinner's display text and compared with "inch" and "lb"
                // below. Any other text is taken as centimetres or kilograms.
                heightUnit = heightUnitSpinner.getSelectedItem().toString();
                weightUnit = weightUnitSpinner.getSelectedItem().toString();
                genderIndex = genderSpinner.getSelectedItemPosition();

                //validating input values
                if (heightInput.trim().isEmpty()) {
                    Toast.makeText(BMICalculator.this, getResources().getString(R.string.validation_height), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (weightInput.trim().isEmpty()) {
                    Toast.makeText(BMICalculator.this, getResources().getString(R.string.validation_weight), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text that fails to parse shows the error toast and ends the press, so nothing
                // below runs on a half-read pair.
                try {
                    heightCm = Double.parseDouble(heightInput);
                    weightKg = Double.parseDouble(weightInput);
                    // Reverses the age list mapping: position 18 gives 25 years.
                    age = ageSpinner.getSelectedItemPosition() + initialAge;

                    // Converts to metric in place, so everything after this works in cm and kg.
                    // For example, 70 inches becomes 177.8 cm and 150 lb becomes 68.04 kg.
                    if (heightUnit.equalsIgnoreCase("inch")) heightCm = heightCm * 2.54;
                    if (weightUnit.equalsIgnoreCase("lb")) weightKg = weightKg * 0.453592;

                    //calculating bmi
                    bmi = weightKg / Math.pow(heightCm / 100, 2);

                } catch (Exception e) {
                    Toast.makeText(BMICalculator.this, getResources().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A zero height, as filled in when none is saved, has no BMI.
                if (heightCm <= 0) {
                    Toast.makeText(BMICalculator.this, getResources().getString(R.string.validation_height), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The placeholder stays when bmi is zero or below. Otherwise it is replaced with
                // two decimals, e.g. BMI = 22.86. String.format uses the device's default locale,
                // so the decimal separator may be a comma.
                bmiText.setText("BMI = - -");
                if (bmi > 0) bmiText.setText("BMI = " + String.format("%.2f", bmi));

                bmrText.setText("BMR = - -");
                try {
                    double bmr;

                    // Position 0 takes the +5 constant, and every other position takes -161. With
                    // 70 kg, 175 cm and age 25, this gives 700 + 1093.75 - 125 + 5 = 1673.75,
                    // shown as 1673.8, or 1507.8 with -161.
                    if (genderIndex == 0) {
                        //method for male
                        bmr = (10 * weightKg) + (6.25 * heightCm) - (5 * age) + 5;
                    } else {
                        //method for female
                        bmr = (10 * weightKg) + (6.25 * heightCm) - (5 * age) - 161;
                    }

                    bmrText.setText("BMR = " + String.format("%.1f", bmr) + " " + getString(R.string.calories) + " / " + getString(R.string.day));

                } catch (Exception e) {
                    // Unlike a parse failure, this catch does not return, so the band highlighting
                    // and the gauge still update.
                    Toast.makeText(BMICalculator.this, getResources().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                }

                //resetting icons and rows
                climbWallIcon.setBackgroundResource(android.R.color.transparent);
                weightLiftingIcon.setBackgroundResource(android.R.color.transparent);
                heavyDutyIcon.setBackgroundResource(android.R.color.transparent);
                calisthenicsIcon.setBackgroundResource(android.R.color.transparent);
                mediumDutyIcon.setBackgroundResource(android.R.color.transparent);
                recoveryIcon.setBackgroundResource(android.R.color.transparent);
                allIcon.setBackgroundResource(android.R.color.transparent);

                climbWallRow.setBackgroundResource(android.R.color.transparent);
                weightLiftingRow.setBackgroundResource(android.R.color.transparent);
                heavyDutyRow.setBackgroundResource(android.R.color.transparent);
                calisthenicsRow.setBackgroundResource(android.R.color.transparent);
                mediumDutyRow.setBackgroundResource(android.R.color.transparent);
                allRow.setBackgroundResource(android.R.color.transparent);
                recoveryRow.setBackgroundResource(android.R.color.transparent);

                //Changing color of icon, background and texts according to bmi range
                if (bmi < 17.0) {
                    //Severe Thinness
                    climbWallIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#0869B5"));
                    climbWallRow.setBackgroundColor(Color.parseColor("#0869B5"));
                    categoryText.setText(getResources().getString(R.string.climb_wall_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#0869B5"));

                } else if (bmi >= 17.0 && bmi < 18.5) {
                    //Thin
                    weightLiftingIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#53AEF5"));
                    weightLiftingRow.setBackgroundColor(Color.parseColor("#53AEF5"));
                    categoryText.setText(getResources().getString(R.string.weight_lifting_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#53AEF5"));

                } else if (bmi >= 18.5 && bmi < 25.0) {
                    //Normal
                    heavyDutyIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#A7C525"));
                    heavyDutyRow.setBackgroundColor(Color.parseColor("#A7C525"));
                    categoryText.setText(getResources().getString(R.string.heavy_duty_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#A7C525"));

                } else if (bmi >= 25.0 && bmi < 30.0) {
                    //Overweight
                    calisthenicsIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#FECC03"));
                    calisthenicsRow.setBackgroundColor(Color.parseColor("#FECC03"));
                    categoryText.setText(getResources().getString(R.string.calisthenics_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#FECC03"));

                } else if (bmi >= 30.0 && bmi < 35.0) {
                    //Obese class I
                    mediumDutyIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#FD8A28"));
                    mediumDutyRow.setBackgroundColor(Color.parseColor("#FD8A28"));
                    categoryText.setText(getResources().getString(R.string.medium_duty_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#FD8A28"));

                } else if (bmi >= 35.0 && bmi < 40.0) {
                    //Obese class II
                    recoveryIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#E81400"));
                    recoveryRow.setBackgroundColor(Color.parseColor("#E81400"));
                    categoryText.setText(getResources().getString(R.string.recovery_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#E81400"));

                } else {
                    // Obese class III
                    allIcon.setBackground(ContextCompat.getDrawable(BMICalculator.this, R.drawable.tick));
                    bmiText.setTextColor(Color.parseColor("#B00F08"));
                    allRow.setBackgroundColor(Color.parseColor("#B00F08"));
                    categoryText.setText(getResources().getString(R.string.all_routine));
                    categoryText.setBackgroundColor(Color.parseColor("#B00F08"));
                }

                //rotating needle of gauge
                float degree;
                // The degree mapping is piecewise linear, with segments that meet end to end from
                // about -86 to 87 degrees. At 18.5 the thin segment gives -86 + 12.143 × 1.5 ≈
                // -67.8, close to the next segment's -68. A BMI of 22.86 gives -68 + 7.187 × 4.36
                // ≈ -36.7. The two outer bands are pinned at -87 and 87.
                if (bmi < 17.0) {
                    degree = -87.0f;
                } else if (bmi >= 17.0 && bmi < 18.5) {
                    degree = (float) (-86.0 + 12.143 * (bmi - 17.0));
                } else if (bmi >= 18.5 && bmi < 25.0) {
                    degree = (float) (-68.0 + 7.187 * (bmi - 18.5));
                } else if (bmi >= 25.0 && bmi < 30.0) {
                    degree = (float) (-21.0 + 7.143 * (bmi - 25.0));
                } else if (bmi >= 30.0 && bmi < 35.0) {
                    degree = (float) (15.0 + 7.143 * (bmi - 30.0));
                } else if (bmi >= 35.0 && bmi < 40.0) {
                    degree = (float) (51.0 + 7.2 * (bmi - 35.0));
                } else {
                    degree = 87.0f;
                }

                try {
                    // A fresh matrix on each press makes the rotation absolute from the image's
                    // unrotated pose, not added to the previous press.
                    Matrix matrix = new Matrix();
                    // The platform only applies setImageMatrix when the scale type is MATRIX, so
                    // the type must be set first.
                    gaugeImage.setScaleType(ImageView.ScaleType.MATRIX);
                    int heightOfBitmap = gaugeImage.getHeight();
                    // The pivot is the horizontal centre and 90% of the view height, in integer
                    // pixels because both divisions are integer. Since the view is measured by the
                    // time a click arrives, these sizes are its laid-out dimensions.
                    matrix.postRotate(degree, gaugeImage.getWidth() / 2, heightOfBitmap * 9 / 10);
                    gaugeImage.setImageMatrix(matrix);
                } catch (Exception e) {
                    // A failure here leaves the needle where it was, while the text results above
                    // have already been updated.
                    e.printStackTrace();
                }

                //saving selected age
                preferences.edit().putInt("years", age).apply();

            }
        });
    }
}
