/*
 * Names the category image drawables for abs, chest, arms, shoulders and back, and legs, in
 * static, non-final fields.
 */
package common;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

/** Resource ids that the screens read by name. */
public abstract class Drawables {

    public static int absImage = R.drawable.abs_image;
    public static int chestImage = R.drawable.chest_image;
    public static int armsImage = R.drawable.arms_image;
    public static int shouldersAndBackImage = R.drawable.shoulders_and_back_image;
    public static int legsImage = R.drawable.legs_image;
}
