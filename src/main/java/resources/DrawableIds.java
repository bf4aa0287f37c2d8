package resources;

/** Resource ids that the screens read by name. */
public abstract class DrawableIds {

    public static int dialogIcon = R.drawable.dialog_icon;
}
