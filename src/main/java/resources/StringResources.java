package resources;

/** Resource ids that the screens read by name. */
public abstract class StringResources {

    public static int latest_measurement_1 = R.string.latest_measurement_1;
    public static int min_measurement_1 = R.string.min_measurement_1;
    public static int max_measurement_1 = R.string.max_measurement_1;
    public static int measurement_1 = R.string.measurement_1;
    public static int latest_measurement_2 = R.string.latest_measurement_2;
    public static int min_measurement_2 = R.string.min_measurement_2;
    public static int max_measurement_2 = R.string.max_measurement_2;
    public static int measurement_2 = R.string.measurement_2;
    public static int latest_measurement_3 = R.string.latest_measurement_3;
    public static int min_measurement_3 = R.string.min_measurement_3;
    public static int max_measurement_3 = R.string.max_measurement_3;
    public static int measurement_3 = R.string.measurement_3;
    public static int latest_measurement_4 = R.string.latest_measurement_4;
    public static int min_measurement_4 = R.string.min_measurement_4;
    public static int max_measurement_4 = R.string.max_measurement_4;
    public static int measurement_4 = R.string.measurement_4;
    public static int latest_measurement_5 = R.string.latest_measurement_5;
    public static int min_measurement_5 = R.string.min_measurement_5;
    public static int max_measurement_5 = R.string.max_measurement_5;
    public static int measurement_5 = R.string.measurement_5;
    public static int latest_measurement_6 = R.string.latest_measurement_6;
    public static int min_measurement_6 = R.string.min_measurement_6;
    public static int max_measurement_6 = R.string.max_measurement_6;
    public static int measurement_6 = R.string.measurement_6;
    public static int latest_measurement_7 = R.string.latest_measurement_7;
    public static int min_measurement_7 = R.string.min_measurement_7;
    public static int max_measurement_7 = R.string.max_measurement_7;
    public static int measurement_7 = R.string.measurement_7;
    public static int latest_measurement_8 = R.string.latest_measurement_8;
    public static int min_measurement_8 = R.string.min_measurement_8;
    public static int max_measurement_8 = R.string.max_measurement_8;
    public static int measurement_8 = R.string.measurement_8;
    public static int latest_measurement_9 = R.string.latest_measurement_9;
    public static int min_measurement_9 = R.string.min_measurement_9;
    public static int max_measurement_9 = R.string.max_measurement_9;
    public static int measurement_9 = R.string.measurement_9;
    public static int latest_measurement_10 = R.string.latest_measurement_10;
    public static int min_measurement_10 = R.string.min_measurement_10;
    public static int max_measurement_10 = R.string.max_measurement_10;
    public static int measurement_10 = R.string.measurement_10;
    public static int latest_measurement_11 = R.string.latest_measurement_11;
    public static int min_measurement_11 = R.string.min_measurement_11;
    public static int max_measurement_11 = R.string.max_measurement_11;
    public static int measurement_11 = R.string.measurement_11;
    public static int latest_measurement_12 = R.string.latest_measurement_12;
    public static int min_measurement_12 = R.string.min_measurement_12;
    public static int max_measurement_12 = R.string.max_measurement_12;
    public static int measurement_12 = R.string.measurement_12;
    public static int cm = R.string.cm;
    public static int inches = R.string.inches;
    public static int measurements_graph = R.string.measurements_graph;
}
