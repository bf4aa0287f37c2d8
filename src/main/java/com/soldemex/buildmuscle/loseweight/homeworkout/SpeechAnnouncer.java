/*
 * Wraps one TextToSpeech engine for a workout: the constructor starts it, and each announce method
 * checks its switch, builds text from string resources and hands it to speak, which drops it until
 * the engine reports ready. shutdown ends the engine for good, so a new announcer is needed
 * afterwards.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Workout's voice: speaks through the device's TextToSpeech. Three switches gate it: the guide
 * (the exercise with its reps or seconds, the next exercise, the rest and the 3-2-1 count), the
 * coach tips, and the extras (+10 s, start and countdown). Each announcement carries the
 * exercise's key as its utterance id. Nothing is spoken before the engine is ready.
 */
public class SpeechAnnouncer {

    private final Context context;
    private final TextToSpeech speech;
    private boolean ready;
    /**
     * The three switches can be changed while a workout runs; each announce method reads its
     * switch when called.
     */
    private boolean numbersEnabled, messagesEnabled, timerEnabled;

    public SpeechAnnouncer(Context context, boolean guideOn, boolean tipsOn, boolean extrasOn) {
        this.context = context;
        numbersEnabled = guideOn;
        messagesEnabled = tipsOn;
        timerEnabled = extrasOn;
        // The callback reaches the field through SpeechAnnouncer.this because the field is still
        // being assigned in this statement. Any status other than SUCCESS leaves ready false, and
        // every announcement is then dropped.
        speech = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                SpeechAnnouncer.this.speech.setLanguage(Locale.getDefault());
            }
        });
    }

    public void setNumbersEnabled(boolean enabled) { numbersEnabled = enabled; }
    public void setMessagesEnabled(boolean enabled) { messagesEnabled = enabled; }
    public void setTimerEnabled(boolean enabled) { timerEnabled = enabled; }

    /** A timed exercise starts: "<name>, 30 seconds" (per side when both sides). */
    public void announceSetAndDuration(int exerciseId, int nameRes, int seconds, boolean bothSides) {
        if (numbersEnabled) {
            int words = bothSides ? R.string.speakSecondsEachSide : R.string.speakSeconds;
            // Both-sided values are halved with integer division: 30 seconds becomes 15 each side,
            // and 25 becomes 12.
            speak(context.getString(words, context.getString(nameRes), bothSides ? seconds / 2 : seconds), exerciseId);
        }
    }

    /** A reps exercise starts: "<name>, 12 reps" (per side when both sides). */
    public void announceSetAndReps(int exerciseId, int nameRes, int reps, boolean bothSides) {
        if (numbersEnabled) {
            int words = bothSides ? R.string.speakRepsEachSide : R.string.speakReps;
            speak(context.getString(words, context.getString(nameRes), bothSides ? reps / 2 : reps), exerciseId);
        }
    }

    public void announceNextExercise(int exerciseId, int nameRes) {
        if (numbersEnabled) {
            speak(context.getString(R.string.speakNext, context.getString(nameRes)), exerciseId);
        }
    }

    public void announceRest(int exerciseId, int nameRes) {
        if (numbersEnabled) {
            speak(context.getString(R.string.speakRest, context.getString(nameRes)), exerciseId);
        }
    }

    public void announceNumber(int number) {
        if (numbersEnabled) {
            // Counts carry utterance id 0, as do the extras below.
            speak(String.valueOf(number), 0);
        }
    }

    /** The coach tip of the exercise. */
    public void announceMessage(int tipRes, int descriptionRes) {
        if (messagesEnabled) {
            // The utterance id is the second argument, not the tip id.
            speak(context.getString(tipRes), descriptionRes);
        }
    }

    public void announceAddTenSeconds() {
        if (timerEnabled) {
            speak(context.getString(R.string.speakAddTen), 0);
        }
    }

    public void announceStart() {
        if (timerEnabled) {
            speak(context.getString(R.string.speakStart), 0);
        }
    }

    public void announceCountdown() {
        if (timerEnabled) {
            speak(context.getString(R.string.speakCountdown), 0);
        }
    }

    /** Stops speaking and releases the engine; nothing is spoken afterwards. */
    public void shutdown() {
        // ready is cleared first, so a later announce call drops its text instead of using the
        // stopped engine.
        ready = false;
        speech.stop();
        speech.shutdown();
    }

    /**
     * Text arriving before the engine is ready is dropped, not held; QUEUE_ADD lines announcements
     * up behind one another instead of cutting off the current one.
     */
    private void speak(String text, int key) {
        if (ready) {
            speech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(key));
        }
    }
}
