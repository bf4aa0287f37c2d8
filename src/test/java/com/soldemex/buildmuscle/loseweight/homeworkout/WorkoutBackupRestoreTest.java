/*
 * Robolectric tests of BackupRestore in both modes. With the "isBackingUp" extra, it copies the
 * database file and the "qA1sa2" preferences file into the public Documents backup folder, shows a
 * toast and finishes. Without the extra, it shows a prompt and then opens the document picker
 * twice, first for the database and then for the preferences. Each chosen content stream is copied
 * over the app's matching file. The tests seed state through DatabaseHelper and committed
 * preferences, register streams for content URIs, and compare bytes.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorkoutBackupRestoreTest {

    /**
     * The database and preferences paths below both resolve against this application context.
     */
    private final Context context = org.robolectric.RuntimeEnvironment.getApplication();

    private File databaseFile() { return context.getDatabasePath("Soldemex_home_workout.db"); }

    /**
     * The file name matches the "qA1sa2" name the tests pass to getSharedPreferences, so the same
     * store is read here.
     */
    private File preferencesFile() { return new File(context.getDataDir(), "shared_prefs/qA1sa2.xml"); }

    /** A backup copies this app's database and preferences into the backup folder. */
    @Test
    public void backupCopiesDatabaseAndPreferencesWithTimestamp() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        // Inserting one row gives the database file content to copy. commit() below writes the
        // preferences XML before the screen starts, so the file exists when the backup copies it.
        db.insertWorkout(16, 46, 600000, "10:00", "10:10", 2026, 12, 15, 0, "", "", 101, 0);
        db.close();
        context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("isAutoBackup", true).commit();

        Intent intent = new Intent(context, BackupRestore.class).putExtra("isBackingUp", true);
        BackupRestore screen = Robolectric.buildActivity(BackupRestore.class, intent).setup().get();
        // The loop waits at most 100 rounds of 20 ms, about 2 s. Sleeping between idles gives work
        // done off the main thread time to post its toast and finish before the looper runs what
        // was posted.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Sampleworks Home Workout/Backup");
        // The success toast is the saved message followed by a space and the folder's absolute
        // path.
        assertEquals(context.getString(resources.StringResources.backupSaved) + " " + dir.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        File[] files = dir.listFiles();
        // Exactly two files are expected: one database copy and one preferences copy.
        assertEquals(2, files.length);
        for (File f : files) {
            // Names begin with a timestamp of the form year-month-day-hour-minute-second, for
            // example 2026-12-15-10-00-00_Database_Sampleworks_Home_Workout.db.
            assertTrue(f.getName(), f.getName().matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d_(Database|Preferences)_Sampleworks_Home_Workout\\.(db|xml)"));
            // The extension decides which app file a copy is compared against, byte for byte.
            File source = f.getName().endsWith(".db") ? databaseFile() : preferencesFile();
            assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(f.toPath()));
        }
    }

    /** Restore asks for the two files through the host's picker and copies them over the app's own. */
    @Test
    public void restoreCopiesTheChosenFilesOverTheAppsOwn() throws Exception {
        // Opening the database writably creates its file, giving the restore an existing file to
        // overwrite.
        new DatabaseHelper(context).getWritableDatabase().close();
        context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("isAutoBackup", false).commit();
        byte[] database = "restored database".getBytes(StandardCharsets.UTF_8);
        byte[] preferences = "<map><boolean name=\"isAutoBackup\" value=\"true\" /></map>".getBytes(StandardCharsets.UTF_8);
        Uri databaseUri = Uri.parse("content://com.android.externalstorage.documents/document/backup.db");
        Uri preferencesUri = Uri.parse("content://com.android.externalstorage.documents/document/backup.xml");
        // The shadow resolver returns these streams when the URIs are opened. Each stream holds
        // its bytes once.
        shadowOf(context.getContentResolver()).registerInputStream(databaseUri, new ByteArrayInputStream(database));
        shadowOf(context.getContentResolver()).registerInputStream(preferencesUri, new ByteArrayInputStream(preferences));

        BackupRestore screen = Robolectric.buildActivity(BackupRestore.class).setup().get();
        // The screen shows this prompt as soon as it is set up without the backing-up extra.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(resources.StringResources.selectBackupTitle), shadowOf(prompt).getTitle().toString());
        // The positive button leads to the picker. Idling lets anything it posted run before the
        // started activity is read.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(screen);
        // The first picker request is for the database, filtered to the octet-stream type.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("application/octet-stream", pick.intent.getType());
        // receiveResult hands the chosen URI to the screen. The bytes are checked right after, so
        // the copy has finished by the time the call returns.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(databaseUri));
        assertArrayEquals(database, Files.readAllBytes(databaseFile().toPath()));

        pick = shadow.getNextStartedActivityForResult();
        // The second request asks for XML and is only started after the database result.
        assertEquals("text/xml", pick.intent.getType());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(preferencesUri));
        assertArrayEquals(preferences, Files.readAllBytes(preferencesFile().toPath()));
        // Success is reported only after both copies, and the screen then finishes.
        assertEquals(context.getString(resources.StringResources.restoreSuccessful), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A read error while copying fails the restore and the backup; neither reports success. */
    @Test
    public void aFailedCopyIsReportedAsFailed() throws Exception {
        new DatabaseHelper(context).getWritableDatabase().close();
        context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("isAutoBackup", false).commit();
        Uri databaseUri = Uri.parse("content://com.android.externalstorage.documents/document/backup.db");
        Uri preferencesUri = Uri.parse("content://com.android.externalstorage.documents/document/backup.xml");
        // The database stream can be read, so the restore fails only at the second copy, the
        // preferences.
        shadowOf(context.getContentResolver()).registerInputStream(databaseUri, new ByteArrayInputStream(new byte[] {1}));
        shadowOf(context.getContentResolver()).registerInputStream(preferencesUri, unreadable());

        BackupRestore restore = Robolectric.buildActivity(BackupRestore.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(restore);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(databaseUri));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(preferencesUri));
        // startsWith allows the failure message to be followed by further text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context.getString(resources.StringResources.restoreFailed)));
        // A failed restore leaves the screen open.
        assertFalse(restore.isFinishing());

        // Registering a failing stream under the preferences file's own file URI makes the
        // backup's read of that file through the content resolver throw.
        shadowOf(context.getContentResolver()).registerInputStream(Uri.fromFile(preferencesFile()), unreadable());
        Intent intent = new Intent(context, BackupRestore.class).putExtra("isBackingUp", true);
        BackupRestore backup = Robolectric.buildActivity(BackupRestore.class, intent).setup().get();
        // This is the same bounded wait as in the backup test, up to about 2 s.
        for (int i = 0; i < 100 && !backup.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context.getString(resources.StringResources.backupFailed)));
    }

    /**
     * Returns a stream whose every read throws an IOException, so any copy from it fails on its
     * first byte.
     */
    private static InputStream unreadable() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read error");
            }
        };
    }
}
