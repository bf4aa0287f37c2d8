/*
 * Opens PostWorkout for a stored workout's id, picks a level from its five-item popup, enters
 * notes and saves. The test then checks that the saved row changed only its level and notes.
 * Because "isAutoBackup" is true, saving starts BackupRestore in backup mode as well as opening
 * Report for the same id.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import app.resources.WorkoutRecord;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPostWorkoutTest {

    /** A level from the popup and notes update the stored workout; Save opens its Report and, with auto-backup, a backup. */
    @Test
    public void savesLevelAndNotesThenOpensReport() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the flag before the screen is built, so the save sees auto-backup on and
        // starts the backup.
        context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("isAutoBackup", true).commit();
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertWorkout(12, 43, 754000, "09:15", "09:28", 2026, 12, 15, 0, "", "82,90", ActivityHelper.warmUpName, 0);
        // The highest id is the row just inserted, and the screen loads it from the "id" extra.
        int id = db.getMaxWorkoutId();

        PostWorkout screen = Robolectric.buildActivity(PostWorkout.class, new Intent(context, PostWorkout.class).putExtra("id", id)).setup().get();
        screen.findViewById(R.id.workoutLevel).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(5, menu.size());
        String[] labels = {"Beginner", "Easy", "Intermediate", "Professional", "Extreme"};
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], menu.getItem(i).getTitle().toString());
        }
        // Calling the listener directly acts as a tap on the fourth item, "Professional". Index 3
        // is stored as level 4, as the record check below shows.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(3));
        assertEquals("Professional", ((TextView) screen.findViewById(R.id.levelName)).getText().toString());
        // Professional is shown with the level_tough drawable.
        assertEquals(R.drawable.level_tough, shadowOf(screen.findViewById(R.id.workoutLogLevelImage).getBackground()).getCreatedFromResId());

        ((EditText) screen.findViewById(R.id.workoutNotes)).setText("Felt strong");
        screen.findViewById(R.id.saveWorkoutLog).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // This waits up to 100 × 20 ms for the save to finish, idling the looper so posted starts
        // are recorded.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WorkoutRecord record = db.getWorkoutById(id);
        assertEquals(4, record.getLevel());
        assertEquals("Felt strong", record.getNotes());
        // These unchanged fields show the save rewrites level and notes without touching the rest
        // of the row.
        assertEquals(12, record.getExerciseCount());
        assertEquals("09:15", record.getStartTime());
        assertEquals("82,90", record.getHeartRate());
        assertEquals(ActivityHelper.warmUpName, record.getProgramName());
        // Report is posted to the main looper, the backup started from the worker thread before it.
        Intent report = shadow.getNextStartedActivity();
        assertEquals(Report.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getIntExtra("id", 0));
        // Each getNextStartedActivity call removes the intent it returns, so this second call
        // reads the backup intent.
        Intent backup = shadow.getNextStartedActivity();
        assertEquals(BackupRestore.class.getName(), backup.getComponent().getClassName());
        assertTrue(backup.getBooleanExtra("isBackingUp", false));
    }
}
