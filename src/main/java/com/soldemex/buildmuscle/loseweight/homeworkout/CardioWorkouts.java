/*
 * Shows the three cardio levels with their exercise counts and opens WorkoutStartScreen for the
 * level the user taps. A single WorkoutRoutine built in onCreate supplies every number shown and
 * every number sent. Each row's listener packs the same set of extras and differs only in the type
 * string, the level 1 to 3, the name and the routine's 19, 20 or 21 fields. Before starting the
 * workout, the advanced row reads two flags from the shared preferences file and can hand the tap
 * to AdGate instead.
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

import app.resources.AdGate;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetThree;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

public class CardioWorkouts extends AppCompatActivity {

    /**
     * Opened in onCreate and read later by the advanced row's listener, so it is assigned before
     * any tap can reach that check.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdSetOne.cardioLayout);
        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIds.toolbarCardio));
        activityHelper.setUpWindow(this);

        prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);
        final AdGate adGate = new AdGate(this, this);
        final LinearLayout beginnerLayout = findViewById(ResourceIds.beginnerLayout);
        final LinearLayout intermediateLayout = findViewById(ResourceIds.intermediateLayout);
        final LinearLayout advancedLayout = findViewById(ResourceIds.advancedLayout);
        // Title, back arrow and data image come from the shared toolbar layout; this screen uses
        // only the first two, so the image is hidden below.
        TextView topTitle = findViewById(ResourceIds.topTitle);
        ImageView backArrow = findViewById(ResourceIds.backArrow);
        ImageView dataImage = findViewById(ResourceIds.dataImage);

        TextView beginnerInfoText = findViewById(ResourceIds.beginnerInfoText);
        TextView intermediateInfoText = findViewById(ResourceIds.intermediateInfoText);
        TextView advancedInfoText = findViewById(ResourceIds.advancedInfoText);

        topTitle.setText(getResources().getText(ResourceIdSetTwo.cardioTitle));

        dataImage.setVisibility(View.GONE);


        // The back arrow only finishes, which returns to whichever activity launched this one.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept final so the anonymous listeners can capture it; all three rows read from this one
        // instance, so the labels and the extras sent come from the same values.
        final WorkoutRoutine routine = new WorkoutRoutine("");

        // Each label joins the count, a space and the localized exercises string, so a count of 12
        // shows as 12 followed by that word.
        beginnerInfoText.setText(routine.exerciseCount19 + " " + getResources().getString(ResourceIdSetTwo.exercises));
        intermediateInfoText.setText(routine.exerciseCount20 + " " + getResources().getString(ResourceIdSetTwo.exercises));
        advancedInfoText.setText(routine.exerciseCount21 + " " + getResources().getString(ResourceIdSetTwo.exercises));

        beginnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must match what WorkoutStartScreen reads; all three rows send the
                // same nine keys, and programDay is 0 in each of them.
                Intent intent = new Intent(CardioWorkouts.this,
                        WorkoutStartScreen.class);
                intent.putExtra("workoutType", "CardioBeginner");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 1);
                // "workoutDuration" carries durationMinutes19, while exerciseCount19 goes out as
                // "workoutExercises".
                intent.putExtra("workoutDuration", routine.durationMinutes19);
                intent.putExtra("workoutCalories", routine.calories19);
                intent.putExtra("workoutExercises", routine.exerciseCount19);
                intent.putExtra("workoutName", ActivityHelper.cardioBeginnerName);
                intent.putExtra("equipment", routine.equipmentList19);
                intent.putExtra("image", ResourceIdSetThree.cardioImage);
                startActivity(intent);
            }
        });

        intermediateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CardioWorkouts.this,
                        WorkoutStartScreen.class);
                intent.putExtra("workoutType", "CardioIntermediate");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 2);
                intent.putExtra("workoutDuration", routine.durationMinutes20);
                intent.putExtra("workoutCalories", routine.calories20);
                intent.putExtra("workoutExercises", routine.exerciseCount20);
                intent.putExtra("workoutName", ActivityHelper.cardioIntermediateName);
                intent.putExtra("equipment", routine.equipmentList20);
                intent.putExtra("image", ResourceIdSetThree.cardioImage);
                startActivity(intent);
            }
        });

        advancedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ads enabled, the advanced workout opens only after its ad was watched
                if (prefs.getBoolean("showAds", false) && !prefs.getBoolean("isCardioAdvancedAdWatched", false)) {
                    // Passes the same key that the check above reads; this tap starts nothing, so
                    // the workout opens on a later tap once that flag reads true.
                    adGate.showAd("isCardioAdvancedAdWatched");
                } else {
                    Intent intent = new Intent(CardioWorkouts.this,
                            WorkoutStartScreen.class);
                    intent.putExtra("workoutType", "CardioAdvanced");
                    intent.putExtra("programDay", 0);
                    intent.putExtra("workoutLevel", 3);
                    intent.putExtra("workoutDuration", routine.durationMinutes21);
                    intent.putExtra("workoutCalories", routine.calories21);
                    intent.putExtra("workoutExercises", routine.exerciseCount21);
                    intent.putExtra("workoutName", ActivityHelper.cardioAdvancedName);
                    intent.putExtra("equipment", routine.equipmentList21);
                    intent.putExtra("image", ResourceIdSetThree.cardioImage);
                    startActivity(intent);
                }
            }
        });
    }
}
