/*
 * Displays one stored workout, picked by the "id" extra with 1 as the default. It shows the date,
 * active and rest times, exercise count, calories, duration, level and notes, and resolves the
 * program name through ActivityHelper. The record is loaded on the main thread in onCreate and
 * copied into fields. It is then formatted into dateText and durationText and written to the views
 * by populateViews. Share forwards the count, duration text, calories and date text. Delete asks
 * for confirmation, removes the record on a background thread, sets static flags on
 * WorkoutProgressFragment, BmiDashboardFragment and History, and closes the screen.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.resources.DurationFormatter;
import app.resources.WorkoutRecord;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Report extends AppCompatActivity {
    private int workoutId;

    /**
     * Holds the record's exercise count, not a number of workouts.
     */
    private int workoutCount;
    private double calories;
    private double durationMillis;
    private int year;
    private int month;
    private int day;
    /**
     * activeTime and restTime are filled from the record's start and stop time strings and shown
     * with a seconds suffix.
     */
    private String activeTime;
    private String restTime;
    private int level;
    private String notes;
    /**
     * An int program id, turned into display text by ActivityHelper.getWorkoutName.
     */
    private int workoutName;
    private DurationFormatter formatter;
    private String dateText;
    private String durationText;

    //Views
    private ImageView levelIcon;
    private TextView levelView;
    private TextView durationView;
    private TextView caloriesView;
    private TextView workoutCountView;
    private TextView restTimeView;
    private TextView activeTimeView;
    private TextView workoutNameView;
    private TextView dateView;
    private TextView notesView;
    /**
     * Assigned in showDeleteDialog and read by its button handlers to dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_report);
        ActivityHelper activityHelper = new ActivityHelper();
        activityHelper.setUpLayout(this, findViewById(R.id.reportScreen));
        activityHelper.setUpWindow(this);

        workoutId = getIntent().getIntExtra("id", 1);
        formatter = new DurationFormatter();

        workoutCountView = findViewById(R.id.reportWorkouts);
        caloriesView = findViewById(R.id.reportCalories);
        durationView = findViewById(R.id.reportDuration);
        levelView = findViewById(R.id.reportLevel);
        notesView = findViewById(R.id.reportWorkoutNotes);
        workoutNameView = findViewById(R.id.reportRating);
        dateView = findViewById(R.id.editableDate);
        activeTimeView = findViewById(R.id.reportActiveTime);
        restTimeView = findViewById(R.id.reportRestTime);
        final RelativeLayout header = findViewById(R.id.logHeaderLayout);

        ImageView backBtn = findViewById(R.id.back);
        ImageView share = findViewById(R.id.info);
        ImageView deleteBtn = findViewById(R.id.delete);

        levelIcon = findViewById(R.id.logLevelIcon);

        backBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );

        deleteBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteDialog();
                    }
                }
        );

        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Report.this, Share.class);
                        // Share receives duration and date as already formatted strings but
                        // calories as the raw double.
                        intent.putExtra("workouts", workoutCount);
                        intent.putExtra("duration", durationText);
                        intent.putExtra("calories", calories);
                        intent.putExtra("date", dateText);
                        startActivity(intent);
                    }
                }
        );

        // The record is read synchronously on the main thread, so the fields below are set before
        // populateViews runs.
        DatabaseHelper databaseHelper = new DatabaseHelper(Report.this);
        WorkoutRecord workoutRecord = databaseHelper.getWorkoutById(workoutId);
        databaseHelper.close();

        workoutCount = workoutRecord.getExerciseCount();
        calories = workoutRecord.getCalories();
        durationMillis = workoutRecord.getDurationMillis();
        year = workoutRecord.getYear();
        month = workoutRecord.getMonth();
        day = workoutRecord.getDay();
        activeTime = workoutRecord.getStartTime();
        restTime = workoutRecord.getStopTime();
        level = workoutRecord.getLevel();
        notes = workoutRecord.getNotes();
        workoutName = workoutRecord.getProgramName();

        // Null and empty notes both become the no-notes text, while notes made only of spaces are
        // shown as they are.
        if (notes == null) {
            notes = getResources().getString(R.string.no_notes);
        } else if (notes.equalsIgnoreCase("")) {
            notes = getResources().getString(R.string.no_notes);
        }

        workoutNameView.setText(activityHelper.getWorkoutName(workoutName, this));

        // Only year, month and day are set below; the time of day stays at the current time, which
        // the date-only format does not show.
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);

        // Calendar months start at 0, so a stored month 3 with day 15 sets 15 March.
        calendar.set(year, month - 1, day);
        // The device's date format is used, and the same text is later sent to Share.
        dateText = dateFormat.format(calendar.getTime());

        durationText = formatter.format(durationMillis);

        populateViews();

        final ScrollView scrollView = findViewById(R.id.logScroll);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int headerHeight = header.getHeight();
                int scrollHeight = scrollView.getScrollY();

                // Fades from opaque at the top to clear once scrolled by the header's height.
                float alpha = 1.0f - ((float) scrollHeight * 1.0f) / Math.max(1, headerHeight);

                // With a 200 px header and a scroll of 100, the header moves by -50 and alpha is
                // 0.5. Past 200 px no update runs, so the header keeps its last position and
                // alpha. Math.max above avoids dividing by zero before the header has a height.
                if (scrollHeight >= 0 && scrollHeight <= headerHeight) {
                    // The header moves up at half the scroll speed.
                    int transY = -scrollHeight / 2;
                    header.setTranslationY(transY);
                    header.setAlpha(alpha);
                }
            }
        });
    }

    private void populateViews() {
        dateView.setText(dateText);
        activeTimeView.setText(activeTime + getResources().getString(R.string.s));
        restTimeView.setText(restTime + getResources().getString(R.string.s));
        notesView.setText(notes);
        workoutCountView.setText(workoutCount + "");
        // Locale.US keeps a dot as the decimal separator on any device, so 123.456 shows as
        // "123.5".
        caloriesView.setText(String.format(Locale.US, "%.1f", calories) + " " + getResources().getString(R.string.calories));
        durationView.setText(durationText);
        // Levels 1 to 5 use the same icons and strings as the level popup. Any other value,
        // including the 0 left when no level was chosen, shows the warning icon.
        if (level == 1) {
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.level_beginner));
            levelView.setText(getResources().getString(R.string.beginner));
        } else if (level == 2) {
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.level_easy));
            levelView.setText(getResources().getString(R.string.easy));
        } else if (level == 3) {
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.level_moderate));
            levelView.setText(getResources().getString(R.string.intermediate));
        } else if (level == 4) {
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.level_tough));
            levelView.setText(getResources().getString(R.string.professional));
        } else if (level == 5){
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.level_extreme));
            levelView.setText(getResources().getString(R.string.extreme));
        } else {
            levelIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_warning_black));
            levelView.setText(getResources().getString(R.string.noLevel));
        }
    }

    private void showDeleteDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog supplies its own container.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_yes_no, null);
        builder.setView(dialogView);
        final Button positive = dialogView.findViewById(R.id.yes);
        Button negative = dialogView.findViewById(R.id.no);

        positive.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete and flag updates run on a worker thread, and the screen
                        // closes only after they finish.
                        new Thread() {
                            @Override
                            public void run() {
                                DatabaseHelper dbh = new DatabaseHelper(Report.this);
                                dbh.deleteWorkout(workoutId);
                                dbh.close();
                                WorkoutProgressFragment.sFirstResume = true;
                                BmiDashboardFragment.firstLoad = true;
                                History.initialLoad = true;

                                Report.this.finish();
                            }
                        }.start();
                        // The dialog is dismissed at once on the main thread without waiting for
                        // the delete.
                        dialog.dismiss();
                    }
                }
        );

        negative.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }
        );

        // The dialog field is set only after the listeners are built. They read it only on a
        // click, which can happen only after show.
        dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
