package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

/**
 * Progress screen that plays a timed sequence of messages built from stored preferences, then
 * opens MainActivity.
 */
public class GeneratePlan extends AppCompatActivity {

    private String planSummary = "";
    private SharedPreferences p;
    private CountDownTimer ct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_plan);
        ActivityHelper ah = new ActivityHelper();
        View t = findViewById(R.id.generateLayout);
        ah.setUpLayout(this, t);
        ah.setUpWindow(this);
        final ProgressBar pb = (ProgressBar) findViewById(R.id.generateProgress);
        final TextView pt = (TextView) findViewById(R.id.progressText);
        final TextView mt = (TextView) findViewById(R.id.textView22);
        final TextView dt = (TextView) findViewById(R.id.textView27);
        pb.setMax(100);
        pb.setProgress(0);
        p = getSharedPreferences("qA1sa2", 0);
        // Height and weight are stored as the raw bits of a double in a long. A missing key
        // decodes to 0.0.
        double height = Double.longBitsToDouble(p.getLong("height", Double.doubleToLongBits(0)));
        double weight = Double.longBitsToDouble(p.getLong("weight", Double.doubleToLongBits(0)));
        String units = p.getString("units", "Metric");
        if (units.equalsIgnoreCase("Metric")) {
            // The metric summary prints the raw double, for example "180.0".
            planSummary = height + " " + getResources().getString(R.string.generate_centimeter_summary) +
                    ",  " + weight + " " + getResources().getString(R.string.generate_kilogram_summary);
        } else {
            // For example, 180 / 30.48 gives 5.9 ft, and 80 / 0.453592 gives 176.4. This
            // String.format uses the device locale, so the decimal separator follows it.
            double heightFeet = height / 30.48;
            double weightPounds = weight / 0.453592;
            planSummary = String.format("%,.1f", heightFeet) + " " + getResources().getString(R.string.generate_feet_summary) +
                    ",  " + String.format("%,.1f", weightPounds) + " " + getResources().getString(R.string.generate_pounds_summary);
        }

        // 8200 ms at 80 ms per tick gives about 102 ticks, enough for i to reach 100. i grows by
        // one per tick, so each exact-value step below fires at most once. A tick skipped while
        // the main thread is busy can leave the bar short of 100 when onFinish runs.
        ct = new CountDownTimer(8200, 80) {
            int i = 0;

            @Override
            public void onTick(long l) {
                i++;
                if (i <= 100) {
                    pb.setProgress(i);
                    pt.setText(i + " %");
                }
                if (i == 10) {
                    mt.setText(getResources().getString(R.string.generate_voice1));
                    dt.setText(planSummary);
                } else if (i == 25) {
                    mt.setText(getResources().getString(R.string.generate_voice2));
                    // Preferences are read when this step is reached, not when the timer starts.
                    // Any difficulty other than 1 or 2 shows the third note.
                    int difficulty = p.getInt("difficult", 1);
                    if (difficulty == 1) {
                        dt.setText(getResources().getString(R.string.generate_note_difficult1));
                    } else if (difficulty == 2) {
                        dt.setText(getResources().getString(R.string.generate_note_difficult2));
                    } else {
                        dt.setText(getResources().getString(R.string.generate_note_difficult3));
                    }
                } else if (i == 40) {
                    mt.setText(getResources().getString(R.string.generate_voice3));
                    boolean fullBody = p.getBoolean("focusFull", false);
                    boolean chest = p.getBoolean("focusChest", false);
                    boolean arms = p.getBoolean("focusArms", false);
                    boolean abs = p.getBoolean("focusAbs", false);

                    // Only one focus is shown: the first true one in the order full body, chest,
                    // arms, abs. With none set, the fifth note is shown.
                    if (fullBody) {
                        dt.setText(getResources().getString(R.string.exercise_navigation_full_body));
                    } else if (chest) {
                        dt.setText(getResources().getString(R.string.generate_note_focus2));
                    } else if (arms) {
                        dt.setText(getResources().getString(R.string.generate_note_focus3));
                    } else if (abs) {
                        dt.setText(getResources().getString(R.string.body_parts_abs));
                    } else {
                        dt.setText(getResources().getString(R.string.generate_note_focus5));
                    }
                } else if (i == 55) {
                    mt.setText(getResources().getString(R.string.generate_voice4));
                    // Any goal other than 1 shows the second note.
                    int goal = p.getInt("goal", 1);
                    if (goal == 1) {
                        dt.setText(getResources().getString(R.string.generate_note_goal1));
                    } else {
                        dt.setText(getResources().getString(R.string.generate_note_goal2));
                    }
                } else if (i == 70) {
                    mt.setText(getResources().getString(R.string.generate_voice5));
                    dt.setText("");
                } else if (i == 90) {
                    mt.setText(getResources().getString(R.string.generate_voice6));
                }
            }

            @Override
            public void onFinish() {
                // finish() removes this screen, so Back from MainActivity does not return to the
                // progress run.
                Intent intent = new Intent(GeneratePlan.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        ct.start();
    }

    /** A screen left or rotated away stops its run, so only the live screen opens MainActivity. */
    @Override
    protected void onDestroy() {
        ct.cancel();
        super.onDestroy();
    }
}
