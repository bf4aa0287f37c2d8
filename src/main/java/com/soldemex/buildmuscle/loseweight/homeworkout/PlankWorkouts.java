/*
 * Shows three plank workouts, beginner, intermediate and advanced, each with a duration taken from
 * a WorkoutRoutine. A tap opens WorkoutStartScreen with extras describing the chosen workout. The
 * three handlers differ only in the type string, a level of 1 to 3, and the routine's fields with
 * suffixes 22, 23 or 24. The advanced entry is gated: when the "showAds" preference is true and
 * "isPlankAdvancedAdWatched" is not, the tap hands that flag name to AdGate and returns without
 * starting the workout.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.AdGate;

public class PlankWorkouts extends AppCompatActivity {
    /**
     * Read on every advanced tap rather than once, so a flag value changed after the screen opened
     * is seen on the next tap.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plank_workout_section);
        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(R.id.croll));
        activityHelper.setUpWindow(this);

        // Same preference file that PostWorkout reads its auto-backup flag from.
        preferences = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

        // Created once per screen and captured by the advanced tap handler below.
        AdGate adGate = new AdGate(this,this);

        TextView header = findViewById(R.id.toolbarTitle);
        ImageView backBtn = findViewById(R.id.back);
        ImageView infoBtn = findViewById(R.id.info);

        header.setText(getResources().getText(R.string.plank_workouts));
        // The shared toolbar's info button has no use on this screen, so it is hidden.
        infoBtn.setVisibility(View.GONE);

        backBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        final LinearLayout beginner = findViewById(R.id.plankBeginner);
        final LinearLayout intermediate = findViewById(R.id.plankIntermediate);
        final LinearLayout advanced = findViewById(R.id.plankAdvanced);

        final TextView beginnerDuration = findViewById(R.id.planBeginnerDuration);
        final TextView intermediateDuration = findViewById(R.id.plankIntermediateDuration);
        final TextView advancedDuration = findViewById(R.id.plankAdvancedDuration);
        // Only the fields with suffixes 22, 23 and 24 are read here, one set per plank level.
        final WorkoutRoutine workoutRoutine = new WorkoutRoutine("");

        // Each label is the duration, a space and the localized minutes suffix, so a duration of
        // 10 with an English "min" string reads "10 min".
        beginnerDuration.setText(workoutRoutine.durationMinutes22 + " " + getResources().getString(R.string.min));
        intermediateDuration.setText(workoutRoutine.durationMinutes23 + " " + getResources().getString(R.string.min));
        advancedDuration.setText(workoutRoutine.durationMinutes24 + " " + getResources().getString(R.string.min));

        beginner.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extra keys must match what WorkoutStartScreen reads. From this
                        // screen programDay is always 0, and all three levels send the same plank
                        // image.
                        Intent intent = new Intent(PlankWorkouts.this, WorkoutStartScreen.class);
                        intent.putExtra("workoutType", "PlankBeginner");
                        intent.putExtra("programDay", 0);
                        intent.putExtra("workoutLevel", 1);
                        intent.putExtra("workoutDuration", workoutRoutine.durationMinutes22);
                        intent.putExtra("workoutCalories", workoutRoutine.calories22);
                        intent.putExtra("workoutExercises", workoutRoutine.exerciseCount22);
                        intent.putExtra("workoutName", ActivityHelper.PLANK_BEGINNER_NAME);
                        intent.putExtra("equipment", workoutRoutine.equipmentList22);
                        intent.putExtra("image", R.drawable.workout_plank);
                        startActivity(intent);
                    }
                }
        );
        intermediate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PlankWorkouts.this, WorkoutStartScreen.class);
                        // The workoutType string differs per level while workoutName comes from an
                        // ActivityHelper constant.
                        intent.putExtra("workoutType", "PlankIntermediate");
                        intent.putExtra("programDay", 0);
                        intent.putExtra("workoutLevel", 2);
                        intent.putExtra("workoutDuration", workoutRoutine.durationMinutes23);
                        intent.putExtra("workoutCalories", workoutRoutine.calories23);
                        intent.putExtra("workoutExercises", workoutRoutine.exerciseCount23);
                        intent.putExtra("workoutName", ActivityHelper.PLANK_INTERMEDIATE_NAME);
                        intent.putExtra("equipment", workoutRoutine.equipmentList23);
                        intent.putExtra("image", R.drawable.workout_plank);
                        startActivity(intent);
                    }
                }
        );
        advanced.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The advanced workout is unlocked by watching an ad when ads are enabled
                        if (preferences.getBoolean("showAds", false)) {
                            // This check runs only when ads are on; with showAds false the watched
                            // flag is ignored and the workout opens directly.
                            if (!preferences.getBoolean("isPlankAdvancedAdWatched", false)) {
                                adGate.showAd("isPlankAdvancedAdWatched");
                                // This tap never opens the workout. A later tap opens it only once
                                // the flag reads true.
                                return;
                            }
                        }
                        Intent intent = new Intent(PlankWorkouts.this, WorkoutStartScreen.class);
                        intent.putExtra("workoutType", "PlankAdvanced");
                        intent.putExtra("programDay", 0);
                        // Levels sent from this screen run 1 to 3, beginner to advanced.
                        intent.putExtra("workoutLevel", 3);
                        intent.putExtra("workoutDuration", workoutRoutine.durationMinutes24);
                        intent.putExtra("workoutCalories", workoutRoutine.calories24);
                        intent.putExtra("workoutExercises", workoutRoutine.exerciseCount24);
                        intent.putExtra("workoutName", ActivityHelper.PLANK_ADVANCED_NAME);
                        intent.putExtra("equipment", workoutRoutine.equipmentList24);
                        intent.putExtra("image", R.drawable.workout_plank);
                        startActivity(intent);
                    }
                }
        );
    }
}
