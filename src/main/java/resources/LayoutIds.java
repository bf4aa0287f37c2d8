package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutIds {

    public static int activitySettings = R.layout.activity_settings;
    public static int layoutShare = R.layout.layout_share;
}
