/*
 * Runs the settings screen. It reads saved choices from one private SharedPreferences file and
 * mirrors three boolean choices into switches. Every change is written straight back to the same
 * file with apply(). Each row either flips its switch, opens another activity, or opens a
 * single-choice dialog whose picked index is saved under a fixed key. Several handlers raise
 * static flags on WorkoutProgressFragment, WorkoutHomeFragment and BmiDashboardFragment so those
 * screens treat their next showing as a first load, and dark mode also sets the night mode for the
 * whole app through AppCompatDelegate.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import app.resources.ArrayResources;
import resources.DrawableIds;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.ViewIds;

public class AppSettings extends AppCompatActivity {

    /**
     * All reads and writes below go through this one preferences file, so its keys (isDarkModeOn,
     * units, countDownTimer and the rest) are seen by any code that opens the same file name.
     */
    private SharedPreferences pref;
    private SwitchCompat darkModeSwitch, statWithWorkoutsSwitch, autoBackupSwitch;
    /**
     * These are copies of the stored switch values. Each switch listener updates its copy, and
     * each row click sets the switch to the opposite of the copy, so the copy has to stay in step
     * with the switch.
     */
    private boolean isDarkModeOn, isStatWithWorkouts, isAutoBackup;
    /**
     * These are kept in fields because each choice listener is written before its dialog exists
     * and reaches the dialog through the field to dismiss it. timerDialog is reused by the
     * countdown and pause dialogs, and unitsDialog by the units and first-day dialogs.
     */
    private AlertDialog timerDialog, unitsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySettings);
        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(ViewIds.settingsLayout));
        activityHelper.setUpWindow(this);
        pref = getSharedPreferences("qA1sa2", MODE_PRIVATE);

        RelativeLayout changeData = findViewById(ViewIds.changeDataRow);
        RelativeLayout units = findViewById(ViewIds.unitsRow);
        RelativeLayout darkMode = findViewById(ViewIds.darkModeRow);
        RelativeLayout backUp = findViewById(ViewIds.backupRow);
        RelativeLayout autoBackup = findViewById(ViewIds.autoBackupRow);
        RelativeLayout restore = findViewById(ViewIds.restoreRow);
        RelativeLayout about = findViewById(ViewIds.aboutRow);
        RelativeLayout firstDay = findViewById(ViewIds.firstDayRow);
        RelativeLayout countDownTimer = findViewById(ViewIds.countDownTimerRow);
        RelativeLayout pauseTimer = findViewById(ViewIds.pauseTimerRow);
        RelativeLayout workoutStat = findViewById(ViewIds.workoutStatRow);
        darkModeSwitch = findViewById(ViewIds.darkModeSwitch);
        statWithWorkoutsSwitch = findViewById(ViewIds.statWithWorkoutsSwitch);
        autoBackupSwitch = findViewById(ViewIds.autoBackupSwitch);
        // These are read once per creation and default to false when absent, so a first run has
        // all three choices off.
        isDarkModeOn = pref.getBoolean("isDarkModeOn", false);
        isStatWithWorkouts = pref.getBoolean("isStatWithWorkouts", false);
        isAutoBackup = pref.getBoolean("isAutoBackup", false);

        TextView titleText = findViewById(ViewIds.titleText);
        ImageView backButton = findViewById(ViewIds.backButton);
        ImageView actionButton = findViewById(ViewIds.actionButton);
        titleText.setText(getResources().getText(ResourceIds.settings));
        // This screen offers no extra action, so the title bar's action button is taken out of the
        // layout.
        actionButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() updates the in-memory values at once. When the night-mode change
                // recreates this activity, onCreate therefore reads the new value.
                pref.edit().putBoolean("isDarkModeOn", isChecked).apply();
                isDarkModeOn = isChecked;
                // Make the other screens reload with the new theme
                WorkoutProgressFragment.sFirstResume = true;
                WorkoutHomeFragment.isFirstRun = true;
                BmiDashboardFragment.firstLoad = true;
                // The mode is set for the whole app, not only this activity. A change of mode
                // makes AppCompat recreate the running activities.
                if (isDarkModeOn) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }

        });
        // This is called after the listener is attached. If the switch's current state differs
        // from the stored value, the listener runs once here: it writes the same value back,
        // raises the three flags and sets the night mode.
        darkModeSwitch.setChecked(isDarkModeOn);

        darkMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row flips the switch, and the listener above then saves
                // and applies the change.
                darkModeSwitch.setChecked(!isDarkModeOn);
            }
        });

        statWithWorkoutsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pref.edit().putBoolean("isStatWithWorkouts", isChecked).apply();
                isStatWithWorkouts = isChecked;
            }
        });
        // As with dark mode, setting the state after attaching the listener can save the loaded
        // value back once.
        statWithWorkoutsSwitch.setChecked(isStatWithWorkouts);

        workoutStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row toggles through the switch so that the saving stays in the listener
                // alone.
                statWithWorkoutsSwitch.setChecked(!isStatWithWorkouts);
            }
        });

        changeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppSettings.this, ChangeData.class);
                startActivity(intent);
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppSettings.this, About.class);
                startActivity(intent);
            }
        });

        backUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setIcon(DrawableIds.dialogIcon);
                builder.setTitle(ResourceIds.backupTitle);
                builder.setMessage(getString(ResourceIds.backupMessage));
                // Cancel has no listener and just closes the dialog. Only OK starts BackupRestore,
                // with isBackingUp set to true.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AppSettings.this, BackupRestore.class);
                        intent.putExtra("isBackingUp", true);
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        });

        autoBackupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pref.edit().putBoolean("isAutoBackup", isChecked).apply();
                isAutoBackup = isChecked;
            }
        });
        autoBackupSwitch.setChecked(isAutoBackup);

        autoBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row toggles the switch; the listener saves the new value.
                autoBackupSwitch.setChecked(!isAutoBackup);
            }
        });

        restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setIcon(DrawableIds.dialogIcon);
                builder.setTitle(ResourceIds.restoreTitle);
                builder.setMessage(getString(ResourceIds.restoreMessage));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // These flags are raised before the restore starts, the same way the
                        // dark-mode switch raises them, so each of the three fragments treats its
                        // next showing as a first load.
                        WorkoutProgressFragment.sFirstResume = true;
                        WorkoutHomeFragment.isFirstRun = true;
                        BmiDashboardFragment.firstLoad = true;
                        Intent intent = new Intent(AppSettings.this, BackupRestore.class);
                        // Restore opens the same activity as backup; the two are told apart only
                        // by this extra being false.
                        intent.putExtra("isBackingUp", false);
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        });

        units.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any stored value other than Imperial (case ignored), including the Metric
                // default, preselects index 0. For example, a stored "imperial" gives index 1.
                String currentUnits = pref.getString("units", "Metric");
                int checkedItem = 0;
                if (currentUnits.equalsIgnoreCase("Imperial")) {
                    checkedItem = 1;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setTitle(getResources().getString(ResourceIds.units));
                builder.setSingleChoiceItems(getResources().getStringArray(ArrayResources.unitOptions), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 and index 1 map to fixed strings, so the order of unitOptions
                        // must match Metric then Imperial. Any other index writes nothing but
                        // still raises the flag and closes the dialog.
                        switch (which) {
                            case 0:
                                pref.edit().putString("units", "Metric").apply();
                                break;
                            case 1:
                                pref.edit().putString("units", "Imperial").apply();
                                break;
                        }
                        // The flag is raised even when the same unit is picked again, so the BMI
                        // screen loads afresh on its next showing either way.
                        BmiDashboardFragment.firstLoad = true;
                        // The dialog closes as soon as an item is picked, so it needs no OK
                        // button.
                        unitsDialog.dismiss();
                    }
                });
                unitsDialog = builder.create();
                unitsDialog.show();
            }
        });

        firstDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Monday counts as first when the key is missing. true preselects index 0 and
                // false preselects index 1, so firstDayOptions must list the Monday entry first.
                boolean startMonday = pref.getBoolean("isMondayFirstDay", true);
                int checkedItem = 0;
                if (!startMonday) {
                    checkedItem = 1;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setTitle(getResources().getString(ResourceIds.firstDayOfWeek));
                builder.setSingleChoiceItems(getResources().getStringArray(ArrayResources.firstDayOptions), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                pref.edit().putBoolean("isMondayFirstDay", true).apply();
                                break;
                            case 1:
                                pref.edit().putBoolean("isMondayFirstDay", false).apply();
                                break;
                        }
                        unitsDialog.dismiss();
                    }
                });
                // The field now holds this dialog, so the listener above dismisses this dialog and
                // not an earlier units dialog.
                unitsDialog = builder.create();
                unitsDialog.show();
            }
        });

        countDownTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the position of the picked entry in countDownTimerOptions,
                // not a time. Index 3 is preselected when nothing is stored, so reordering that
                // array changes what saved values mean.
                int checkedItem = pref.getInt("countDownTimer", 3);
                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setTitle(getResources().getString(ResourceIds.countDownTimer));
                builder.setSingleChoiceItems(getResources().getStringArray(ArrayResources.countDownTimerOptions), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is saved unchanged, so any code reading countDownTimer gets an
                        // array position.
                        pref.edit().putInt("countDownTimer", which).apply();
                        timerDialog.dismiss();
                    }
                });
                // The dialog is created and stored before show(), so the field is set before any
                // item can be clicked and the listener can dismiss it.
                timerDialog = builder.create();
                timerDialog.show();
            }
        });

        pauseTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same scheme as the countdown dialog: the index into
                // pauseTimerOptions is stored under its own key, pauseTimer, with index 3
                // preselected by default.
                int checkedItem = pref.getInt("pauseTimer", 3);
                AlertDialog.Builder builder = new AlertDialog.Builder(AppSettings.this);
                builder.setTitle(getResources().getString(ResourceIds.pauseTimer));
                builder.setSingleChoiceItems(getResources().getStringArray(ArrayResources.pauseTimerOptions), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putInt("pauseTimer", which).apply();
                        timerDialog.dismiss();
                    }
                });
                // The field is reassigned here, replacing any countdown dialog it held, so the
                // listener above closes this one.
                timerDialog = builder.create();
                timerDialog.show();
            }
        });

    }
}
