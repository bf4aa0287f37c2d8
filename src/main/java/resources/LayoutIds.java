package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutIds {

    public static int layoutShare = R.layout.layout_share;
}
