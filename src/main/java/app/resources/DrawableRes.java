/*
 * Names the two background drawables that mark a selected and an unselected choice.
 */
package app.resources;

/** Resource ids that the screens read by name. */
public abstract class DrawableRes {

    public static int selectedBackground = R.drawable.selected_background;
    public static int unselectedBackground = R.drawable.unselected_background;
}
