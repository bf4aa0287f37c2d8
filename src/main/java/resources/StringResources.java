package resources;

/** Resource ids that the screens read by name. */
public abstract class StringResources {

    public static int removeMeasurementMessage = R.string.removeMeasurementMessage;
    public static int removeWeightRecord = R.string.removeWeightRecord;
    public static int noWeightEntered = R.string.noWeightEntered;
    public static int monday = R.string.monday;
    public static int tuesday = R.string.tuesday;
    public static int wednesday = R.string.wednesday;
    public static int thursday = R.string.thursday;
    public static int friday = R.string.friday;
    public static int saturday = R.string.saturday;
    public static int sunday = R.string.sunday;
    public static int weeklyActivityCount = R.string.weeklyActivityCount;
    public static int chest = R.string.chest;
    public static int shoulder = R.string.shoulder;
    public static int calf = R.string.calf;
    public static int neck = R.string.neck;
    public static int forearm = R.string.forearm;
    public static int biceps = R.string.biceps;
    public static int thigh = R.string.thigh;
    public static int belly = R.string.belly;
    public static int waist = R.string.waist;
    public static int hips = R.string.hips;
    public static int weight = R.string.weight;
    public static int bodyFat = R.string.bodyFat;
    public static int cm = R.string.cm;
    public static int inch = R.string.inch;
    public static int kilograms = R.string.kilograms;
    public static int pounds = R.string.pounds;
    public static int currentWeight = R.string.currentWeight;
    public static int severUnderweight = R.string.severUnderweight;
    public static int underweight = R.string.underweight;
    public static int normal = R.string.normal;
    public static int overweight = R.string.overweight;
    public static int obese1 = R.string.obese1;
    public static int obese2 = R.string.obese2;
    public static int obese3 = R.string.obese3;
}
