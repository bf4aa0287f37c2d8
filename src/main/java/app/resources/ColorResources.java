package app.resources;

/** Resource ids that the screens read by name. */
public abstract class ColorResources {

    public static int chartBar = R.color.chartBar;
    public static int chartText = R.color.chartText;
    public static int bmiNormal = R.color.bmiNormal;
    public static int bmiAbnormal = R.color.bmiAbnormal;
}
