package resources;

/** Resource ids that the screens read by name. */
public abstract class ViewIds {

    public static int shareRoot = R.id.shareRoot;
    public static int workoutsText = R.id.workoutsText;
    public static int caloriesText = R.id.caloriesText;
    public static int durationText = R.id.durationText;
    public static int dateText = R.id.dateText;
    public static int pickImageButton = R.id.pickImageButton;
    public static int imageContainerLayout = R.id.imageContainerLayout;
    public static int shareImageView = R.id.shareImageView;
    public static int titleText = R.id.titleText;
    public static int backButton = R.id.backButton;
    public static int shareButton = R.id.shareButton;
}
