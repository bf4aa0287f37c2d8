/*
 * Names the slide animations for moving forward and back between screens, in static, non-final
 * fields.
 */
package app.resources;

/** Resource ids that the screens read by name. */
public abstract class AnimRes {

    public static int enterForward = R.anim.slide_in_right;
    public static int exitForward = R.anim.slide_out_left;
    public static int enterBack = R.anim.slide_in_left;
    public static int exitBack = R.anim.slide_out_right;
}
