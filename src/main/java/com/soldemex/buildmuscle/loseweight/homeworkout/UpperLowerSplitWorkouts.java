/*
 * Lists six upper/lower split workouts, one for each body half at each of three levels, and starts
 * WorkoutStartScreen for the one tapped. onCreate does all the work: it fills the shared header,
 * writes each row's exercise count from one WorkoutRoutine, and gives each row a click listener
 * that copies that routine's numbered values into Intent extras. The two advanced rows first read
 * flags from the shared preferences. While ads are on and the row's own flag is still false, they
 * call AdGate.requestAdUnlock instead of starting the workout.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIdSetThree;
import app.resources.ResourceIds;
import app.resources.AdGate;

public class UpperLowerSplitWorkouts extends AppCompatActivity {
    /**
     * Assigned in onCreate before any listener exists. The advanced listeners read it on each tap,
     * so they see the flag values as they are at that moment, not as they were when the screen
     * opened.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(ResourceIdSetTwo.layoutUpperLowerSplit);

        ActivityHelper helper = new ActivityHelper();
        // Layout and window setup go to a new ActivityHelper, which is given this activity's root
        // view; WeightGraph does the same with its own root.
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.upperLowerSplitRoot));
        helper.setUpWindow(this);

        // The same preference file that WeightGraph opens; here it only supplies the showAds flag
        // and the per-workout unlock flags.
        preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        // One AdGate per onCreate, captured by both advanced listeners.
        AdGate adGate = new AdGate(this, this);

        TextView headerTitleTV = findViewById(ResourceIdSetOne.titleTextView);
        ImageView headerBackIV = findViewById(ResourceIdSetOne.backImageView);
        ImageView headerInfoIV = findViewById(ResourceIdSetOne.hiddenImageView);

        // Header title
        headerTitleTV.setText(getResources().getText(ResourceIds.upperLowerSplitTitle));

        // Hide Info option
        headerInfoIV.setVisibility(View.GONE);

        // Back option
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to the screen that started it.
                UpperLowerSplitWorkouts.this.finish();
            }
        });

        // Access views
        final LinearLayout beginnerUpperLL = findViewById(ResourceIdSetOne.beginnerUpperLayout);
        final LinearLayout beginnerLowerLL = findViewById(ResourceIdSetOne.beginnerLowerLayout);
        final LinearLayout intermediateUpperLL = findViewById(ResourceIdSetOne.intermediateUpperLayout);
        final LinearLayout intermediateLowerLL = findViewById(ResourceIdSetOne.intermediateLowerLayout);
        final LinearLayout advancedUpperLL = findViewById(ResourceIdSetOne.advancedUpperLayout);
        final LinearLayout advancedLowerLL = findViewById(ResourceIdSetOne.advancedLowerLayout);

        TextView beginnerUpperDurationTV = findViewById(ResourceIdSetOne.beginnerUpperDurationTextView);
        TextView beginnerLowerDurationTV = findViewById(ResourceIdSetOne.beginnerLowerDurationTextView);
        TextView intermediateUpperDurationTV = findViewById(ResourceIdSetOne.intermediateUpperDurationTextView);
        TextView intermediateLowerDurationTV = findViewById(ResourceIdSetOne.intermediateLowerDurationTextView);
        TextView advancedUpperDurationTV = findViewById(ResourceIdSetOne.advancedUpperDurationTextView);
        TextView advancedLowerDurationTV = findViewById(ResourceIdSetOne.advancedLowerDurationTextView);

        // Durations workouts
        final WorkoutRoutine routine = new WorkoutRoutine("");
        // The exerciseCount value is shown next to the exercises label and is sent as
        // workoutExercises. The value sent as workoutDuration is durationMinutes.
        beginnerUpperDurationTV.setText(routine.exerciseCount25 + " " + getResources().getString(ResourceIds.exercisesLabel));
        // The routine is built once with an empty string and is final, so every listener below
        // reads the same instance. Numbered fields map to rows by suffix: 25 beginner upper, 26
        // beginner lower, 27 intermediate upper, 28 intermediate lower, 29 advanced upper, 30
        // advanced lower. Each listener uses one suffix for duration, calories, count and
        // equipment, so a change to one row must keep all four in step.
        beginnerLowerDurationTV.setText(routine.exerciseCount26 + " " + getResources().getString(ResourceIds.exercisesLabel));
        intermediateUpperDurationTV.setText(routine.exerciseCount27 + " " + getResources().getString(ResourceIds.exercisesLabel));
        intermediateLowerDurationTV.setText(routine.exerciseCount28 + " " + getResources().getString(ResourceIds.exercisesLabel));
        advancedUpperDurationTV.setText(routine.exerciseCount29 + " " + getResources().getString(ResourceIds.exercisesLabel));
        advancedLowerDurationTV.setText(routine.exerciseCount30 + " " + getResources().getString(ResourceIds.exercisesLabel));

        // Start workouts
        beginnerUpperLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six intents have this shape: programDay is 0, workoutLevel is 1, 2 or 3 by
                // level, and image switches between the upper and lower picture. For example, this
                // row sends workoutType "UpperBeginner", level 1 and the suffix-25 values.
                Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "UpperBeginner");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 1);
                intent.putExtra("workoutDuration", routine.durationMinutes25);
                intent.putExtra("workoutCalories", routine.calories25);
                intent.putExtra("workoutExercises", routine.exerciseCount25);
                // The display name comes from a static field on ActivityHelper, not from resources
                // or the routine.
                intent.putExtra("workoutName", ActivityHelper.upperBeginnerName);
                intent.putExtra("equipment", routine.equipmentList25);
                intent.putExtra("image", ResourceIdSetThree.imageUpper);
                startActivity(intent);
            }
        });

        // Same as the beginner upper row except for the "LowerBeginner" type, suffix 26, the
        // lower-body name and the lower image.
        beginnerLowerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "LowerBeginner");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 1);
                intent.putExtra("workoutDuration", routine.durationMinutes26);
                intent.putExtra("workoutCalories", routine.calories26);
                intent.putExtra("workoutExercises", routine.exerciseCount26);
                intent.putExtra("workoutName", ActivityHelper.lowerBeginnerName);
                intent.putExtra("equipment", routine.equipmentList26);
                intent.putExtra("image", ResourceIdSetThree.imageLower);
                startActivity(intent);
            }
        });

        // Level 2 upper row; it differs from the beginner upper row only in type, level, suffix 27
        // and name.
        intermediateUpperLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "UpperIntermediate");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 2);
                intent.putExtra("workoutDuration", routine.durationMinutes27);
                intent.putExtra("workoutCalories", routine.calories27);
                intent.putExtra("workoutExercises", routine.exerciseCount27);
                intent.putExtra("workoutName", ActivityHelper.upperIntermediateName);
                intent.putExtra("equipment", routine.equipmentList27);
                intent.putExtra("image", ResourceIdSetThree.imageUpper);
                startActivity(intent);
            }
        });

        // Level 2 lower row, suffix 28, with the lower image.
        intermediateLowerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "LowerIntermediate");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 2);
                intent.putExtra("workoutDuration", routine.durationMinutes28);
                intent.putExtra("workoutCalories", routine.calories28);
                intent.putExtra("workoutExercises", routine.exerciseCount28);
                intent.putExtra("workoutName", ActivityHelper.lowerIntermediateName);
                intent.putExtra("equipment", routine.equipmentList28);
                intent.putExtra("image", ResourceIdSetThree.imageLower);
                startActivity(intent);
            }
        });

        // Unlike the rows above, this one can be locked. It starts the workout only when showAds
        // is false or isUpperAdvancedAdWatched is true. Both read false when missing, so with no
        // stored keys the workout starts directly.
        advancedUpperLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if ad was watched
                if (preferences.getBoolean("showAds", false) && !preferences.getBoolean("isUpperAdvancedAdWatched", false)) {
                // Watch ad
                    adGate.requestAdUnlock("isUpperAdvancedAdWatched");
                } else {
                    // Example: with showAds true and the flag false, a tap calls requestAdUnlock
                    // with the flag's key and starts nothing. The workout opens only on a later
                    // tap, once that key holds true. Both advanced rows send workoutLevel 3.
                    Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                    intent.putExtra("workoutType", "UpperAdvanced");
                    intent.putExtra("programDay", 0);
                    intent.putExtra("workoutLevel", 3);
                    intent.putExtra("workoutDuration", routine.durationMinutes29);
                    intent.putExtra("workoutCalories", routine.calories29);
                    intent.putExtra("workoutExercises", routine.exerciseCount29);
                    intent.putExtra("workoutName", ActivityHelper.upperAdvancedName);
                    intent.putExtra("equipment", routine.equipmentList29);
                    intent.putExtra("image", ResourceIdSetThree.imageUpper);
                    startActivity(intent);
                }
            }
        });

        // Uses its own isLowerAdvancedAdWatched key, so unlocking the upper advanced workout
        // leaves this one locked.
        advancedLowerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if ad was watched
                if (preferences.getBoolean("showAds", false) && !preferences.getBoolean("isLowerAdvancedAdWatched", false)) {
                    // Watch ad
                    adGate.requestAdUnlock("isLowerAdvancedAdWatched");
                } else {
                    Intent intent = new Intent(UpperLowerSplitWorkouts.this, WorkoutStartScreen.class);
                    intent.putExtra("workoutType", "LowerAdvanced");
                    intent.putExtra("programDay", 0);
                    intent.putExtra("workoutLevel", 3);
                    intent.putExtra("workoutDuration", routine.durationMinutes30);
                    intent.putExtra("workoutCalories", routine.calories30);
                    intent.putExtra("workoutExercises", routine.exerciseCount30);
                    intent.putExtra("workoutName", ActivityHelper.lowerAdvancedName);
                    intent.putExtra("equipment", routine.equipmentList30);
                    intent.putExtra("image", ResourceIdSetThree.imageLower);
                    // Like every row, it starts the next screen without finishing this one, so
                    // this activity stays on the back stack and Back from the workout screen
                    // returns here.
                    startActivity(intent);
                }
            }
        });
    }
}
