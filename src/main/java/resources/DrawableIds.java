/*
 * Drawable ids for the dialog icon and for the selected-gender, selected and unselected
 * backgrounds, exposed as reassignable static fields.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class DrawableIds {

    public static int dialogIcon = R.drawable.dialog_icon;
    public static int selectedGenderBackground = R.drawable.selected_gender_background;
    public static int selectedButtonBackground = R.drawable.selected_background;
    public static int unselectedButtonBackground = R.drawable.unselected_background;
}
