package resources;

/** Resource ids that the screens read by name. */
public abstract class MipmapIds {
    public static int genderZeroBackground = R.mipmap.gender_zero_background;
    public static int genderOneBackground = R.mipmap.gender_one_background;
    public static int genderZeroIcon = R.mipmap.gender_zero_icon;
    public static int genderOneIcon = R.mipmap.gender_one_icon;

    public static int alertIcon = R.mipmap.alert_icon;
}
