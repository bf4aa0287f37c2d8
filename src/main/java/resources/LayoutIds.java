package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutIds {
    public static int layoutSplash = R.layout.layout_splash;
    public static int layoutStart1 = R.layout.layout_start1;
    public static int layoutStart2 = R.layout.layout_start2;

    public static int layoutShare = R.layout.layout_share;
}
