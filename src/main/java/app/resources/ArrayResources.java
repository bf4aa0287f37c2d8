package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ArrayResources {
    public static int firstDayOptions = R.array.firstDayOptions;
    public static int heightUnits = R.array.heightUnits;
    public static int unitOptions = R.array.unitOptions;
    public static int weightUnits = R.array.weightUnits;
    public static int workoutDayOptions = R.array.workoutDayOptions;

    public static int weight_units = R.array.weight_units;
    public static int measurement_types = R.array.measurement_types;
}
