package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ArrayResources {

    public static int measurement_types = R.array.measurement_types;
}
