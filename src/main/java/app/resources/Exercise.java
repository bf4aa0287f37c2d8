/*
 * Holds one exercise's fixed description as resource ids, per-level counts and flags; it is built
 * once and then only read through getters.
 */
package app.resources;

/**
 * One exercise of a plan: its image and muscles image (drawables), its name, description, tip and
 * note (strings), its reps (or seconds when timed) for levels 1 to 3, and three flags. The image
 * is an AnimationDrawable exactly when isAnimated() is true.
 */
public class Exercise {

    private final int image, musclesImage, name, description, tip, note;
    private final int level1, level2, level3;
    private final boolean animated, timed, bothSides;

    /**
     * Every resource argument is an int, so swapping two of them still compiles; the order is
     * image, muscles image, name, description, tip, note, then levels 1 to 3 and the three flags.
     */
    public Exercise(int image, int musclesImage, int name, int description, int tip, int note,
                    int level1, int level2, int level3, boolean animated, boolean timed, boolean bothSides) {
        this.image = image;
        this.musclesImage = musclesImage;
        this.name = name;
        this.description = description;
        this.tip = tip;
        this.note = note;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.animated = animated;
        this.timed = timed;
        this.bothSides = bothSides;
    }

    public int getImageRes() { return image; }
    public int getMusclesImageRes() { return musclesImage; }
    public int getNameRes() { return name; }
    public int getDescriptionRes() { return description; }
    /**
     * Each level value is a count of reps, or of seconds when isTimed(); SpeechAnnouncer halves
     * the count it is given for a both-sided exercise.
     */
    public int getValueLevel1() { return level1; }
    public int getValueLevel2() { return level2; }
    public int getValueLevel3() { return level3; }
    public boolean isAnimated() { return animated; }
    public boolean isTimed() { return timed; }
    public boolean isBothSides() { return bothSides; }

    /** The coach tip (string), spoken by the voice guide. */
    public int getTipRes() { return tip; }

    /** The exercise's note (string); the voice guide keys its announcements with it. */
    public int getNoteRes() { return note; }
}
