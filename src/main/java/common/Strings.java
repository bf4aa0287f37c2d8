/*
 * Static, non-final string resource ids for the body-part workouts title and for the duration and
 * exercise units.
 */
package common;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

/** Resource ids that the screens read by name. */
public abstract class Strings {

    public static int bodyPartWorkoutsTitle = R.string.bodyPartWorkoutsTitle;
    public static int durationUnit = R.string.unbenannt_minute;
    public static int exercisesUnit = R.string.exercisesLabel;
}
