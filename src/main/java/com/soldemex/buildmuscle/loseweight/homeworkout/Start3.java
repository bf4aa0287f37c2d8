/*
 * Runs the goal step of the setup flow: the user taps one of two goal options, and the chosen one
 * is highlighted and kept in selectedGoal, where 0 means nothing has been picked yet. The click
 * listeners set up in onCreate all share that field. Next needs a pick; it stores the goal and
 * opens Start4, passing the goal and gender on as extras. Continue stores the goal and a default
 * difficulty, then jumps straight to MainActivity. Back reopens Start2. Gender only arrives as an
 * Intent extra and is passed on unchanged; it is not stored here.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.resources.AnimRes;
import app.resources.ColorResources;
import app.resources.DrawableRes;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

public class Start3 extends AppCompatActivity {
    /**
     * 0 until an option is tapped, then 1 or 2; nextButton uses a value above 0 to tell that a
     * choice was made.
     */
    private int selectedGoal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIdSetTwo.start3Layout);

        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.start3Root));
        helper.setUpWindow(this);

        Intent intent = getIntent();
        // Falls back to 1 when the launching Intent has no "gender" extra; the value is only
        // forwarded to Start4 or Start2.
        final int genderExtra = intent.getIntExtra("gender", 1);

        // Start4 and Subs open the same "qA1sa2" preferences file, so the "goal" and "difficult"
        // keys written here are visible to them.
        SharedPreferences prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        final TextView continueText = findViewById(ResourceIdSetOne.continueText);
        final Button nextButton = findViewById(ResourceIdSetOne.nextButton);
        final ImageView backButton = findViewById(ResourceIdSetOne.backButton);

        final RelativeLayout goalOption1Layout = findViewById(ResourceIdSetOne.goalOption1Layout);
        final RelativeLayout goalOption2Layout = findViewById(ResourceIdSetOne.goalOption2Layout);
        final TextView goalOption1Text = findViewById(ResourceIdSetOne.goalOption1Text);
        final TextView goalOption2Text = findViewById(ResourceIdSetOne.goalOption2Text);

        // Each option listener sets the field and then restyles both options, so exactly one looks
        // selected; tapping option 1 and then option 2 leaves selectedGoal at 2 with only option 2
        // highlighted.
        goalOption1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGoal = 1;
                goalOption1Layout.setBackground(ContextCompat.getDrawable(Start3.this, DrawableRes.selectedBackground));
                goalOption1Text.setTextColor(ContextCompat.getColor(Start3.this, ColorResources.selectedText));
                goalOption2Layout.setBackground(ContextCompat.getDrawable(Start3.this, DrawableRes.unselectedBackground));
                goalOption2Text.setTextColor(ContextCompat.getColor(Start3.this, ColorResources.unselectedText));
            }
        });

        goalOption2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGoal = 2;
                goalOption1Layout.setBackground(ContextCompat.getDrawable(Start3.this, DrawableRes.unselectedBackground));
                goalOption1Text.setTextColor(ContextCompat.getColor(Start3.this, ColorResources.unselectedText));
                goalOption2Layout.setBackground(ContextCompat.getDrawable(Start3.this, DrawableRes.selectedBackground));
                goalOption2Text.setTextColor(ContextCompat.getColor(Start3.this, ColorResources.selectedText));
            }
        });

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores selectedGoal exactly as it is, so the stored goal is 0 if the user never
                // tapped an option.
                prefs.edit().putInt("goal", selectedGoal).apply();
                prefs.edit().putInt("difficult", 2).apply(); // middle of the three difficulty levels

                // This path skips Start4, plays no transition animation, and finishes this screen
                // so it is not left on the back stack.
                Intent i = new Intent(Start3.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the screen stays open and only shows a short toast.
                if (selectedGoal > 0) {
                    prefs.edit().putInt("goal", selectedGoal).apply();

                    Intent i = new Intent(Start3.this, Start4.class);
                    // Start4 reads both extras and forwards them again, both on its own back
                    // button and when it stores its choices.
                    i.putExtra("goal", selectedGoal);
                    i.putExtra("gender", genderExtra);
                    startActivity(i);
                    // Runs right after startActivity so the forward animation replaces the default
                    // transition.
                    overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.goalNotSelectedMessage), Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Start3.this, Start2.class);
                // Sending gender back means it is still available when the user returns here from
                // Start2.
                i.putExtra("gender", genderExtra);
                startActivity(i);
                overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack);
                finish();
            }
        });
    }
}
