/*
 * Lists every stored workout and lets the user open one in Report or delete it after a confirm
 * dialog. loadWorkouts reads all workouts through DatabaseHelper, turns each into a HistoryItem
 * with a locale date string and notes text, and sets a new HistoryAdapter; the click handlers
 * index that same workouts list, so list positions match. onResume reloads only on a new opening
 * or when initialLoad was raised, and the delete path reloads directly.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.HistoryAdapter;
import common.HistoryItem;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;
import app.resources.WorkoutRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class History extends AppCompatActivity {

    /**
     * Static, so it outlives this activity instance. onResume runs loadWorkouts when the list has
     * no adapter yet (each new opening) or while this is true (Report raises it after a delete),
     * and clears it.
     */
    static boolean initialLoad = true;
    private ListView listView;
    private ArrayList workouts;
    /**
     * Held in a field so the dialog's own buttons, wired before create, can dismiss it; each long
     * press replaces it with a new one.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(ResourceIdSetTwo.historyLayout);

        ActivityHelper activityHelper = new ActivityHelper();

        activityHelper.setUpLayout(this, findViewById(ResourceIdSetOne.historyToolbar));

        activityHelper.setUpWindow(this);

        TextView titleText = findViewById(ResourceIdSetOne.titleText);
        ImageView backButton = findViewById(ResourceIdSetOne.backButton);
        ImageView rightIcon = findViewById(ResourceIdSetOne.rightIcon);

        titleText.setText(getResources().getText(ResourceIds.historyTitle));
        rightIcon.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        listView = findViewById(ResourceIdSetOne.historyList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View childView, int selectedPosition, long itemId) {
                final Intent intent = new Intent(History.this, Report.class);
                // Passes the workout id, not the list position, so Report receives the database
                // key.
                intent.putExtra("id", ((HistoryItem) workouts.get(selectedPosition)).getId());
                startActivity(intent);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            public boolean onItemLongClick(AdapterView<?> parent, View childView, int selectedPosition, long itemId) {

                // The id is captured when the long press happens, so the dialog deletes that row
                // even if workouts is replaced before the button is pressed.
                final int workoutId = ((HistoryItem) workouts.get(selectedPosition)).getId();

                final AlertDialog.Builder builder = new AlertDialog.Builder(History.this);
                final View alertView = getLayoutInflater().inflate(ResourceIdSetTwo.deleteDialogLayout, null);

                builder.setView(alertView);

                final Button deleteButton = alertView.findViewById(ResourceIdSetOne.deleteButton);
                final Button cancelButton = alertView.findViewById(ResourceIdSetOne.cancelButton);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        final DatabaseHelper databaseHelper = new DatabaseHelper(History.this);
                        databaseHelper.deleteWorkout(workoutId);
                        databaseHelper.close();
                        // Reloads here because onResume will not reload on its own once an adapter
                        // is set and initialLoad is false; it then raises static flags on the two
                        // fragment classes.
                        loadWorkouts();
                        WorkoutProgressFragment.sFirstResume = true;
                        BmiDashboardFragment.firstLoad = true;
                        dialog.dismiss();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog = builder.create();

                // getWindow can be null; when present, a transparent window background leaves only
                // the inflated layout's own background visible.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

                dialog.show();

                // Returning true consumes the long press, so the item click handler does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initialLoad || listView.getAdapter() == null) {
            loadWorkouts();
        }
        initialLoad = false;
    }

    private void loadWorkouts() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        ArrayList workoutList = databaseHelper.getAllWorkouts();
        databaseHelper.close();
        workouts = new ArrayList<HistoryItem>();
        final Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        // Short date format from the device settings, so the list's date text follows the user's
        // date preference.
        final java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
        for (int index = 0; index < workoutList.size(); ++index) {
            // Month is decremented because Calendar months are 0-based: a stored 3 is passed as 2,
            // which is March.
            calendar.set(((WorkoutRecord) (workoutList.get(index))).getYear(), ((WorkoutRecord) (workoutList.get(index))).getMonth() - 1, ((WorkoutRecord) (workoutList.get(index))).getDay());
            String notes = ((WorkoutRecord) (workoutList.get(index))).getNotes();
            // Empty notes are replaced with a resource text so the row still shows something.
            String displayNotes = notes.equalsIgnoreCase("") ? getResources().getString(ResourceIds.emptyNotesText) : notes;
            int level = ((WorkoutRecord) (workoutList.get(index))).getLevel();
            workouts.add(new HistoryItem(((WorkoutRecord) (workoutList.get(index))).getId(), ((WorkoutRecord) (workoutList.get(index))).getExerciseCount(), ((WorkoutRecord) (workoutList.get(index))).getCalories(), dateFormat.format(calendar.getTime()), "", "", ((WorkoutRecord) (workoutList.get(index))).getDurationMillis(), level, displayNotes));
        }
        // A new adapter is built on each load, so the list always reflects the current database
        // rows.
        HistoryAdapter historyAdapter = new HistoryAdapter(this, workouts);
        listView.setAdapter(historyAdapter);
    }
}
