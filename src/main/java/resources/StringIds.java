package resources;

/** Resource ids that the screens read by name. */
public abstract class StringIds {
    public static int selectGenderMessage = R.string.selectGenderMessage;
}
