/*
 * Robolectric tests of Report and Share, reached from the first recent row on the dashboard. The
 * first test reads one workout's figures, scrolls to fade the header, deletes through the yes/no
 * dialog, and then checks the flags, the database and the dashboard. The second opens Share, picks
 * a generated gallery image and follows the share button to the chooser intent. Each next activity
 * is built from the intent the previous one started, so extras pass as they would in the app.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;
import java.io.*;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashReportTest {

    /** Opens the Report of the newest workout the way the dashboard's first recent row does. */
    private static Report openReportFromDashboard(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.der_list1).performClick();
        return Robolectric.buildActivity(Report.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Today's date in the device's short date format, as the Report and Share date fields are
     * expected to show it.
     */
    private static String today() {
        return android.text.format.DateFormat.getDateFormat(context()).format(Calendar.getInstance().getTime());
    }

    /** A frame after a scroll tells the tree observer's scroll listeners, as the view root does. */
    private static void scroll(ScrollView scroll, int y) {
        scroll.scrollTo(0, y);
        // scrollTo alone does not reach the tree observer here, so calling its dispatch method by
        // name delivers the change to the registered scroll listeners.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /** One stored workout's figures, the fading header, and delete after yes/no with the reloads. */
    @Test
    public void reportShowsTheWorkoutAndDeleteReloadsTheDashboard() {
        insertWorkout(10, 50, 600000, 3, 1, "", ActivityHelper.absBeginnerName, 0);
        // This second workout is the one the first recent row opens, so Report shows 12 exercises,
        // 87.26 rounded to 87.3, and 1200000 ms as 00:20:00.
        insertWorkout(12, 87.26, 1200000, 0, 3, "Felt strong", ActivityHelper.chestBeginnerName, 0);
        ActivityController<MainActivity> main = openDashboard();
        Report report = openReportFromDashboard(main);
        int[] ids = {R.id.reportWorkouts, R.id.reportCalories, R.id.reportDuration, R.id.reportLevel,
                R.id.reportWorkoutNotes, R.id.reportRating, R.id.editableDate, R.id.reportActiveTime, R.id.reportRestTime};
        // Level 3 shows as Intermediate.
        String[] shown = {"12", "87.3 calories", "00:20:00", "Intermediate", "Felt strong", "Chest Beginner", today(),
                "07:05s", "07:25s"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(report, ids[i]));
        }

        View header = report.findViewById(R.id.logHeaderLayout);
        // Scrolling half the header height is expected to give alpha 1 − 0.5 = 0.5 and a
        // translation of −half / 2; for a 200 px header, a 100 px scroll gives alpha 0.5 and −50.
        int half = header.getHeight() / 2;
        scroll(report.findViewById(R.id.logScroll), half);
        assertEquals(0.5f, header.getAlpha(), 0.02f);
        assertEquals(-half / 2f, header.getTranslationY(), 1f);
        scroll(report.findViewById(R.id.logScroll), 0);
        // Scrolling back to the top restores full opacity exactly.
        assertEquals(1f, header.getAlpha(), 0);

        report.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        // Polls until Report finishes, instead of asserting right after the click.
        waitUntil(report::isFinishing);
        assertTrue(History.initialLoad && WorkoutProgressFragment.sFirstResume);
        DatabaseHelper db = db();
        // Only the first workout is left.
        assertEquals(1, db.getAllWorkouts().size());
        db.close();

        // Back on the dashboard the deleted workout's row is empty again and opens nothing.
        reloadDashboard(main);
        assertEquals("00:10:00", text(main.get(), R.id.der_list_1));
        // With one workout left, the second row shows its empty placeholders, and a click starts
        // nothing.
        assertEquals("--/--/----", text(main.get(), R.id.der_list2_date));
        assertEquals("00:00:00", text(main.get(), R.id.der_list_2));
        main.get().findViewById(R.id.der_list2).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** Share shows the figures, shows a picked gallery image upright, and shares the card as a JPEG. */
    @Test
    public void shareShowsFiguresAndPickedImageAndSharesTheCard() throws Exception {
        insertWorkout(12, 87.26, 1200000, 0, 3, "", ActivityHelper.chestBeginnerName, 0);
        Report report = openReportFromDashboard(openDashboard());
        report.findViewById(R.id.info).performClick();
        Activity share = Robolectric.buildActivity(Share.class, shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals("12", text(share, R.id.workoutsText));
        // Share shows calories without the unit that Report adds.
        assertEquals("87.3", text(share, R.id.caloriesText));
        assertEquals("00:20:00", text(share, R.id.durationText));
        assertEquals(today(), text(share, R.id.dateText));

        share.findViewById(R.id.pickImageButton).performClick();
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File photo = new File(share.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60×40 PNG in the cache dir serves as the picked gallery image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView image = share.findViewById(R.id.shareImageView);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The non-square 60×40 source is expected to come back square.
        assertEquals(shown.getWidth(), shown.getHeight());
        // an upright photo is cropped and scaled, never turned
        assertFalse(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("rotate"));

        // The card is saved and shared on Share's worker thread, so the main looper stays still meanwhile.
        share.findViewById(R.id.shareButton).performClick();
        // Polls for up to 500 × 10 ms, about 5 s; if nothing has started by then, chooser is null
        // and the next line throws.
        for (int i = 0; i < 500 && shadowOf(share).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
        }
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The receiving app can read the shared file only with this grant.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.soldemex.buildmuscle.loseweight.homeworkout.provider", stream.getAuthority());
        // The JPEG is expected under images/ in the cache dir and must not be empty.
        assertTrue(new File(share.getCacheDir(), "images/image.jpg").length() > 0);
    }
}
