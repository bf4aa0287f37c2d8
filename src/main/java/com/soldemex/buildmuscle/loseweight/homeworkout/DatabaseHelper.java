/*
 * Stores workout sessions, weigh-ins and body measurements in a local SQLite file, and reads them
 * back as WorkoutRecord and BodyMeasurement objects or as totals per day, month or year. onCreate
 * builds the schema once, on the first call that opens the database. After that, every method
 * follows the same steps: it opens the database into the shared database field, runs one insert,
 * update, delete or query, copies any cursor rows into objects, then closes the cursor and the
 * database before it returns. Reads fetch columns by position, so they depend on the column order
 * declared in onCreate.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.resources.BodyMeasurement;
import app.resources.WorkoutRecord;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper{

	/**
	 * SQLiteOpenHelper creates this file under the app's database directory the first time it is
	 * opened; a different name would point the helper at a new, empty file.
	 */
	private static final String DATABASE_NAME = "Soldemex_home_workout.db";
	/**
	 * When this number is higher than the version stored in an existing file, SQLiteOpenHelper
	 * calls onUpgrade instead of onCreate, so any schema change must be carried out there for
	 * existing installs.
	 */
	private static final int DATABASE_VERSION = 1;

    /**
     * Each method assigns this field and closes it before returning, so between calls it refers to
     * a closed database and holds no state a later call relies on.
     */
    private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * Runs once, when the database file does not yet exist.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column positions here are relied on by the readers: ID 0, WORKOUTS 1, CALORIES 2,
		// TIME_MILLISECONDS 3, START_TIME 4, STOP_TIME 5, YEAR 6, MONTH 7, DAY 8, SMILEY 9, TITLE
		// 10, HEART_RATE_ARRAY 11, PROGRAM_NAME 12, PROGRAM_DAY 13, as read by getWorkoutById;
		// adding a column anywhere but the end shifts them. AUTOINCREMENT keeps IDs rising and
		// never reuses the ID of a deleted row.
		db.execSQL("CREATE TABLE main_table" +
        		"(ID INTEGER PRIMARY KEY AUTOINCREMENT, WORKOUTS INT, CALORIES REAL, " +
        		"TIME_MILLISECONDS REAL, START_TIME TEXT, STOP_TIME TEXT, " +
        		"YEAR INT, MONTH INT, DAY INT, SMILEY INT, TITLE TEXT, HEART_RATE_ARRAY TEXT, " +
				"PROGRAM_NAME INT, PROGRAM_DAY INT)");
		// getAllWeights reads these six columns by position 0 to 5.
		db.execSQL("CREATE TABLE weight_table" +
        		"(ID INTEGER PRIMARY KEY AUTOINCREMENT, WEIGHT REAL, BMI REAL, " +
				"YEAR INT, MONTH INT, DAY INT)");
		// The twelve REAL columns at positions 1 to 12 map, in this order, to measurement1 through
		// measurement12 in the readers, with the date at positions 13 to 15.
		db.execSQL("CREATE TABLE measurements_table" +
        		"(ID INTEGER PRIMARY KEY AUTOINCREMENT, BODY_FAT REAL, CHEST REAL, LEFT_BICEPS REAL, RIGHT_BICEPS REAL, " +
				"LEFT_FOREARM REAL, RIGHT_FOREARM REAL, WAIST REAL, BUTT REAL, LEFT_THIGHS REAL, " +
				"RIGHT_THIGHS REAL, LEFT_CALVES REAL, RIGHT_CALVES REAL, YEAR INT, MONTH INT, DAY INT)");
		db.execSQL("CREATE TABLE goal_table" +
				"(ID INTEGER PRIMARY KEY AUTOINCREMENT, START_ID INT, STOP_ID INT, " +
				"NUMB_DAYS INT, GOAL_TYPE INT, GOAL REAL, START_YEAR INT, START_MONTH INT, " +
				"START_DAY INT, GOAL_REACHED INT, GOAL_ENDED INT)");
	}

	/**
	 * The body is empty, so raising DATABASE_VERSION leaves existing tables exactly as they were.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { 
	}

	/**
	 * Adds one session row; the ID comes from AUTOINCREMENT and the value insert returns is not
	 * kept, so a caller that needs it reads it back with getMaxWorkoutId.
	 */
	void insertWorkout(int workouts, double calories, double milliseconds,
			String startTime, String stopTime, int year, int month,
			int day, int smiley, String title, String heartRateArray, int program_name, int program_day) {
		
		// The first call on a new install creates the file here and runs onCreate.
		database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("WORKOUTS", workouts);
		contentValues.put("CALORIES", calories);
		contentValues.put("TIME_MILLISECONDS", milliseconds);
		contentValues.put("START_TIME", startTime);
		contentValues.put("STOP_TIME", stopTime);
		contentValues.put("YEAR", year);
		contentValues.put("MONTH", month);
		contentValues.put("DAY", day);
		contentValues.put("SMILEY", smiley);
		contentValues.put("TITLE", title);
		contentValues.put("HEART_RATE_ARRAY", heartRateArray);
		contentValues.put("PROGRAM_NAME", program_name);
		contentValues.put("PROGRAM_DAY", program_day);

		// The null column hack argument is unused because contentValues is never empty;
		// SQLiteDatabase.insert reports failure by returning -1, not by throwing, so a failed
		// insert goes unnoticed by the caller.
		database.insert("main_table", null, contentValues);
		database.close();
	}

	/**
	 * Parameters follow the column order of measurements_table, which getLatestMeasurements and
	 * getAllMeasurements read back as measurement1 to measurement12.
	 */
	void insertMeasurements(double body_fat, double chest,
			double left_biceps, double right_biceps, double left_forearm,
			double right_forearm, double waist, double butt,
			double left_thighs, double right_thighs, double left_calves,
			double right_calves, int year, int month, int day) {
		
		database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("BODY_FAT", body_fat);
		contentValues.put("CHEST", chest);
		contentValues.put("LEFT_BICEPS", left_biceps);
		contentValues.put("RIGHT_BICEPS", right_biceps);
		contentValues.put("LEFT_FOREARM", left_forearm);
		contentValues.put("RIGHT_FOREARM", right_forearm);
		contentValues.put("WAIST", waist);
		contentValues.put("BUTT", butt);
		contentValues.put("LEFT_THIGHS", left_thighs);
		contentValues.put("RIGHT_THIGHS", right_thighs);
		contentValues.put("LEFT_CALVES", left_calves);
		contentValues.put("RIGHT_CALVES", right_calves);
		contentValues.put("YEAR", year);
		contentValues.put("MONTH", month);
		contentValues.put("DAY", day);

		database.insert("measurements_table", null, contentValues);
		database.close();
	}

	/**
	 * BMI is stored exactly as passed; nothing here derives it from weight.
	 */
	void insertWeight(double weight, double bmi, int year, int month,
			int day) {
		
		database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("WEIGHT", weight);
		contentValues.put("BMI", bmi);
		contentValues.put("YEAR", year);
		contentValues.put("MONTH", month);
		contentValues.put("DAY", day);

		database.insert("weight_table", null, contentValues);
		database.close();
	}
	
	/**
	 * MAX over an empty table still yields one row holding NULL, and Android's SQLite cursor reads
	 * NULL as 0, so an empty table gives 0. Because of AUTOINCREMENT the result is the most
	 * recently inserted row, unless that row has since been deleted.
	 */
	int getMaxWorkoutId(){
		
		database = this.getReadableDatabase();
		String sql = "SELECT MAX(ID) FROM main_table";
		int id_number = 0;
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			id_number = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		
		return id_number;
	}
	
	/**
	 * Same approach as getMaxWorkoutId, on measurements_table.
	 */
	int getMaxMeasurementsId(){
		
		database = this.getReadableDatabase();
		String sql = "SELECT MAX(ID) FROM measurements_table";
		int id_number = 0;
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			id_number = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		
		return id_number;
	}
	
	/**
	 * Same approach as getMaxWorkoutId, on weight_table.
	 */
	int getMaxWeightId(){
		
		database = this.getReadableDatabase();
		String sql = "SELECT MAX(ID) FROM weight_table";
		int id_number = 0;
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			id_number = cursor.getInt(0);
		}
		cursor.close();
		database.close();
		
		return id_number;
	}

	/**
	 * Overwrites all thirteen data columns of the row whose ID matches; when no row matches,
	 * update changes nothing and nothing is reported.
	 */
	void updateWorkout(int id, int workouts, double calories, double milliseconds,
					   String startTime, String stopTime, int year, int month, int day, int smiley,
					   String title, String heartRateArray, int program_name, int program_day) {

		database = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("WORKOUTS", workouts);
		contentValues.put("CALORIES", calories);
		contentValues.put("TIME_MILLISECONDS", milliseconds);
		contentValues.put("START_TIME", startTime);
		contentValues.put("STOP_TIME", stopTime);
		contentValues.put("YEAR", year);
		contentValues.put("MONTH", month);
		contentValues.put("DAY", day);
		contentValues.put("SMILEY", smiley);
		contentValues.put("TITLE", title);
		contentValues.put("HEART_RATE_ARRAY", heartRateArray);
		contentValues.put("PROGRAM_NAME", program_name);
		contentValues.put("PROGRAM_DAY", program_day);

		// The int id is concatenated into the WHERE clause, for example id 7 gives "ID = 7".
		database.update("main_table", contentValues, "ID = " + id, null);
		database.close();
	}

	/**
	 * Removes at most one row, because ID is the primary key; a missing ID simply deletes nothing.
	 */
	void deleteWorkout(int id){
		database = this.getWritableDatabase();
		database.delete("main_table", "ID=" + id, null);
		database.close();
	}
	
	void deleteMeasurements(int id){
		database = this.getWritableDatabase();
		database.delete("measurements_table", "ID=" + id, null);
		database.close();
	}
	
	void deleteWeight(int id){
		database = this.getWritableDatabase();
		database.delete("weight_table", "ID=" + id, null);
		database.close();
	}
	
	/**
	 * Returns the row with the highest ID, meaning the one inserted last, not the one with the
	 * latest date. On an empty table it returns the BodyMeasurement as constructed, with no
	 * setters called.
	 */
	BodyMeasurement getLatestMeasurements(){
		
		database = this.getReadableDatabase();
		BodyMeasurement measurement = new BodyMeasurement();
		String sql = "SELECT * FROM measurements_table ORDER BY ID DESC LIMIT 1 ";		
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			// Reads by position from SELECT *, so this mapping holds only while measurements_table
			// keeps the column order from onCreate.
			measurement.setId(cursor.getInt(0));
			measurement.setMeasurement1(cursor.getDouble(1));
			measurement.setMeasurement2(cursor.getDouble(2));
			measurement.setMeasurement3(cursor.getDouble(3));
			measurement.setMeasurement4(cursor.getDouble(4));
			measurement.setMeasurement5(cursor.getDouble(5));
			measurement.setMeasurement6(cursor.getDouble(6));
			measurement.setMeasurement7(cursor.getDouble(7));
			measurement.setMeasurement8(cursor.getDouble(8));
			measurement.setMeasurement9(cursor.getDouble(9));
			measurement.setMeasurement10(cursor.getDouble(10));
			measurement.setMeasurement11(cursor.getDouble(11));
			measurement.setMeasurement12(cursor.getDouble(12));
			measurement.setYear(cursor.getInt(13));
			measurement.setMonth(cursor.getInt(14));
			measurement.setDay(cursor.getInt(15));
		}
		cursor.close();
		database.close();		
		return measurement;
	}
	
	/**
	 * Also picks by highest ID, not by date: a weigh-in entered today for an earlier day is still
	 * the one returned. It returns 0 when the table is empty.
	 */
	double getLatestWeight(){
		
		database = this.getReadableDatabase();
		String sql = "SELECT WEIGHT FROM weight_table ORDER BY ID DESC LIMIT 1 ";
		double weight = 0;
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			weight = cursor.getDouble(0);
		}
		cursor.close();
		database.close();		
		return weight;
	}
	
	/**
	 * Without ORDER BY, SQLite sets the row order; callers wanting a date order must sort the list
	 * themselves. The raw ArrayList holds BodyMeasurement objects, and the list is empty when the
	 * table is.
	 */
	ArrayList getAllMeasurements(){
		
		database = this.getReadableDatabase();
		ArrayList<BodyMeasurement> arrayList = new ArrayList<BodyMeasurement>();
		String sql = "Select * from measurements_table";

		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			do
			{
				BodyMeasurement measurement = new BodyMeasurement();
				measurement.setId(cursor.getInt(0));
				measurement.setMeasurement1(cursor.getDouble(1));
				measurement.setMeasurement2(cursor.getDouble(2));
				measurement.setMeasurement3(cursor.getDouble(3));
				measurement.setMeasurement4(cursor.getDouble(4));
				measurement.setMeasurement5(cursor.getDouble(5));
				measurement.setMeasurement6(cursor.getDouble(6));
				measurement.setMeasurement7(cursor.getDouble(7));
				measurement.setMeasurement8(cursor.getDouble(8));
				measurement.setMeasurement9(cursor.getDouble(9));
				measurement.setMeasurement10(cursor.getDouble(10));
				measurement.setMeasurement11(cursor.getDouble(11));
				measurement.setMeasurement12(cursor.getDouble(12));
				measurement.setYear(cursor.getInt(13));
				measurement.setMonth(cursor.getInt(14));
				measurement.setDay(cursor.getInt(15));

				arrayList.add(measurement);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}
	
	/**
	 * Weigh-ins are returned as WorkoutRecord objects with only id, weight, bmi and the date set;
	 * like getAllMeasurements, the row order is not fixed by the query.
	 */
	ArrayList getAllWeights(){
		
		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "Select * from weight_table";

		Cursor cursor = database.rawQuery(sql, null);
		if (cursor.moveToFirst()){
			do
			{
				WorkoutRecord workoutRecord = new WorkoutRecord();
				workoutRecord.setId(cursor.getInt(0));
				workoutRecord.setWeight(cursor.getDouble(1));
				workoutRecord.setBmi(cursor.getDouble(2));
				workoutRecord.setYear(cursor.getInt(3));
				workoutRecord.setMonth(cursor.getInt(4));
				workoutRecord.setDay(cursor.getInt(5));

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}
	
	/**
	 * An aggregate with no GROUP BY always yields one row. For two rows with CALORIES 120.5 and 80
	 * the calories total is 200.5 and the count is 2. On an empty table both SUMs are NULL, read
	 * as 0, and COUNT is 0. COUNT(*) counts session rows, not the sum of the WORKOUTS column.
	 */
	WorkoutRecord getWorkoutTotals(){
		
		database = this.getReadableDatabase();
		String sql = "SELECT SUM(CALORIES), SUM(TIME_MILLISECONDS), COUNT(*) FROM main_table";
		Cursor cursor = database.rawQuery(sql, null);
		WorkoutRecord workoutRecord = new WorkoutRecord();
		if (cursor.moveToFirst()){

			workoutRecord.setCalories(cursor.getDouble(0));
			workoutRecord.setDurationMillis(cursor.getDouble(1));
			workoutRecord.setTotalCount(cursor.getInt(2));
		}
		cursor.close();
		database.close();
		
		return workoutRecord;
		
	}
	
	/**
	 * One record per YEAR, with rows whose YEAR is below 2018 left out. For example, rows (2019,
	 * WORKOUTS 3), (2019, 2) and (2020, 1) give two records, 5 for 2019 and 1 for 2020. Fields the
	 * query does not fill are set to 0 or "".
	 */
	ArrayList getYearlyTotals(){
		
		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "SELECT SUM(WORKOUTS), SUM(CALORIES), SUM(TIME_MILLISECONDS), YEAR FROM main_table WHERE YEAR >= 2018 GROUP BY YEAR";		
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor.moveToFirst()){
			
			do
			{		      
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(0);
				workoutRecord.setWorkouts(cursor.getInt(0));
				workoutRecord.setCalories(cursor.getDouble(1));
				workoutRecord.setDurationMillis(cursor.getDouble(2));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(cursor.getInt(3)); //year
				workoutRecord.setMonth(0); //month
				workoutRecord.setDay(0); //day
				workoutRecord.setTotalCount(0);
				workoutRecord.setHeartRate(""); //heart rate string

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}

	/**
	 * month is compared with the stored MONTH as is, so it must use the same numbering the caller
	 * used with insertWorkout. Days with no rows produce no record, so the list is sparse and each
	 * record carries only its DAY.
	 */
	ArrayList getDailyTotalsForMonth(int year, int month){

		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "SELECT SUM(WORKOUTS), SUM(CALORIES), SUM(TIME_MILLISECONDS), DAY FROM main_table WHERE YEAR = " + year +
				" AND MONTH = " + month + " GROUP BY DAY";
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor.moveToFirst()){

			do
			{
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(0);
				workoutRecord.setWorkouts(cursor.getInt(0));
				workoutRecord.setCalories(cursor.getDouble(1));
				workoutRecord.setDurationMillis(cursor.getDouble(2));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(0); //year
				workoutRecord.setMonth(0); //month
				workoutRecord.setDay(cursor.getInt(3)); //day
				workoutRecord.setTotalCount(0);
				workoutRecord.setHeartRate(""); //heart rate string

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return arrayList;
	}

	/**
	 * Same shape as getDailyTotalsForMonth, one record per MONTH that has rows in the given year;
	 * months with no rows are absent.
	 */
	ArrayList getMonthlyTotalsForYear(int year){

		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "SELECT SUM(WORKOUTS), SUM(CALORIES), SUM(TIME_MILLISECONDS), MONTH FROM main_table " +
				"WHERE YEAR = " + year +
				" GROUP BY MONTH";
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor.moveToFirst()){

			do
			{
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(0);
				workoutRecord.setWorkouts(cursor.getInt(0));
				workoutRecord.setCalories(cursor.getDouble(1));
				workoutRecord.setDurationMillis(cursor.getDouble(2));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(0); //year
				workoutRecord.setMonth(cursor.getInt(3)); //month
				workoutRecord.setDay(0); //day
				workoutRecord.setTotalCount(0);
				workoutRecord.setHeartRate(""); //heart rate string

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return arrayList;
	}

	/**
	 * Groups sessions by calendar date. In a grouped query ID is a bare column, so SQLite takes it
	 * from one row of each group, and the dates are ordered by that ID from newest down. LIMIT 10
	 * keeps at most ten dates, each with summed workouts, calories and time.
	 */
	ArrayList getDailyTotalsRecent(){
		
		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "Select SUM(WORKOUTS), SUM(CALORIES), SUM(TIME_MILLISECONDS), YEAR, MONTH, DAY from main_table " +
						"GROUP BY DAY, MONTH, YEAR ORDER BY ID DESC LIMIT 10";
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor.moveToFirst()){
			
			do
			{		      
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(0);
				workoutRecord.setWorkouts(cursor.getInt(0));
				workoutRecord.setCalories(cursor.getDouble(1));
				workoutRecord.setDurationMillis(cursor.getDouble(2));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(cursor.getInt(3)); //year
				workoutRecord.setMonth(cursor.getInt(4)); //month
				workoutRecord.setDay(cursor.getInt(5)); //day
				workoutRecord.setTotalCount(0);
				workoutRecord.setHeartRate(""); //heart rate string

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}
	
	/**
	 * Newest first, using a nine-column projection. Its positions differ from getWorkoutById: here
	 * SMILEY is index 7 and TITLE index 8, stored through setLevel and setNotes. Times, heart rate
	 * and program name are not selected and are set to "" or 0.
	 */
	public ArrayList getAllWorkouts(){
		
		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "Select ID, WORKOUTS, CALORIES, TIME_MILLISECONDS, YEAR, MONTH, DAY, SMILEY, TITLE from main_table ORDER BY ID DESC";
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor.moveToFirst()){
			
			do
			{		      
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(cursor.getInt(0));
				workoutRecord.setWorkouts(cursor.getInt(1));
				workoutRecord.setCalories(cursor.getDouble(2));
				workoutRecord.setDurationMillis(cursor.getDouble(3));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(cursor.getInt(4)); //year
				workoutRecord.setMonth(cursor.getInt(5)); //month
				workoutRecord.setDay(cursor.getInt(6)); //day
				workoutRecord.setLevel(cursor.getInt(7)); //smiley
				workoutRecord.setNotes(cursor.getString(8)); //title
				workoutRecord.setHeartRate(""); //heart rate string
				workoutRecord.setProgramName(0); //program name

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}

	/**
	 * Only sessions with PROGRAM_DAY above 0 count. Grouping by date gives each date once, for up
	 * to ten dates, ordered by an ID taken from one row of each group. Only the date fields come
	 * from the query.
	 */
	ArrayList getRecentWorkoutDays(){

		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "Select YEAR, MONTH, DAY from main_table WHERE PROGRAM_DAY > 0 " +
				"GROUP BY DAY, MONTH, YEAR ORDER BY ID DESC LIMIT 10";
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor.moveToFirst()){

			do
			{
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(0);
				workoutRecord.setWorkouts(0);
				workoutRecord.setCalories(0);
				workoutRecord.setDurationMillis(0);
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(cursor.getInt(0)); //year
				workoutRecord.setMonth(cursor.getInt(1)); //month
				workoutRecord.setDay(cursor.getInt(2)); //day
				workoutRecord.setTotalCount(0);
				workoutRecord.setHeartRate(""); //heart rate string

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();

		return arrayList;
	}

	/**
	 * Same column mapping as getAllWorkouts but limited to the three highest IDs; the list has
	 * fewer entries, down to none, when the table holds fewer rows.
	 */
	ArrayList getRecentWorkouts(){
		
		database = this.getReadableDatabase();
		ArrayList<WorkoutRecord> arrayList = new ArrayList<WorkoutRecord>();
		String sql = "Select ID, WORKOUTS, CALORIES, TIME_MILLISECONDS, YEAR, MONTH, DAY, SMILEY, TITLE from main_table " +
				"ORDER BY ID DESC LIMIT 3";
		
		Cursor cursor = database.rawQuery(sql, null);
		
		if (cursor.moveToFirst()){
			
			do
			{		      
				WorkoutRecord workoutRecord = new WorkoutRecord();

				workoutRecord.setId(cursor.getInt(0));
				workoutRecord.setWorkouts(cursor.getInt(1));
				workoutRecord.setCalories(cursor.getDouble(2));
				workoutRecord.setDurationMillis(cursor.getDouble(3));
				workoutRecord.setStartTime(""); //start time
				workoutRecord.setStopTime(""); //stop time
				workoutRecord.setYear(cursor.getInt(4)); //year
				workoutRecord.setMonth(cursor.getInt(5)); //month
				workoutRecord.setDay(cursor.getInt(6)); //day
				workoutRecord.setLevel(cursor.getInt(7)); //smiley
				workoutRecord.setNotes(cursor.getString(8)); //title
				workoutRecord.setHeartRate(""); //heart rate string
				workoutRecord.setProgramName(0); //program name

				arrayList.add(workoutRecord);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		return arrayList;
	}

	/**
	 * Reads all fourteen columns by the positions listed in onCreate, and is the only reader here
	 * that fills the times, heart rate string and program fields. When no row has this ID, it
	 * returns a WorkoutRecord with no setters called.
	 */
	WorkoutRecord getWorkoutById(int ID){

		database = this.getReadableDatabase();
		WorkoutRecord workoutRecord = new WorkoutRecord();

		String sql = "Select * from main_table WHERE ID = " + ID;
		Cursor cursor = database.rawQuery(sql, null);

		if (cursor.moveToFirst()){

			workoutRecord.setId(cursor.getInt(0));
			workoutRecord.setWorkouts(cursor.getInt(1));
			workoutRecord.setCalories(cursor.getDouble(2));
			workoutRecord.setDurationMillis(cursor.getDouble(3));
			workoutRecord.setStartTime(cursor.getString(4));
			workoutRecord.setStopTime(cursor.getString(5));
			workoutRecord.setYear(cursor.getInt(6));
			workoutRecord.setMonth(cursor.getInt(7));
			workoutRecord.setDay(cursor.getInt(8));
			workoutRecord.setLevel(cursor.getInt(9));
			workoutRecord.setNotes(cursor.getString(10));
			workoutRecord.setHeartRate(cursor.getString(11));
			workoutRecord.setProgramName(cursor.getInt(12));
			workoutRecord.setProgramDay(cursor.getInt(13));

		}
		cursor.close();
		database.close();

		return workoutRecord;
	}


}
