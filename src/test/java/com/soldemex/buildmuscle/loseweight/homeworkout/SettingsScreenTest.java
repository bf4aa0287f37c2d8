/*
 * Tests the AppSettings screen opened from the main screen's settings entry: each switch and
 * choice row must write its preference, the change-data and about rows open their screens, backup
 * and restore ask first, and dark mode is stored and applied. Three static first-run flags on the
 * tab fragments are lowered before an action and checked afterwards, which shows that the action
 * asks those tabs to reload. Because AppCompat's night mode and its set of known activities are
 * static, the set is cleared before each test and the mode reset after it.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import resources.ViewIds;

import java.lang.reflect.Field;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Both set by openFromMainScreen, which every test calls before choose or confirm.
     */
    private AppSettings settings;
    private SharedPreferences prefs;

    /** AppCompat recreates every activity it still knows of; those of earlier tests in this JVM are not part of this one. */
    @Before
    public void forgetEarlierTestsActivities() throws Exception {
        // The field is private, hence the reflection and setAccessible.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void dayMode() {
        // Night mode is process-wide, so a test that turned it on would leave later tests in the
        // night theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private ActivityController<AppSettings> openFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settingsEntry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AppSettings.class.getName(), intent.getComponent().getClassName());
        ActivityController<AppSettings> controller = Robolectric.buildActivity(AppSettings.class, intent).setup();
        settings = controller.get();
        prefs = settings.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        return controller;
    }

    private void lowerFlags() {
        // Setting all three false means a later true can only come from the action under test.
        WorkoutProgressFragment.sFirstResume = false;
        WorkoutHomeFragment.isFirstRun = false;
        BmiDashboardFragment.firstLoad = false;
    }

    private void assertFlagsRaised() {
        assertTrue(WorkoutProgressFragment.sFirstResume);
        assertTrue(WorkoutHomeFragment.isFirstRun);
        assertTrue(BmiDashboardFragment.firstLoad);
    }

    /** Clicks a row, then the item at position `pick` of the single-choice dialog it opens; returns the pre-checked position. */
    private int choose(int row, int pick) {
        settings.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Read before the click, so it shows which position the dialog pre-checked from the stored
        // value.
        int checked = dialog.getListView().getCheckedItemPosition();
        shadowOf(dialog).clickOnItem(pick);
        shadowOf(getMainLooper()).idle();
        // A pick in a single-choice dialog must close it.
        assertFalse(dialog.isShowing());
        return checked;
    }

    private Intent confirm(int row, int button) {
        settings.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the button started no activity, as for the negative buttons.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsFromMainScreenStoreEachChoiceAndOpenTheirScreens() {
        openFromMainScreen();
        assertEquals("Settings", ((TextView) settings.findViewById(ViewIds.titleText)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(ViewIds.actionButton).getVisibility());

        settings.findViewById(ViewIds.workoutStatRow).performClick();
        settings.findViewById(ViewIds.autoBackupRow).performClick();
        // A row click flips its switch and stores it; turning the switch itself writes the
        // preference too.
        assertTrue(prefs.getBoolean("isStatWithWorkouts", false));
        assertTrue(prefs.getBoolean("isAutoBackup", false));
        assertTrue(((SwitchCompat) settings.findViewById(ViewIds.autoBackupSwitch)).isChecked());
        ((SwitchCompat) settings.findViewById(ViewIds.statWithWorkoutsSwitch)).setChecked(false);
        assertFalse(prefs.getBoolean("isStatWithWorkouts", true));

        // Stored ints equal the picked positions: countdown and pause both open on position 3, and
        // picks 2 and 6 are stored as 2 and 6.
        assertEquals(0, choose(ViewIds.unitsRow, 1));
        assertEquals("Imperial", prefs.getString("units", null));
        assertEquals(0, choose(ViewIds.firstDayRow, 1));
        assertFalse(prefs.getBoolean("isMondayFirstDay", true));
        assertEquals(3, choose(ViewIds.countDownTimerRow, 2));
        assertEquals(2, prefs.getInt("countDownTimer", -1));
        assertEquals(3, choose(ViewIds.pauseTimerRow, 6));
        assertEquals(6, prefs.getInt("pauseTimer", -1));

        settings.findViewById(ViewIds.changeDataRow).performClick();
        assertEquals(ChangeData.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(ViewIds.aboutRow).performClick();
        assertEquals(About.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Cancelling starts nothing; confirming starts BackupRestore, with isBackingUp telling
        // backup from restore.
        assertNull(confirm(ViewIds.backupRow, DialogInterface.BUTTON_NEGATIVE));
        Intent backup = confirm(ViewIds.backupRow, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BackupRestore.class.getName(), backup.getComponent().getClassName());
        assertTrue(backup.getBooleanExtra("isBackingUp", false));

        lowerFlags();
        assertNull(confirm(ViewIds.restoreRow, DialogInterface.BUTTON_NEGATIVE));
        // Only the confirmed restore raises the reload flags; cancelling leaves them low.
        assertFalse(BmiDashboardFragment.firstLoad);
        Intent restore = confirm(ViewIds.restoreRow, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BackupRestore.class.getName(), restore.getComponent().getClassName());
        assertFalse(restore.getBooleanExtra("isBackingUp", true));
        assertFlagsRaised();

        settings.findViewById(ViewIds.backButton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void darkModeRowAndSwitchStoreApplyAndReloadTabs() {
        ActivityController<AppSettings> controller = openFromMainScreen();
        lowerFlags();
        // The flags rise as soon as the row is clicked, before the looper runs the theme change.
        settings.findViewById(ViewIds.darkModeRow).performClick();
        assertFlagsRaised();
        // Idling runs the pending recreation.
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.getBoolean("isDarkModeOn", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // AppCompat recreated the screen in the night theme; its switch shows the stored state and turns it off.
        SwitchCompat darkSwitch = controller.get().findViewById(ViewIds.darkModeSwitch);
        // The switch is looked up through controller.get(), the recreated instance; the settings
        // field still refers to the destroyed one.
        assertTrue(darkSwitch.isChecked());
        lowerFlags();
        // Turning the switch off raises the flags at once and, after idling, stores false and sets
        // MODE_NIGHT_NO.
        darkSwitch.setChecked(false);
        assertFlagsRaised();
        shadowOf(getMainLooper()).idle();
        assertFalse(prefs.getBoolean("isDarkModeOn", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
