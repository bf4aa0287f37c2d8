/*
 * String ids for the share title, the image-too-large title and message, the error title and
 * message, and the select-gender prompt; errorMessage reads error_try_again.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class StringIds {

    public static int shareTitle = R.string.shareTitle;
    public static int imageTooLargeTitle = R.string.imageTooLargeTitle;
    public static int imageTooLargeMessage = R.string.imageTooLargeMessage;
    public static int errorTitle = R.string.errorTitle;
    public static int errorMessage = R.string.error_try_again;
    public static int selectGenderMessage = R.string.selectGenderMessage;
}
