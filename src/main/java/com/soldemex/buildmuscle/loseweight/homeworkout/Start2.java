/*
 * Second setup screen: the user toggles a full-body option and four body areas, and the choice is
 * saved as five booleans plus fixed goal and difficulty values when continuing or skipping. The
 * five focus fields are the shared state. The full-body button sets or clears all of them
 * together, while each area button toggles itself and clears focusFull when it is switched off.
 * saveFocusPrefs runs on both exits and turns "no area" and "all four areas" into full body before
 * writing. The gender arrives as an intent extra, only chooses the images, and is forwarded to
 * Start3.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import resources.AnimIds;
import app.resources.ColorResources;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.MipmapIds;
import resources.ViewIds;

public class Start2 extends AppCompatActivity {
    /**
     * True only after the full-body button turned everything on; switching any area off clears it
     * again.
     */
    private boolean focusFull = false;
    private boolean focusChest = false;
    private boolean focusArms = false;
    private boolean focusAbs = false;
    private boolean focusLegs = false;

    /**
     * Writes the current choice to the preferences file. E.g. chest and legs only: focusChest and
     * focusLegs are stored true and the rest false. Full body pressed: all four areas are true, so
     * selectFullBody leaves only focusFull true. Nothing picked: stored the same as full body.
     */
    private void saveFocusPrefs() {
        SharedPreferences sharedPreferences = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

        // No single area or every area picked means a full body focus.
        if (!focusChest && !focusArms && !focusAbs && !focusLegs) {
            // After this, focusFull is the only true flag, so full body and any area are never
            // stored true together.
            selectFullBody();
        } else if (focusChest && focusArms && focusAbs && focusLegs) {
            selectFullBody();
        }
        // Each key gets its own editor and apply, so the writes are queued one after another.
        sharedPreferences.edit().putBoolean("focusFull", focusFull).apply();
        sharedPreferences.edit().putBoolean("focusChest", focusChest).apply();
        sharedPreferences.edit().putBoolean("focusArms", focusArms).apply();
        sharedPreferences.edit().putBoolean("focusAbs", focusAbs).apply();
        sharedPreferences.edit().putBoolean("focusLegs", focusLegs).apply();
        // goal and difficult get the same fixed values on every save; no "focus" key is written
        // here, unlike on Start1's skip path.
        sharedPreferences.edit().putInt("goal", 1).apply();
        sharedPreferences.edit().putInt("difficult", 2).apply();
    }

    /**
     * Makes full body the sole choice by clearing every area flag. It does not touch the buttons,
     * so the screen keeps showing the old selection.
     */
    private void selectFullBody() {
        focusFull = true;
        focusChest = false;
        focusArms = false;
        focusAbs = false;
        focusLegs = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutStart2);

        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(ViewIds.start2Root));
        activityHelper.setUpWindow(this);

        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing.
        int gender = intent.getIntExtra("gender", 1);

        TextView startText = findViewById(ViewIds.startText);
        Button nextButton = findViewById(ViewIds.nextButton);
        ImageView backImage = findViewById(ViewIds.backButton);
        ImageView genderBackImage = findViewById(ViewIds.genderFrame);
        Button fullBodyButton = findViewById(ViewIds.fullBodyButton);
        Button chestButton = findViewById(ViewIds.chestButton);
        Button armsButton = findViewById(ViewIds.armsButton);
        Button absButton = findViewById(ViewIds.absButton);
        Button legsButton = findViewById(ViewIds.legsButton);
        ImageView genderIcon = findViewById(ViewIds.genderIcon);

        // Only 0 selects the first image pair; any other value uses the second.
        if (gender == 0) {
            genderBackImage.setBackground(ContextCompat.getDrawable(this, MipmapIds.genderZeroBackground));
            genderIcon.setBackgroundResource(MipmapIds.genderZeroIcon);
        } else {
            genderBackImage.setBackground(ContextCompat.getDrawable(this, MipmapIds.genderOneBackground));
            genderIcon.setBackgroundResource(MipmapIds.genderOneIcon);
        }

        fullBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning full body on marks all five flags and all five buttons as selected.
                // Turning it off clears them all, including areas that were picked one by one
                // before.
                if (!focusFull) {
                    focusFull = true;
                    focusChest = true;
                    focusArms = true;
                    focusAbs = true;
                    focusLegs = true;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                    absButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    armsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    chestButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    legsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    absButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                    armsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                    chestButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                    legsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                } else {
                    focusFull = false;
                    focusChest = false;
                    focusArms = false;
                    focusAbs = false;
                    focusLegs = false;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    absButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    armsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    chestButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    legsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    absButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    armsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    chestButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    legsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                }
            }
        });

        chestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching an area on leaves focusFull as it is; switching it off also clears
                // full body, since the set is no longer complete.
                if (!focusChest) {
                    // Picking all four areas one by one does not light the full-body button, but
                    // saveFocusPrefs still stores the choice as full body.
                    focusChest = true;
                    chestButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    chestButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                } else {
                    focusChest = false;
                    chestButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    chestButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    focusFull = false;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                }
            }
        });

        armsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!focusArms) {
                    focusArms = true;
                    armsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    armsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                } else {
                    focusArms = false;
                    armsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    armsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    focusFull = false;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                }
            }
        });

        absButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!focusAbs) {
                    focusAbs = true;
                    absButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    absButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                } else {
                    focusAbs = false;
                    absButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    absButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    focusFull = false;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                }
            }
        });

        legsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!focusLegs) {
                    focusLegs = true;
                    legsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.selectedButtonBackground));
                    legsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.lightColor));
                } else {
                    focusLegs = false;
                    legsButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    legsButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                    focusFull = false;
                    fullBodyButton.setBackground(ContextCompat.getDrawable(Start2.this, DrawableIds.unselectedButtonBackground));
                    fullBodyButton.setTextColor(ContextCompat.getColor(Start2.this, ColorResources.darkColor));
                }
            }
        });

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping saves the current choice too, then opens the main screen without
                // passing the gender on.
                saveFocusPrefs();
                Intent intent = new Intent(Start2.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFocusPrefs();
                Intent intent = new Intent(Start2.this, Start3.class);
                // The gender from Start1 is forwarded, so Start3 receives it the same way.
                intent.putExtra("gender", gender);
                startActivity(intent);
                overridePendingTransition(AnimIds.nextEnter, AnimIds.nextExit);
                finish();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back opens a fresh Start1 with no extra, so the gender must be chosen
                // again before Next. Focus choices made here are not saved on this path.
                Intent intent = new Intent(Start2.this, Start1.class);
                startActivity(intent);
                overridePendingTransition(AnimIds.backEnter, AnimIds.backExit);
                finish();
            }
        });
    }
}
