/*
 * Collects view ids for the main layout, its header, the back and share controls, and a grid of
 * body-part entries, so screens can read them as static fields. The fields are public and not
 * final, so they are read at run time, any code can reassign them, and they cannot serve as switch
 * case labels. A second class named ViewIds exists in package resources, so code that imports both
 * must qualify one of them.
 */
package common;

import com.soldemex.buildmuscle.loseweight.homeworkout.R;

/** Resource ids that the screens read by name. */
public abstract class ViewIds {

    public static int mainLayout = R.id.mainLayout;
    public static int headerText = R.id.headerText;
    public static int backButton = R.id.backButton;
    public static int shareButton = R.id.shareButton;
    /**
     * Beginner ids, one per body part in the order abs, chest, arms, shoulders, back, legs; the
     * intermediate and advanced groups repeat this order.
     */
    public static int absBeginner = R.id.absBeginner;
    public static int chestBeginner = R.id.chestBeginner;
    public static int armsBeginner = R.id.armsBeginner;
    public static int shouldersBeginner = R.id.shouldersBeginner;
    public static int backBeginner = R.id.backBeginner;
    public static int legsBeginner = R.id.legsBeginner;
    public static int absIntermediate = R.id.absIntermediate;
    public static int chestIntermediate = R.id.chestIntermediate;
    public static int armsIntermediate = R.id.armsIntermediate;
    public static int shouldersIntermediate = R.id.shouldersIntermediate;
    public static int backIntermediate = R.id.backIntermediate;
    public static int legsIntermediate = R.id.legsIntermediate;
    public static int absAdvanced = R.id.absAdvanced;
    public static int chestAdvanced = R.id.chestAdvanced;
    public static int armsAdvanced = R.id.armsAdvanced;
    public static int shouldersAdvanced = R.id.shouldersAdvanced;
    public static int backAdvanced = R.id.backAdvanced;
    public static int legsAdvanced = R.id.legsAdvanced;
    /**
     * The matching Text ids, in the same level and body-part order as the eighteen ids above.
     */
    public static int absBeginnerText = R.id.absBeginnerText;
    public static int chestBeginnerText = R.id.chestBeginnerText;
    public static int armsBeginnerText = R.id.armsBeginnerText;
    public static int shouldersBeginnerText = R.id.shouldersBeginnerText;
    public static int backBeginnerText = R.id.backBeginnerText;
    public static int legsBeginnerText = R.id.legsBeginnerText;
    public static int absIntermediateText = R.id.absIntermediateText;
    public static int chestIntermediateText = R.id.chestIntermediateText;
    public static int armsIntermediateText = R.id.armsIntermediateText;
    public static int shouldersIntermediateText = R.id.shouldersIntermediateText;
    public static int backIntermediateText = R.id.backIntermediateText;
    public static int legsIntermediateText = R.id.legsIntermediateText;
    public static int absAdvancedText = R.id.absAdvancedText;
    public static int chestAdvancedText = R.id.chestAdvancedText;
    public static int armsAdvancedText = R.id.armsAdvancedText;
    public static int shouldersAdvancedText = R.id.shouldersAdvancedText;
    public static int backAdvancedText = R.id.backAdvancedText;
    public static int legsAdvancedText = R.id.legsAdvancedText;
}
