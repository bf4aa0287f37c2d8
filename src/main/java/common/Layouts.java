/*
 * Holds the body-part workouts layout id in a reassignable static field.
 */
package common;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

/** Resource ids that the screens read by name. */
public abstract class Layouts {

    public static int bodyPartSpecificWorkouts = R.layout.body_part_specific_workouts;
}
