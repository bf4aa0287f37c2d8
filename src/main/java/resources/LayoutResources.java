/*
 * Layout ids for backup and restore, f_dashboard_bmi, d_alert_edit, d_weight_entry and the
 * measurements graph, kept as reassignable static fields.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class LayoutResources {
    public static int activityBackupRestore = R.layout.activity_backup_restore;

    public static int f_dashboard_bmi = R.layout.f_dashboard_bmi;
    public static int d_alert_edit = R.layout.d_alert_edit;
    public static int d_weight_entry = R.layout.d_weight_entry;
    public static int activity_measurements_graph = R.layout.activity_measurements_graph;
}
