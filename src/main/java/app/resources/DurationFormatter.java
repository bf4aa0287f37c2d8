/*
 * Formats milliseconds and hour-minute pairs as zero-padded texts in US digits.
 */
package app.resources;

import java.util.Locale;

/** Turns durations and clock times into the texts the screens show. */
public class DurationFormatter {

    /** A duration in milliseconds as "HH:MM:SS" (whole seconds; hours may pass 99). */
    public String format(double millis) {
        // Fractions are cut, and zero, negative or NaN input gives 0: 3,725,400 ms is 3725 s,
        // shown as 01:02:05.
        long seconds = millis > 0 ? (long) (millis / 1000.0) : 0;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A clock time as "HH:mm", e.g. 7, 5 gives "07:05". */
    public String formatTime(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
