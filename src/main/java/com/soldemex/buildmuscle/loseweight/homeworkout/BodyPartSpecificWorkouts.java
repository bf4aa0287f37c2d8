/*
 * Shows eighteen workout rows, fills each row's label from one WorkoutRoutine, and turns a tap on
 * a row into an Intent for WorkoutStartScreen. The Intent carries that workout's type, level,
 * duration, calories, exercise count, name, equipment and image. onCreate does all the wiring in
 * one pass: it inflates the layout, looks up the header, rows and labels, sets the labels, then
 * attaches one listener per row. Beginner and intermediate rows open the start screen at once,
 * while every advanced row first reads two flags from a private preferences file and may call the
 * AdGate's showAd instead. The routine, the AdGate and the preferences field are shared by all
 * listeners, so each is assigned before any listener is attached.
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
import common.Drawables;
import common.Layouts;
import common.Strings;
import common.ViewIds;

/**
 * Lists the eighteen body-part workouts (six body parts at three levels each) and opens
 * WorkoutStartScreen for the row tapped. Each row reads one WorkoutRoutine index: 3 × body part +
 * level, counting body parts from 0 in the order abs, chest, arms, shoulders, back, legs, with
 * levels 1 to 3. Chest intermediate is 3 × 1 + 2 = 5, so it uses durationMinutes5, exerciseCount5,
 * calories5 and equipmentList5. Legs advanced is 3 × 5 + 3 = 18.
 */
public class BodyPartSpecificWorkouts extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is attached, and read only inside the six
     * advanced-row listeners, which check showAds and a per-workout watched flag here; taps arrive
     * only after onCreate returns, so the listeners find it assigned.
     */
    private SharedPreferences preferences;

    /**
     * Builds the whole screen once; nothing is refreshed later, so the labels keep the values the
     * routine held when this activity was created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first: every findViewById below searches this content view,
        // and before setContentView it would return null, making the later setText and
        // setOnClickListener calls throw.
        setContentView(Layouts.bodyPartSpecificWorkouts);

        // The helper gets the root view found by its id and then the activity itself; the instance
        // is a local and is not kept, while its name fields are read again by class in the
        // listeners.
        ActivityHelper activityHelper = new ActivityHelper();
        View mainLayout = findViewById(ViewIds.mainLayout);
        activityHelper.setUpLayout(this, mainLayout);
        activityHelper.setUpWindow(BodyPartSpecificWorkouts.this);

        // Opened in private mode under this fixed file name; the showAds key and the six
        // per-workout watched keys below are all read from this one file, so a flag written to a
        // differently named file is not seen by the ad gate here.
        preferences = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        // One AdGate serves all six advanced rows and is declared final so the anonymous listeners
        // can capture it; each call passes the watched key that the same listener checks, which
        // ties a shown ad to one workout.
        final AdGate adGate = new AdGate(this, this);

        /* Define The Header Of This Activity */
        TextView headerText = findViewById(ViewIds.headerText);
        // Here the title is set, the share button hidden and the back button made to close the
        // activity.
        ImageView backbtn = findViewById(ViewIds.backButton);
        ImageView shareBtn = findViewById(ViewIds.shareButton);
        // getText keeps any styling the title resource carries, unlike getString used for the
        // units below, which returns a plain String for concatenation.
        headerText.setText(getResources().getText(Strings.bodyPartWorkoutsTitle));
        // GONE takes the share button out of layout as well as out of sight, so the header lays
        // out as if it were absent.
        shareBtn.setVisibility(View.GONE);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen and returns to the previous activity on the back stack
                // without passing a result.
                finish();
            }
        });

        // Main List Layouts
        LinearLayout absBeginner = findViewById(ViewIds.absBeginner);
        // The eighteen rows are looked up one id at a time and wired separately below, so adding a
        // workout needs a row id, a label id, a label line and a listener of its own.
        LinearLayout chestBeginner = findViewById(ViewIds.chestBeginner);
        LinearLayout armsBeginner = findViewById(ViewIds.armsBeginner);
        LinearLayout shouldersBeginner = findViewById(ViewIds.shouldersBeginner);
        LinearLayout backBeginner = findViewById(ViewIds.backBeginner);
        LinearLayout legsBeginner = findViewById(ViewIds.legsBeginner);
        LinearLayout absIntermediate = findViewById(ViewIds.absIntermediate);
        LinearLayout chestIntermediate = findViewById(ViewIds.chestIntermediate);
        LinearLayout armsIntermediate = findViewById(ViewIds.armsIntermediate);
        LinearLayout shouldersIntermediate = findViewById(ViewIds.shouldersIntermediate);
        LinearLayout backIntermediate = findViewById(ViewIds.backIntermediate);
        LinearLayout legsIntermediate = findViewById(ViewIds.legsIntermediate);
        LinearLayout absAdvanced = findViewById(ViewIds.absAdvanced);
        LinearLayout chestAdvanced = findViewById(ViewIds.chestAdvanced);
        LinearLayout armsAdvanced = findViewById(ViewIds.armsAdvanced);
        LinearLayout shouldersAdvanced = findViewById(ViewIds.shouldersAdvanced);
        LinearLayout backAdvanced = findViewById(ViewIds.backAdvanced);
        LinearLayout legsAdvanced = findViewById(ViewIds.legsAdvanced);

        // Text views showing the duration and the exercise count of each workout
        TextView absBeginnerTV = findViewById(ViewIds.absBeginnerText);
        // Each label belongs to the row of the same name; an id missing from the layout gives null
        // here and a NullPointerException at its setText below.
        TextView chestBeginnerTV = findViewById(ViewIds.chestBeginnerText);
        TextView armsBeginnerTV = findViewById(ViewIds.armsBeginnerText);
        TextView shouldersBeginnerTV = findViewById(ViewIds.shouldersBeginnerText);
        TextView backBeginnerTV = findViewById(ViewIds.backBeginnerText);
        TextView legsBeginnerTV = findViewById(ViewIds.legsBeginnerText);
        TextView absIntermediateTV = findViewById(ViewIds.absIntermediateText);
        TextView chestIntermediateTV = findViewById(ViewIds.chestIntermediateText);
        TextView armsIntermediateTV = findViewById(ViewIds.armsIntermediateText);
        TextView shouldersIntermediateTV = findViewById(ViewIds.shouldersIntermediateText);
        TextView backIntermediateTV = findViewById(ViewIds.backIntermediateText);
        TextView legsIntermediateTV = findViewById(ViewIds.legsIntermediateText);
        TextView absAdvancedTV = findViewById(ViewIds.absAdvancedText);
        TextView chestAdvancedTV = findViewById(ViewIds.chestAdvancedText);
        TextView armsAdvancedTV = findViewById(ViewIds.armsAdvancedText);
        TextView shouldersAdvancedTV = findViewById(ViewIds.shouldersAdvancedText);
        TextView backAdvancedTV = findViewById(ViewIds.backAdvancedText);
        TextView legsAdvancedTV = findViewById(ViewIds.legsAdvancedText);

        // One routine instance feeds both the labels and the Intents, so a row's label and the
        // start screen read the same fields; it is final because every listener captures it.
        final WorkoutRoutine routine = new WorkoutRoutine("");

        // Set the TextView Text
        absBeginnerTV.setText(routine.durationMinutes1 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount1 + " " +
                getResources().getString(Strings.exercisesUnit));
        // This label and those below follow the abs beginner pattern: durationMinutesN, the duration
        // unit, " - ", exerciseCountN, then the exercises unit. They are set beginner, then
        // intermediate, then advanced, so the index steps by 3 within a group: 1, 4, 7, 10, 13, 16
        // for beginner.
        chestBeginnerTV.setText(routine.durationMinutes4 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount4 + " " +
                getResources().getString(Strings.exercisesUnit));
        // Arms beginner is 3 × 2 + 1 = 7, so this label reads durationMinutes7 and exerciseCount7.
        armsBeginnerTV.setText(routine.durationMinutes7 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount7 + " " +
                getResources().getString(Strings.exercisesUnit));
        // Shoulders beginner is 3 × 3 + 1 = 10.
        shouldersBeginnerTV.setText(routine.durationMinutes10 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount10 + " " +
                getResources().getString(Strings.exercisesUnit));
        // Back beginner is 3 × 4 + 1 = 13.
        backBeginnerTV.setText(routine.durationMinutes13 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount13 + " " +
                getResources().getString(Strings.exercisesUnit));
        legsBeginnerTV.setText(routine.durationMinutes16 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount16 + " " +
                getResources().getString(Strings.exercisesUnit));
        // The intermediate group starts here and steps 2, 5, 8, 11, 14, 17, one above the beginner
        // index of the same body part; abs intermediate is 3 × 0 + 2 = 2.
        absIntermediateTV.setText(routine.durationMinutes2 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount2 + " " +
                getResources().getString(Strings.exercisesUnit));
        chestIntermediateTV.setText(routine.durationMinutes5 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount5 + " " +
                getResources().getString(Strings.exercisesUnit));
        armsIntermediateTV.setText(routine.durationMinutes8 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount8 + " " +
                getResources().getString(Strings.exercisesUnit));
        shouldersIntermediateTV.setText(routine.durationMinutes11 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount11 + " " +
                getResources().getString(Strings.exercisesUnit));
        backIntermediateTV.setText(routine.durationMinutes14 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount14 + " " +
                getResources().getString(Strings.exercisesUnit));
        legsIntermediateTV.setText(routine.durationMinutes17 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount17 + " " +
                getResources().getString(Strings.exercisesUnit));
        // The advanced group steps 3, 6, 9, 12, 15, 18; abs advanced is 3 × 0 + 3 = 3, the same
        // index its ad-gated listener sends below.
        absAdvancedTV.setText(routine.durationMinutes3 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount3 + " " +
                getResources().getString(Strings.exercisesUnit));
        chestAdvancedTV.setText(routine.durationMinutes6 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount6 + " " +
                getResources().getString(Strings.exercisesUnit));
        armsAdvancedTV.setText(routine.durationMinutes9 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount9 + " " +
                getResources().getString(Strings.exercisesUnit));
        shouldersAdvancedTV.setText(routine.durationMinutes12 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount12 + " " +
                getResources().getString(Strings.exercisesUnit));
        backAdvancedTV.setText(routine.durationMinutes15 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount15 + " " +
                getResources().getString(Strings.exercisesUnit));
        // Legs advanced ends the list at 18, the highest index used; with durationMinutes18 at 45
        // and exerciseCount18 at 20, the label would be 45, a space, the duration unit, " - ", 20,
        // a space, then the exercises unit.
        legsAdvancedTV.setText(routine.durationMinutes18 + " " +
                getResources().getString(Strings.durationUnit) + " - " + routine.exerciseCount18 + " " +
                getResources().getString(Strings.exercisesUnit));



        // Set OnClickListeners
        absBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener builds a fresh explicit Intent for WorkoutStartScreen, so no
                // extras carry over between taps; the extra keys are string literals, and the
                // start screen finds a value only under the exact same key.
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","AbsBeginner");
                // All eighteen listeners on this screen send programDay 0.
                incomingActivity.putExtra("programDay", 0);
                // workoutLevel matches the level term of the index: 1 for beginner rows, 2 for
                // intermediate, 3 for advanced, so abs beginner pairs level 1 with index 1.
                incomingActivity.putExtra("workoutLevel", 1);
                // workoutDuration receives durationMinutesN and workoutExercises receives
                // exerciseCountN. These are the same two fields the row label shows before the
                // duration and exercises units, so the list and the start screen show the same
                // pair.
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes1);
                // Calories never appear in this screen's labels; they reach the start screen only
                // through this extra, taken from the calories field with the same index as the
                // duration.
                incomingActivity.putExtra("workoutCalories", routine.calories1);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount1);
                // The display name comes from an ActivityHelper field, not from the routine, so
                // each workout's name and numbers live in two places that must be kept in step.
                incomingActivity.putExtra("workoutName", ActivityHelper.absBeginnerName);
                // equipmentListN uses the same index as the other routine fields, so abs beginner
                // sends equipmentList1.
                incomingActivity.putExtra("equipment", routine.equipmentList1);
                // All three abs rows send absImage; the image is chosen per body part, not per
                // level.
                incomingActivity.putExtra("image", Drawables.absImage);
                // Starting the new screen does not finish this one, so going back from the start
                // screen returns to this list.
                startActivity(incomingActivity);
             }
        });
        // Same extras as abs beginner but with level 2 and index 2; like every beginner and
        // intermediate row, it is not ad-gated.
        absIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","AbsIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes2);
                incomingActivity.putExtra("workoutCalories", routine.calories2);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount2);
                incomingActivity.putExtra("workoutName", ActivityHelper.absIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList2);
                incomingActivity.putExtra("image", Drawables.absImage);
                startActivity(incomingActivity);
            }
        });
        // Advanced rows pass the ad gate first; the flags are read on every tap, so a change made
        // through this preferences file takes effect on the next tap without recreating the
        // activity.
        absAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isAbsAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isAbsAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // getBoolean falls back to false for a missing key, so when showAds was never
                    // written this branch runs on the first tap; a missing watched key counts as
                    // not watched only while showAds is true.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "AbsAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    // Level 3 with index 3 for abs advanced.
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes3);
                    incomingActivity.putExtra("workoutCalories", routine.calories3);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount3);
                    incomingActivity.putExtra("workoutName", ActivityHelper.absAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList3);
                    incomingActivity.putExtra("image", Drawables.absImage);
                    startActivity(incomingActivity);
                }
            }
        });
        // Chest is body part 1, so its three rows use indices 4, 5 and 6.
        chestBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","ChestBeginner");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 1);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes4);
                incomingActivity.putExtra("workoutCalories", routine.calories4);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount4);
                incomingActivity.putExtra("workoutName", ActivityHelper.chestBeginnerName);
                incomingActivity.putExtra("equipment", routine.equipmentList4);
                // chestImage is sent by all three chest rows.
                incomingActivity.putExtra("image", Drawables.chestImage);
                startActivity(incomingActivity);
            }
        });
        // Differs from chest beginner only in its type string, level 2, index 5 and name field.
        chestIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","ChestIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes5);
                incomingActivity.putExtra("workoutCalories", routine.calories5);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount5);
                incomingActivity.putExtra("workoutName", ActivityHelper.chestIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList5);
                incomingActivity.putExtra("image", Drawables.chestImage);
                startActivity(incomingActivity);
            }
        });
        // Chest advanced checks its own key, isChestAdvancedAdWatched, so a watched flag set for
        // abs advanced does not open this row; each advanced body part has a separate flag.
        chestAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isChestAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isChestAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // Reached when showAds is false or missing, or when this row's watched key
                    // reads true; sends level 3 and index 6.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "ChestAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes6);
                    incomingActivity.putExtra("workoutCalories", routine.calories6);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount6);
                    incomingActivity.putExtra("workoutName", ActivityHelper.chestAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList6);
                    incomingActivity.putExtra("image", Drawables.chestImage);
                    startActivity(incomingActivity);
                }
            }
        });
        // Arms are body part 2: indices 7, 8 and 9, each sent with armsImage.
        armsBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","ArmsBeginner");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 1);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes7);
                incomingActivity.putExtra("workoutCalories", routine.calories7);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount7);
                incomingActivity.putExtra("workoutName", ActivityHelper.armsBeginnerName);
                incomingActivity.putExtra("equipment", routine.equipmentList7);
                incomingActivity.putExtra("image", Drawables.armsImage);
                startActivity(incomingActivity);
            }
        });
        // Arms intermediate is 3 × 2 + 2 = 8.
        armsIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","ArmsIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes8);
                incomingActivity.putExtra("workoutCalories", routine.calories8);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount8);
                incomingActivity.putExtra("workoutName", ActivityHelper.armsIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList8);
                incomingActivity.putExtra("image", Drawables.armsImage);
                startActivity(incomingActivity);
            }
        });
        // Arms advanced gates on isArmsAdvancedAdWatched; when the ad branch runs, this listener
        // starts nothing, so the workout opens here only on a tap made after that key reads true.
        armsAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isArmsAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isArmsAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // Level 3 with index 9, 3 × 2 + 3.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "ArmsAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes9);
                    incomingActivity.putExtra("workoutCalories", routine.calories9);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount9);
                    incomingActivity.putExtra("workoutName", ActivityHelper.armsAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList9);
                    incomingActivity.putExtra("image", Drawables.armsImage);
                    startActivity(incomingActivity);
                }
            }
        });
        // Shoulders are body part 3, giving indices 10, 11 and 12.
        shouldersBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                // The type strings for this body part spell Shoulder, while the row and label ids
                // spell shoulders; the start screen receives the string exactly as written here.
                incomingActivity.putExtra("workoutType","ShoulderBeginner");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 1);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes10);
                incomingActivity.putExtra("workoutCalories", routine.calories10);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount10);
                incomingActivity.putExtra("workoutName", ActivityHelper.shoulderBeginnerName);
                incomingActivity.putExtra("equipment", routine.equipmentList10);
                // Shoulders and back rows share shouldersAndBackImage, so six rows send the same
                // image while their numbers differ.
                incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                startActivity(incomingActivity);
            }
        });
        // Shoulders intermediate is 3 × 3 + 2 = 11.
        shouldersIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","ShoulderIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes11);
                incomingActivity.putExtra("workoutCalories", routine.calories11);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount11);
                incomingActivity.putExtra("workoutName", ActivityHelper.shoulderIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList11);
                incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                startActivity(incomingActivity);
            }
        });
        // The watched key for this row is isShoulderAdvancedAdWatched, singular like its type
        // string; the flag clears the gate only when written under this exact spelling.
        shouldersAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isShoulderAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isShoulderAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // Level 3 with index 12, 3 × 3 + 3.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "ShoulderAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes12);
                    incomingActivity.putExtra("workoutCalories", routine.calories12);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount12);
                    incomingActivity.putExtra("workoutName", ActivityHelper.shoulderAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList12);
                    incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                    startActivity(incomingActivity);
                }
            }
        });
        // Back is body part 4: indices 13, 14 and 15.
        backBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","BackBeginner");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 1);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes13);
                incomingActivity.putExtra("workoutCalories", routine.calories13);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount13);
                incomingActivity.putExtra("workoutName", ActivityHelper.backBeginnerName);
                incomingActivity.putExtra("equipment", routine.equipmentList13);
                // Same shouldersAndBackImage as the shoulders rows.
                incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                startActivity(incomingActivity);
            }
        });
        // Back intermediate is 3 × 4 + 2 = 14.
        backIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","BackIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes14);
                incomingActivity.putExtra("workoutCalories", routine.calories14);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount14);
                incomingActivity.putExtra("workoutName", ActivityHelper.backIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList14);
                incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                startActivity(incomingActivity);
            }
        });
        // Back advanced gates on isBackAdvancedAdWatched with the same two-flag test as the other
        // advanced rows.
        backAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isBackAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isBackAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // Level 3 with index 15, 3 × 4 + 3.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "BackAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes15);
                    incomingActivity.putExtra("workoutCalories", routine.calories15);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount15);
                    incomingActivity.putExtra("workoutName", ActivityHelper.backAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList15);
                    incomingActivity.putExtra("image", Drawables.shouldersAndBackImage);
                    startActivity(incomingActivity);
                }
            }
        });
        // Legs are body part 5, the last: indices 16, 17 and 18, each sent with legsImage.
        legsBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","LegsBeginner");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 1);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes16);
                incomingActivity.putExtra("workoutCalories", routine.calories16);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount16);
                incomingActivity.putExtra("workoutName", ActivityHelper.legsBeginnerName);
                incomingActivity.putExtra("equipment", routine.equipmentList16);
                incomingActivity.putExtra("image", Drawables.legsImage);
                startActivity(incomingActivity);
            }
        });
        // Legs intermediate is 3 × 5 + 2 = 17.
        legsIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                incomingActivity.putExtra("workoutType","LegsIntermediate");
                incomingActivity.putExtra("programDay", 0);
                incomingActivity.putExtra("workoutLevel", 2);
                incomingActivity.putExtra("workoutDuration", routine.durationMinutes17);
                incomingActivity.putExtra("workoutCalories", routine.calories17);
                incomingActivity.putExtra("workoutExercises", routine.exerciseCount17);
                incomingActivity.putExtra("workoutName", ActivityHelper.legsIntermediateName);
                incomingActivity.putExtra("equipment", routine.equipmentList17);
                incomingActivity.putExtra("image", Drawables.legsImage);
                startActivity(incomingActivity);
            }
        });
        // Last of the six gated rows; isLegsAdvancedAdWatched is both checked and handed to
        // showAd, the same string in both places as in every advanced listener.
        legsAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if ads flag is true
                if(preferences.getBoolean("showAds",false) &&
                        !preferences.getBoolean("isLegsAdvancedAdWatched", false)){
                    // If the ads flag is true and the ad for this activity hasn't been watched
                    adGate.showAd("isLegsAdvancedAdWatched");
                }else { // If ads are false, or the ad is watched
                    // Level 3 with index 18, 3 × 5 + 3, the highest index on this screen.
                    Intent incomingActivity = new Intent(BodyPartSpecificWorkouts.this, WorkoutStartScreen.class);
                    incomingActivity.putExtra("workoutType", "LegsAdvanced");
                    incomingActivity.putExtra("programDay", 0);
                    incomingActivity.putExtra("workoutLevel", 3);
                    incomingActivity.putExtra("workoutDuration", routine.durationMinutes18);
                    incomingActivity.putExtra("workoutCalories", routine.calories18);
                    incomingActivity.putExtra("workoutExercises", routine.exerciseCount18);
                    incomingActivity.putExtra("workoutName", ActivityHelper.legsAdvancedName);
                    incomingActivity.putExtra("equipment", routine.equipmentList18);
                    incomingActivity.putExtra("image", Drawables.legsImage);
                    startActivity(incomingActivity);
                }
            }
        });
    }
}
