package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.Exercise;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDescriptionTest {

    /** Job 2: the exercise's name, description, running animation and muscles image. */
    @Test
    public void showsTheExercise() {
        Exercise crunches = (Exercise) new WorkoutRoutine("AbsBeginner").exercises.get(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDescription.class)
                .putExtra("exerciseName", crunches.getNameRes())
                .putExtra("exerciseDesc", crunches.getDescriptionRes())
                .putExtra("image", crunches.getImageRes())
                .putExtra("imageMuscles", crunches.getMusclesImageRes())
                .putExtra("isAnim", crunches.isAnimated());
        ExerciseDescription screen = Robolectric.buildActivity(ExerciseDescription.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Crunches", ((TextView) screen.findViewById(R.id.descGenName)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.descGenText)).getText().toString().startsWith("Crunches: "));
        assertEquals("Exercise", ((TextView) screen.findViewById(R.id.textView23)).getText().toString());
        assertTrue(((AnimationDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).isRunning());
        assertEquals(crunches.getMusclesImageRes(), shadowOf(((ImageView) screen.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.findViewById(R.id.imageView6).getVisibility());
        screen.findViewById(R.id.imageView3).performClick();
        assertTrue(screen.isFinishing());
    }
}
