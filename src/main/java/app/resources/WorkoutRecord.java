/*
 * Carries one row's values from DatabaseHelper to the screens as plain mutable fields. A workout
 * row, a group of sums and a weight row each fill only the fields their query has and leave the
 * rest at their defaults.
 */
package app.resources;

/**
 * One row of the workout table (or one group of its sums), and one row of the weight table.
 * DatabaseHelper fills it through the setters, column by column; the screens read it
 * through the getters.
 */
public class WorkoutRecord {

    private int id;
    private int workouts;
    private double calories;
    /**
     * Milliseconds as a double, the form DurationFormatter.format takes.
     */
    private double durationMillis;
    private int totalCount;
    private int year;
    /**
     * Month is 1-based: WorkoutProgressFragment passes month - 1 to Calendar, so a stored 3
     * becomes Calendar's March.
     */
    private int month;
    private int day;
    /**
     * Start, stop and heart-rate texts default to empty text, so a row that never sets them
     * returns no null; notes has no default and stays null.
     */
    private String startTime = "";
    private String stopTime = "";
    private int level;
    private String notes;
    private String heartRate = "";
    /**
     * ActivityHelper.getWorkoutName turns this code into a title.
     */
    private int programName;
    private int programDay;
    /**
     * Weight and bmi stay 0.0 unless a weight-table row sets them.
     */
    private double weight;
    private double bmi;

    public void setId(int id) { this.id = id; }
    public void setWorkouts(int workouts) { this.workouts = workouts; }
    public void setCalories(double calories) { this.calories = calories; }
    public void setDurationMillis(double durationMillis) { this.durationMillis = durationMillis; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public void setYear(int year) { this.year = year; }
    public void setMonth(int month) { this.month = month; }
    public void setDay(int day) { this.day = day; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public void setStopTime(String stopTime) { this.stopTime = stopTime; }
    public void setLevel(int level) { this.level = level; }
    public void setNotes(String notes) { this.notes = notes; }
    public void setHeartRate(String heartRate) { this.heartRate = heartRate; }
    public void setProgramName(int programName) { this.programName = programName; }
    public void setProgramDay(int programDay) { this.programDay = programDay; }
    public void setWeight(double weight) { this.weight = weight; }
    public void setBmi(double bmi) { this.bmi = bmi; }

    public int getId() { return id; }

    /** WORKOUTS: the number of exercises of the workout (or their sum). */
    public int getExerciseCount() { return workouts; }

    /** CALORIES (or their sum). */
    public double getCalories() { return calories; }

    /** TIME_MILLISECONDS (or their sum). */
    public double getDurationMillis() { return durationMillis; }

    /** COUNT(*): the number of stored workouts, set by the totals query only. */
    public int getTotalCount() { return totalCount; }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    public String getStartTime() { return startTime; }
    public String getStopTime() { return stopTime; }

    public int getLevel() { return level; }
    public String getNotes() { return notes; }
    public String getHeartRate() { return heartRate; }

    /** PROGRAM_NAME: the workout's name code. */
    public int getProgramName() { return programName; }
    /** PROGRAM_DAY: the plan day, 0 outside the plan. */
    public int getProgramDay() { return programDay; }

    /** Body weight in kg (weight table). */
    public double getWeight() { return weight; }
    /** The BMI stored beside the weight. */
    public double getBmi() { return bmi; }
}
