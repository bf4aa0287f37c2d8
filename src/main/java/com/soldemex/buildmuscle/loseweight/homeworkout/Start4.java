/*
 * Runs the difficulty step of the setup flow: the user picks one of three levels, each made of a
 * layout with a title and a subtitle, and the pick is kept in selectedDifficulty. The gender and
 * goal extras arrive from Start3 and are held in final locals that every listener shares. Next
 * needs a pick; it stores the difficulty and gender in the "qA1sa2" preferences and opens
 * EnterData. Continue stores gender, goal and difficulty and jumps to MainActivity. Back returns
 * to Start3, passing both extras along.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Start4 extends AppCompatActivity {
    /**
     * 0 means nothing picked; the option listeners set it to 1, 2 or 3.
     */
    private int selectedDifficulty = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIdSetTwo.start4Layout);

        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(ResourceIdSetOne.start4Root));
        helper.setUpWindow(this);

        Intent intent = getIntent();
        // Both extras default to 1 when absent, for example when this screen is started without
        // them.
        final int genderExtra = intent.getIntExtra("gender", 1);
        // The goal extra is only used by the continue and back buttons; next relies on the goal
        // Start3 already stored.
        final int goalExtra = intent.getIntExtra("goal", 1);
        SharedPreferences prefs = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        final TextView continueText = findViewById(ResourceIdSetOne.continueText);
        final Button nextButton = findViewById(ResourceIdSetOne.nextButton);
        final ImageView backButton = findViewById(ResourceIdSetOne.backButton);

        final LinearLayout difficultyOption1Layout = findViewById(ResourceIdSetOne.difficultyOption1Layout);
        final LinearLayout difficultyOption2Layout = findViewById(ResourceIdSetOne.difficultyOption2Layout);
        final LinearLayout difficultyOption3Layout = findViewById(ResourceIdSetOne.difficultyOption3Layout);
        final TextView difficultyOption1TitleText = findViewById(ResourceIdSetOne.difficultyOption1TitleText);
        final TextView difficultyOption1SubtitleText = findViewById(ResourceIdSetOne.difficultyOption1SubtitleText);
        final TextView difficultyOption2TitleText = findViewById(ResourceIdSetOne.difficultyOption2TitleText);
        final TextView difficultyOption2SubtitleText = findViewById(ResourceIdSetOne.difficultyOption2SubtitleText);
        final TextView difficultyOption3TitleText = findViewById(ResourceIdSetOne.difficultyOption3TitleText);
        final TextView difficultyOption3SubtitleText = findViewById(ResourceIdSetOne.difficultyOption3SubtitleText);

        // Each of the three listeners sets the level and restyles all nine views, one layout plus
        // title and subtitle per option, so only the tapped option shows the selected background
        // and colours.
        difficultyOption1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDifficulty = 1;
                difficultyOption1Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.selectedBackground));
                difficultyOption1TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
                difficultyOption1SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
                difficultyOption2Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption2TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption2SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption3Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption3TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption3SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
            }
        });

        // Same pattern as option 1; only the value 2 and which option gets the selected styling
        // differ.
        difficultyOption2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDifficulty = 2;
                difficultyOption1Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption1TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption1SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption2Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.selectedBackground));
                difficultyOption2TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
                difficultyOption2SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
                difficultyOption3Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption3TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption3SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
            }
        });

        // Same pattern for the third level; tapping 1, then 3 leaves selectedDifficulty at 3 and
        // only option 3 highlighted.
        difficultyOption3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDifficulty = 3;
                difficultyOption1Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption1TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption1SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption2Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.unselectedBackground));
                difficultyOption2TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption2SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.unselectedText));
                difficultyOption3Layout.setBackground(ContextCompat.getDrawable(Start4.this, DrawableRes.selectedBackground));
                difficultyOption3TitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
                difficultyOption3SubtitleText.setTextColor(ContextCompat.getColor(Start4.this, ColorResources.selectedText));
            }
        });

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue writes all three keys through separate edits. Each apply updates the
                // in-memory preferences at once, so the order of the three calls does not matter.
                // The difficulty is stored as 0 if no option was tapped.
                prefs.edit().putInt("gender", genderExtra).apply();
                prefs.edit().putInt("goal", goalExtra).apply();
                prefs.edit().putInt("difficult", selectedDifficulty).apply();

                // Like Start3's continue path, this opens MainActivity with no transition
                // animation and removes this screen from the back stack.
                Intent i = new Intent(Start4.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A difficulty of 0 means nothing was tapped; then a toast is shown and the screen
                // stays open.
                if (selectedDifficulty > 0) {
                    // The difficulty and the gender carried from Start1 are written here. On the
                    // normal path the goal was already written by Start3's next button.
                    prefs.edit().putInt("difficult", selectedDifficulty).apply();
                    prefs.edit().putInt("gender", genderExtra).apply();

                    // No extras are attached, so the choices travel onward only through the
                    // "qA1sa2" preferences written just above.
                    Intent i = new Intent(Start4.this, EnterData.class);
                    startActivity(i);
                    overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward);
                    // Calling finish after startActivity keeps only EnterData on the stack; going
                    // back from there does not return here.
                    finish();
                } else {
                    // The toast uses the application context, so it does not depend on this
                    // activity's window.
                    Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.difficultyNotSelectedMessage), Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back creates a fresh Start3 whose selectedGoal starts at 0, so no goal option is
                // shown as highlighted on return even though the goal extra is sent.
                Intent i = new Intent(Start4.this, Start3.class);
                i.putExtra("gender", genderExtra);
                i.putExtra("goal", goalExtra);
                startActivity(i);
                // The back animation pair mirrors the forward pair used by next.
                overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack);
                finish();
            }
        });
    }
}
