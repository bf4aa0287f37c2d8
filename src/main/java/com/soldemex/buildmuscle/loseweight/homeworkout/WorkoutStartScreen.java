/*
 * Shows a workout's exercise list before the workout starts. onCreate reads the workout settings
 * from the launching intent and binds twenty fixed rows. When a workout type came in, it runs a
 * CountDownTimer whose ticks build the routine, fill one row per tick, show an equipment notice,
 * and then start any frame animations. The exercises list is shared by the timer, the row click
 * handler openExercise and the start button, and it stays null until the first tick. A row tap
 * opens that exercise's description; the start button forwards the settings to the Workout screen
 * and closes this one, and onDestroy stops the timer and any open equipment dialog.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.Exercise;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

import java.util.ArrayList;

/**
 * Activity whose views are all looked up once in onCreate and captured as locals by the listeners
 * and the timer. Only values that must outlive onCreate, or that openExercise, showEquipmentDialog
 * and onDestroy share, are kept in fields.
 */
public class WorkoutStartScreen extends AppCompatActivity {

    /**
     * Raw list of Exercise objects taken from a WorkoutRoutine on the first timer tick, so every
     * read casts the element back to Exercise. It is null until that tick, and stays null for the
     * whole life of the screen when no workout type was passed, because then no timer exists. The
     * start button relies on that null to refuse to start.
     */
    private ArrayList exercises;
    /**
     * Created only when a workout type is present. Both the start button and onDestroy cancel it,
     * so no tick touches views or opens a dialog after the screen is left.
     */
    private CountDownTimer countDownTimer;
    /**
     * Comma-separated equipment names from the intent. onCreate turns a missing extra into an
     * empty string, so showEquipmentDialog can call methods on it without a null check.
     */
    private String equipment;
    /**
     * Kept in a field rather than a local so the close button's listener and onDestroy can both
     * reach the dialog built in showEquipmentDialog.
     */
    private AlertDialog dialog;
    /**
     * Picks which of the three per-level values each row shows: 1 and 2 select their own value,
     * and any other number, such as 0 or 4, selects the level-3 value.
     */
    private int workoutLevel = 0;
    /**
     * Integer key handed to ActivityHelper.getWorkoutName for the title on the first tick, and
     * forwarded unchanged to the Workout screen.
     */
    private int workoutName = 0;
    /**
     * Read from the intent only so it can be passed on to the Workout screen; nothing on this
     * screen uses it.
     */
    private int programDay = 0;
    /**
     * Like programDay, read only to be forwarded to the Workout screen; a missing extra gives 0.
     */
    private double workoutCalories = 0;
    /**
     * True from dialog.show() until the close button is tapped, so onDestroy dismisses only a
     * dialog that is still up.
     */
    private boolean dialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; without it every lookup returns
        // null and the first setOnClickListener throws.
        setContentView(ResourceIdSetTwo.activityWorkoutStartScreen);

        // The same helper instance is captured by the timer, which uses it on the first tick to
        // turn workoutName into the title text.
        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.rootLayout));
        helper.setUpWindow(this);

        Intent intent = getIntent();
        String workoutType = intent.getStringExtra("workoutType");
        // Missing extras fall back to day 1, level 1, zero calories and name key 0. workoutType,
        // duration and equipment have no default in the getter and come back null when absent;
        // only equipment is then replaced.
        programDay = intent.getIntExtra("programDay", 1);
        workoutLevel = intent.getIntExtra("workoutLevel", 1);
        String duration = intent.getStringExtra("workoutDuration");
        workoutCalories = intent.getDoubleExtra("workoutCalories", 0);
        workoutName = intent.getIntExtra("workoutName", 0);
        equipment = intent.getStringExtra("equipment");
        intent.getIntExtra("image", 0);
        // From here on equipment is non-null, which showEquipmentDialog relies on when it calls
        // equalsIgnoreCase and split on it.
        if (equipment == null) {
            equipment = "";
        }

        TextView title = findViewById(ResourceIdSetOne.title);
        ImageView exit = findViewById(ResourceIdSetOne.exit);
        // Exit only finishes the activity; the cleanup of the timer and the dialog then happens in
        // onDestroy.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView details = findViewById(ResourceIdSetOne.details);
        TextView durationtv = findViewById(ResourceIdSetOne.duration);
        RelativeLayout headerlayout = findViewById(ResourceIdSetOne.headerLayout);

        // The twenty row containers below, with their pictures, names and values, are matched by
        // index: row n shows exercises.get(n) and opens that element on click.
        LinearLayout workoutlayout0 = findViewById(ResourceIdSetOne.workoutLayout0);
        LinearLayout workoutlayout1 = findViewById(ResourceIdSetOne.workoutLayout1);
        LinearLayout workoutlayout2 = findViewById(ResourceIdSetOne.workoutLayout2);
        LinearLayout workoutlayout3 = findViewById(ResourceIdSetOne.workoutLayout3);
        LinearLayout workoutlayout4 = findViewById(ResourceIdSetOne.workoutLayout4);
        LinearLayout workoutlayout5 = findViewById(ResourceIdSetOne.workoutLayout5);
        LinearLayout workoutlayout6 = findViewById(ResourceIdSetOne.workoutLayout6);
        LinearLayout workoutlayout7 = findViewById(ResourceIdSetOne.workoutLayout7);
        LinearLayout workoutlayout8 = findViewById(ResourceIdSetOne.workoutLayout8);
        LinearLayout workoutlayout9 = findViewById(ResourceIdSetOne.workoutLayout9);
        LinearLayout workoutlayout10 = findViewById(ResourceIdSetOne.workoutLayout10);
        LinearLayout workoutlayout11 = findViewById(ResourceIdSetOne.workoutLayout11);
        LinearLayout workoutlayout12 = findViewById(ResourceIdSetOne.workoutLayout12);
        LinearLayout workoutlayout13 = findViewById(ResourceIdSetOne.workoutLayout13);
        LinearLayout workoutlayout14 = findViewById(ResourceIdSetOne.workoutLayout14);
        LinearLayout workoutlayout15 = findViewById(ResourceIdSetOne.workoutLayout15);
        LinearLayout workoutlayout16 = findViewById(ResourceIdSetOne.workoutLayout16);
        LinearLayout workoutlayout17 = findViewById(ResourceIdSetOne.workoutLayout17);
        LinearLayout workoutlayout18 = findViewById(ResourceIdSetOne.workoutLayout18);
        LinearLayout workoutlayout19 = findViewById(ResourceIdSetOne.workoutLayout19);


        // Picture slots 10 to 19 are only set when the routine is long enough; the guards for
        // those rows come later in the timer.
        ImageView exercisepic0 = findViewById(ResourceIdSetOne.exercisePic0);
        ImageView exercisepic1 = findViewById(ResourceIdSetOne.exercisePic1);
        ImageView exercisepic2 = findViewById(ResourceIdSetOne.exercisePic2);
        ImageView exercisepic3 = findViewById(ResourceIdSetOne.exercisePic3);
        ImageView exercisepic4 = findViewById(ResourceIdSetOne.exercisePic4);
        ImageView exercisepic5 = findViewById(ResourceIdSetOne.exercisePic5);
        ImageView exercisepic6 = findViewById(ResourceIdSetOne.exercisePic6);
        ImageView exercisepic7 = findViewById(ResourceIdSetOne.exercisePic7);
        ImageView exercisepic8 = findViewById(ResourceIdSetOne.exercisePic8);
        ImageView exercisepic9 = findViewById(ResourceIdSetOne.exercisePic9);
        ImageView exercisepic10 = findViewById(ResourceIdSetOne.exercisePic10);
        ImageView exercisepic11 = findViewById(ResourceIdSetOne.exercisePic11);
        ImageView exercisepic12 = findViewById(ResourceIdSetOne.exercisePic12);
        ImageView exercisepic13 = findViewById(ResourceIdSetOne.exercisePic13);
        ImageView exercisepic14 = findViewById(ResourceIdSetOne.exercisePic14);
        ImageView exercisepic15 = findViewById(ResourceIdSetOne.exercisePic15);
        ImageView exercisepic16 = findViewById(ResourceIdSetOne.exercisePic16);
        ImageView exercisepic17 = findViewById(ResourceIdSetOne.exercisePic17);
        ImageView exercisepic18 = findViewById(ResourceIdSetOne.exercisePic18);
        ImageView exercisepic19 = findViewById(ResourceIdSetOne.exercisePic19);

        TextView exercisename0 = findViewById(ResourceIdSetOne.exerciseName0);
        TextView exercisename1 = findViewById(ResourceIdSetOne.exerciseName1);
        TextView exercisename2 = findViewById(ResourceIdSetOne.exerciseName2);
        TextView exercisename3 = findViewById(ResourceIdSetOne.exerciseName3);
        TextView exercisename4 = findViewById(ResourceIdSetOne.exerciseName4);
        TextView exercisename5 = findViewById(ResourceIdSetOne.exerciseName5);
        TextView exercisename6 = findViewById(ResourceIdSetOne.exerciseName6);
        TextView exercisename7 = findViewById(ResourceIdSetOne.exerciseName7);
        TextView exercisename8 = findViewById(ResourceIdSetOne.exerciseName8);
        TextView exercisename9 = findViewById(ResourceIdSetOne.exerciseName9);
        TextView exercisename10 = findViewById(ResourceIdSetOne.exerciseName10);
        TextView exercisename11 = findViewById(ResourceIdSetOne.exerciseName11);
        TextView exercisename12 = findViewById(ResourceIdSetOne.exerciseName12);
        TextView exercisename13 = findViewById(ResourceIdSetOne.exerciseName13);
        TextView exercisename14 = findViewById(ResourceIdSetOne.exerciseName14);
        TextView exercisename15 = findViewById(ResourceIdSetOne.exerciseName15);
        TextView exercisename16 = findViewById(ResourceIdSetOne.exerciseName16);
        TextView exercisename17 = findViewById(ResourceIdSetOne.exerciseName17);
        TextView exercisename18 = findViewById(ResourceIdSetOne.exerciseName18);
        TextView exercisename19 = findViewById(ResourceIdSetOne.exerciseName19);

        TextView exercisevalue0 = findViewById(ResourceIdSetOne.exerciseValue0);
        TextView exercisevalue1 = findViewById(ResourceIdSetOne.exerciseValue1);
        TextView exercisevalue2 = findViewById(ResourceIdSetOne.exerciseValue2);
        TextView exercisevalue3 = findViewById(ResourceIdSetOne.exerciseValue3);
        TextView exercisevalue4 = findViewById(ResourceIdSetOne.exerciseValue4);
        TextView exercisevalue5 = findViewById(ResourceIdSetOne.exerciseValue5);
        TextView exercisevalue6 = findViewById(ResourceIdSetOne.exerciseValue6);
        TextView exercisevalue7 = findViewById(ResourceIdSetOne.exerciseValue7);
        TextView exercisevalue8 = findViewById(ResourceIdSetOne.exerciseValue8);
        TextView exercisevalue9 = findViewById(ResourceIdSetOne.exerciseValue9);
        TextView exercisevalue10 = findViewById(ResourceIdSetOne.exerciseValue10);
        TextView exercisevalue11 = findViewById(ResourceIdSetOne.exerciseValue11);
        TextView exercisevalue12 = findViewById(ResourceIdSetOne.exerciseValue12);
        TextView exercisevalue13 = findViewById(ResourceIdSetOne.exerciseValue13);
        TextView exercisevalue14 = findViewById(ResourceIdSetOne.exerciseValue14);
        TextView exercisevalue15 = findViewById(ResourceIdSetOne.exerciseValue15);
        TextView exercisevalue16 = findViewById(ResourceIdSetOne.exerciseValue16);
        TextView exercisevalue17 = findViewById(ResourceIdSetOne.exerciseValue17);
        TextView exercisevalue18 = findViewById(ResourceIdSetOne.exerciseValue18);
        TextView exercisevalue19 = findViewById(ResourceIdSetOne.exerciseValue19);


        // Each listener passes its own fixed index to openExercise, so a tap on row n opens
        // element n of the current list.
        workoutlayout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(0);
            }
        });
        workoutlayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(1);
            }
        });
        workoutlayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(2);
            }
        });
        workoutlayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(3);
            }
        });
        workoutlayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(4);
            }
        });
        workoutlayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(5);
            }
        });
        workoutlayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(6);
            }
        });
        workoutlayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(7);
            }
        });
        workoutlayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(8);
            }
        });
        workoutlayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(9);
            }
        });
        workoutlayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(10);
            }
        });
        workoutlayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(11);
            }
        });
        workoutlayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(12);
            }
        });
        workoutlayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(13);
            }
        });
        workoutlayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(14);
            }
        });
        workoutlayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(15);
            }
        });
        workoutlayout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(16);
            }
        });
        workoutlayout17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(17);
            }
        });
        workoutlayout18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(18);
            }
        });
        workoutlayout19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExercise(19);
            }
        });

        // Starts the workout only after the routine has been built by the timer's first tick.
        Button startworkout = findViewById(ResourceIdSetOne.startWorkout);
        startworkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // workoutType is forwarded to the Workout screen, and a non-null exercises shows
                // that tick 1 has already built the routine. If either is missing, only a long
                // toast is shown and the screen stays open.
                if (workoutType != null && exercises != null) {
                    // Stops the row reveal so that later ticks, including the equipment notice if
                    // tick 10 has not come yet, do not run while this screen closes.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Passes type, day, level, calories and name key; equipment and duration are
                    // not forwarded.
                    Intent intent = new Intent(WorkoutStartScreen.this, Workout.class);
                    intent.putExtra("workoutType", workoutType);
                    intent.putExtra("programDay", programDay);
                    intent.putExtra("workoutLevel", workoutLevel);
                    intent.putExtra("workoutCalories", workoutCalories);
                    intent.putExtra("workoutName", workoutName);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so going back from the
                    // workout does not return to this list.
                    finish();
                } else {
                    // Reached when no workout type came in, or when the button is tapped before
                    // the first tick has filled exercises.
                    Toast.makeText(WorkoutStartScreen.this, getResources().getString(ResourceIds.workoutStartError), Toast.LENGTH_LONG).show();
                }
            }
        });


        // Without a workout type no timer is created. The rows are never filled, the header never
        // gets its scroll listener, and the start button only ever shows its error toast.
        if (workoutType != null) {
            // Each tick reveals one more exercise row; tick 10 shows the equipment notice and tick 23 starts the animations.
            countDownTimer = new CountDownTimer(2400, 80) {

                // Each step is picked by the tick count, not by millisUntilFinished, so every
                // step runs once and in a fixed order. The first tick comes right at start and the
                // rest follow every 80 ms, so step 23 lands about 1.76 s in, inside the 2.4 s run.
                int count = 0;

                // Prefix for the value of the row being filled. Each row reassigns it before use,
                // so nothing carries over from one row to the next.
                String timeToAddonText = "";


                // Runs once, at the end of the 2.4 s run, and not at all if the timer was
                // cancelled first. The header therefore only starts reacting to scrolling after
                // the reveal has finished, and scrolls made earlier leave it untouched.
                @Override
                public void onFinish() {

                    // This listener on the scroll view's ViewTreeObserver fires for scroll changes
                    // anywhere in the window's view tree, and each call reads this scroll view's
                    // own position.
                    ScrollView scrollView = findViewById(ResourceIdSetOne.scrollView);

                    scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                        @Override

                        public void onScrollChanged() {

                            // The height is read on every scroll event rather than cached, so it
                            // is always the header's laid-out size at that moment.
                            final int headerheight = headerlayout.getHeight();

                            final int newTranslation = scrollView.getScrollY();

                            // Fades from opaque at the top to clear once scrolled by the header's height.
                            final float ratio = 1.0F - newTranslation * 1.0F / Math.max(1, headerheight);

                            // Only scroll positions from 0 to the header's height update it; past
                            // that, the header keeps whatever values were last set. Example with a
                            // 200 px header at scrollY 100: translation -50 and alpha 0.5. The
                            // halving is integer division that truncates toward zero, so scrollY
                            // 101 also gives -50.
                            if (newTranslation >= 0 && newTranslation <= headerheight) {
                                headerlayout.setTranslationY(-newTranslation / 2);
                                headerlayout.setAlpha(ratio);
                            }

                        }

                    });

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // count is incremented before the checks, so the first tick handles step 1 and
                    // there is no step 0.
                    count++;

                    if (count == 1) {

                        // Tick 1 fills the header and builds the routine but no row, so the first
                        // row appears one tick later.
                        title.setText(helper.getWorkoutName(workoutName, WorkoutStartScreen.this));

                        // The duration text is the raw string extra, followed by a space and the
                        // unit string from resources.
                        durationtv.setText(duration + " " + getResources().getString(ResourceIds.durationUnit));

                        // exercises is assigned here and in no other place in this class, from the
                        // routine's exercises field for the given workoutType.
                        WorkoutRoutine workoutRoutine = new WorkoutRoutine(workoutType);
                        exercises = workoutRoutine.exercises;


                    } else if (count == 2) {

                        // Tick 2 shows row 0 and also the total count; a 12-exercise routine, for
                        // example, sets the details text to "12 " followed by the exercises label.
                        if (exercises != null) {
                            workoutlayout0.setVisibility(View.VISIBLE);
                            exercisepic0.setImageResource(((Exercise) exercises.get(0)).getImageRes());
                            exercisename0.setText(getResources().getString(((Exercise) exercises.get(0)).getNameRes()));
                            details.setText(exercises.size() + " " + getResources().getString(ResourceIds.exercisesLabel));
                            // Timed exercises get the "00:" prefix and counted ones get "x", so a
                            // value of 30 reads "00:30" for a timed exercise and "x30" for a
                            // counted one.
                            if (((Exercise) exercises.get(0)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            // The level test is repeated in each row: level 1 and 2 pick their own
                            // getter, and every other level falls through to getValueLevel3.
                            if (workoutLevel == 1) {
                                exercisevalue0.setText(timeToAddonText + ((Exercise) exercises.get(0)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue0.setText(timeToAddonText + ((Exercise) exercises.get(0)).getValueLevel2());
                            } else {
                                exercisevalue0.setText(timeToAddonText + ((Exercise) exercises.get(0)).getValueLevel3());
                            }

                        }

                    } else if (count == 3) {

                        // Ticks 3 to 9 repeat the row-0 steps for rows 1 to 7, with the row index
                        // equal to count minus 2. For example, tick 5 fills row 3.
                        if (exercises != null) {
                            workoutlayout1.setVisibility(View.VISIBLE);
                            exercisepic1.setImageResource(((Exercise) exercises.get(1)).getImageRes());
                            exercisename1.setText(getResources().getString(((Exercise) exercises.get(1)).getNameRes()));

                            if (((Exercise) exercises.get(1)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue1.setText(timeToAddonText + ((Exercise) exercises.get(1)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue1.setText(timeToAddonText + ((Exercise) exercises.get(1)).getValueLevel2());
                            } else {
                                exercisevalue1.setText(timeToAddonText + ((Exercise) exercises.get(1)).getValueLevel3());
                            }

                        }

                    } else if (count == 4) {

                        // Tick 4 fills row 2; like rows 0 to 7, it reads its element without first
                        // comparing the list size.
                        if (exercises != null) {
                            workoutlayout2.setVisibility(View.VISIBLE);
                            exercisepic2.setImageResource(((Exercise) exercises.get(2)).getImageRes());
                            exercisename2.setText(getResources().getString(((Exercise) exercises.get(2)).getNameRes()));

                            if (((Exercise) exercises.get(2)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue2.setText(timeToAddonText + ((Exercise) exercises.get(2)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue2.setText(timeToAddonText + ((Exercise) exercises.get(2)).getValueLevel2());
                            } else {
                                exercisevalue2.setText(timeToAddonText + ((Exercise) exercises.get(2)).getValueLevel3());
                            }

                        }

                    } else if (count == 5) {

                        // Tick 5 fills row 3 using the same prefix and level rules as row 0.
                        if (exercises != null) {
                            workoutlayout3.setVisibility(View.VISIBLE);
                            exercisepic3.setImageResource(((Exercise) exercises.get(3)).getImageRes());
                            exercisename3.setText(getResources().getString(((Exercise) exercises.get(3)).getNameRes()));

                            if (((Exercise) exercises.get(3)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue3.setText(timeToAddonText + ((Exercise) exercises.get(3)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue3.setText(timeToAddonText + ((Exercise) exercises.get(3)).getValueLevel2());
                            } else {
                                exercisevalue3.setText(timeToAddonText + ((Exercise) exercises.get(3)).getValueLevel3());
                            }

                        }

                    } else if (count == 6) {

                        // Tick 6 fills row 4.
                        if (exercises != null) {
                            workoutlayout4.setVisibility(View.VISIBLE);
                            exercisepic4.setImageResource(((Exercise) exercises.get(4)).getImageRes());
                            exercisename4.setText(getResources().getString(((Exercise) exercises.get(4)).getNameRes()));

                            if (((Exercise) exercises.get(4)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue4.setText(timeToAddonText + ((Exercise) exercises.get(4)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue4.setText(timeToAddonText + ((Exercise) exercises.get(4)).getValueLevel2());
                            } else {
                                exercisevalue4.setText(timeToAddonText + ((Exercise) exercises.get(4)).getValueLevel3());
                            }

                        }

                    } else if (count == 7) {

                        // Tick 7 fills row 5.
                        if (exercises != null) {
                            workoutlayout5.setVisibility(View.VISIBLE);
                            exercisepic5.setImageResource(((Exercise) exercises.get(5)).getImageRes());
                            exercisename5.setText(getResources().getString(((Exercise) exercises.get(5)).getNameRes()));

                            if (((Exercise) exercises.get(5)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue5.setText(timeToAddonText + ((Exercise) exercises.get(5)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue5.setText(timeToAddonText + ((Exercise) exercises.get(5)).getValueLevel2());
                            } else {
                                exercisevalue5.setText(timeToAddonText + ((Exercise) exercises.get(5)).getValueLevel3());
                            }

                        }

                    } else if (count == 8) {

                        // Tick 8 fills row 6; the value text is only written after the picture and
                        // name have been set for the same element.
                        if (exercises != null) {
                            workoutlayout6.setVisibility(View.VISIBLE);

                            exercisepic6.setImageResource(((Exercise) exercises.get(6)).getImageRes());
                            exercisename6.setText(getResources().getString(((Exercise) exercises.get(6)).getNameRes()));

                            if (((Exercise) exercises.get(6)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue6.setText(timeToAddonText + ((Exercise) exercises.get(6)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue6.setText(timeToAddonText + ((Exercise) exercises.get(6)).getValueLevel2());
                            } else {
                                exercisevalue6.setText(timeToAddonText + ((Exercise) exercises.get(6)).getValueLevel3());
                            }

                        }

                    } else if (count == 9) {

                        // Tick 9 fills row 7, the last row before the equipment notice takes a
                        // tick of its own.
                        if (exercises != null) {
                            workoutlayout7.setVisibility(View.VISIBLE);

                            exercisepic7.setImageResource(((Exercise) exercises.get(7)).getImageRes());
                            exercisename7.setText(getResources().getString(((Exercise) exercises.get(7)).getNameRes()));

                            if (((Exercise) exercises.get(7)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue7.setText(timeToAddonText + ((Exercise) exercises.get(7)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue7.setText(timeToAddonText + ((Exercise) exercises.get(7)).getValueLevel2());
                            } else {
                                exercisevalue7.setText(timeToAddonText + ((Exercise) exercises.get(7)).getValueLevel3());
                            }

                        }
                    } else if (count == 10) {

                        // Tick 10 fills no row; it shows the equipment notice between rows 7 and
                        // 8. Any exception from building or showing the dialog is printed, and the
                        // timer keeps ticking, so rows from 8 onward still appear.
                        try {
                            showEquipmentDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (count == 11) {

                        // From tick 11 the row index is count minus 3, because tick 10 went to the
                        // dialog. Tick 11 fills row 8, and tick 22 fills row 19.
                        if (exercises != null) {
                            workoutlayout8.setVisibility(View.VISIBLE);
                            exercisepic8.setImageResource(((Exercise) exercises.get(8)).getImageRes());
                            exercisename8.setText(getResources().getString(((Exercise) exercises.get(8)).getNameRes()));

                            if (((Exercise) exercises.get(8)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue8.setText(timeToAddonText + ((Exercise) exercises.get(8)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue8.setText(timeToAddonText + ((Exercise) exercises.get(8)).getValueLevel2());
                            } else {
                                exercisevalue8.setText(timeToAddonText + ((Exercise) exercises.get(8)).getValueLevel3());
                            }

                        }

                    } else if (count == 12) {

                        // Rows 8 and 9 are read without a size check, like rows 0 to 7, so the
                        // tick sequence expects the routine to hold at least ten exercises.
                        if (exercises != null) {
                            workoutlayout9.setVisibility(View.VISIBLE);
                            exercisepic9.setImageResource(((Exercise) exercises.get(9)).getImageRes());
                            exercisename9.setText(getResources().getString(((Exercise) exercises.get(9)).getNameRes()));

                            if (((Exercise) exercises.get(9)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue9.setText(timeToAddonText + ((Exercise) exercises.get(9)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue9.setText(timeToAddonText + ((Exercise) exercises.get(9)).getValueLevel2());
                            } else {
                                exercisevalue9.setText(timeToAddonText + ((Exercise) exercises.get(9)).getValueLevel3());
                            }

                        }

                    } else if (count == 13) {

                        // From row 10 on, each row is filled only when the list is long enough.
                        // For a 12-exercise routine, ticks 13 and 14 fill rows 10 and 11, and
                        // ticks 15 to 22 change nothing.
                        if (exercises != null && exercises.size() > 10) {
                            workoutlayout10.setVisibility(View.VISIBLE);

                            exercisepic10.setImageResource(((Exercise) exercises.get(10)).getImageRes());
                            exercisename10.setText(getResources().getString(((Exercise) exercises.get(10)).getNameRes()));

                            if (((Exercise) exercises.get(10)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue10.setText(timeToAddonText + ((Exercise) exercises.get(10)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue10.setText(timeToAddonText + ((Exercise) exercises.get(10)).getValueLevel2());
                            } else {
                                exercisevalue10.setText(timeToAddonText + ((Exercise) exercises.get(10)).getValueLevel3());
                            }

                        }

                    } else if (count == 14) {

                        // Tick 14 fills row 11 only when the list has at least twelve entries; the
                        // && short-circuits, so get(11) is not reached on a shorter list.
                        if (exercises != null && exercises.size() > 11) {
                            workoutlayout11.setVisibility(View.VISIBLE);
                            exercisepic11.setImageResource(((Exercise) exercises.get(11)).getImageRes());
                            exercisename11.setText(getResources().getString(((Exercise) exercises.get(11)).getNameRes()));
                            if (((Exercise) exercises.get(11)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue11.setText(timeToAddonText + ((Exercise) exercises.get(11)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue11.setText(timeToAddonText + ((Exercise) exercises.get(11)).getValueLevel2());
                            } else {
                                exercisevalue11.setText(timeToAddonText + ((Exercise) exercises.get(11)).getValueLevel3());
                            }

                        }

                    } else if (count == 15) {

                        // Tick 15 fills row 12 when there are at least thirteen exercises.
                        if (exercises != null && exercises.size() > 12) {
                            workoutlayout12.setVisibility(View.VISIBLE);


                            exercisepic12.setImageResource(((Exercise) exercises.get(12)).getImageRes());
                            exercisename12.setText(getResources().getString(((Exercise) exercises.get(12)).getNameRes()));

                            if (((Exercise) exercises.get(12)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue12.setText(timeToAddonText + ((Exercise) exercises.get(12)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue12.setText(timeToAddonText + ((Exercise) exercises.get(12)).getValueLevel2());
                            } else {
                                exercisevalue12.setText(timeToAddonText + ((Exercise) exercises.get(12)).getValueLevel3());
                            }

                        }

                    } else if (count == 16) {

                        // Tick 16 fills row 13 when there are at least fourteen exercises.
                        if (exercises != null && exercises.size() > 13) {
                            workoutlayout13.setVisibility(View.VISIBLE);
                            exercisepic13.setImageResource(((Exercise) exercises.get(13)).getImageRes());
                            exercisename13.setText(getResources().getString(((Exercise) exercises.get(13)).getNameRes()));

                            if (((Exercise) exercises.get(13)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue13.setText(timeToAddonText + ((Exercise) exercises.get(13)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue13.setText(timeToAddonText + ((Exercise) exercises.get(13)).getValueLevel2());
                            } else {
                                exercisevalue13.setText(timeToAddonText + ((Exercise) exercises.get(13)).getValueLevel3());
                            }

                        }

                    } else if (count == 17) {

                        // Tick 17 fills row 14 when there are at least fifteen exercises.
                        if (exercises != null && exercises.size() > 14) {
                            workoutlayout14.setVisibility(View.VISIBLE);
                            exercisepic14.setImageResource(((Exercise) exercises.get(14)).getImageRes());
                            exercisename14.setText(getResources().getString(((Exercise) exercises.get(14)).getNameRes()));


                            if (((Exercise) exercises.get(14)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue14.setText(timeToAddonText + ((Exercise) exercises.get(14)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue14.setText(timeToAddonText + ((Exercise) exercises.get(14)).getValueLevel2());
                            } else {
                                exercisevalue14.setText(timeToAddonText + ((Exercise) exercises.get(14)).getValueLevel3());
                            }

                        }

                    } else if (count == 18) {

                        // Tick 18 fills row 15 when there are at least sixteen exercises.
                        if (exercises != null && exercises.size() > 15) {
                            workoutlayout15.setVisibility(View.VISIBLE);

                            exercisepic15.setImageResource(((Exercise) exercises.get(15)).getImageRes());
                            exercisename15.setText(getResources().getString(((Exercise) exercises.get(15)).getNameRes()));

                            if (((Exercise) exercises.get(15)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue15.setText(timeToAddonText + ((Exercise) exercises.get(15)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue15.setText(timeToAddonText + ((Exercise) exercises.get(15)).getValueLevel2());
                            } else {
                                exercisevalue15.setText(timeToAddonText + ((Exercise) exercises.get(15)).getValueLevel3());
                            }

                        }

                    } else if (count == 19) {

                        // Tick 19 fills row 16 when there are at least seventeen exercises.
                        if (exercises != null && exercises.size() > 16) {
                            workoutlayout16.setVisibility(View.VISIBLE);

                            exercisepic16.setImageResource(((Exercise) exercises.get(16)).getImageRes());
                            exercisename16.setText(getResources().getString(((Exercise) exercises.get(16)).getNameRes()));


                            if (((Exercise) exercises.get(16)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue16.setText(timeToAddonText + ((Exercise) exercises.get(16)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue16.setText(timeToAddonText + ((Exercise) exercises.get(16)).getValueLevel2());
                            } else {
                                exercisevalue16.setText(timeToAddonText + ((Exercise) exercises.get(16)).getValueLevel3());
                            }

                        }

                    } else if (count == 20) {

                        // Tick 20 fills row 17 when there are at least eighteen exercises.
                        if (exercises != null && exercises.size() > 17) {
                            workoutlayout17.setVisibility(View.VISIBLE);

                            exercisepic17.setImageResource(((Exercise) exercises.get(17)).getImageRes());
                            exercisename17.setText(getResources().getString(((Exercise) exercises.get(17)).getNameRes()));


                            if (((Exercise) exercises.get(17)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue17.setText(timeToAddonText + ((Exercise) exercises.get(17)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue17.setText(timeToAddonText + ((Exercise) exercises.get(17)).getValueLevel2());
                            } else {
                                exercisevalue17.setText(timeToAddonText + ((Exercise) exercises.get(17)).getValueLevel3());
                            }

                        }

                    } else if (count == 21) {

                        // Tick 21 fills row 18 when there are at least nineteen exercises.
                        if (exercises != null && exercises.size() > 18) {
                            workoutlayout18.setVisibility(View.VISIBLE);

                            exercisepic18.setImageResource(((Exercise) exercises.get(18)).getImageRes());
                            exercisename18.setText(getResources().getString(((Exercise) exercises.get(18)).getNameRes()));
                            if (((Exercise) exercises.get(18)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue18.setText(timeToAddonText + ((Exercise) exercises.get(18)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue18.setText(timeToAddonText + ((Exercise) exercises.get(18)).getValueLevel2());
                            } else {
                                exercisevalue18.setText(timeToAddonText + ((Exercise) exercises.get(18)).getValueLevel3());
                            }

                        }

                    } else if (count == 22) {

                        // Tick 22 fills row 19, the last of the twenty slots; exercises past index
                        // 19 get no row on this screen.
                        if (exercises != null && exercises.size() > 19) {
                            workoutlayout19.setVisibility(View.VISIBLE);

                            exercisepic19.setImageResource(((Exercise) exercises.get(19)).getImageRes());
                            exercisename19.setText(getResources().getString(((Exercise) exercises.get(19)).getNameRes()));

                            if (((Exercise) exercises.get(19)).isTimed()) {
                                timeToAddonText = "00:";
                            } else {
                                timeToAddonText = "x";
                            }
                            if (workoutLevel == 1) {
                                exercisevalue19.setText(timeToAddonText + ((Exercise) exercises.get(19)).getValueLevel1());
                            } else if (workoutLevel == 2) {
                                exercisevalue19.setText(timeToAddonText + ((Exercise) exercises.get(19)).getValueLevel2());
                            } else {
                                exercisevalue19.setText(timeToAddonText + ((Exercise) exercises.get(19)).getValueLevel3());
                            }

                        }

                    } else if (count == 23) {

                        // Tick 23 starts the frame animation of each filled row whose exercise is
                        // animated. Rows 0 to 9 are read without a size check, and rows from 10 on
                        // only when the size allows. Later ticks match no branch and do nothing.
                        if (exercises != null) {
                            // The cast expects an animated exercise's image resource, set on this
                            // row at an earlier tick, to be an AnimationDrawable. start() is
                            // posted to the view's queue, so it runs on the UI thread after the
                            // current tick returns.
                            if (((Exercise) exercises.get(0)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic0.getDrawable();
                                exercisepic0.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            // Row 1 follows the same pattern; each block captures its own final
                            // drawable, so every posted Runnable starts the animation of its own
                            // row.
                            if (((Exercise) exercises.get(1)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic1.getDrawable();
                                exercisepic1.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(2)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic2.getDrawable();
                                exercisepic2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(3)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic3.getDrawable();
                                exercisepic3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(4)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic4.getDrawable();
                                exercisepic4.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(5)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic5.getDrawable();
                                exercisepic5.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(6)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic6.getDrawable();
                                exercisepic6.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(7)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic7.getDrawable();
                                exercisepic7.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(8)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic8.getDrawable();
                                exercisepic8.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            if (((Exercise) exercises.get(9)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic9.getDrawable();
                                exercisepic9.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }
                            // The size test comes first in the &&, so get(10) is never called on a
                            // list of ten or fewer, and picture slot 10 is left alone in that
                            // case.
                            if (exercises.size() > 10 && ((Exercise) exercises.get(10)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic10.getDrawable();
                                exercisepic10.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }


                            // Same guarded pattern for row 11; each row from here to 19 checks
                            // that the size is greater than its own index.
                            if (exercises.size() > 11 && ((Exercise) exercises.get(11)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic11.getDrawable();
                                exercisepic11.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 12 && ((Exercise) exercises.get(12)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic12.getDrawable();
                                exercisepic12.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 13 && ((Exercise) exercises.get(13)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic13.getDrawable();
                                exercisepic13.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 14 && ((Exercise) exercises.get(14)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic14.getDrawable();
                                exercisepic14.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 15 && ((Exercise) exercises.get(15)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic15.getDrawable();
                                exercisepic15.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 16 && ((Exercise) exercises.get(16)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic16.getDrawable();
                                exercisepic16.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 17 && ((Exercise) exercises.get(17)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic17.getDrawable();
                                exercisepic17.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            if (exercises.size() > 18 && ((Exercise) exercises.get(18)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic18.getDrawable();
                                exercisepic18.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                            // Row 19 is the last animation that can be started, matching the
                            // twenty row slots.
                            if (exercises.size() > 19 && ((Exercise) exercises.get(19)).isAnimated()) {
                                final AnimationDrawable drawable = (AnimationDrawable) exercisepic19.getDrawable();
                                exercisepic19.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawable.start();
                                    }
                                });
                            }

                        }

                    }
                }


            }.start();
        }

    }

    /**
     * Copies the resource ids and flags of element i into extras for ExerciseDescription, so that
     * screen gets everything it needs without access to this list. It is called only from the row
     * listeners, with i equal to the row number, and expects exercises to hold index i.
     */
    private void openExercise(int i) {
        Intent intent = new Intent(this, ExerciseDescription.class);
        // Each extra reads exercises.get(i) again; the list is not changed between these calls on
        // the UI thread.
        intent.putExtra("exerciseName", ((Exercise) exercises.get(i)).getNameRes());
        intent.putExtra("exerciseDesc", ((Exercise) exercises.get(i)).getDescriptionRes());
        intent.putExtra("image", ((Exercise) exercises.get(i)).getImageRes());
        intent.putExtra("imageMuscles", ((Exercise) exercises.get(i)).getMusclesImageRes());
        intent.putExtra("isAnim", ((Exercise) exercises.get(i)).isAnimated());
        intent.putExtra("isBothSide", ((Exercise) exercises.get(i)).isBothSides());
        // This screen stays on the back stack, so going back from the description returns to the
        // list with its rows as they were.
        startActivity(intent);

    }

    /**
     * Parses the equipment string and, when it names a chair, dumbbell or bar, shows a dialog
     * whose message matches that combination. Its only caller is tick 10 of the timer. Entries are
     * compared whole and case-insensitively, with no trimming: "Chair,BAR" sets isChair and isBar,
     * while "chair, bar" sets only isChair, because the second entry keeps its leading space.
     */
    private void showEquipmentDialog() {
        // An empty string, which is also what a missing extra became in onCreate, means no
        // equipment and no dialog.
        if (!equipment.equalsIgnoreCase("")) {
            String[] devices = equipment.split(",");

            boolean isChair = false, isWeight = false, isBar = false;

            // Unknown names match no branch and are ignored, and a repeated name just sets the
            // same flag again.
            for (String value : devices) {

                if (value.equalsIgnoreCase("chair")) {
                    isChair = true;
                } else if (value.equalsIgnoreCase("dumbbell")) {
                    isWeight = true;
                } else if (value.equalsIgnoreCase("bar")) {
                    isBar = true;
                }

            }

            // Skipped when no entry matched, so a string of only unknown names shows nothing and
            // leaves dialog and dialogShown as they were.
            if (isChair || isWeight || isBar) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Inflated with no parent; builder.setView then makes it the dialog's content, and
                // the close button, title and message are looked up inside it.
                View dialogView = getLayoutInflater().inflate(ResourceIdSetTwo.equipmentDialog, null);
                builder.setView(dialogView);
                Button close = dialogView.findViewById(ResourceIdSetOne.close);
                TextView heading = dialogView.findViewById(ResourceIdSetOne.title);
                TextView message = dialogView.findViewById(ResourceIdSetOne.message);

                heading.setText(getResources().getString(ResourceIds.equipmentDialogTitle));

                // The seven branches cover every combination of the three flags except all-false,
                // which the outer check already excludes, so exactly one message string is set.
                if (isChair && isWeight && isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentChairDumbbellBar));
                } else if (isChair && isWeight && !isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentChairDumbbell));
                } else if (isChair && !isWeight && isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentChairBar));
                } else if (!isChair && isWeight && isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentDumbbellBar));
                } else if (isChair && !isWeight && !isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentChair));
                } else if (!isChair && isWeight && !isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentDumbbell));
                } else if (!isChair && !isWeight && isBar) {
                    message.setText(getResources().getString(ResourceIds.equipmentBar));
                }

                // The listener dismisses through the dialog field, which is assigned just below
                // before show(), so it is set by the time the button can be tapped. Clearing
                // dialogShown stops onDestroy from dismissing the dialog a second time.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialogShown = false;
                    }
                });
                // Overwrites any earlier dialog reference; with a single call from tick 10 per
                // timer run, only one dialog exists at a time.
                dialog = builder.create();
                if (dialog.getWindow() != null) {
                    // A transparent window background leaves only the inflated layout's own
                    // background visible around the content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                // Set only after show() succeeds, so a failure inside show leaves onDestroy with
                // nothing to dismiss.
                dialogShown = true;
            }

        }
    }

    /**
     * Tears down what onCreate and tick 10 may have left running: the timer and an equipment
     * dialog that is still open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving during the row reveal stops it, so no dialog is shown on a dead window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        try {
            // Dismisses only a dialog still marked as open; any exception from dismissing is
            // printed rather than passed on.
            if (dialog != null && dialogShown) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
