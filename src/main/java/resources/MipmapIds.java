package resources;

/** Resource ids that the screens read by name. */
public abstract class MipmapIds {

    public static int alertIcon = R.mipmap.alert_icon;
}
