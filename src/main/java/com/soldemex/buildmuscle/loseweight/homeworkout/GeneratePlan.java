/*
 * Plays a timed plan-generation screen for about eight seconds, then opens MainActivity and closes
 * itself. onCreate turns the stored height, weight and units into a summary line. It then starts a
 * CountDownTimer whose ticks raise a percent counter and move the progress bar. At fixed percents
 * the ticks also swap the step text and a note drawn from the stored difficulty, focus and goal
 * settings. The timer is kept in a field so onDestroy can cancel it.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

public class GeneratePlan extends AppCompatActivity {

    /**
     * Built once in onCreate and shown in the note when the counter reaches 10.
     */
    private String planSummary = "";
    /**
     * Kept as a field because the timer callbacks read more settings long after onCreate returns.
     */
    private SharedPreferences prefs;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_plan);
        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(R.id.generateLayout));
        activityHelper.setUpWindow(this);
        final ProgressBar progressBar = findViewById(R.id.generateProgress);
        final TextView progressText = findViewById(R.id.progressText);
        final TextView stepText = findViewById(R.id.textView22);
        final TextView noteText = findViewById(R.id.textView27);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);
        // Height and weight are stored as the raw bits of a double in a long, so they are read
        // with getLong and turned back into doubles. A missing key yields 0.0.
        double height = Double.longBitsToDouble(prefs.getLong("height", Double.doubleToLongBits(0)));
        double weight = Double.longBitsToDouble(prefs.getLong("weight", Double.doubleToLongBits(0)));
        String units = prefs.getString("units", "Metric");
        if (units.equalsIgnoreCase("Metric")) {
            // Plain concatenation uses Double.toString, so 180 shows as "180.0", with a dot in
            // every locale.
            planSummary = height + " " + getResources().getString(R.string.generate_centimeter_summary) +
                    ",  " + weight + " " + getResources().getString(R.string.generate_kilogram_summary);
        } else {
            // For example, 180 / 30.48 gives 5.9 ft, and 80 / 0.453592 gives 176.4. This
            // String.format uses the device locale, so the decimal separator follows it.
            double heightFeet = height / 30.48;
            double weightPounds = weight / 0.453592;
            // The "," flag also groups thousands, so 1234.56 lb would show as "1,234.6" in a US
            // locale.
            planSummary = String.format("%,.1f", heightFeet) + " " + getResources().getString(R.string.generate_feet_summary) +
                    ",  " + String.format("%,.1f", weightPounds) + " " + getResources().getString(R.string.generate_pounds_summary);
        }

        // 8200 ms at 80 ms per tick is about 102 ticks, enough for percent to reach 100. It grows by
        // one per tick, so each exact-value step below fires at most once. A tick skipped while
        // the main thread is busy can leave the bar short of 100 when onFinish runs.
        timer = new CountDownTimer(8200, 80) {
            // The counter lives in the anonymous timer, so each new timer starts again from 0.
            int percent = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                percent++;
                // Ticks past 100 leave the bar and its label at 100 %.
                if (percent <= 100) {
                    progressBar.setProgress(percent);
                    progressText.setText(percent + " %");
                }
                if (percent == 10) {
                    stepText.setText(getResources().getString(R.string.generate_voice1));
                    noteText.setText(planSummary);
                } else if (percent == 25) {
                    stepText.setText(getResources().getString(R.string.generate_voice2));
                    // Difficulty defaults to 1 when unset, and any value other than 1 or 2 gets
                    // the third note.
                    int difficulty = prefs.getInt("difficult", 1);
                    if (difficulty == 1) {
                        noteText.setText(getResources().getString(R.string.generate_note_difficult1));
                    } else if (difficulty == 2) {
                        noteText.setText(getResources().getString(R.string.generate_note_difficult2));
                    } else {
                        noteText.setText(getResources().getString(R.string.generate_note_difficult3));
                    }
                } else if (percent == 40) {
                    stepText.setText(getResources().getString(R.string.generate_voice3));
                    boolean fullBody = prefs.getBoolean("focusFull", false);
                    boolean chest = prefs.getBoolean("focusChest", false);
                    boolean arms = prefs.getBoolean("focusArms", false);
                    boolean abs = prefs.getBoolean("focusAbs", false);

                    // The flags are checked in a fixed order, so the first true one wins. With
                    // both focusChest and focusArms set, the chest note shows, and with none set,
                    // the fifth focus note shows.
                    if (fullBody) {
                        noteText.setText(getResources().getString(R.string.exercise_navigation_full_body));
                    } else if (chest) {
                        noteText.setText(getResources().getString(R.string.generate_note_focus2));
                    } else if (arms) {
                        noteText.setText(getResources().getString(R.string.generate_note_focus3));
                    } else if (abs) {
                        noteText.setText(getResources().getString(R.string.body_parts_abs));
                    } else {
                        noteText.setText(getResources().getString(R.string.generate_note_focus5));
                    }
                } else if (percent == 55) {
                    stepText.setText(getResources().getString(R.string.generate_voice4));
                    // A missing goal counts as 1, and every other value gets the second note.
                    int goal = prefs.getInt("goal", 1);
                    if (goal == 1) {
                        noteText.setText(getResources().getString(R.string.generate_note_goal1));
                    } else {
                        noteText.setText(getResources().getString(R.string.generate_note_goal2));
                    }
                } else if (percent == 70) {
                    stepText.setText(getResources().getString(R.string.generate_voice5));
                    // The note is cleared here and stays empty through the last step at 90.
                    noteText.setText("");
                } else if (percent == 90) {
                    stepText.setText(getResources().getString(R.string.generate_voice6));
                }
            }

            @Override
            public void onFinish() {
                // Calling finish after startActivity drops this screen from the back stack, so
                // Back from MainActivity doesn't return to it.
                Intent intent = new Intent(GeneratePlan.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        timer.start();
    }

    /** A screen left or rotated away stops its run, so only the live screen opens MainActivity. */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
