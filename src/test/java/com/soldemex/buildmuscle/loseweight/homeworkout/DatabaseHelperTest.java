/*
 * Exercises DatabaseHelper directly against Robolectric's application database. It covers
 * inserting, reading, updating and deleting workouts, the totals and groupings built from them,
 * and the latest weight and body measurements. Every test starts from empty tables. The workout
 * helper fills in fixed times, level 0, empty notes and program name 101, so rows differ only in
 * the values a test checks. Ids come from the max-id queries rather than being assumed.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.resources.BodyMeasurement;
import app.resources.WorkoutRecord;

/** The stored workouts, weights and measurements that every later screen reads. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Built per test instance, and each test runs in a fresh application, so the tables start
     * empty.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private void workout(int exercises, double calories, double millis, int year, int month, int day, int planDay) {
        db.insertWorkout(exercises, calories, millis, "08:00", "08:20", year, month, day, 0, "", "", 101, planDay);
    }

    @Test
    public void workoutsAreFoundUpdatedAndDeletedById() {
        workout(10, 100, 60000, 2024, 5, 1, 0);
        workout(12, 120, 90000, 2024, 5, 2, 3);
        // The newest row has the highest id, so this is the second workout.
        int id = db.getMaxWorkoutId();
        WorkoutRecord second = db.getWorkoutById(id);
        assertEquals(12, second.getExerciseCount());
        assertEquals(120, second.getCalories(), 0);
        assertEquals("08:20", second.getStopTime());
        assertEquals(101, second.getProgramName());
        assertEquals(3, second.getProgramDay());

        db.updateWorkout(id, 12, 120, 90000, "08:00", "08:20", 2024, 5, 2, 4, "felt good", "", 101, 3);
        assertEquals(4, db.getWorkoutById(id).getLevel());
        assertEquals("felt good", db.getWorkoutById(id).getNotes());

        db.deleteWorkout(id);
        ArrayList<WorkoutRecord> all = db.getAllWorkouts();
        assertEquals(1, all.size());
        assertEquals(10, all.get(0).getExerciseCount());
        // A missing id yields an empty record (id 0, null notes) instead of null.
        WorkoutRecord missing = db.getWorkoutById(id);
        assertEquals(0, missing.getId());
        assertNull(missing.getNotes());
        // With the newest row gone, the max id falls back to the first workout's, one below the
        // deleted id.
        assertEquals(id, db.getMaxWorkoutId() + 1);
    }

    @Test
    public void totalsOnEmptyAndFilledTables() {
        // Totals over an empty table come back as zeros, not as a missing record.
        WorkoutRecord empty = db.getWorkoutTotals();
        assertEquals(0, empty.getTotalCount());
        assertEquals(0, empty.getCalories(), 0);
        workout(10, 100, 60000, 2024, 5, 1, 0);
        workout(12, 120.5, 90000, 2025, 6, 2, 0);
        WorkoutRecord totals = db.getWorkoutTotals();
        assertEquals(2, totals.getTotalCount());
        // Both years count: 100 + 120.5 = 220.5 calories and 60000 + 90000 = 150000 ms.
        assertEquals(220.5, totals.getCalories(), 1e-9);
        assertEquals(150000, totals.getDurationMillis(), 0);
    }

    @Test
    public void groupsByYearMonthAndDay() {
        workout(10, 100, 60000, 2024, 5, 1, 0);
        workout(5, 50, 30000, 2024, 5, 1, 1);
        workout(7, 70, 40000, 2024, 6, 9, 2);
        workout(8, 80, 50000, 2025, 1, 3, 0);

        ArrayList<WorkoutRecord> years = db.getYearlyTotals();
        // 2024 sums 10 + 5 + 7 = 22 exercises and 100 + 50 + 70 = 220 calories; 2025 forms the
        // second group, after 2024.
        assertEquals(2, years.size());
        assertEquals(2024, years.get(0).getYear());
        assertEquals(22, years.get(0).getExerciseCount());
        assertEquals(220, years.get(0).getCalories(), 1e-9);

        ArrayList<WorkoutRecord> months = db.getMonthlyTotalsForYear(2024);
        assertEquals(2, months.size());
        assertEquals(5, months.get(0).getMonth());
        // May's two workouts on the 1st add up to 60000 + 30000 = 90000 ms; June is the second
        // month.
        assertEquals(90000, months.get(0).getDurationMillis(), 0);

        ArrayList<WorkoutRecord> days = db.getDailyTotalsForMonth(2024, 5);
        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getDay());
        // Both May 1 workouts merge into one day with 10 + 5 = 15 exercises.
        assertEquals(15, days.get(0).getExerciseCount());

        // Three distinct dates give three daily rows, while only the two workouts with a non-zero
        // plan day count as recent workout days.
        assertEquals(3, db.getDailyTotalsRecent().size());
        assertEquals("plan workouts only", 2, db.getRecentWorkoutDays().size());
        assertEquals(3, db.getRecentWorkouts().size());
    }

    @Test
    public void latestWeightAndMeasurements() {
        // With no measurements stored, the latest record reads as zeros.
        assertEquals(0, db.getLatestMeasurements().getChest(), 0);
        db.insertWeight(80, 24.7, 2024, 5, 1);
        db.insertWeight(78.5, 24.2, 2024, 5, 8);
        assertEquals(78.5, db.getLatestWeight(), 0);
        // Deleting the newest weight by its id brings the 80 kg entry back as latest.
        db.deleteWeight(db.getMaxWeightId());
        assertEquals(80, db.getLatestWeight(), 0);
        assertEquals(1, db.getAllWeights().size());

        // Values go in as body fat, chest, waist and on to the twelfth measurement, so chest is
        // the second argument and measurement 12 the last.
        db.insertMeasurements(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 2024, 5, 1);
        db.insertMeasurements(21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 2024, 5, 8);
        BodyMeasurement latest = db.getLatestMeasurements();
        assertEquals(22, latest.getChest(), 0);
        assertEquals(23, latest.getWaist(), 0);
        assertEquals(32, latest.getMeasurement12(), 0);
        assertEquals(8, latest.getDay());
        db.deleteMeasurements(db.getMaxMeasurementsId());
        assertEquals(2, db.getLatestMeasurements().getChest(), 0);
        ArrayList<BodyMeasurement> all = db.getAllMeasurements();
        assertEquals(1, all.size());
    }
}
