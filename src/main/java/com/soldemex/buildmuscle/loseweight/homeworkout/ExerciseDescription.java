/*
 * Shows one exercise: its name, description, picture and muscle diagram, each passed as a resource
 * id extra in the launching Intent. A missing extra reads as 0 and leaves that view as the layout
 * defines it. When "isAnim" is true, the picture is started as a frame animation once the view is
 * attached. The back arrow only closes the screen.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import resources.R;

public class ExerciseDescription extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_description);
        ActivityHelper ah = new ActivityHelper();
        ah.setUpLayout(this, findViewById(R.id.exDescLayout));
        ah.setUpWindow(this);
        Intent i = getIntent();
        // 0 works as the "absent" marker because Android never assigns 0 as a resource id.
        final int exerciseNameId = i.getIntExtra("exerciseName", 0);
        final int exerciseDescId = i.getIntExtra("exerciseDesc", 0);
        final int exerciseImageId = i.getIntExtra("image", 0);
        final int muscleImageId = i.getIntExtra("imageMuscles", 0);
        final boolean animation = i.getBooleanExtra("isAnim", false);

        ImageView exerciseImage = findViewById(R.id.imageView);
        ImageView musclesImage = findViewById(R.id.imageView2);
        TextView exerciseNameTv = findViewById(R.id.descGenName);
        TextView exerciseDescTv = findViewById(R.id.descGenText);
        TextView header = findViewById(R.id.textView23);
        ImageView returnImage = findViewById(R.id.imageView3);
        ImageView dotsImage = findViewById(R.id.imageView6);
        String headerText = getResources().getString(R.string.home_exercise_plan);
        header.setText(headerText);
        dotsImage.setVisibility(View.GONE);
        returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (exerciseNameId != 0) {
            exerciseNameTv.setText(getResources().getString(exerciseNameId));
        }
        if (exerciseDescId != 0) {
            exerciseDescTv.setText(getResources().getString(exerciseDescId));
        }
        if (muscleImageId != 0) {
            musclesImage.setImageResource(muscleImageId);
        }
        if (exerciseImageId != 0) {
            exerciseImage.setImageResource(exerciseImageId);
            if (animation) {
                // When "isAnim" is true, the "image" resource must be an animation-list drawable,
                // or this cast throws.
                final AnimationDrawable frameAnimation = (AnimationDrawable) exerciseImage.getDrawable();
                // The animation is started through post so it runs after the view is attached.
                // Starting an AnimationDrawable directly in onCreate may show only its first
                // frame.
                exerciseImage.post(new Runnable() {
                    @Override
                    public void run() {
                        frameAnimation.start();
                    }
                });
            }
        }
    }
}
