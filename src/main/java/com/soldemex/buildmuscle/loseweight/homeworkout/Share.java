/*
 * Shows a shareable card with a workout summary taken from the intent extras (workout count,
 * calories, duration, date) and a square picture area the user can fill from the gallery, then
 * shares a snapshot of that card as a JPEG. onCreate fills the texts and calls setupImageSize,
 * which fixes the square side and the decode options that the pick callback later relies on. The
 * pick button launches a gallery pick through pickImageLauncher. Its callback checks the size,
 * decodes, crops and rotates on a worker thread, and posts the result to the main thread. The
 * share button snapshots the container on the UI thread and hands it to a worker thread that
 * writes it to the cache and opens a chooser.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import resources.LayoutIds;
import resources.MipmapIds;
import resources.StringIds;
import resources.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Share extends AppCompatActivity {
    /**
     * Receives the decoded picture; it is only set from the Runnable posted to the main thread.
     */
    private ImageView imageView;
    /**
     * The layout that setupImageSize makes square and that captureView snapshots for sharing.
     */
    private RelativeLayout imageContainer;
    private ActivityHelper imageHelper;
    /**
     * Written on the decoding thread and read in the Runnable posted to the main thread.
     */
    private Bitmap thumbnail;
    /**
     * Side in pixels of the square picture area, set by setupImageSize; used both as the decode
     * target and as the crop size.
     */
    private int imageSize;
    /**
     * Shared by every pick: the worker switches inJustDecodeBounds on and off and sets
     * inSampleSize again for each image.
     */
    private BitmapFactory.Options decodeOptions;

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * created and before it is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleResult(result);
        }

        public void handleResult(ActivityResult result) {
            // Any other result code, such as a cancelled pick, does nothing.
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    try {
                        Uri imageUri = intent.getData();
                        if(imageUri != null) {
                            // Images larger than 6 MB are rejected; if the size cannot be read, the image is loaded anyway.
                            boolean tooLarge = false;
                            try {
                                InputStream inputStream = getContentResolver().openInputStream(imageUri);
                                if(inputStream != null) {
                                    // available() is taken as the file size; the stream is closed
                                    // at once because only that count is used.
                                    int size = inputStream.available();
                                    inputStream.close();
                                    // 6291456 bytes is 6 × 1024 × 1024, so a file of exactly that
                                    // size still passes and one byte more is rejected.
                                    tooLarge = size > 6291456;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!tooLarge) {
                                // Decoding and rotation run off the main thread so a large photo
                                // does not stall the UI.
                                new Thread(){
                                    @Override
                                    public void run() {
                                        String imagePath = imageHelper.getPathFromUri(Share.this, imageUri);
                                        // The bounds are read first, so the sample size fits this image.
                                        decodeOptions.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(imagePath, decodeOptions);
                                        decodeOptions.inSampleSize = imageHelper.computeSampleSize(decodeOptions, imageSize, imageSize);
                                        decodeOptions.inJustDecodeBounds = false;
                                        // The second pass decodes the pixels at the reduced sample
                                        // size, giving a smaller bitmap.
                                        thumbnail = BitmapFactory.decodeFile(imagePath, decodeOptions);
                                        // extractThumbnail scales and centre-crops to exactly
                                        // imageSize by imageSize, so a landscape photo loses its
                                        // left and right edges.
                                        thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, imageSize, imageSize);
                                        // Turned as the photo's EXIF orientation asks, so an upright photo stays upright.
                                        float degrees = 0f;
                                        try {
                                            // If the EXIF data cannot be read, the exception is
                                            // logged and degrees stays 0; flipped or transposed
                                            // orientations also leave 0, so only plain rotations
                                            // are corrected.
                                            int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90f;
                                            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180f;
                                            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270f;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Rotation comes after the crop, and because the crop is
                                        // square, turning it keeps the size at imageSize.
                                        thumbnail = imageHelper.rotateBitmap(thumbnail, degrees);
                                        try {
                                            // Views may only be touched on the main thread, so the
                                            // bitmap is handed over through a Handler on the main
                                            // looper.
                                            Handler handler = new Handler(Share.this.getMainLooper());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // A null thumbnail, for example after a failed
                                                        // decode, leaves whatever image was shown before.
                                                        if(thumbnail != null) {
                                                            imageView.setImageBitmap(thumbnail);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        showErrorDialog();
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            } else {
                                // This dialog runs on the main thread, because the size check
                                // happens in the callback before any worker starts.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Share.this);
                                builder.setIcon(MipmapIds.alertIcon);
                                builder.setTitle(getResources().getString(StringIds.imageTooLargeTitle));
                                builder.setMessage(getResources().getString(StringIds.imageTooLargeMessage));
                                builder.setPositiveButton(android.R.string.ok, null);
                                builder.show();
                            }
                        } else {
                            // A result that carries no URI is treated like a failed pick.
                            showErrorDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorDialog();
                }
            }
        }
    });

    private void setupImageSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        imageSize = displayMetrics.widthPixels;
        // Subtracting 20 dp matches the 10 dp margins set on each side below; e.g. 1080 px wide at
        // density 3.0 gives 1080 − 60 = 1020 px.
        imageSize = imageSize - dpToPx(20);
        // The width fills the parent and the height equals imageSize, so the container comes out
        // square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageSize);
        params.setMargins(dpToPx(10), 0, dpToPx(10), 0);
        imageContainer.setLayoutParams(params);
        // The options are made once here; each picked image sets its own sample size from its
        // bounds before it is decoded.
        decodeOptions = new BitmapFactory.Options();
    }

    /**
     * Converts dp to pixels with the display density and rounds; e.g. 10 dp at density 2.75 is
     * 27.5, which rounds to 28. If the resources cannot be read, the dp value is returned
     * unchanged.
     */
    private int dpToPx(int dp) {
        try {
            float density = getResources().getDisplayMetrics().density;
            return Math.round(dp * density);
        } catch (Exception e) {
            e.printStackTrace();
            return dp;
        }
    }

    /**
     * The card is drawn on the UI thread, which owns the view. Failures while sharing are only
     * logged, and the user sees nothing.
     */
    private void shareImage() {
        final Bitmap bitmap = captureView(imageContainer);
        new Thread() {
            @Override
            public void run() {
                try {
                    // The bitmap was captured on the UI thread beforehand, so this worker never
                    // touches views.
                    saveAndShare(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void saveAndShare(Bitmap bitmap) {
        try {
            // The file lives in an images folder under the app cache; mkdirs leaves an existing
            // folder as it is.
            File cachePath = new File(getCacheDir(), "images");
            cachePath.mkdirs();
            try {
                // The same file name is used every time, so each share overwrites the previous
                // picture.
                FileOutputStream fileOutputStream = new FileOutputStream(cachePath + "/image.jpg");
                // Quality 100 is the least lossy JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A file that was not written is not shared.
                return;
            }
            File imagePath = new File(getCacheDir(), "images");
            File file = new File(imagePath, "image.jpg");
            // FileProvider turns the cache file into a content URI another app can read;
            // getUriForFile throws if the authority or path is not configured for the provider,
            // and the outer catch logs that.
            Uri contentUri = FileProvider.getUriForFile(this, "com.soldemex.buildmuscle.loseweight.homeworkout.provider", file);
            if (contentUri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Without the read grant, the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The provider derives the type from the file's extension, which for a .jpg is
                // image/jpeg.
                intent.setType(getContentResolver().getType(contentUri));
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(intent, "Choose an app"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(MipmapIds.alertIcon);
        builder.setTitle(getResources().getString(StringIds.errorTitle));
        builder.setMessage(getResources().getString(StringIds.errorMessage));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * Snapshots a view through its drawing cache. The cache bitmap is copied before caching is
     * switched off, so the returned bitmap stays valid once the cache is released.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutShare);

        imageHelper = new ActivityHelper();
        imageHelper.setUpLayout(this, findViewById(ViewIds.shareRoot));
        imageHelper.setUpWindow(this);

        Intent intent = getIntent();
        // Missing extras fall back to 0 for workouts and calories, while duration and date stay
        // null.
        int workouts = intent.getIntExtra("workouts", 0);
        String duration = intent.getStringExtra("duration");
        String date = intent.getStringExtra("date");
        double calories = intent.getDoubleExtra("calories", 0);

        TextView workoutsView = findViewById(ViewIds.workoutsText);
        TextView caloriesView = findViewById(ViewIds.caloriesText);
        TextView durationView = findViewById(ViewIds.durationText);
        TextView dateView = findViewById(ViewIds.dateText);
        ImageButton pickImageButton = findViewById(ViewIds.pickImageButton);
        imageContainer = findViewById(ViewIds.imageContainerLayout);
        imageView = findViewById(ViewIds.shareImageView);
        TextView titleText = findViewById(ViewIds.titleText);
        ImageView backButton = findViewById(ViewIds.backButton);
        ImageView shareButton = findViewById(ViewIds.shareButton);

        titleText.setText(getResources().getText(StringIds.shareTitle));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dateView.setText(date);
        workoutsView.setText(workouts + "");
        // Locale.US keeps a dot as the decimal mark on every device; e.g. 123.46 is shown as
        // "123.5".
        caloriesView.setText(String.format(Locale.US, "%.1f", calories));
        durationView.setText(duration);

        // Runs after imageContainer is looked up, because it sets that view's layout params, and
        // before any pick can happen, because it creates decodeOptions.
        setupImageSize();

        pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection opens a gallery picker, and the
                // answer comes back through pickImageLauncher.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImageLauncher.launch(intent);
            }
        });

    }

}
