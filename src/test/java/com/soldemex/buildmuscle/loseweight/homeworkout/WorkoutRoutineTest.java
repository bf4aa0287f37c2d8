/*
 * Builds a WorkoutRoutine for each of 44 plan names and checks the size of its exercise list. The
 * list built from the lowercased name is then checked: every Exercise's name and description
 * strings are non-empty, its image is an AnimationDrawable exactly when isAnimated() is true, and
 * its muscles drawable loads. Names outside the known set leave exercises null.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.Exercise;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRoutineTest {

    /**
     * PLANS and SIZES pair up by index; for example, AbsBeginner has 16 exercises and WarmUp has
     * 12. Adding or reordering a plan needs a matching change in both arrays.
     */
    private static final String[] PLANS = ("AbsBeginner AbsIntermediate AbsAdvanced ChestBeginner ChestIntermediate ChestAdvanced "
            + "ArmsBeginner ArmsIntermediate ArmsAdvanced ShoulderBeginner ShoulderIntermediate ShoulderAdvanced BackBeginner "
            + "BackIntermediate BackAdvanced LegsBeginner LegsIntermediate LegsAdvanced CardioBeginner CardioIntermediate "
            + "CardioAdvanced PlankBeginner PlankIntermediate PlankAdvanced UpperBeginner LowerBeginner UpperIntermediate "
            + "LowerIntermediate UpperAdvanced LowerAdvanced WarmUp Stretch Push1 Pull1 Legs1 Cardio1 Push2 Pull2 Legs2 Cardio2 "
            + "Push3 Pull3 Legs3 Cardio3").split(" ");
    private static final int[] SIZES = {16, 20, 20, 15, 15, 18, 14, 16, 18, 15, 18, 20, 15, 17, 19, 17, 18, 20, 16, 18, 20,
            16, 18, 20, 20, 16, 20, 19, 20, 20, 12, 18, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};

    /**
     * Every plan name builds its list (names match ignoring case) whose texts resolve and whose
     * animated exercises have frame animations; an unknown name builds none.
     */
    @Test
    public void eachPlanBuildsItsList() {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < PLANS.length; i++) {
            // The plan name is the assertion message, so a failure names the plan.
            assertEquals(PLANS[i], SIZES[i], new WorkoutRoutine(PLANS[i]).exercises.size());
            // The resources are checked on the list built from the lowercased name, which also
            // proves the lookup ignores case.
            for (Object item : new WorkoutRoutine(PLANS[i].toLowerCase()).exercises) {
                Exercise exercise = (Exercise) item;
                assertTrue(context.getString(exercise.getNameRes()).length() > 0);
                assertTrue(context.getString(exercise.getDescriptionRes()).length() > 0);
                Drawable image = context.getDrawable(exercise.getImageRes());
                // The animated flag must agree with the drawable's actual type. A frame animation
                // on a non-animated exercise fails as much as a still image on an animated one.
                assertEquals(PLANS[i], exercise.isAnimated(), image instanceof AnimationDrawable);
                assertTrue(context.getDrawable(exercise.getMusclesImageRes()) != null);
            }
        }
        // An empty or unknown name gives a null list, not an empty one.
        assertNull(new WorkoutRoutine("").exercises);
        assertNull(new WorkoutRoutine("Yoga").exercises);
    }
}
