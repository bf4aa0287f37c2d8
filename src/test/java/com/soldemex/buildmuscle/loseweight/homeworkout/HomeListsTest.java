/*
 * Opens each workout list from its card on the main screen and checks the labels it shows and the
 * start intent each row sends to WorkoutStartScreen. assertStart checks the shared extras: workout
 * type, level, minutes as text and the program name constant. Further extras such as calories and
 * equipment are read straight from the intent.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.HomeSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ResourceIdSetOne;
import app.resources.ResourceIds;
import common.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /** The 18 body-part workouts show minutes and exercises; a row opens its plan. */
    @Test
    public void bodyPartListShowsAndOpensItsWorkouts() {
        BodyPartSpecificWorkouts list = openList(BodyPartSpecificWorkouts.class, resources.R.id.bodyPartButton);
        assertEquals("Body part workouts", text(list, ViewIds.headerText));
        // Body-part rows combine minutes and exercise count in one label, as in "20 min - 16
        // exercises".
        assertEquals("20 min - 16 exercises", text(list, ViewIds.absBeginnerText));
        assertEquals("17 min - 18 exercises", text(list, ViewIds.shouldersIntermediateText));
        assertEquals("20 min - 20 exercises", text(list, ViewIds.legsAdvancedText));

        Intent chest = tap(list, ViewIds.chestIntermediate);
        assertStart(chest, "ChestIntermediate", 2, "24", ActivityHelper.chestIntermediateName);
        // Besides the shared extras, chest intermediate carries 38.0 calories and chair as its
        // equipment.
        assertEquals(38.0, chest.getDoubleExtra("workoutCalories", 0), 0);
        assertEquals("chair", chest.getStringExtra("equipment"));
        // A second row can be tapped on the same list because tap takes each started intent off
        // the queue, so every check sees only its own start.
        assertStart(tap(list, ViewIds.backAdvanced), "BackAdvanced", 3, "19", ActivityHelper.backAdvancedName);
    }

    /** Cardio, plank and upper/lower lists, each with its labels and its starts. */
    @Test
    public void cardioPlankAndSplitListsOpenTheirWorkouts() {
        CardioWorkouts cardio = openList(CardioWorkouts.class, resources.R.id.cardioButton);
        assertEquals("Cardio workouts", text(cardio, ResourceIds.topTitle));
        // Cardio rows show only the exercise count.
        assertEquals("18 exercises", text(cardio, ResourceIds.intermediateInfoText));
        assertStart(tap(cardio, ResourceIds.intermediateLayout), "CardioIntermediate", 2, "17", ActivityHelper.cardioIntermediateName);

        PlankWorkouts plank = openList(PlankWorkouts.class, resources.R.id.plankButton);
        // The minutes label shows the minutes the workout lasts, not its exercise count.
        assertEquals("15 min", text(plank, R.id.planBeginnerDuration));
        assertEquals("20 min", text(plank, R.id.plankAdvancedDuration));
        // The minutes sent, "15", match the 15 min label of the beginner plank.
        assertStart(tap(plank, R.id.plankBeginner), "PlankBeginner", 1, "15", ActivityHelper.PLANK_BEGINNER_NAME);

        UpperLowerSplitWorkouts split = openList(UpperLowerSplitWorkouts.class, resources.R.id.upperLowerButton);
        assertEquals("Upper/Lower split", text(split, ResourceIdSetOne.titleTextView));
        // Split rows show an exercise count even in views named for duration.
        assertEquals("16 exercises", text(split, ResourceIdSetOne.beginnerLowerDurationTextView));
        assertEquals("20 exercises", text(split, ResourceIdSetOne.advancedLowerDurationTextView));
        assertStart(tap(split, ResourceIdSetOne.beginnerLowerLayout), "LowerBeginner", 1, "16", ActivityHelper.lowerBeginnerName);
        // Upper intermediate starts at level 2 with 25 minutes.
        assertStart(tap(split, ResourceIdSetOne.intermediateUpperLayout), "UpperIntermediate", 2, "25", ActivityHelper.upperIntermediateName);
    }
}
