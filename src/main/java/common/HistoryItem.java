/*
 * Immutable holder for the figures of one stored workout that a History row shows; every field is
 * final and set once by the constructor.
 */
package common;

/** One row of the History list: a stored workout as History shows it. */
public class HistoryItem {

    private final int id;
    private final int exercises;
    private final double calories;
    private final String date;
    /**
     * Duration as a double, which HistoryAdapter passes to its DurationFormatter.
     */
    private final double durationMillis;
    /**
     * Stored as given; HistoryAdapter maps anything outside 1 to 5 to its no-level entry.
     */
    private final int level;
    private final String notes;

    /** startTime and stopTime are the clock labels History passes (always empty); no row shows them. */
    public HistoryItem(int id, int exercises, double calories, String date, String startTime, String stopTime,
                       double durationMillis, int level, String notes) {
        this.id = id;
        this.exercises = exercises;
        this.calories = calories;
        this.date = date;
        this.durationMillis = durationMillis;
        this.level = level;
        this.notes = notes;
    }

    public int getId() { return id; }
    public int getExercises() { return exercises; }
    public double getCalories() { return calories; }
    public String getDate() { return date; }
    public double getDurationMillis() { return durationMillis; }
    public int getLevel() { return level; }
    public String getNotes() { return notes; }
}
