/*
 * Collects a level and notes for a finished workout, saves them into that workout's stored record
 * and then opens its Report. The workout id comes from the "id" extra, with 1 as the default. The
 * level field is set by LevelItemClickListener when a popup item is chosen. Saving runs on a
 * background thread. It reads the existing record and rewrites it with every field unchanged
 * except level and notes. It may then start the backup screen, and finally it posts to the main
 * thread to open Report and close this screen.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.WorkoutRecord;

public class PostWorkout extends AppCompatActivity {
    /**
     * Stays 0 if no level is picked. Report shows its no-level state for any value outside 1 to 5.
     */
    int level = 0;
    private int workoutId;
    private boolean autoBackup = false;
    private String notes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_log_workout_screen);
        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(R.id.frameLayout5));
        activityHelper.setUpWindow(this);

        workoutId = getIntent().getIntExtra("id", 1);
        // Read once at creation, so a change to the setting while this screen is open is not
        // picked up.
        autoBackup = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).getBoolean("isAutoBackup", false);

        final EditText notesInput = findViewById(R.id.workoutNotes);
        final TextView workoutLevel = findViewById(R.id.levelName);
        final Button save = findViewById(R.id.saveWorkoutLog);
        final ImageView workoutLevelImage = findViewById(R.id.workoutLogLevelImage);
        final LinearLayout levelRow = findViewById(R.id.workoutLevel);
        // One popup is anchored to the level row and reused by LevelMenuClickListener on every
        // tap.
        final PopupMenu popup_menu = new PopupMenu(PostWorkout.this, levelRow);

        levelRow.setOnClickListener(new LevelMenuClickListener(this, popup_menu, workoutLevel, workoutLevelImage));

        save.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Notes are read here on the main thread, before the worker starts,
                            // because views must only be touched from the main thread.
                            notes = notesInput.getText().toString();
                        } catch (Exception e) {
                            notes = "";
                        }

                        // Database reads and writes run off the main thread.
                        new Thread() {
                            @Override
                            public void run() {
                                DatabaseHelper databaseHelper = new DatabaseHelper(PostWorkout.this);
                                WorkoutRecord workoutRecord = databaseHelper.getWorkoutById(workoutId);
                                // Every value except level and notes is copied from the record
                                // just read, so only those two columns change.
                                databaseHelper.updateWorkout(workoutId, workoutRecord.getExerciseCount(), workoutRecord.getCalories(), workoutRecord.getDurationMillis(), workoutRecord.getStartTime(), workoutRecord.getStopTime(), workoutRecord.getYear(), workoutRecord.getMonth(), workoutRecord.getDay(), level, notes, workoutRecord.getHeartRate(), workoutRecord.getProgramName(), workoutRecord.getProgramDay());
                                databaseHelper.close();

                                // Runs before the Report launch is posted, so with auto backup on
                                // the backup screen is started first.
                                startAutoBackup();

                                try {
                                    // Starting the Report and finishing this screen are posted to
                                    // the main looper instead of running on the worker.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(PostWorkout.this, Report.class);
                                            intent.putExtra("id", workoutId);
                                            startActivity(intent);
                                            // Finishing removes the log form, so going back from
                                            // Report does not return to it.
                                            finish();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }
        );
    }

    private void startAutoBackup() {
        // Uses the flag captured in onCreate and sends isBackingUp as true.
        if (autoBackup) {
            Intent intent = new Intent(PostWorkout.this, BackupRestore.class);
            intent.putExtra("isBackingUp", true);
            startActivity(intent);
        }
    }
}
