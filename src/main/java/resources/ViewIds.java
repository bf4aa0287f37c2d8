/*
 * View ids for the rows and switches of the settings screen, the share card, and the two start
 * screens with their gender choice and body-part buttons, held as static fields grouped by name.
 * They are public and not final, so they are read at run time and any code can reassign them. The
 * class has the same simple name as common.ViewIds, and both define backButton and shareButton, so
 * a file that uses both must qualify which one it means.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class ViewIds {

    public static int settingsLayout = R.id.settingsLayout;
    public static int changeDataRow = R.id.changeDataRow;
    public static int unitsRow = R.id.unitsRow;
    public static int darkModeRow = R.id.darkModeRow;
    public static int backupRow = R.id.backupRow;
    public static int autoBackupRow = R.id.autoBackupRow;
    public static int restoreRow = R.id.restoreRow;
    public static int aboutRow = R.id.aboutRow;
    public static int firstDayRow = R.id.firstDayRow;
    public static int countDownTimerRow = R.id.countDownTimerRow;
    public static int pauseTimerRow = R.id.pauseTimerRow;
    public static int workoutStatRow = R.id.workoutStatRow;
    public static int darkModeSwitch = R.id.darkModeSwitch;
    public static int statWithWorkoutsSwitch = R.id.statWithWorkoutsSwitch;
    public static int autoBackupSwitch = R.id.autoBackupSwitch;
    public static int actionButton = R.id.actionButton;
    /**
     * From shareRoot to shareButton: ids of the share layout, whose figures the Report test reads
     * through workoutsText, caloriesText, durationText and dateText.
     */
    public static int shareRoot = R.id.shareRoot;
    public static int workoutsText = R.id.workoutsText;
    public static int caloriesText = R.id.caloriesText;
    public static int durationText = R.id.durationText;
    public static int dateText = R.id.dateText;
    public static int pickImageButton = R.id.pickImageButton;
    public static int imageContainerLayout = R.id.imageContainerLayout;
    public static int shareImageView = R.id.shareImageView;
    public static int titleText = R.id.titleText;
    public static int shareButton = R.id.shareButton;
    /**
     * From start1Root down: ids of the two start layouts, the gender options and the body-part
     * buttons.
     */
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
