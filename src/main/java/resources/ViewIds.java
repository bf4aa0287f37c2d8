package resources;

/** Resource ids that the screens read by name. */
public abstract class ViewIds {
    public static int start1Root = R.id.start1Root;
    public static int start2Root = R.id.start2Root;
    public static int startText = R.id.startText;
    public static int nextButton = R.id.nextButton;
    public static int genderZeroOption = R.id.genderZeroOption;
    public static int genderOneOption = R.id.genderOneOption;
    public static int backButton = R.id.backButton;
    public static int genderFrame = R.id.genderFrame;
    public static int genderIcon = R.id.genderIcon;
    public static int fullBodyButton = R.id.fullBodyButton;
    public static int chestButton = R.id.chestButton;
    public static int armsButton = R.id.armsButton;
    public static int absButton = R.id.absButton;
    public static int legsButton = R.id.legsButton;
}
