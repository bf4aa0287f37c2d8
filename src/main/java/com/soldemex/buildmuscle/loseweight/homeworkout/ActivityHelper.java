/*
 * Gathers helpers that screens call with their own context: window insets and status-bar styling
 * in onCreate, workout titles from name codes, and image-picking support that turns a URI into a
 * file path, rotates a bitmap and picks a decode sample size. It keeps no state, so any instance
 * serves any screen.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shared screen helpers. Every screen sets its window up in two steps: the root view takes the
 * system bars' insets as padding, then the status bar is styled.
 * It also holds the workout name codes and the titles they stand for.
 */
public class ActivityHelper {

    // Workout name codes, sent as the int extra "workoutName" and stored as PROGRAM_NAME. They
    // stay above the plan's day numbers (1..28), which travel on the same key.
    public static final int absBeginnerName = 101;
    public static final int absIntermediateName = 102;
    public static final int absAdvancedName = 103;
    public static final int chestBeginnerName = 104;
    public static final int chestIntermediateName = 105;
    public static final int chestAdvancedName = 106;
    public static final int armsBeginnerName = 107;
    public static final int armsIntermediateName = 108;
    public static final int armsAdvancedName = 109;
    public static final int shoulderBeginnerName = 110;
    public static final int shoulderIntermediateName = 111;
    public static final int shoulderAdvancedName = 112;
    public static final int backBeginnerName = 113;
    public static final int backIntermediateName = 114;
    public static final int backAdvancedName = 115;
    public static final int legsBeginnerName = 116;
    public static final int legsIntermediateName = 117;
    public static final int legsAdvancedName = 118;
    public static final int cardioBeginnerName = 119;
    public static final int cardioIntermediateName = 120;
    public static final int cardioAdvancedName = 121;
    public static final int PLANK_BEGINNER_NAME = 122;
    public static final int PLANK_INTERMEDIATE_NAME = 123;
    public static final int PLANK_ADVANCED_NAME = 124;
    public static final int upperBeginnerName = 125;
    public static final int lowerBeginnerName = 126;
    public static final int upperIntermediateName = 127;
    public static final int lowerIntermediateName = 128;
    public static final int upperAdvancedName = 129;
    public static final int lowerAdvancedName = 130;
    public static final int warmUpName = 131;
    public static final int stretchName = 132;

    /** Applies the system bars' insets to the screen's root view as padding. */
    public void setUpLayout(Activity activity, View root) {
        // The system bars' insets become the root's padding, so content stays out from under the
        // bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        // Asks the framework to dispatch insets to root, so the listener runs once the view is
        // attached.
        ViewCompat.requestApplyInsets(root);
    }

    /** Colours the status bar and picks its icons for the day or night theme. */
    public void setUpWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.statusBar));
        // Only the night bits of uiMode are compared, so other mode flags don't affect the check.
        boolean night = (activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // A light status-bar appearance gives dark icons for the day theme; at night the icons
        // stay light.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!night);
    }

    /** The title of a workout name code, or "Day N" for a plan day number. */
    public String getWorkoutName(int workoutName, Context context) {
        // Codes 101 to 132 index workoutTitles from 0: 101 is entry 0 and stretchName 132 is entry
        // 31, so the array must keep the codes' order. Any other int, such as plan day 5, is
        // formatted into planDayTitle.
        if (workoutName >= absBeginnerName && workoutName <= stretchName) {
            return context.getResources().getStringArray(R.array.workoutTitles)[workoutName - absBeginnerName];
        }
        return context.getString(R.string.planDayTitle, workoutName);
    }

    /**
     * The file path behind a picked image: a file URI's own path, or the media store's DATA
     * column for a content URI. Null when there is none or the lookup fails (it runs on a bare
     * worker thread, so nothing is thrown).
     */
    public String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and allows a null one; a missing DATA column makes
        // getColumnIndexOrThrow throw, which the catch turns into null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** A copy of the bitmap turned by the given degrees; null for a null bitmap. */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // postRotate turns the image about the origin; createBitmap maps the bounds so the whole
        // rotated image fits, and true filters the pixels.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The largest power-of-two sample size that keeps the decoded image at least the requested
     * size, from the options' outWidth/outHeight; 1 when they are unknown.
     */
    public int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // A zero or negative request would keep the loop's test true as sampleSize grows, so 1 is
        // returned at once.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        // Doubles while the next size still meets both requests: 4000x3000 asked for 1000x700 goes
        // to 2 (2000x1500), then 4 (1000x750), and stops before 8 (500x375), giving 4. Unknown
        // sizes of 0 or -1 fail the test at once and give 1.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
