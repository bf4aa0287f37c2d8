package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ColorResources {
    public static int bannerBackground = R.color.bannerBackground;
}
