/*
 * Splash screen that applies the saved dark-mode setting, waits 1.5 s, and then opens either the
 * first setup screen or the main screen, depending on a saved first-start flag. The theme choice
 * and the routing both read the same preferences file, which attachBaseContext opens before
 * onCreate runs.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import resources.AnimIds;
import resources.LayoutIds;

public class Splash extends AppCompatActivity {
    private SharedPreferences preferences;
    private CountDownTimer timer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // getSharedPreferences needs the base context, so it is read only after this call. The
        // night mode is then set before onCreate inflates the layout, so the splash is drawn in
        // the saved theme.
        super.attachBaseContext(newBase);
        preferences = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        boolean isDarkModeOn = preferences.getBoolean("isDarkModeOn", false);
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        z.c_2.c(this);

        setContentView(LayoutIds.layoutSplash);

        // The interval equals the total time, so onFinish is the only callback that does anything.
        timer = new CountDownTimer(1500, 1500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // First launch goes through the setup screens, later launches go straight to the main screen.
                boolean firstStart = preferences.getBoolean("firstTimeStarting", true);
                if (firstStart) {
                    Intent intent = new Intent(Splash.this, Start1.class);
                    startActivity(intent);
                    overridePendingTransition(AnimIds.splashEnter, AnimIds.splashExit);
                    finish();
                } else {
                    Intent intent = new Intent(Splash.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 1.5 s are up opens nothing.
        timer.cancel();
        super.onDestroy();
    }
}
