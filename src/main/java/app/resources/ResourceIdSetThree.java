/*
 * Holds public static int fields that other classes read statically. One block is literal hex
 * values whose field names spell out their own values. The other is named aliases copied from R's
 * nested drawable members when the class is first initialized. The class is abstract and has no
 * methods, so callers read fields directly, as in ResourceIdSetThree.chestDrawable.
 */
package app.resources;

public abstract class ResourceIdSetThree{

/**
 * Each name is ID_ plus the upper-case hex of its value, so ID_7F1000AE holds 0x7f1000ae; nothing
 * checks name against value, so keep them in step when editing. From here the lines alternate
 * between a low run starting at 0x7f100002 and a high run starting at 0x7f100093, each ascending
 * on its own.
 */
public static  int ID_7F100002 = 0x7f100002;
public static  int ID_7F100093 = 0x7f100093;
public static  int ID_7F100004 = 0x7f100004;
public static  int ID_7F1000AE = 0x7f1000ae;
public static  int ID_7F100005 = 0x7f100005;
public static  int ID_7F1000BC = 0x7f1000bc;
public static  int ID_7F100006 = 0x7f100006;
public static  int ID_7F1000BD = 0x7f1000bd;
public static  int ID_7F100007 = 0x7f100007;
public static  int ID_7F1000BE = 0x7f1000be;
public static  int ID_7F100008 = 0x7f100008;
public static  int ID_7F1000C7 = 0x7f1000c7;
public static  int ID_7F100009 = 0x7f100009;
public static  int ID_7F1000CF = 0x7f1000cf;
public static  int ID_7F10000A = 0x7f10000a;
public static  int ID_7F1000DE = 0x7f1000de;
public static  int ID_7F10000B = 0x7f10000b;
public static  int ID_7F1000E1 = 0x7f1000e1;
public static  int ID_7F10000C = 0x7f10000c;
public static  int ID_7F1000E4 = 0x7f1000e4;
public static  int ID_7F10000D = 0x7f10000d;
public static  int ID_7F1000E5 = 0x7f1000e5;
public static  int ID_7F10000E = 0x7f10000e;
public static  int ID_7F1000EE = 0x7f1000ee;
public static  int ID_7F10000F = 0x7f10000f;
public static  int ID_7F10010A = 0x7f10010a;
public static  int ID_7F100010 = 0x7f100010;
public static  int ID_7F10010B = 0x7f10010b;
public static  int ID_7F100011 = 0x7f100011;
public static  int ID_7F100119 = 0x7f100119;
public static  int ID_7F100013 = 0x7f100013;
public static  int ID_7F10011A = 0x7f10011a;
public static  int ID_7F100014 = 0x7f100014;
public static  int ID_7F10011B = 0x7f10011b;
public static  int ID_7F100015 = 0x7f100015;
public static  int ID_7F10011C = 0x7f10011c;
public static  int ID_7F100016 = 0x7f100016;
public static  int ID_7F10011D = 0x7f10011d;
public static  int ID_7F100017 = 0x7f100017;
public static  int ID_7F100131 = 0x7f100131;
public static  int ID_7F100018 = 0x7f100018;
public static  int ID_7F10013F = 0x7f10013f;
public static  int ID_7F100019 = 0x7f100019;
public static  int ID_7F100140 = 0x7f100140;
public static  int ID_7F10001A = 0x7f10001a;
public static  int ID_7F100141 = 0x7f100141;
public static  int ID_7F10001B = 0x7f10001b;
public static  int ID_7F100142 = 0x7f100142;
public static  int ID_7F10001C = 0x7f10001c;
public static  int ID_7F100145 = 0x7f100145;
public static  int	ID_7F10001D = 0x7f10001d;
public static  int ID_7F100146 = 0x7f100146;
public static  int ID_7F10001E = 0x7f10001e;
public static  int ID_7F100147 = 0x7f100147;
public static  int ID_7F10001F = 0x7f10001f;
public static  int ID_7F100148 = 0x7f100148;
public static  int ID_7F100020 = 0x7f100020;
public static  int ID_7F100149 = 0x7f100149;
public static  int ID_7F100021 = 0x7f100021;
public static  int ID_7F10014A = 0x7f10014a;
public static  int ID_7F100022 = 0x7f100022;
public static  int ID_7F10014B = 0x7f10014b;
public static  int ID_7F100023 = 0x7f100023;
public static  int ID_7F10014C = 0x7f10014c;
public static  int ID_7F100024 = 0x7f100024;
public static  int ID_7F10014D = 0x7f10014d;
public static  int ID_7F100025 = 0x7f100025;
public static  int ID_7F10015E = 0x7f10015e;
public static  int ID_7F100026 = 0x7f100026;
public static  int ID_7F100163 = 0x7f100163;
public static  int ID_7F100027 = 0x7f100027;
public static  int ID_7F100165 = 0x7f100165;
/**
 * From here only the low run continues, still ascending, up to 0x7f10007f.
 */
public static  int ID_7F100028 = 0x7f100028;
public static  int ID_7F100029 = 0x7f100029;
public static  int ID_7F10002A = 0x7f10002a;
public static  int ID_7F10002F = 0x7f10002f;
public static  int ID_7F100039 = 0x7f100039;
public static  int ID_7F10003C = 0x7f10003c;
public static  int ID_7F10003E = 0x7f10003e;
public static  int ID_7F10003F = 0x7f10003f;
public static  int ID_7F100040 = 0x7f100040;
public static  int ID_7F100042 = 0x7f100042;
public static  int ID_7F100044 = 0x7f100044;
public static  int ID_7F100053 = 0x7f100053;
public static  int ID_7F100062 = 0x7f100062;
public static  int ID_7F100067 = 0x7f100067;
public static  int ID_7F100073 = 0x7f100073;
public static  int ID_7F10007F = 0x7f10007f;


/**
 * Static initialization fills these in textual order, each taking the int value of the named
 * R.drawable member at that moment; as plain int copies they do not follow any later change to
 * that member.
 */
public static int upperBodyDrawable = R.drawable.upper_body_image;
public static int chestDrawable = R.drawable.chest_image;
public static int armsDrawable = R.drawable.arms_image;
public static int absDrawable = R.drawable.abs_image;
public static int legsDrawable = R.drawable.legs_image;
public static int cardioDrawable = R.drawable.cardio_image;
/**
 * These repeat the values of the matching *Drawable fields above because they read the same
 * R.drawable members; chest has no such alias. They are separate fields, so reassigning one leaves
 * its twin unchanged.
 */
public static int upperBodyImage = R.drawable.upper_body_image;
public static int armsImage = R.drawable.arms_image;
public static int absImage = R.drawable.abs_image;
public static int legsImage = R.drawable.legs_image;
public static int cardioImage = R.drawable.cardio_image;
/**
 * imageUpper reads the same member as upperBodyDrawable and imageLower the same as legsDrawable,
 * so both resolve to those existing images rather than to resources of their own.
 */
public static int imageUpper = R.drawable.upper_body_image;
public static int imageLower = R.drawable.legs_image;
public static int folderPromptIcon = R.drawable.folder_prompt_icon;
/**
 * The four bg fields read four distinct members, one each for timed running, timed paused, reps
 * and countdown; no method here chooses among them.
 */
public static int bgTimedRunning = R.drawable.bg_timed_running;
public static int bgTimedPaused = R.drawable.bg_timed_paused;
public static int bgReps = R.drawable.bg_reps;
public static int bgCountdown = R.drawable.bg_countdown;
}
