/*
 * Builds the workout home screen. It reads the user's goal, difficulty and focus flags from
 * private preferences, links the category cards to their activities, and fills three suggested
 * workout slots. onCreateView drives the flow: it calls setStatLabels, then setupWorkoutSlots.
 * That method places focused body parts into slots and calls fillEmptySlots, which gives each open
 * slot a default part and then calls setupWorkoutIntents to turn each slot's group string into a
 * background image and a launch Intent. The slot group strings and assigned flags are the state
 * passed between these steps, so they must be settled before the intents are built.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import resources.R;
import app.resources.ResourceIdSetThree;

/**
 * A Fragment whose view fields and context are bound only in onCreateView. Every helper below
 * reads them, so none of the helpers may run before that method has found the views and read the
 * preferences.
 */
public class WorkoutHomeFragment extends Fragment {
    /**
     * Focus flags come from the stored preferences, and assigned flags mark body parts already
     * placed in a slot. setupWorkoutSlots clears the assigned flags and the slot groups first, so
     * every new view starts from empty slots; after that they are only ever set to true.
     */
    private boolean fullBodyFocus = false, chestFocus = false, armsFocus = false, absFocus = false;
    private boolean legsFocus = false, fullBodyAssigned = false, chestAssigned = false, armsAssigned = false;
    private boolean absAssigned = false, legsAssigned = false;
    /**
     * Group name chosen for each slot: "UPPER BODY", "LOWER BODY", "CARDIO", "CHEST", "ARMS",
     * "ABS" or "LEGS", or the empty string while the slot is still open. fillEmptySlots treats the
     * empty string as an open slot, and setupWorkoutIntents matches these strings ignoring case. A
     * spelling change in one method therefore has to be repeated in the others.
     */
    private String slot1Group = "", slot2Group = "", slot3Group = "";
    /**
     * setupWorkoutIntents replaces the background of each image to match its slot's group. Tapping
     * an image starts the matching day Intent.
     */
    private ImageView dayOneImage, dayTwoImage, dayThreeImage;
    /**
     * Launch intents for the three slots. setupWorkoutIntents builds them again from scratch on
     * each call, and the click listeners read these fields at tap time, so a tap starts the latest
     * build.
     */
    private Intent dayOneIntent, dayTwoIntent, dayThreeIntent;
    /**
     * Static, so every instance of this fragment in the process shares it. onResume sets it to
     * false on the first resume, and nothing in this class sets it back to true.
     */
    static boolean isFirstRun = true;
    /**
     * Taken from getContext() in onCreateView and used for resources, drawables, preferences and
     * intents. It stays null until that method has run.
     */
    private Context context;
    /**
     * Both come from preferences with a default of 1. A goal of exactly 1 reserves the third slot
     * for cardio. A difficulty of exactly 1 selects beginner titles and routine values, and any
     * other number selects the intermediate ones.
     */
    private int goal, difficulty;
    /**
     * Six summary labels that setStatLabels fills with fixed text; nothing else in this class
     * writes to them.
     */
    private TextView statText1, statText2, statText3, statText4, statText5, statText6;
    /**
     * Title and count labels for each slot. Titles are set while the slots are being picked;
     * counts are set afterwards, in one step at the end of setupWorkoutSlots.
     */
    private TextView slot1TitleText, slot1CountText, slot2TitleText, slot2CountText, slot3TitleText, slot3CountText;

    // Gives every slot still left empty the next body part not yet assigned
    private void fillEmptySlots() {
        // An empty group means setupWorkoutSlots left this slot open. Parts are offered in the
        // fixed order chest, arms, abs, legs. An assigned flag is set only together with a slot
        // taking that part, and there are three slots for four parts, so at least one part is
        // always still free here and the chain never leaves the slot empty.
        if (slot1Group.equalsIgnoreCase("")){
            if (!chestAssigned){
                // Only a difficulty of exactly 1 picks the beginner title; every other value falls
                // through to the intermediate string. Each part in each slot below repeats the
                // same test.
                if (difficulty==1){
                    slot1TitleText.setText(context.getResources().getString(R.string.chest_workout));
                } else {
                    slot1TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                }
                // Marking chest here stops slots 2 and 3 from picking it again when they are
                // checked further down in the same call.
                chestAssigned = true;
                slot1Group = "CHEST";
            } else {
                if (!armsAssigned){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    // Reached only when chest is already held by another slot, so arms is the next
                    // default in the order.
                    armsAssigned = true;
                    slot1Group = "ARMS";
                } else {
                    if (!absAssigned){
                        if (difficulty==1){
                            slot1TitleText.setText(context.getResources().getString(R.string.abs_workout));
                        } else {
                            slot1TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                        }
                        absAssigned = true;
                        slot1Group = "ABS";
                    } else {
                        if (!legsAssigned){
                            if (difficulty==1){
                                slot1TitleText.setText(context.getResources().getString(R.string.legs_workout));
                            } else {
                                slot1TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                            }
                            // Setting the flag and the group together keeps the assigned flags in
                            // step with the slot strings, which the free-part argument above
                            // relies on.
                            legsAssigned = true;
                            slot1Group = "LEGS";
                        }
                    }
                }
            }
        }

        // Checked after slot 1 so it sees any flag slot 1 just set. Example: goal 1 with only the
        // abs focus leaves slot 2 open with abs taken, so slot 2 becomes CHEST, while slot 3
        // already holds CARDIO.
        if (slot2Group.equalsIgnoreCase("")){
            if (!chestAssigned){
                if (difficulty==1){
                    slot2TitleText.setText(context.getResources().getString(R.string.chest_workout));
                } else {
                    slot2TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                }
                // Once chest is marked, slot 3 below moves on to arms, abs or legs instead.
                chestAssigned = true;
                slot2Group = "CHEST";
            } else {
                if (!armsAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot2Group = "ARMS";
                } else {
                    if (!absAssigned){
                        if (difficulty==1){
                            slot2TitleText.setText(context.getResources().getString(R.string.abs_workout));
                        } else {
                            slot2TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                        }
                        absAssigned = true;
                        slot2Group = "ABS";
                    } else {
                        if (!legsAssigned){
                            if (difficulty==1){
                                slot2TitleText.setText(context.getResources().getString(R.string.legs_workout));
                            } else {
                                slot2TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                            }
                            legsAssigned = true;
                            slot2Group = "LEGS";
                        }
                    }
                }
            }
        }

        // Slot 3 can only be open when goal is not 1, the full-body focus is off and fewer than
        // three parts are focused. Example: goal 2 with no focus flags at all gives CHEST, ARMS
        // and ABS for slots 1 to 3, one per pass of this method.
        if (slot3Group.equalsIgnoreCase("")){
            if (!chestAssigned){
                if (difficulty==1){
                    slot3TitleText.setText(context.getResources().getString(R.string.chest_workout));
                } else {
                    slot3TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                }
                // With no focus, chest only gets this far if the earlier slots were filled by
                // other parts, as when arms and abs were focused.
                chestAssigned = true;
                slot3Group = "CHEST";
            } else {
                if (!armsAssigned){
                    if (difficulty==1){
                        slot3TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot3TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot3Group = "ARMS";
                } else {
                    if (!absAssigned){
                        if (difficulty==1){
                            slot3TitleText.setText(context.getResources().getString(R.string.abs_workout));
                        } else {
                            slot3TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                        }
                        absAssigned = true;
                        slot3Group = "ABS";
                    } else {
                        if (!legsAssigned){
                            if (difficulty==1){
                                slot3TitleText.setText(context.getResources().getString(R.string.legs_workout));
                            } else {
                                slot3TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                            }
                            legsAssigned = true;
                            slot3Group = "LEGS";
                        }
                    }
                }
            }
        }

        // The intents are built here, after all three groups are final, because
        // setupWorkoutIntents reads the group strings to choose each image and set of extras.
        // Building them before the defaults were filled would give an open slot the cardio
        // fallback.
        setupWorkoutIntents();
    }

    // Picks the three suggested workouts from the stored goal and focus areas
    private void setupWorkoutSlots() {
        // Resetting the groups first makes every slot look open to fillEmptySlots unless a branch
        // below claims it. This also removes picks left over from an earlier view.
        slot1Group = slot2Group = slot3Group = "";
        fullBodyAssigned = chestAssigned = armsAssigned = absAssigned = legsAssigned = false;
        // Goal 1 fixes slot 3 as cardio before any focus is looked at, which leaves only slots 1
        // and 2 for body parts. Any other goal value takes the else branch, which may put body
        // parts in all three slots.
        if (goal==1){
            if (difficulty==1){
                // The cardio title follows the same difficulty test as every other title: exactly
                // 1 gives the beginner string.
                slot3TitleText.setText(context.getResources().getString(R.string.cardio_beginner));
            } else {
                slot3TitleText.setText(context.getResources().getString(R.string.cardio_intermediate));
            }
            // Setting the group keeps fillEmptySlots from overwriting the cardio title, since it
            // only touches slots whose group is empty.
            slot3Group = "CARDIO";

            // The full-body focus wins over every single-part flag. When it is on, the chest,
            // arms, abs and legs flags are ignored, and slots 1 and 2 become the upper and lower
            // body pair.
            if (fullBodyFocus){
                if (difficulty==1){
                    slot1TitleText.setText(context.getResources().getString(R.string.upper_body_beginner));
                    slot2TitleText.setText(context.getResources().getString(R.string.lower_body_beginner));
                } else {
                    slot1TitleText.setText(context.getResources().getString(R.string.upper_body_intermediate));
                    slot2TitleText.setText(context.getResources().getString(R.string.lower_body_intermediate));
                }
                // Upper and lower body fill both remaining slots, so fillEmptySlots finds nothing
                // open on this path and the chest, arms, abs and legs defaults are never used.
                fullBodyAssigned = true;
                slot1Group = "UPPER BODY";
                slot2Group = "LOWER BODY";
            } else {
                // Slot 1 takes the first focused part in the order chest, arms, abs, legs.
                // Example: with arms and legs focused, chest is off, so arms is taken here and
                // marked as assigned.
                if (chestFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.chest_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                    }
                    chestAssigned = true;
                    slot1Group = "CHEST";
                } else if (armsFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot1Group = "ARMS";
                } else if (absFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.abs_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                    }
                    absAssigned = true;
                    slot1Group = "ABS";
                } else if (legsFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.legs_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                    }
                    legsAssigned = true;
                    slot1Group = "LEGS";
                }

                // Slot 2 takes the next focused part that slot 1 did not take; the assigned test
                // skips the part just placed. Continuing the example, chest is off and arms is
                // assigned, abs is off, so LEGS lands in slot 2.
                if (chestFocus && !chestAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.chest_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                    }
                    chestAssigned = true;
                    slot2Group = "CHEST";
                } else if (armsFocus && !armsAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot2Group = "ARMS";
                } else if (absFocus && !absAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.abs_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                    }
                    absAssigned = true;
                    slot2Group = "ABS";
                } else if (legsFocus && !legsAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.legs_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                    }
                    // If only one part was focused, none of these tests pass and slot 2 stays
                    // empty for fillEmptySlots to fill.
                    legsAssigned = true;
                    slot2Group = "LEGS";
                }
            }
        } else {
            // Without the reserved cardio slot, the full-body focus fills all three slots at once
            // with upper body, lower body and cardio, and fillEmptySlots finds nothing open.
            if (fullBodyFocus){
                if (difficulty == 1) {
                    slot1TitleText.setText(context.getResources().getString(R.string.upper_body_beginner));
                    slot2TitleText.setText(context.getResources().getString(R.string.lower_body_beginner));
                    slot3TitleText.setText(context.getResources().getString(R.string.cardio_beginner));
                } else {
                    slot1TitleText.setText(context.getResources().getString(R.string.upper_body_intermediate));
                    slot2TitleText.setText(context.getResources().getString(R.string.lower_body_intermediate));
                    slot3TitleText.setText(context.getResources().getString(R.string.cardio_intermediate));
                }

                fullBodyAssigned = true;
                slot1Group = "UPPER BODY";
                slot2Group = "LOWER BODY";
                slot3Group = "CARDIO";
            } else {
                // Same first-pick rule as in the goal 1 branch, but here up to three focused parts
                // can be placed, one per slot.
                if (chestFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.chest_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                    }
                    chestAssigned = true;
                    slot1Group = "CHEST";
                } else if (armsFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot1Group = "ARMS";
                } else if (absFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.abs_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                    }
                    absAssigned = true;
                    slot1Group = "ABS";
                } else if (legsFocus){
                    if (difficulty==1){
                        slot1TitleText.setText(context.getResources().getString(R.string.legs_workout));
                    } else {
                        slot1TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                    }
                    legsAssigned = true;
                    slot1Group = "LEGS";
                }

                // Each else-if tests focus and the assigned flag, so the part already in slot 1 is
                // passed over and the next focused one in the fixed order is taken.
                if (chestFocus && !chestAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.chest_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                    }
                    chestAssigned = true;
                    slot2Group = "CHEST";
                } else if (armsFocus && !armsAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot2Group = "ARMS";
                } else if (absFocus && !absAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.abs_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                    }
                    absAssigned = true;
                    slot2Group = "ABS";
                } else if (legsFocus && !legsAssigned){
                    if (difficulty==1){
                        slot2TitleText.setText(context.getResources().getString(R.string.legs_workout));
                    } else {
                        slot2TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                    }
                    legsAssigned = true;
                    slot2Group = "LEGS";
                }

                // Slot 3 takes the third focused part. Example: chest, abs and legs focused gives
                // CHEST, ABS, LEGS. With all four focused, slot 2 takes arms and slot 3 takes abs,
                // so legs is left out of the plan.
                if (chestFocus && !chestAssigned){
                    if (difficulty==1){
                        slot3TitleText.setText(context.getResources().getString(R.string.chest_workout));
                    } else {
                        slot3TitleText.setText(context.getResources().getString(R.string.chest_workout_intermediate));
                    }
                    chestAssigned = true;
                    slot3Group = "CHEST";
                } else if (armsFocus && !armsAssigned){
                    if (difficulty==1){
                        slot3TitleText.setText(context.getResources().getString(R.string.arms_workout));
                    } else {
                        slot3TitleText.setText(context.getResources().getString(R.string.arms_workout_intermediate));
                    }
                    armsAssigned = true;
                    slot3Group = "ARMS";
                } else if (absFocus && !absAssigned){
                    if (difficulty==1){
                        slot3TitleText.setText(context.getResources().getString(R.string.abs_workout));
                    } else {
                        slot3TitleText.setText(context.getResources().getString(R.string.abs_workout_intermediate));
                    }
                    absAssigned = true;
                    slot3Group = "ABS";
                } else if (legsFocus && !legsAssigned){
                    if (difficulty==1){
                        slot3TitleText.setText(context.getResources().getString(R.string.legs_workout));
                    } else {
                        slot3TitleText.setText(context.getResources().getString(R.string.legs_workout_intermediate));
                    }
                    legsAssigned = true;
                    slot3Group = "LEGS";
                }
            }
        }

        // Runs after the focus picks so the defaults only fill what the focus left open. It also
        // triggers the Intent build, so the day images are clickable with correct extras once this
        // returns.
        fillEmptySlots();

        // Each slot count shows a fixed 1 followed by the localized sets word, whatever workout
        // the slot holds.
        slot1CountText.setText("1 " + context.getResources().getString(R.string.sets));
        slot2CountText.setText("1 " + context.getResources().getString(R.string.sets));
        slot3CountText.setText("1 " + context.getResources().getString(R.string.sets));
    }

    /**
     * Turns the three slot groups into background drawables and WorkoutStartScreen intents. It is
     * called only from fillEmptySlots, so the group strings and difficulty are already final when
     * it reads them.
     */
    private void setupWorkoutIntents() {
        // Each call creates new intents, so extras from an earlier build never carry over into a
        // slot whose group has changed.
        dayOneIntent = new Intent(context, WorkoutStartScreen.class);
        dayTwoIntent = new Intent(context, WorkoutStartScreen.class);
        dayThreeIntent = new Intent(context, WorkoutStartScreen.class);

        // programDay is always 0 here, and workoutLevel carries the raw difficulty value; both are
        // the same for all three slots.
        dayOneIntent.putExtra("programDay", 0);
        dayOneIntent.putExtra("workoutLevel", difficulty);
        dayTwoIntent.putExtra("programDay", 0);
        dayTwoIntent.putExtra("workoutLevel", difficulty);
        dayThreeIntent.putExtra("programDay", 0);
        dayThreeIntent.putExtra("workoutLevel", difficulty);

        // One routine object supplies the values for all three slots. Each group reads one
        // numbered family of durationMinutes, calories and exerciseCount fields, given as
        // beginner/intermediate: abs 1/2, chest 4/5, arms 7/8, legs 16/17, cardio 19/20, upper
        // body 25/27, lower body 26/28. Example: "UPPER BODY" at difficulty 1 sends durationMinutes25,
        // calories25 and exerciseCount25.
        WorkoutRoutine routine = new WorkoutRoutine("");

        // Groups are compared in a fixed order with equalsIgnoreCase. Any string that matches none
        // of the named groups falls to the cardio branch at the end.
        if (slot1Group.equalsIgnoreCase("UPPER BODY")){
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.upperBodyDrawable));
            if (difficulty==1){
                // Every branch uses the same key scheme. workoutType names the variant; duration,
                // calories and exercise count come from the routine's numbered fields; workoutName
                // comes from ActivityHelper; equipment comes from an equipment list on the
                // routine; image comes from ResourceIdSetThree.
                dayOneIntent.putExtra("workoutType", "UpperBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes25);
                dayOneIntent.putExtra("workoutCalories", routine.calories25);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount25);
                dayOneIntent.putExtra("workoutName", ActivityHelper.upperBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList25);
                dayOneIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayOneIntent.putExtra("workoutType", "UpperIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes27);
                dayOneIntent.putExtra("workoutCalories", routine.calories27);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount27);
                dayOneIntent.putExtra("workoutName", ActivityHelper.upperIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList27);
                dayOneIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot1Group.equalsIgnoreCase("CHEST")){
            // The card background and the image extra are chosen separately: here the background
            // is the chest drawable while the image extra is upperBodyImage.
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.chestDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "ChestBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes4);
                dayOneIntent.putExtra("workoutCalories", routine.calories4);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount4);
                dayOneIntent.putExtra("workoutName", ActivityHelper.chestBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList4);
                dayOneIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayOneIntent.putExtra("workoutType", "ChestIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes5);
                dayOneIntent.putExtra("workoutCalories", routine.calories5);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount5);
                dayOneIntent.putExtra("workoutName", ActivityHelper.chestIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList5);
                dayOneIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot1Group.equalsIgnoreCase("ARMS")){
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.armsDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "ArmsBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes7);
                dayOneIntent.putExtra("workoutCalories", routine.calories7);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount7);
                dayOneIntent.putExtra("workoutName", ActivityHelper.armsBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList7);
                dayOneIntent.putExtra("image", ResourceIdSetThree.armsImage);
            } else {
                dayOneIntent.putExtra("workoutType", "ArmsIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes8);
                dayOneIntent.putExtra("workoutCalories", routine.calories8);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount8);
                dayOneIntent.putExtra("workoutName", ActivityHelper.armsIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList8);
                dayOneIntent.putExtra("image", ResourceIdSetThree.armsImage);
            }
        } else if (slot1Group.equalsIgnoreCase("ABS")){
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.absDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "AbsBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes1);
                dayOneIntent.putExtra("workoutCalories", routine.calories1);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount1);
                dayOneIntent.putExtra("workoutName", ActivityHelper.absBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList1);
                dayOneIntent.putExtra("image", ResourceIdSetThree.absImage);
            } else {
                dayOneIntent.putExtra("workoutType", "AbsIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes2);
                dayOneIntent.putExtra("workoutCalories", routine.calories2);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount2);
                dayOneIntent.putExtra("workoutName", ActivityHelper.absIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList2);
                dayOneIntent.putExtra("image", ResourceIdSetThree.absImage);
            }
        } else if (slot1Group.equalsIgnoreCase("LEGS")){
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "LegsBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes16);
                dayOneIntent.putExtra("workoutCalories", routine.calories16);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount16);
                dayOneIntent.putExtra("workoutName", ActivityHelper.legsBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList16);
                dayOneIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayOneIntent.putExtra("workoutType", "LegsIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes17);
                dayOneIntent.putExtra("workoutCalories", routine.calories17);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount17);
                dayOneIntent.putExtra("workoutName", ActivityHelper.legsIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList17);
                dayOneIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else if (slot1Group.equalsIgnoreCase("LOWER BODY")){
            // LOWER BODY shares the legs drawable and legs image with the LEGS group, but it reads
            // the 26 or 28 routine family instead of 16 or 17.
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "LowerBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes26);
                dayOneIntent.putExtra("workoutCalories", routine.calories26);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount26);
                dayOneIntent.putExtra("workoutName", ActivityHelper.lowerBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList26);
                dayOneIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayOneIntent.putExtra("workoutType", "LowerIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes28);
                dayOneIntent.putExtra("workoutCalories", routine.calories28);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount28);
                dayOneIntent.putExtra("workoutName", ActivityHelper.lowerIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList28);
                dayOneIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else {
            dayOneImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.cardioDrawable));
            if (difficulty==1){
                dayOneIntent.putExtra("workoutType", "CardioBeginner");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes19);
                dayOneIntent.putExtra("workoutCalories", routine.calories19);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount19);
                dayOneIntent.putExtra("workoutName", ActivityHelper.cardioBeginnerName);
                dayOneIntent.putExtra("equipment", routine.equipmentList19);
                dayOneIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            } else {
                dayOneIntent.putExtra("workoutType", "CardioIntermediate");
                dayOneIntent.putExtra("workoutDuration", routine.durationMinutes20);
                dayOneIntent.putExtra("workoutCalories", routine.calories20);
                dayOneIntent.putExtra("workoutExercises", routine.exerciseCount20);
                dayOneIntent.putExtra("workoutName", ActivityHelper.cardioIntermediateName);
                dayOneIntent.putExtra("equipment", routine.equipmentList20);
                dayOneIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            }
        }

        // Slot 2 uses the same group-to-extras mapping as slot 1, applied to dayTwoIntent and
        // dayTwoImage.
        if (slot2Group.equalsIgnoreCase("UPPER BODY")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.upperBodyDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "UpperBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes25);
                dayTwoIntent.putExtra("workoutCalories", routine.calories25);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount25);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.upperBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList25);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "UpperIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes27);
                dayTwoIntent.putExtra("workoutCalories", routine.calories27);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount27);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.upperIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList27);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot2Group.equalsIgnoreCase("CHEST")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.chestDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "ChestBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes4);
                dayTwoIntent.putExtra("workoutCalories", routine.calories4);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount4);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.chestBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList4);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "ChestIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes5);
                dayTwoIntent.putExtra("workoutCalories", routine.calories5);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount5);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.chestIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList5);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot2Group.equalsIgnoreCase("ARMS")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.armsDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "ArmsBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes7);
                dayTwoIntent.putExtra("workoutCalories", routine.calories7);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount7);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.armsBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList7);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.armsImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "ArmsIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes8);
                dayTwoIntent.putExtra("workoutCalories", routine.calories8);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount8);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.armsIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList8);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.armsImage);
            }
        } else if (slot2Group.equalsIgnoreCase("ABS")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.absDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "AbsBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes1);
                dayTwoIntent.putExtra("workoutCalories", routine.calories1);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount1);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.absBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList1);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.absImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "AbsIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes2);
                dayTwoIntent.putExtra("workoutCalories", routine.calories2);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount2);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.absIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList2);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.absImage);
            }
        } else if (slot2Group.equalsIgnoreCase("LEGS")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "LegsBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes16);
                dayTwoIntent.putExtra("workoutCalories", routine.calories16);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount16);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.legsBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList16);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "LegsIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes17);
                dayTwoIntent.putExtra("workoutCalories", routine.calories17);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount17);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.legsIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList17);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else if (slot2Group.equalsIgnoreCase("LOWER BODY")){
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "LowerBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes26);
                dayTwoIntent.putExtra("workoutCalories", routine.calories26);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount26);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.lowerBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList26);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "LowerIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes28);
                dayTwoIntent.putExtra("workoutCalories", routine.calories28);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount28);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.lowerIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList28);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else {
            dayTwoImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.cardioDrawable));
            if (difficulty==1){
                dayTwoIntent.putExtra("workoutType", "CardioBeginner");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes19);
                dayTwoIntent.putExtra("workoutCalories", routine.calories19);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount19);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.cardioBeginnerName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList4);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            } else {
                dayTwoIntent.putExtra("workoutType", "CardioIntermediate");
                dayTwoIntent.putExtra("workoutDuration", routine.durationMinutes20);
                dayTwoIntent.putExtra("workoutCalories", routine.calories20);
                dayTwoIntent.putExtra("workoutExercises", routine.exerciseCount20);
                dayTwoIntent.putExtra("workoutName", ActivityHelper.cardioIntermediateName);
                dayTwoIntent.putExtra("equipment", routine.equipmentList5);
                dayTwoIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            }
        }

        // Slot 3 is the only slot that setupWorkoutSlots ever labels CARDIO. That group has no
        // named test here and reaches the final else.
        if (slot3Group.equalsIgnoreCase("UPPER BODY")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.upperBodyDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "UpperBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes25);
                dayThreeIntent.putExtra("workoutCalories", routine.calories25);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount25);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.upperBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList25);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "UpperIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes27);
                dayThreeIntent.putExtra("workoutCalories", routine.calories27);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount27);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.upperIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList27);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot3Group.equalsIgnoreCase("CHEST")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.chestDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "ChestBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes4);
                dayThreeIntent.putExtra("workoutCalories", routine.calories4);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount4);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.chestBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList4);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "ChestIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes5);
                dayThreeIntent.putExtra("workoutCalories", routine.calories5);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount5);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.chestIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList5);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.upperBodyImage);
            }
        } else if (slot3Group.equalsIgnoreCase("ARMS")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.armsDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "ArmsBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes7);
                dayThreeIntent.putExtra("workoutCalories", routine.calories7);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount7);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.armsBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList7);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.armsImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "ArmsIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes8);
                dayThreeIntent.putExtra("workoutCalories", routine.calories8);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount8);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.armsIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList8);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.armsImage);
            }
        } else if (slot3Group.equalsIgnoreCase("ABS")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.absDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "AbsBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes1);
                dayThreeIntent.putExtra("workoutCalories", routine.calories1);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount1);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.absBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList1);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.absImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "AbsIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes2);
                dayThreeIntent.putExtra("workoutCalories", routine.calories2);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount2);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.absIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList2);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.absImage);
            }
        } else if (slot3Group.equalsIgnoreCase("LEGS")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "LegsBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes16);
                dayThreeIntent.putExtra("workoutCalories", routine.calories16);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount16);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.legsBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList16);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "LegsIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes17);
                dayThreeIntent.putExtra("workoutCalories", routine.calories17);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount17);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.legsIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList17);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else if (slot3Group.equalsIgnoreCase("LOWER BODY")){
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.legsDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "LowerBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes26);
                dayThreeIntent.putExtra("workoutCalories", routine.calories26);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount26);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.lowerBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList26);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.legsImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "LowerIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes28);
                dayThreeIntent.putExtra("workoutCalories", routine.calories28);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount28);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.lowerIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList28);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.legsImage);
            }
        } else {
            // Example: goal 1 at difficulty 2 leaves slot3Group as CARDIO, which matches none of
            // the tests above and lands here. It sends CardioIntermediate with durationMinutes20,
            // calories20 and exerciseCount20.
            dayThreeImage.setBackground(ContextCompat.getDrawable(context, ResourceIdSetThree.cardioDrawable));
            if (difficulty==1){
                dayThreeIntent.putExtra("workoutType", "CardioBeginner");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes19);
                dayThreeIntent.putExtra("workoutCalories", routine.calories19);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount19);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.cardioBeginnerName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList19);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            } else {
                dayThreeIntent.putExtra("workoutType", "CardioIntermediate");
                dayThreeIntent.putExtra("workoutDuration", routine.durationMinutes20);
                dayThreeIntent.putExtra("workoutCalories", routine.calories20);
                dayThreeIntent.putExtra("workoutExercises", routine.exerciseCount20);
                dayThreeIntent.putExtra("workoutName", ActivityHelper.cardioIntermediateName);
                dayThreeIntent.putExtra("equipment", routine.equipmentList20);
                dayThreeIntent.putExtra("image", ResourceIdSetThree.cardioImage);
            }
        }
    }

    /**
     * Fills the six summary labels with fixed counts joined to localized unit words. Nothing here
     * depends on goal, difficulty or focus; it only needs context and the bound labels.
     */
    private void setStatLabels() {
        statText1.setText("18 " + context.getResources().getString(R.string.sets));
        statText2.setText("6 " + context.getResources().getString(R.string.sets));
        statText3.setText("3 " + context.getResources().getString(R.string.sets));
        statText4.setText("3 " + context.getResources().getString(R.string.sets));
        // The last two labels use the hour unit instead of sets, each with a fixed count of 1.
        statText5.setText("1 " + context.getResources().getString(R.string.hour));
        statText6.setText("1 " + context.getResources().getString(R.string.hour));
    }

    /**
     * Clears the static first-run flag; no other work is done on resume, so the slots are not
     * rebuilt when the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume in the process changes the flag. Later resumes, including those of
        // new instances, find it already false.
        if (isFirstRun){
            isFirstRun = false;
        }
    }

    /**
     * Adds nothing to the base Fragment behaviour. All setup happens in onCreateView, which runs
     * again whenever the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the fragment needs a view, so the slots and intents are worked out again from
     * the current preferences on every view recreation, not only on first creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container is used only for layout parameters and the
        // fragment framework adds the view itself.
        View view = inflater.inflate(R.layout.workout_home_layout, container, false);

        // context must be stored before any helper runs because each helper reads it. getContext()
        // returns null when the fragment is not attached.
        context = getContext();
        // These six cards are locals because each only needs a click listener. The day images and
        // labels are fields because the helpers update them later.
        ImageView bodyPartCard, upperLowerCard, cardioCard, plankCard, warmUpCard, stretchCard;
        bodyPartCard = (ImageView)view.findViewById(R.id.bodyPartButton);
        upperLowerCard = (ImageView)view.findViewById(R.id.upperLowerButton);
        cardioCard = (ImageView)view.findViewById(R.id.cardioButton);
        plankCard = (ImageView)view.findViewById(R.id.plankButton);
        warmUpCard = (ImageView)view.findViewById(R.id.warmUpButton);
        stretchCard = (ImageView)view.findViewById(R.id.stretchButton);

        // findViewById returns null for an id missing from the layout, and the helpers would then
        // fail with a NullPointerException on their first setText or setBackground call.
        dayOneImage = (ImageView)view.findViewById(R.id.dayOneView);
        dayTwoImage = (ImageView)view.findViewById(R.id.dayTwoView);
        dayThreeImage = (ImageView)view.findViewById(R.id.dayThreeView);

        statText1 = (TextView)view.findViewById(R.id.statText1);
        statText2 = (TextView)view.findViewById(R.id.statText2);
        statText3 = (TextView)view.findViewById(R.id.statText3);
        statText4 = (TextView)view.findViewById(R.id.statText4);
        statText5 = (TextView)view.findViewById(R.id.statText5);
        statText6 = (TextView)view.findViewById(R.id.statText6);

        slot1TitleText = (TextView)view.findViewById(R.id.slot1TitleText);
        slot1CountText = (TextView)view.findViewById(R.id.slot1CountText);
        slot2TitleText = (TextView)view.findViewById(R.id.slot2TitleText);
        slot2CountText = (TextView)view.findViewById(R.id.slot2CountText);
        slot3TitleText = (TextView)view.findViewById(R.id.slot3TitleText);
        slot3CountText = (TextView)view.findViewById(R.id.slot3CountText);

        // Missing keys fall back to goal 1, difficulty 1 and all focus flags off. That gives a
        // beginner plan with CHEST and ARMS as defaults in slots 1 and 2 and cardio in slot 3.
        SharedPreferences sharedPreferences = context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        goal = sharedPreferences.getInt("goal", 1);
        // The key is "difficult" as written. Whatever writes this preference must use the same
        // key, or the default of 1 is always read.
        difficulty = sharedPreferences.getInt("difficult", 1);
        // When full-body focus is on, setupWorkoutSlots ignores the four single-part flags read
        // below.
        fullBodyFocus = sharedPreferences.getBoolean("focusFull", false);
        chestFocus = sharedPreferences.getBoolean("focusChest", false);
        armsFocus = sharedPreferences.getBoolean("focusArms", false);
        absFocus = sharedPreferences.getBoolean("focusAbs", false);
        legsFocus = sharedPreferences.getBoolean("focusLegs", false);

        // The four category cards open their list activities without any extras.
        bodyPartCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BodyPartSpecificWorkouts.class);
                startActivity(intent);
            }
        });

        upperLowerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UpperLowerSplitWorkouts.class);
                startActivity(intent);
            }
        });

        cardioCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CardioWorkouts.class);
                startActivity(intent);
            }
        });

        plankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlankWorkouts.class);
                startActivity(intent);
            }
        });

        // Warm-up and stretch build their intents at tap time from a new routine. They always use
        // workoutLevel 1 regardless of the stored difficulty, and both use the cardio image.
        warmUpCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkoutRoutine routine = new WorkoutRoutine("");

                Intent intent = new Intent(context, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "WarmUp");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 1);
                // Routine family 31 supplies the warm-up duration, calories, exercise count and
                // equipment.
                intent.putExtra("workoutDuration", routine.durationMinutes31);
                intent.putExtra("workoutCalories", routine.calories31);
                intent.putExtra("workoutExercises", routine.exerciseCount31);
                intent.putExtra("workoutName", ActivityHelper.warmUpName);
                intent.putExtra("equipment", routine.equipmentList31);
                intent.putExtra("image", ResourceIdSetThree.cardioImage);
                startActivity(intent);
            }
        });

        stretchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkoutRoutine routine = new WorkoutRoutine("");

                Intent intent = new Intent(context, WorkoutStartScreen.class);
                intent.putExtra("workoutType", "Stretch");
                intent.putExtra("programDay", 0);
                intent.putExtra("workoutLevel", 1);
                // Family 32 supplies the stretch values, with the same keys as the warm-up.
                intent.putExtra("workoutDuration", routine.durationMinutes32);
                intent.putExtra("workoutCalories", routine.calories32);
                intent.putExtra("workoutExercises", routine.exerciseCount32);
                intent.putExtra("workoutName", ActivityHelper.stretchName);
                intent.putExtra("equipment", routine.equipmentList32);
                intent.putExtra("image", ResourceIdSetThree.cardioImage);
                startActivity(intent);
            }
        });

        // The day listeners read the intent fields when tapped rather than capturing them now.
        // This matters because the intents are created only by the setupWorkoutSlots call at the
        // end of this method.
        dayOneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(dayOneIntent);
            }
        });

        dayTwoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(dayTwoIntent);
            }
        });

        dayThreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(dayThreeIntent);
            }
        });

        // Must run after the views are bound and the preferences are read, since setupWorkoutSlots
        // uses goal, difficulty and the focus flags. That call chain ends in setupWorkoutIntents,
        // so the day intents exist before the view is returned and can be tapped.
        setStatLabels();
        setupWorkoutSlots();
        return view;
    }
}
