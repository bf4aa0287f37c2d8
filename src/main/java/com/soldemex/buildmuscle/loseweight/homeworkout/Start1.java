/*
 * First setup screen: the user picks one of two gender options and then either continues to Start2
 * with that choice or skips straight to the main screen with default settings. The choice lives in
 * two fields that the option listeners set and the buttons read. Next refuses to go on until an
 * option has been tapped, while skipping stores whatever selectedGender holds.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import resources.AnimIds;
import app.resources.ColorResources;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.StringIds;
import resources.ViewIds;

public class Start1 extends AppCompatActivity {
    /**
     * Defaults to 1, so skipping without a choice stores 1.
     */
    private int selectedGender = 1;
    /**
     * Becomes true on the first tap of either option and never returns to false.
     */
    private boolean genderSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutStart1);

        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(ViewIds.start1Root));
        activityHelper.setUpWindow(this);

        SharedPreferences preferences = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

        TextView startText = findViewById(ViewIds.startText);
        Button nextButton = findViewById(ViewIds.nextButton);
        LinearLayout genderZeroOption = findViewById(ViewIds.genderZeroOption);
        LinearLayout genderOneOption = findViewById(ViewIds.genderOneOption);

        genderZeroOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedGender = 0;
                genderSelected = true;
                // The tapped option gets the selected drawable while the other is reset to a plain
                // colour, so only one looks chosen.
                genderZeroOption.setBackground(ContextCompat.getDrawable(Start1.this, DrawableIds.selectedGenderBackground));
                genderOneOption.setBackgroundColor(ContextCompat.getColor(Start1.this, ColorResources.lightColor));
            }
        });

        genderOneOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedGender = 1;
                genderSelected = true;
                genderZeroOption.setBackgroundColor(ContextCompat.getColor(Start1.this, ColorResources.lightColor));
                genderOneOption.setBackground(ContextCompat.getDrawable(Start1.this, DrawableIds.selectedGenderBackground));
            }
        });

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping also stores fixed focus, goal and difficult values. Each key gets its
                // own editor and apply, and all of them land in the same preferences file
                // asynchronously.
                preferences.edit().putInt("gender", selectedGender).apply();
                preferences.edit().putInt("focus", 1).apply();
                preferences.edit().putInt("goal", 1).apply();
                preferences.edit().putInt("difficult", 2).apply();
                Intent intent = new Intent(Start1.this, MainActivity.class);
                intent.putExtra("gender", selectedGender);
                startActivity(intent);
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing needs an explicit choice, unlike skipping; without one, a short toast
                // asks for it.
                if(genderSelected) {
                    Intent intent = new Intent(Start1.this, Start2.class);
                    // The gender is passed on as an extra rather than saved here, and Start2 reads
                    // it from its intent.
                    intent.putExtra("gender", selectedGender);
                    startActivity(intent);
                    overridePendingTransition(AnimIds.nextEnter, AnimIds.nextExit);
                    finish();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            getResources().getString(StringIds.selectGenderMessage),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        });
    }
}
