package common;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

/** Resource ids that the screens read by name. */
public abstract class Layouts {

}
