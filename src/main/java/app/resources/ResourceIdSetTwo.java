/*
 * Holds public static int fields that other classes read statically. Two runs of literal hex
 * values have names that spell out their own values. Named aliases are copied from R's nested
 * layout and string members at class initialization. The class is abstract and has no methods.
 */
package app.resources;

public abstract class ResourceIdSetTwo{

/**
 * As elsewhere, ID_7F0D0040 holds 0x7f0d0040. This run ascends from 0x7f0d0036 to 0x7f0d00b2 and
 * is not contiguous, jumping for example from 0x7f0d003d to 0x7f0d0040.
 */
public static  int ID_7F0D0036 = 0x7f0d0036;
public static  int ID_7F0D0037 = 0x7f0d0037;
public static  int ID_7F0D0038 = 0x7f0d0038;
public static  int ID_7F0D0039 = 0x7f0d0039;
public static  int ID_7F0D003A = 0x7f0d003a;
public static  int ID_7F0D003B = 0x7f0d003b;
public static  int ID_7F0D003C = 0x7f0d003c;
public static  int ID_7F0D003D = 0x7f0d003d;
public static  int ID_7F0D0040 = 0x7f0d0040;
public static  int ID_7F0D0043 = 0x7f0d0043;
public static  int ID_7F0D0046 = 0x7f0d0046;
public static  int ID_7F0D0057 = 0x7f0d0057;
public static  int ID_7F0D0058 = 0x7f0d0058;
public static  int ID_7F0D0059 = 0x7f0d0059;
public static  int ID_7F0D005A = 0x7f0d005a;
public static  int ID_7F0D005B = 0x7f0d005b;
public static  int ID_7F0D00AC = 0x7f0d00ac;
public static  int ID_7F0D00B1 = 0x7f0d00b1;
public static  int ID_7F0D00B2 = 0x7f0d00b2;


/**
 * This run is contiguous from 0x7f0d001c to 0x7f0d0035, 26 fields, and ends just below the first
 * run's start at 0x7f0d0036. Together the two runs cover every value from 0x7f0d001c through
 * 0x7f0d003d.
 */
public static  int ID_7F0D001C = 0x7f0d001c;
public static  int ID_7F0D001D = 0x7f0d001d;
public static  int ID_7F0D001E = 0x7f0d001e;
public static  int ID_7F0D001F = 0x7f0d001f;
public static  int ID_7F0D0020 = 0x7f0d0020;
public static  int ID_7F0D0021 = 0x7f0d0021;
public static  int ID_7F0D0022 = 0x7f0d0022;
public static  int ID_7F0D0023 = 0x7f0d0023;
public static  int ID_7F0D0024 = 0x7f0d0024;
public static  int ID_7F0D0025 = 0x7f0d0025;
public static  int ID_7F0D0026 = 0x7f0d0026;
public static  int ID_7F0D0027 = 0x7f0d0027;
public static  int ID_7F0D0028 = 0x7f0d0028;
public static  int ID_7F0D0029 = 0x7f0d0029;
public static  int ID_7F0D002A = 0x7f0d002a;
public static  int ID_7F0D002B = 0x7f0d002b;
public static  int ID_7F0D002C = 0x7f0d002c;
public static  int ID_7F0D002D = 0x7f0d002d;
public static  int ID_7F0D002E = 0x7f0d002e;
public static  int ID_7F0D002F = 0x7f0d002f;
public static  int ID_7F0D0030 = 0x7f0d0030;
public static  int ID_7F0D0031 = 0x7f0d0031;
public static  int ID_7F0D0032 = 0x7f0d0032;
public static  int ID_7F0D0033 = 0x7f0d0033;
public static  int ID_7F0D0034 = 0x7f0d0034;
public static  int ID_7F0D0035 = 0x7f0d0035;
/**
 * Layout and string members are mixed among these aliases, so the R group on the right, not the
 * field name, shows which kind each holds.
 */
public static int activityWorkoutStartScreen = R.layout.activity_workout_start_screen;
public static int equipmentDialog = R.layout.equipment_dialog;
public static int activityWorkout = R.layout.activity_workout;
public static int dialogVoiceSettings = R.layout.dialog_voice_settings;
public static int dialogConfirm = R.layout.dialog_confirm;
public static int start3Layout = R.layout.start3_layout;
public static int start4Layout = R.layout.start4_layout;
/**
 * These names differ from the members they read, for example heightMissing reads
 * validation_height, so a search by one name will not find the other.
 */
public static int heightMissing = R.string.validation_height;
public static int weightMissing = R.string.validation_weight;
public static int invalidInput = R.string.invalidInput;


public static int subsLayout = R.layout.subs_layout;
public static int changeDataTitle = R.string.changeDataTitle;
public static int layoutUpperLowerSplit = R.layout.layout_upper_lower_split;
public static int cardioTitle = R.string.cardioTitle;
/**
 * exercises reads R.string.exercisesLabel, a string member placed among layout aliases.
 */
public static int exercises = R.string.exercisesLabel;
public static int historyLayout = R.layout.history_layout;
public static int deleteDialogLayout = R.layout.delete_dialog_layout;
public static int overallLayout = R.layout.overall_layout;
public static int graphsLayout = R.layout.graphs_layout;
public static int layoutWeightGraph = R.layout.layout_weight_graph;
}
