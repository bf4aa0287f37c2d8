package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutResources {

    public static int activity_measurements_graph = R.layout.activity_measurements_graph;
}
