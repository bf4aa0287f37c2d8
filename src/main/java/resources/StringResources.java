package resources;

/** Resource ids that the screens read by name. */
public abstract class StringResources {
    public static int permissionDeniedTitle = R.string.permissionDeniedTitle;
    public static int permissionDeniedMessage = R.string.permissionDeniedMessage;
    public static int okButton = R.string.okButton;
    public static int storagePermissionTitle = R.string.storagePermissionTitle;
    public static int storagePermissionMessage = R.string.storagePermissionMessage;
    public static int restoreFailed = R.string.restoreFailed;
    public static int restoreSuccessful = R.string.restoreSuccessful;
    public static int backupFolderFailed = R.string.backupFolderFailed;
    public static int backupSaved = R.string.backupSaved;
    public static int backupFailed = R.string.backupFailed;
    public static int selectBackupTitle = R.string.selectBackupTitle;
    public static int selectBackupMessage = R.string.selectBackupMessage;
}
