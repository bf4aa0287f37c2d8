package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ColorResources {
    public static int lightColor = R.color.lightColor;
    public static int darkColor = R.color.darkColor;
    public static int selectedText = R.color.selectedText;
    public static int unselectedText = R.color.unselectedText;
}
