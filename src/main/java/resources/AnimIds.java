/*
 * Enter and exit animation ids in pairs: fades for the splash, slide_in_right with slide_out_left
 * for next, and the opposite slides for back.
 */
package resources;

/** Resource ids that the screens read by name. */
public abstract class AnimIds {

    public static int splashEnter = R.anim.fade_in;
    public static int splashExit = R.anim.fade_out;
    public static int nextEnter = R.anim.slide_in_right;
    public static int nextExit = R.anim.slide_out_left;
    public static int backEnter = R.anim.slide_in_left;
    public static int backExit = R.anim.slide_out_right;
}
