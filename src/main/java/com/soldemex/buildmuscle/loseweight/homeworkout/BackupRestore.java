/*
 * Lets the user back up or restore the app's database and preferences files through external
 * storage, with the direction chosen by a boolean intent extra read in onCreate. A storage
 * permission step comes first and is skipped on Android 11 and later. A backup then runs on a
 * worker thread that copies both files into a backup folder under timestamped names and reports
 * back on the main thread. A restore opens the system document picker twice in a row, first for
 * the database and then for the preferences file, copying each over the app's own file through
 * copyStream. Every backup outcome and a completed restore finish the activity; restore failures,
 * cancelled pickers and a denied permission leave it open.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import resources.LayoutResources;
import app.resources.ResourceIdSetThree;
import resources.StringResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BackupRestore extends AppCompatActivity {

    /**
     * Relative folder appended to a storage root chosen by API level: the public Documents folder
     * on Android 11 and later, the external storage root before that. The same rule is repeated in
     * three methods, so changing it means changing all of them.
     */
    private final String backupDirPath = "/Sampleworks Home Workout/Backup";
    /**
     * Base names of the backup copies; a backup puts the timestamp and an underscore in front of
     * each.
     */
    private final String databaseFileName = "Database_Sampleworks_Home_Workout.db";
    private final String preferencesFileName = "Preferences_Sampleworks_Home_Workout.xml";
    // This app's own database and preferences files; set in onCreate, once the context is there.
    private String databasePath, preferencesPath;
    /**
     * Set by prepareBackupDirectory: true when the folder already existed or mkdirs created it,
     * false when creation failed. The backup thread reads it right after preparing the folder, on
     * that same thread.
     */
    private boolean backupDirReady;
    /**
     * Direction of the run, taken from the isBackingUp extra in onCreate; false means restore. The
     * permission callback reads it to resume the right flow after a grant.
     */
    private boolean backingUp = false;
    // Use ActivityResultContracts to request the permission
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            if (backingUp) {
                startBackup();
            } else {
                // Permission is granted. Continue the action or workflow in your app.
                showFolderPrompt();
            }
        } else {
            // Explain to the user that the feature is unavailable because the
            // feature requires a permission that the user has denied.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(StringResources.permissionDeniedTitle));
            builder.setMessage(getResources().getString(StringResources.permissionDeniedMessage));
            builder.setPositiveButton(
                    getResources().getString(StringResources.okButton),
                    new DismissClickListener()
            );
            Dialog dialogs = builder.create();
            dialogs.setCanceledOnTouchOutside(false);
            dialogs.show();
        }
    });
    /**
     * First restore step. A result other than RESULT_OK, such as a cancelled picker, does nothing,
     * and the activity stays open.
     */
    ActivityResultLauncher<Intent> databasePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleResult(result);
        }

        public void handleResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent returnIntent = result.getData();
                try {
                    // A null result intent throws here and lands in the catch, which only shows a
                    // toast.
                    Uri chosenFileUri = returnIntent.getData();
                    InputStream inputStream = getContentResolver().openInputStream(chosenFileUri);
                    // Opening the output truncates the app's current database file before any byte
                    // arrives; copyStream closes both streams whatever the outcome.
                    FileOutputStream outputStream = new FileOutputStream(databasePath);
                    if (copyStream(inputStream, outputStream)) {
                        // Step 2 selects the preferences launcher, and only a fully copied
                        // database reaches it.
                        launchDocumentPicker(2);
                    } else {
                        Toast.makeText(
                                BackupRestore.this,
                                getResources().getString(StringResources.restoreFailed),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(
                            BackupRestore.this,
                            getResources().getString(StringResources.restoreFailed) + " - " + e,
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    });
    ActivityResultLauncher<Intent> preferencesPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleResult(result);
        }

        // Second restore step. Only after this copy succeeds does the activity finish.
        public void handleResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent returnIntent = result.getData();
                try {
                    Uri chosenFileUri = returnIntent.getData();
                    InputStream inputStream = getContentResolver().openInputStream(chosenFileUri);
                    // Targets the preferences path resolved in onCreate, overwritten in place the
                    // same way as the database.
                    FileOutputStream outputStream = new FileOutputStream(preferencesPath);
                    // A copy that did not return true fails the restore in the catch below.
                    if (!copyStream(inputStream, outputStream)) {
                        throw new IOException("incomplete copy");
                    }
                    Toast.makeText(
                            BackupRestore.this,
                            getResources().getString(StringResources.restoreSuccessful),
                            Toast.LENGTH_LONG
                    ).show();
                    finish();
                } catch (Exception e) {
                    Toast.makeText(
                            BackupRestore.this,
                            getResources().getString(StringResources.restoreFailed) + " - " + e,
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    });

    /**
     * Runs the whole backup off the main thread. Results reach the UI only through the three
     * helpers that post to the main looper, and each of them toasts and then finishes the
     * activity.
     */
    private void startBackup() {
        new Thread() {
            @Override
            public void run() {
                prepareBackupDirectory();

                // A folder that could not be created ends the run here, before any stream is
                // opened.
                if (!backupDirReady) {
                    showStorageError();
                    return;
                }

                try {
                    // Define File I/O
                    File file_database = new File(databasePath);
                    Uri uri_database = Uri.fromFile(file_database);
                    InputStream inputStream_database = getContentResolver().openInputStream(uri_database);
                    File file_preferences = new File(preferencesPath);
                    Uri uri_preferences = Uri.fromFile(file_preferences);
                    InputStream inputStream_preferences = getContentResolver().openInputStream(uri_preferences);
                    File backup_directory;
                    // Same folder rule as prepareBackupDirectory, recomputed here to build the
                    // target files.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        backup_directory = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOCUMENTS) + backupDirPath
                        );
                    } else {
                        backup_directory = new File(Environment.getExternalStorageDirectory() + backupDirPath);
                    }
                    // The Calendar's locale has no effect on the millisecond value taken from it.
                    // The pattern is formatted in the default locale and time zone, giving a
                    // year-month-day-hour-minute-second prefix, so backups taken in different
                    // seconds get distinct names.
                    Calendar calendar = Calendar.getInstance(Locale.GERMANY);
                    String backupDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(
                            new Date(calendar.getTimeInMillis())
                    );
                    // Both copies share one timestamp, so the two files of a backup sit side by
                    // side in the folder.
                    File database_file = new File(backup_directory, backupDate + "_" + databaseFileName);
                    File preferences_file = new File(backup_directory, backupDate + "_" + preferencesFileName);
                    FileOutputStream fileOutputStream_database = new FileOutputStream(database_file);
                    FileOutputStream fileOutputStream_preferences = new FileOutputStream(preferences_file);

                    // Start backup. Both copies run, so every stream is closed; a failed one fails
                    // the backup.
                    boolean databaseCopied = copyStream(inputStream_database, fileOutputStream_database);
                    boolean preferencesCopied = copyStream(inputStream_preferences, fileOutputStream_preferences);
                    if (!databaseCopied || !preferencesCopied) {
                        throw new IOException("incomplete copy");
                    }
                    // Show success toast
                    onBackupSuccess(backup_directory.getAbsolutePath());
                } catch (Exception e) {
                    // Show error toast
                    showBackupError(true, e);
                }
            }
        }.start();
    }

    /**
     * Decides whether a runtime storage permission is needed before resuming the flow chosen by
     * backingUp. On Android 11 and later no request is made. Below that, an ungranted
     * WRITE_EXTERNAL_STORAGE is requested, through an explaining dialog first when the system says
     * a rationale should be shown, and permissionLauncher's callback continues from there.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (backingUp) {
                startBackup();
            } else {
                showFolderPrompt();
            }
        } else {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(StringResources.storagePermissionTitle));
                    builder.setMessage(getResources().getString(StringResources.storagePermissionMessage));
                    builder.setPositiveButton(
                            getResources().getString(StringResources.okButton),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }
                    );
                    Dialog dialogs = builder.create();
                    dialogs.setCanceledOnTouchOutside(false);
                    dialogs.show();
                } else {
                    // You can directly ask for the permission.
                    // The registered ActivityResultCallback gets the result of this request.
                    permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (backingUp) {
                    startBackup();
                } else {
                    showFolderPrompt();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until end of stream, returning false if reading or writing throws
     * and true otherwise. The nested finally closes the output even when closing the input throws.
     * An IOException from close escapes to the caller and replaces a pending false. Example: a
     * 2500-byte file is written as 1024, 1024 and 452 bytes, then read returns -1 and the loop
     * ends. A null input throws inside the try, so the result is false.
     */
    static boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int nBytesRead;

            // With a non-empty buffer, read returns at least one byte or -1, so the > 0 test stops
            // only at end of stream.
            while ((nBytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, nBytesRead);
            }

        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } finally {
                if (outputStream != null) outputStream.close();
            }
        }
        return true;
    }

    /**
     * Finds the backup folder for the running API level and creates it along with any missing
     * parents.
     */
    private void prepareBackupDirectory() {
        // Get the backup directory
        // Define folder paths
        File backup_directory;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backup_directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + backupDirPath
            );
        } else {
            backup_directory = new File(Environment.getExternalStorageDirectory() + backupDirPath);
        }
        // Make a folder if doesn't exist
        if (!backup_directory.exists()) {
            backupDirReady = backup_directory.mkdirs();
        } else {
            backupDirReady = true;
        }
    }

    /**
     * Called from the backup worker thread. The toast and finish are posted to the main looper
     * because UI work must run there; onBackupSuccess and showBackupError follow the same pattern.
     */
    private void showStorageError() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            BackupRestore.this,
                            getResources().getString(StringResources.backupFolderFailed),
                            Toast.LENGTH_LONG
                    ).show();
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackupSuccess(String backupPath) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            BackupRestore.this,
                            getResources().getString(StringResources.backupSaved) + " " + backupPath,
                            Toast.LENGTH_LONG
                    ).show();
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isBackingUp picks the failure message. The exception's toString is appended, so the user
     * sees its class name and message.
     */
    private void showBackupError(final boolean isBackingUp, final Exception e) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isBackingUp) {
                        Toast.makeText(
                                BackupRestore.this,
                                getResources().getString(StringResources.backupFailed) + " - " + e,
                                Toast.LENGTH_LONG
                        ).show();
                    } else {
                        Toast.makeText(
                                BackupRestore.this,
                                getResources().getString(StringResources.restoreFailed) + " - " + e,
                                Toast.LENGTH_LONG
                        ).show();
                    }
                    finish();
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Entry to a restore: once the user confirms, the database picker opens as step 1.
     */
    private void showFolderPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(ResourceIdSetThree.folderPromptIcon);
        builder.setTitle(getResources().getString(StringResources.selectBackupTitle));
        builder.setMessage(getResources().getString(StringResources.selectBackupMessage));
        builder.setPositiveButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launchDocumentPicker(1);
                    }
                }
        );
        builder.show();
    }

    /**
     * Opens the system document picker for one restore step, and the result is routed to
     * databasePicker or preferencesPicker. The backup folder is prepared first. Its path, parsed
     * as a URI, goes in the intent data together with a MIME type that matches the kind of file.
     */
    private void launchDocumentPicker(int step) {
        // Get the backup directory
        prepareBackupDirectory();
        // Get URI of the folder
        Uri backup_directory_uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backup_directory_uri = Uri.parse(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + backupDirPath);
        } else {
            backup_directory_uri = Uri.parse(Environment.getExternalStorageDirectory() + backupDirPath);
        }


        // File picker initiated; 1 picks the database, anything else the preferences
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Limits the choices to documents that can be opened as streams, which both result
        // handlers need for openInputStream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (step == 1) {
            intent.setDataAndType(backup_directory_uri, "application/octet-stream");
            databasePicker.launch(intent);
        } else {
            intent.setDataAndType(backup_directory_uri, "text/xml");
            preferencesPicker.launch(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activityBackupRestore);
        // The app's database and preferences paths are resolved before checkStoragePermission
        // runs, because both flows read or overwrite these files.
        databasePath = getDatabasePath("Soldemex_home_workout.db").getPath();
        // Builds the path under the shared_prefs directory of the app's data folder; getDataDir
        // requires API 24 or later.
        preferencesPath = new File(getDataDir(), "shared_prefs/qA1sa2.xml").getPath();

        Intent intent_data = getIntent();

        // A missing extra defaults to false, so a launch without it restores.
        backingUp = intent_data.getBooleanExtra("isBackingUp", false);

        // Starts either flow; everything after this point continues in callbacks or on the backup
        // thread.
        checkStoragePermission();
    }

}
