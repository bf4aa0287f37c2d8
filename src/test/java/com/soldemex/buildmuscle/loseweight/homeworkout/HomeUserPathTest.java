/*
 * Walks a first start from Splash through the four setup steps, body data and plan generation to
 * MainActivity, then runs the first suggested workout, saves it and checks that it appears on the
 * Report, the Dashboard tab and the History list. Each screen is opened from the Intent the
 * previous one started, so a broken hand-off fails at that step; idle and waitUntil advance the
 * clock or poll for work that finishes later.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.HomeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class HomeUserPathTest {

    /** Splash, setup, main screen, a suggested workout through Workout, PostWorkout and Report, then Dashboard and History. */
    @Test
    public void firstStartToAWorkoutSeenOnDashboardAndHistory() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the clock far enough for the splash screen to have started its next activity.
        idle(1600);
        Start1 start1 = open(Start1.class, shadowOf(splash).getNextStartedActivity());
        start1.findViewById(R.id.genderZeroOption).performClick();
        Start2 start2 = open(Start2.class, tap(start1, R.id.nextButton));
        start2.findViewById(R.id.absButton).performClick();
        Start3 start3 = open(Start3.class, tap(start2, R.id.nextButton));
        start3.findViewById(R.id.goalOption1Layout).performClick();
        Start4 start4 = open(Start4.class, tap(start3, R.id.nextButton));
        start4.findViewById(R.id.difficultyOption1Layout).performClick();
        EnterData enterData = open(EnterData.class, tap(start4, R.id.nextButton));
        ((EditText) enterData.findViewById(R.id.heightInput)).setText("175");
        ((EditText) enterData.findViewById(R.id.weightInput)).setText("70");
        GeneratePlan generate = open(GeneratePlan.class, tap(enterData, R.id.finishButton));
        // Moves the clock 15 seconds so GeneratePlan has started MainActivity before its Intent is
        // read.
        idle(15000);
        MainActivity main = open(MainActivity.class, shadowOf(generate).getNextStartedActivity());

        // Goal 1, abs in focus, beginner: abs, then chest, then cardio.
        assertEquals("Abs Beginner", text(main, R.id.slot1TitleText));
        assertEquals("Chest Beginner", text(main, R.id.slot2TitleText));
        Intent post = runWorkout(tap(main, R.id.dayOneView));
        PostWorkout postWorkout = open(PostWorkout.class, post);
        postWorkout.findViewById(R.id.saveWorkoutLog).performClick();
        // Saving ends with PostWorkout finishing; the test polls for that before reading the
        // Intent it started.
        waitUntil(postWorkout::isFinishing);
        Report report = open(Report.class, shadowOf(postWorkout).getNextStartedActivity());
        assertEquals("16", text(report, R.id.reportWorkouts));
        assertEquals("Abs Beginner", text(report, R.id.reportRating));

        main.findViewById(R.id.tabDashboard).performClick();
        // The Dashboard fills its views later, so the weight text turning non-empty marks that it
        // has loaded; its count must match the Report's 16.
        waitUntil(() -> !text(main, R.id.der_current_weight).isEmpty());
        assertEquals("16", text(main, R.id.der_list1_count));
        History history = open(History.class, tap(main, R.id.der_bmr));
        ListView list = history.findViewById(R.id.historyList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The single history row must carry the id that PostWorkout received, tying the saved log
        // to the workout just run.
        assertEquals(post.getIntExtra("id", 0), ((HistoryItem) list.getAdapter().getItem(0)).getId());
    }
}
