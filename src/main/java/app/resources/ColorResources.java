package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ColorResources {
    public static int lightColor = R.color.lightColor;
    public static int darkColor = R.color.darkColor;
    public static int selectedText = R.color.selectedText;
    public static int unselectedText = R.color.unselectedText;
    public static int bannerBackground = R.color.bannerBackground;

    public static int chartBar = R.color.chartBar;
    public static int chartText = R.color.chartText;
    public static int bmiNormal = R.color.bmiNormal;
    public static int bmiAbnormal = R.color.bmiAbnormal;
    public static int textColor = R.color.secondary_text;
    public static int barColor = R.color.value_back;
    public static int selectedTextColor = R.color.selectedText;
    public static int unselectedTextColor = R.color.unselectedText;
    public static int accentColor = R.color.colorAccent;
    public static int chart_text = R.color.secondary_text;
    public static int chart_line = R.color.colorAccent;
}
