/*
 * Fills the Progress tab from two stores: the count of plan days done in the shared preferences
 * and the recent plan workout dates from DatabaseHelper. The views are found once in onCreateView,
 * and onResume reloads them only while the shared static flag is raised.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources.WorkoutRecord;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The main screen's Progress tab: how many days of the 28-day plan are done, and the dates of the
 * recent plan workouts. Its button opens the plan itself (WorkoutPlan).
 */
public class WorkoutProgressFragment extends Fragment {

    /** Raised by the screens that change the stored workouts; the next resume reloads, then clears it. */
    static boolean sFirstResume = true;

    private ProgressBar planBar;
    private TextView daysDoneView;
    private TextView recentDaysView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_progress, container, false);
        planBar = view.findViewById(R.id.progressPlanBar);
        daysDoneView = view.findViewById(R.id.progressDaysDone);
        recentDaysView = view.findViewById(R.id.progressRecentDays);
        view.findViewById(R.id.progressOpenPlan).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), WorkoutPlan.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the flag a resume keeps what the views already show and skips the database
        // query.
        if (sFirstResume) {
            load();
            sFirstResume = false;
        }
    }

    private void load() {
        int daysDone = requireContext().getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).getInt("workoutDayDone", 0);
        // The bar is capped at 28 while the text shows the raw count, so 30 days done gives the
        // bar 28 and the text 30.
        planBar.setProgress(Math.min(daysDone, 28));
        daysDoneView.setText(getString(R.string.dash_plan_days_done, daysDone));

        DatabaseHelper helper = new DatabaseHelper(requireContext());
        ArrayList<WorkoutRecord> days = helper.getRecentWorkoutDays();
        // Closed right after the one query, since the list is already filled.
        helper.close();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(requireContext());
        Calendar calendar = Calendar.getInstance();
        StringBuilder dates = new StringBuilder();
        for (WorkoutRecord day : days) {
            // Calendar months start at 0, so a stored month 3 is set as 2, March; the time of day
            // stays the current one, which the date format ignores.
            calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
            dates.append(dates.length() == 0 ? "" : "\n").append(dateFormat.format(calendar.getTime()));
        }
        // An empty list shows the no-workouts text instead of a blank view.
        recentDaysView.setText(dates.length() == 0 ? getString(R.string.dash_no_plan_workouts) : dates);
    }
}
