/*
 * View ids for a container, a title, back and add buttons, latest, minimum and maximum values with
 * their labels, a line chart and a measurement spinner; all are non-final statics read by name.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class IdResources {

    public static int container = R.id.container;
    public static int title = R.id.title;
    public static int back_button = R.id.back_button;
    public static int add_button = R.id.add_button;
    public static int latest_value = R.id.latest_value;
    public static int min_value = R.id.min_value;
    public static int max_value = R.id.max_value;
    public static int latest_label = R.id.latest_label;
    public static int min_label = R.id.min_label;
    public static int max_label = R.id.max_label;
    public static int line_chart = R.id.line_chart;
    public static int measurement_spinner = R.id.measurement_spinner;
}
