/*
 * Robolectric test of the History screen reached from the dashboard. It stores three workouts,
 * opens History through the der_bmr link, and checks the rows that HistoryAdapter builds, the tap
 * that opens Report, the delete on long press and the list after History is opened again.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.DashTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.*;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashHistoryTest {

    /**
     * Clicks the dashboard link and builds History from the intent it started, so History receives
     * the same extras as it does in the app.
     */
    private static History openHistory(MainActivity main) {
        main.findViewById(R.id.der_bmr).performClick();
        return Robolectric.buildActivity(History.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String rowText(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row, so each call reads only the
        // values for that position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Every stored workout, newest first; a tap opens its Report; a long press asks and deletes. */
    @Test
    public void historyListsWorkoutsOpensReportsAndDeletesOnLongPress() {
        insertWorkout(10, 50, 600000, 2, 1, "", ActivityHelper.absBeginnerName, 0);
        insertWorkout(11, 60, 1200000, 1, 0, "", ActivityHelper.absBeginnerName, 0);
        insertWorkout(12, 87.26, 1800000, 0, 5, "Hard one", ActivityHelper.absBeginnerName, 0);
        MainActivity main = openDashboard().get();
        History history = openHistory(main);
        ListView list = history.findViewById(R.id.historyList);
        assertEquals(3, list.getAdapter().getCount());
        // Newest first: the third stored workout, id 3, heads the list.
        assertEquals(3, ((common.HistoryItem) list.getAdapter().getItem(0)).getId());
        String today = android.text.format.DateFormat.getDateFormat(history).format(Calendar.getInstance().getTime());
        assertEquals(today, rowText(list, 0, R.id.historyDate));
        assertEquals("12 exercises", rowText(list, 0, R.id.historyExercises));
        // 87.26 with one decimal in Locale.US gives 87.3.
        assertEquals("87.3 calories", rowText(list, 0, R.id.historyCalories));
        assertEquals("00:30:00", rowText(list, 0, R.id.historyDuration));
        assertEquals("Extreme", rowText(list, 0, R.id.historyLevel));
        assertEquals("Hard one", rowText(list, 0, R.id.historyNotes));
        // Row 1 was stored with empty notes yet shows No notes; the adapter sets getNotes() as
        // given, so the HistoryItem already holds that text.
        assertEquals("No notes", rowText(list, 1, R.id.historyNotes));

        shadowOf(list).performItemClick(1);
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(Report.class.getName(), report.getComponent().getClassName());
        // Position 1 is the workout with id 2, which Report receives as its id extra.
        assertEquals(2, report.getIntExtra("id", 0));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.deleteButton).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, ((common.HistoryItem) list.getAdapter().getItem(0)).getId());
        // Deleting from History is expected to raise both reload flags, the dashboard's and the
        // progress tab's.
        assertTrue(BmiDashboardFragment.firstLoad && WorkoutProgressFragment.sFirstResume);

        // Opening History again lists the stored workouts, a workout added since included.
        history.finish();
        insertWorkout(9, 40, 300000, 0, 2, "", ActivityHelper.absBeginnerName, 0);
        ListView again = openHistory(main).findViewById(R.id.historyList);
        assertEquals(3, again.getAdapter().getCount());
        // The workout added after the delete gets id 4 and heads the list; the earlier delete left
        // ids 1 and 2.
        assertEquals(4, ((common.HistoryItem) again.getAdapter().getItem(0)).getId());
    }
}
