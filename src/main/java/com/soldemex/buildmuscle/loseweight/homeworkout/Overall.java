/*
 * Shows lifetime totals: workout count, a one-decimal value read from getCalories, and the
 * formatted total duration. onCreate wires the toolbar, then starts a background thread that reads
 * the totals through DatabaseHelper, formats the duration there, and posts a Runnable to the main
 * looper that sets the three text views, since views may only be changed on the UI thread.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.DurationFormatter;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.WorkoutRecord;

public class Overall extends AppCompatActivity {

    private TextView workoutCountLabel;
    private TextView weightLabel;
    private TextView durationLabel;
    /**
     * Used once, on the worker thread, to turn the total duration in milliseconds into display
     * text.
     */
    private DurationFormatter durationFormatter;

    private int workoutCount;
    private double weight;
    private double duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIdSetTwo.overallLayout);

        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIdSetOne.overallToolbar));

        activityHelper.setUpWindow(this);

        final TextView titleText = findViewById(ResourceIdSetOne.titleText);
        final ImageView backButton = findViewById(ResourceIdSetOne.backButton);
        final ImageView rightIcon = findViewById(ResourceIdSetOne.rightIcon);

        titleText.setText(getResources().getText(ResourceIds.overallTitle));
        rightIcon.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        workoutCountLabel = findViewById(ResourceIdSetOne.workoutCountText);
        weightLabel = findViewById(ResourceIdSetOne.weightText);
        durationLabel = findViewById(ResourceIdSetOne.durationText);

        durationFormatter = new DurationFormatter();

        // The database read runs off the main thread; the fields are written here before post, so
        // the posted Runnable reads values that are already set.
        new Thread() {
            public void run() {
                final DatabaseHelper databaseHelper = new DatabaseHelper(Overall.this);
                final WorkoutRecord workoutRecord = databaseHelper.getWorkoutTotals();
                weight = workoutRecord.getCalories();
                workoutCount = workoutRecord.getTotalCount();
                duration = workoutRecord.getDurationMillis();
                final String formattedDuration = durationFormatter.format(duration);
                // Closed after all values are copied out of the record, so nothing below needs the
                // database.
                databaseHelper.close();
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            // Concatenating with an empty string turns the int count into text,
                            // not a resource id for setText.
                            workoutCountLabel.setText("" + workoutCount);
                            durationLabel.setText(formattedDuration);
                            // %,.1f uses the default locale's grouping, so 12345.67 shows as
                            // 12,345.7 in English.
                            weightLabel.setText(String.format("%,.1f", weight));
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }.start();
    }
}
