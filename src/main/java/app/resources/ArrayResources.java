package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ArrayResources {

    public static int weight_units = R.array.weight_units;
    public static int measurement_types = R.array.measurement_types;
}
