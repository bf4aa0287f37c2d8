package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutResources {
    public static int activityBackupRestore = R.layout.activity_backup_restore;
}
