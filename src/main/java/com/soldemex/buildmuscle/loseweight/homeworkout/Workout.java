/*
 * Runs a guided workout screen. After a staged start-up it steps through a list of exercises, and
 * for each one it shows a rest countdown followed by either a timed countdown that advances by
 * itself or a repetition count that the user confirms with Play. Three CountDownTimer fields chain
 * the flow: countdownTimer ends in showRepState, which for timed exercises starts exerciseTimer,
 * whose finish calls nextExercise, which calls showExercise and starts the next countdown.
 * exerciseIndex, isCountingDown, isDoingReps, isPaused and hasStarted are shared between these
 * timers and the button handlers, and they decide what each button does. When the list is used up,
 * finishWorkout stores a record through DatabaseHelper, opens PostWorkout and closes this screen,
 * while SpeechAnnouncer is called for spoken cues that three SharedPreferences toggles control.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;

import app.resources.ColorResources;
import app.resources.DurationFormatter;
import app.resources.Exercise;
import app.resources.ResourceIdSetOne;
import app.resources.ResourceIdSetThree;
import app.resources.ResourceIdSetTwo;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One instance runs one workout, from the extras of its launching Intent to finish(); nothing is
 * restored from savedInstanceState.
 */
public class Workout extends AppCompatActivity {

    /**
     * isCountingDown is true only while a rest countdownTimer runs. isDoingReps is true while a
     * repetition exercise is shown, and isPaused tracks the Play toggle of a timed exercise.
     */
    private boolean isCountingDown = false, isTimed, isAnimated, isBothSides = false, isDoingReps, isPaused;
    /**
     * The exercise text and image fields hold resource ids handed to setText, setImageResource or
     * Intent extras. programDay 0 means no program day, and only a positive value is saved on
     * finish.
     */
    private int countdownSeconds, countdownRemaining = 0, pauseSeconds, exerciseRemaining = 0, exerciseName, exerciseTip, exerciseDescription, exerciseIndex, programDay = 0;
    private int exerciseImage, exerciseMuscleImage, exerciseId, repetitions, workoutLevel, workoutName, workoutId;
    /**
     * startTime holds SystemClock.elapsedRealtime() milliseconds taken when the exercises are
     * loaded, and finishWorkout subtracts it to get the duration.
     */
    private double startCalories, startTime, workoutCalories = 0;
    private String workoutType, startTimeLabel = "";
    private TextView timerView, repsView, exerciseNameView, stateView;
    private ImageView exerciseImageView;
    /**
     * Raw list of Exercise objects that is cast on every read. It stays null until startTimer's
     * second tick loads it.
     */
    private ArrayList exercises;
    private SharedPreferences prefs;
    private ImageButton playButton;
    /**
     * cancelTimers sets only startTimer back to null and merely cancels the other three, so their
     * references stay non-null after the first use.
     */
    private CountDownTimer countdownTimer, exerciseTimer, startTimer, voiceTipTimer;
    private SpeechAnnouncer voiceGuide;
    private boolean voiceGuideOn = true, voiceTipsOn = true, voiceExtrasOn = true;
    private android.app.AlertDialog settingsDialog, exitDialog;
    private DurationFormatter timeFormatter;
    private MaxAdView bannerAd;


    private FrameLayout bannerContainer;

    /**
     * The switches update the preference and field as soon as they change, but SpeechAnnouncer
     * receives the new values only when the Close button is pressed.
     */
    private void showSettingsDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(ResourceIdSetTwo.dialogVoiceSettings, null);
        builder.setView(dialogView);

        final SwitchCompat voiceGuideSwitch = dialogView.findViewById(ResourceIdSetOne.switchVoiceGuide);
        final SwitchCompat voiceTipsSwitch = dialogView.findViewById(ResourceIdSetOne.switchVoiceTips);
        final SwitchCompat voiceExtrasSwitch = dialogView.findViewById(ResourceIdSetOne.switchVoiceExtras);

        LinearLayout voiceSetting = dialogView.findViewById(ResourceIdSetOne.layoutVoiceGuide);
        LinearLayout tipsSetting = dialogView.findViewById(ResourceIdSetOne.layoutVoiceTips);
        LinearLayout extrasSetting = dialogView.findViewById(ResourceIdSetOne.layoutVoiceExtras);

        Button closeButton = dialogView.findViewById(ResourceIdSetOne.buttonClose);

        voiceGuideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("isVoiceGuideOn", isChecked).apply();
                voiceGuideOn = isChecked;
            }
        });
        // The listener is attached before the initial state is set, so setChecked can fire it and
        // write back the value the field already holds.
        voiceGuideSwitch.setChecked(voiceGuideOn);

        voiceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row flips the switch, and the change passes through the listener
                // above, so the preference and the field stay in step.
                voiceGuideSwitch.setChecked(!voiceGuideOn);
            }
        });

        voiceTipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("isVoiceCoachTipsOn", isChecked).apply();
                voiceTipsOn = isChecked;
            }
        });
        voiceTipsSwitch.setChecked(voiceTipsOn);

        tipsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceTipsSwitch.setChecked(!voiceTipsOn);
            }
        });

        voiceExtrasSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("isVoiceAdditionalOn", isChecked).apply();
                voiceExtrasOn = isChecked;
            }
        });
        voiceExtrasSwitch.setChecked(voiceExtrasOn);

        extrasSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceExtrasSwitch.setChecked(!voiceExtrasOn);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply settings to voice guide
                voiceGuide.setTimerEnabled(voiceExtrasOn);
                // Mapping from toggle to announcer setter: extras go to the timer cues, guide to
                // the numbers and tips to the messages.
                voiceGuide.setNumbersEnabled(voiceGuideOn);
                voiceGuide.setMessagesEnabled(voiceTipsOn);
                settingsDialog.dismiss();
            }
        });

        settingsDialog = builder.create();
        // getWindow() is checked because the dialog's window may be absent, and the transparent
        // background lets the inflated layout draw its own shape.
        if(settingsDialog.getWindow() != null) {
            settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        settingsDialog.show();
    }


    private BroadcastReceiver connectivityReceiver;

    private MaxInterstitialAd interstitialAd;
    private int adRetryCount;

    /**
     * Previous does nothing while this is false. showExercise clears it, and showRepState sets it
     * only from the second exercise on, so Previous is inert during every rest countdown and on
     * the first exercise.
     */
    private boolean hasStarted = false;

    /**
     * Reached when the rest countdown finishes, directly from startCountdown when the rest is
     * zero, or from Next during a countdown, and it switches the screen from rest to exercise.
     */
    private void showRepState() {

        timerView.setText(repetitions + "");
        // exerciseIndex is 1-based here, so the third of ten exercises shows "3 / 10".
        stateView.setText(exerciseIndex + " / " + exercises.size());

        if (isTimed) {
            timerView.setText(repetitions + "");
            playButton.setBackground(ContextCompat.getDrawable(this, ResourceIdSetThree.bgTimedRunning));
            if (exerciseIndex > 1) {
                hasStarted = true;
            }
            // A timed exercise uses repetitions as seconds and moves on by itself when exerciseTimer
            // finishes.
            isDoingReps = false;
            // A new timed exercise runs, so Play pauses it next.
            isPaused = false;
            exerciseRemaining = repetitions;

            startExerciseTimer(exerciseRemaining);

            if (voiceGuide != null) {
                voiceGuide.announceSetAndDuration(exerciseId, exerciseName, exerciseRemaining, isBothSides);
            }

        } else {
            timerView.setText("x" + repetitions);
            if (isBothSides) {
                // Integer division gives the per-side count: 12 shows "x6", and 11 also shows
                // "x5".
                repsView.setText(getResources().getString(ResourceIds.perSideLabel) + ": x" + (repetitions / 2));
                // repsView is hidden again by every countdown or exercise-timer tick, so it shows
                // only during a repetition exercise.
                repsView.setVisibility(View.VISIBLE);
            }

            playButton.setBackground(ContextCompat.getDrawable(this, ResourceIdSetThree.bgReps));
            if (exerciseIndex > 1) {
                hasStarted = true;
            }
            isDoingReps = true;

            if (voiceGuide != null) {
                voiceGuide.announceSetAndReps(exerciseId, exerciseName, repetitions, isBothSides);
            }
        }

        // The setting is read when the state is shown. The tip is spoken 5 s later unless
        // cancelTimers runs first, through any button, the exit dialog, finishWorkout or onDestroy.
        if(voiceTipsOn) {
            voiceTipTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onFinish() {
                    if (voiceGuide != null) {
                        voiceGuide.announceMessage(exerciseTip, exerciseDescription);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            };
            voiceTipTimer.start();
        }

    }

    private void loadBannerAd() {
        // A new MaxAdView is created on each call, so this is meant to run once per screen, from
        // startTimer's onFinish.
        bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID");
        bannerContainer = findViewById(ResourceIdSetOne.bannerContainer);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Adaptive banner height in dp, converted to pixels
                int bottomOffsetDips = MaxAdFormat.BANNER.getAdaptiveSize(Workout.this).getHeight();
                // The adaptive height comes in dp and is scaled by screen density, so 50 dp on a
                // density-2 screen gives 100 px.
                int heightPx = AppLovinSdkUtils.dpToPx(Workout.this, bottomOffsetDips );
                try {
                    // Auto-refresh can call onAdLoaded again for the same view, and addView throws
                    // if the view still has a parent, so it is detached first.
                    if(bannerAd.getParent() != null) {
                        ((ViewGroup)bannerAd.getParent()).removeView(bannerAd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAd.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
                bannerAd.setExtraParameter( "adaptive_banner", "true" );
                bannerAd.setBackgroundColor(ContextCompat.getColor(Workout.this, ColorResources.bannerBackground));
                bannerContainer.addView(bannerAd);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }
        });

        // Load the ad
        bannerAd.startAutoRefresh();
        bannerAd.loadAd();
    }

    private void loadInterstitialAd() {
        // The interstitial is only preloaded here and is shown later, on exit or on finish.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {


            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display starts a fresh load at once, so a later showAd has an ad to
                // use.
                if (interstitialAd != null){
                    interstitialAd.loadAd();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                adRetryCount++;

                // Using an exponential gap retry algorithm
                long retryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, adRetryCount ) ) );
                // The delay grows with each failure and is capped at 2^6: the first failure waits
                // 2 s, the second 4 s, and the sixth and every later one 64 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null){
                            interstitialAd.loadAd();
                        }
                    }
                }, retryDelay );
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if(interstitialAd.isReady()) {
                    // The retry counter is reset only after a successful load, so the backoff
                    // starts again at 2 s after the next failure.
                    adRetryCount = 0;
                }
            }
        });
        if (interstitialAd != null){
            interstitialAd.loadAd(); // Preload the ad
        }
    }

    private boolean exitConfirmed = false;
    /**
     * Opened by the close icon and by the Back key. Confirming ends the workout without storing a
     * record, unlike finishWorkout.
     */
    private void showExitDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(ResourceIdSetTwo.dialogConfirm, null);
        builder.setView(dialogView);

        final TextView titleText = dialogView.findViewById(ResourceIdSetOne.textTitle);
        final TextView contentText = dialogView.findViewById(ResourceIdSetOne.textContent);
        Button buttonYes = dialogView.findViewById(ResourceIdSetOne.buttonYes);
        Button buttonNo = dialogView.findViewById(ResourceIdSetOne.buttonNo);

        titleText.setText(getResources().getString(ResourceIds.exitDialogTitle));

        contentText.setText(getResources().getString(ResourceIds.exitDialogMessage));

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitConfirmed = true;
                // Timers are cancelled before finish() so that no pending tick advances an
                // exercise or speaks while the activity closes.
                cancelTimers();
                // Unlike finishWorkout, the exit path shows the interstitial only when it reports
                // isReady().
                if (interstitialAd != null && interstitialAd.isReady()){
                    interstitialAd.showAd(Workout.this);
                }
                exitDialog.dismiss();
                finish();
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing was paused when the dialog opened, so the workout timers keep running
                // behind it and continue after No.
                exitDialog.dismiss();
            }
        });

        exitDialog = builder.create();
        if(exitDialog.getWindow() != null) {
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        exitDialog.show();
    }

    /**
     * Sets the static first-load flags on the two fragments before starting PostWorkout. workoutId
     * has just been set by finishWorkout from the database, so this must run after the insert.
     */
    private void openPostWorkout() {
        BmiDashboardFragment.firstLoad = true;
        WorkoutProgressFragment.sFirstResume = true;
        Intent workout = new Intent(this, PostWorkout.class);
        workout.putExtra("id", workoutId);
        startActivity(workout);
    }

    /**
     * A stored index from 0 to 6 maps to five times that many seconds: the default 3 gives 15 s
     * and 6 gives 30 s. An index outside that range matches no case and leaves the field
     * unchanged, which is 0 on first load.
     */
    private void loadTimerSettings() {
        int restTimeId = prefs.getInt("countDownTimer", 3);
        switch (restTimeId) {
            case 0:
                countdownSeconds = 0;
                break;
            case 1:
                countdownSeconds = 5;
                break;
            case 2:
                countdownSeconds = 10;
                break;
            case 3:
                countdownSeconds = 15;
                break;
            case 4:
                countdownSeconds = 20;
                break;
            case 5:
                countdownSeconds = 25;
                break;
            case 6:
                countdownSeconds = 30;
                break;
        }
        // Same mapping for the rest between exercises, whereas countdownSeconds is used only
        // before the first exercise.
        int pauseTimeId = prefs.getInt("pauseTimer", 3);
        switch (pauseTimeId) {
            case 0:
                pauseSeconds = 0;
                break;
            case 1:
                pauseSeconds = 5;
                break;
            case 2:
                pauseSeconds = 10;
                break;
            case 3:
                pauseSeconds = 15;
                break;
            case 4:
                pauseSeconds = 20;
                break;
            case 5:
                pauseSeconds = 25;
                break;
            case 6:
                pauseSeconds = 30;
                break;
        }
    }

    private void loadWorkoutExercises() {
        // With no workoutType extra, exercises stays null and nextExercise does nothing, so no
        // exercise is ever shown.
        if (workoutType != null) {
            WorkoutRoutine routine = new WorkoutRoutine(workoutType);
            exercises = routine.exercises;
            // Calories are taken from the launching extra, and the clock starts here rather than
            // at onCreate.
            startCalories = workoutCalories;
            startTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Takes a 0-based list position, while exerciseIndex stays 1-based, so nextExercise passes
     * exerciseIndex - 1.
     */
    private void showExercise(int index) {
        exerciseId = ((Exercise) exercises.get(index)).getNoteRes();
        exerciseName = ((Exercise) exercises.get(index)).getNameRes();
        exerciseTip = ((Exercise) exercises.get(index)).getTipRes();
        exerciseDescription = ((Exercise) exercises.get(index)).getDescriptionRes();
        exerciseImage = ((Exercise) exercises.get(index)).getImageRes();
        exerciseMuscleImage = ((Exercise) exercises.get(index)).getMusclesImageRes();
        isAnimated = ((Exercise) exercises.get(index)).isAnimated();
        isTimed = ((Exercise) exercises.get(index)).isTimed();
        isBothSides = ((Exercise) exercises.get(index)).isBothSides();
        // Level 1 and level 2 pick their own values, and any other level, including the default of
        // 3 or an unexpected number, uses the level-3 value.
        if (workoutLevel == 1) {
            repetitions = ((Exercise) exercises.get(index)).getValueLevel1();
        } else if (workoutLevel == 2){
            repetitions = ((Exercise) exercises.get(index)).getValueLevel2();
        } else {
            repetitions = ((Exercise) exercises.get(index)).getValueLevel3();
        }
        // Cleared on each new exercise so that Previous stays inert during its rest countdown.
        hasStarted = false;
        exerciseNameView.setText(exerciseName);
        exerciseImageView.setImageResource(exerciseImage);
        // The first exercise gets only the stage text, while later ones also announce the upcoming
        // exercise by voice.
        if (index == 0) {
            stateView.setText(getResources().getString(ResourceIds.stateFirstExercise));
        } else {
            stateView.setText(getResources().getString(ResourceIds.stateNextExercise));

            if (voiceGuide != null) {
                voiceGuide.announceNextExercise(exerciseId, exerciseName);
            }

        }

        // The first exercise waits countdownSeconds and later ones wait pauseSeconds, and either
        // may be 0, which skips straight to showRepState.
        if (index == 0) {
            startCountdown(countdownSeconds, false);
        } else {
            startCountdown(pauseSeconds, false);
        }

        if (isAnimated) {
            // The cast assumes the image set just above is an AnimationDrawable whenever
            // isAnimated is true.
            final AnimationDrawable animation = ((AnimationDrawable) exerciseImageView.getDrawable());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            };
            // Posting defers start() to the view's message queue instead of calling it inside this
            // method.
            exerciseImageView.post(runnable);
        }

    }

    /**
     * countdownRemaining is shown and then decremented on each tick, so a 15 s countdown shows 15,
     * 14, and so on. The numbers 3, 2 and 1 are spoken as the counter reaches them, and onFinish
     * clears isCountingDown and shows the exercise.
     */
    private void startCountdown(final int seconds, final boolean silent) {
        countdownRemaining = seconds;
        if (countdownRemaining > 0) {
            countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onFinish() {
                    isCountingDown = false;
                    showRepState();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    repsView.setVisibility(View.GONE);
                    timerView.setText(countdownRemaining + "");

                    // Only before the first exercise, on the tick where one second has passed
                    // (showing 14 of 15), the rest cue is spoken. silent suppresses it when the
                    // countdown is restarted with 10 extra seconds.
                    if(exerciseIndex == 1) {
                        if ((seconds - countdownRemaining) == 1) {
                            if (!silent && voiceGuide != null) {
                                voiceGuide.announceRest(exerciseId, exerciseName);
                            }
                        }
                    }

                    if ((countdownRemaining == 3 || countdownRemaining == 2 || countdownRemaining == 1) && voiceGuide != null) {
                        voiceGuide.announceNumber(countdownRemaining);
                    }

                    countdownRemaining -= 1;
                }
            };
            isCountingDown = true;
            playButton.setBackground(ContextCompat.getDrawable(this, ResourceIdSetThree.bgCountdown));
            countdownTimer.start();
        } else {
            showRepState();
        }
    }

    /**
     * Increments exerciseIndex and then shows exercises[exerciseIndex - 1]. While an exercise is on screen,
     * exerciseIndex is its 1-based position, so the 3rd exercise has index 3. Once the index
     * equals the list size, the next call ends the workout.
     */
    private void nextExercise() {
        // exercises is null until startTimer's second tick, and a call before then is ignored.
        if (exercises != null) {
            // If the last exercise is on screen, its index equals the size, so this call ends the
            // workout instead of advancing.
            if (exerciseIndex < exercises.size()) {
                exerciseIndex++;
                showExercise(exerciseIndex - 1);
            } else {
                finishWorkout();
                return;
            }
        }
    }

    /**
     * Every button handler calls this first, so any press also drops a pending spoken tip and
     * stops the start-up sequence if it is still running.
     */
    private void cancelTimers() {
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }

        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if(voiceTipTimer != null) {
            voiceTipTimer.cancel();
        }
    }

    /**
     * The order matters here: timers and voice stop first, then the record is stored, then its id
     * is read back for PostWorkout, and only then does the screen close.
     */
    private void finishWorkout() {
        cancelTimers();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shutdown voice guide
        if(voiceGuide != null) {
            voiceGuide.shutdown();
            voiceGuide = null;
        }
        // The duration is measured on the elapsed-time clock: a start at 100000 ms and an end at
        // 700000 ms give 600000 ms, or ten minutes.
        double elapsedMillis = SystemClock.elapsedRealtime() - (long) startTime;
        Calendar cal = Calendar.getInstance(Locale.GERMANY);
        int current_hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        String endTimeLabel = timeFormatter.formatTime(current_hour, min);
        int day = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 stores January as 1 and December as 12.
        month = month + 1;
        if (month == 13) {
            month = 1;
        }

        if (programDay > 0) {
            // commit() writes synchronously, so the completed day is on disk before PostWorkout
            // opens.
            prefs.edit().putInt("workoutDayDone", programDay).commit();
        }
        DatabaseHelper db = new DatabaseHelper(this);
        // Saves the exercise count, the calorie snapshot, the elapsed milliseconds, the start and
        // end labels, the date parts, workoutName and programDay.
        db.insertWorkout(exercises.size(), startCalories, elapsedMillis, startTimeLabel, endTimeLabel, year, month, day, 0,"","", workoutName, programDay);
        // The highest id is read right after the insert and taken as the id of the row just
        // written.
        workoutId = db.getMaxWorkoutId();
        db.close();

        openPostWorkout();

        if (interstitialAd != null){
            interstitialAd.showAd(this);
        }

        finish();
    }

    private void startExerciseTimer(int seconds) {
        // Same tick pattern as startCountdown, counting exerciseRemaining down. A resume after a
        // pause with 12 s left builds a fresh 12000 ms timer whose first tick shows 12, and
        // onFinish advances to the next exercise.
        exerciseTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onFinish() {
                nextExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                repsView.setVisibility(View.GONE);
                timerView.setText(exerciseRemaining + "");

                if ((exerciseRemaining == 3 || exerciseRemaining == 2 || exerciseRemaining == 1) && voiceGuide != null) {
                    voiceGuide.announceNumber(exerciseRemaining);
                }

                exerciseRemaining -= 1;
            }
        };
        exerciseTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdSetTwo.activityWorkout);
        ActivityHelper actHelper = new ActivityHelper();
        actHelper.setUpLayout(this, findViewById(ResourceIdSetOne.rootLayout));
        actHelper.setUpWindow(this);

        Intent workout = getIntent();
        workoutType = workout.getStringExtra("workoutType");
        // Defaults when an extra is missing: programDay 0, level 1, 0.0 calories and workoutName
        // 0, which also leaves the name view unset.
        programDay = workout.getIntExtra("programDay", 0);
        workoutLevel = workout.getIntExtra("workoutLevel", 1);
        workoutCalories = workout.getDoubleExtra("workoutCalories", 0.0);
        workoutName = workout.getIntExtra("workoutName", 0);

        playButton = findViewById(ResourceIdSetOne.buttonPlay);
        Button prevButton = findViewById(ResourceIdSetOne.buttonPrevious);
        Button nextButton = findViewById(ResourceIdSetOne.buttonNext);
        exerciseNameView = findViewById(ResourceIdSetOne.textTitle);
        timerView = findViewById(ResourceIdSetOne.textTimer);
        repsView = findViewById(ResourceIdSetOne.textReps);
        exerciseImageView = findViewById(ResourceIdSetOne.imageExercise);
        stateView = findViewById(ResourceIdSetOne.textState);

        ImageView exitButton = findViewById(ResourceIdSetOne.imageClose);
        ImageView exerciseDesc = findViewById(ResourceIdSetOne.imageDescription);
        ImageView settings = findViewById(ResourceIdSetOne.imageSettings);
        final TextView workoutNameView = findViewById(ResourceIdSetOne.textWorkoutName);

        prefs = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);
        // Each voice toggle defaults to on until the settings dialog writes it.
        voiceGuideOn = prefs.getBoolean("isVoiceGuideOn", true);
        voiceTipsOn = prefs.getBoolean("isVoiceCoachTipsOn", true);
        voiceExtrasOn = prefs.getBoolean("isVoiceAdditionalOn", true);


        // Initialize voice guide
        voiceGuide = new SpeechAnnouncer(this, voiceGuideOn, voiceTipsOn, voiceExtrasOn);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        exerciseDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent exDesc = new Intent(Workout.this, ExerciseDescription.class);
                exDesc.putExtra("exerciseName", exerciseName);
                exDesc.putExtra("exerciseDesc", exerciseDescription);
                exDesc.putExtra("image", exerciseImage);
                exDesc.putExtra("imageMuscles", exerciseMuscleImage);
                exDesc.putExtra("isAnim", isAnimated);
                exDesc.putExtra("isBothSide", isBothSides);
                startActivity(exDesc);
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showSettingsDialog();
            }
        });

        // Previous rewinds by two and lets nextExercise add one back: on exercise 3 the index goes
        // to 1, then to 2, and exercises[1] is shown again with its rest countdown.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasStarted) {
                    if (countdownTimer != null) isCountingDown = false;
                    cancelTimers();
                    // hasStarted is only true from the second exercise on, so this guard holds
                    // whenever the handler gets this far.
                    if (exerciseIndex > 1) {
                        exerciseIndex = exerciseIndex - 2;
                    }
                    nextExercise();
                }
            }
        });

        // During a rest countdown Next skips the rest and starts the same exercise. Otherwise it
        // advances, and on the last exercise it finishes the workout.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelTimers();
                if (isCountingDown) {
                    isCountingDown = false;
                    showRepState();
                } else {
                    nextExercise();
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelTimers();

                if (isCountingDown) {
                    // Add 10 seconds to current countdown
                    startCountdown(countdownRemaining + 10, true);
                    // Because each tick decrements after displaying, a countdown showing 8 has 7
                    // left, so the restarted countdown begins at 17.
                    if(voiceGuide != null) {
                        voiceGuide.announceAddTenSeconds();
                    }
                } else if (isDoingReps) {
                    // For a repetition exercise, Play marks it done and moves on, and it ends the
                    // workout after the last one.
                    nextExercise();
                } else {
                    // For a timed exercise, pausing cancels exerciseTimer and resuming starts a new
                    // one from exerciseRemaining, so progress is kept to the whole second.
                    // cancelTimers does not null exerciseTimer, so this check fails only before the
                    // first timed exercise.
                    if (exerciseTimer != null) {
                        if (!isPaused) {
                            isPaused = true;
                            playButton.setBackground(ContextCompat.getDrawable(Workout.this, ResourceIdSetThree.bgTimedPaused));
                            exerciseTimer.cancel();
                            if (voiceGuide != null) {
                                voiceGuide.announceStart();
                            }
                        } else {
                            isPaused = false;
                            playButton.setBackground(ContextCompat.getDrawable(Workout.this, ResourceIdSetThree.bgTimedRunning));
                            startExerciseTimer(exerciseRemaining);
                            if (voiceGuide != null) {
                                voiceGuide.announceCountdown();
                            }
                        }
                    }
                }
            }
        });

        // A 1 s timer with 100 ms ticks spreads the start-up over its first three ticks: settings
        // and start label first, then exercises and keep-screen-on, then the first exercise. Ads
        // load in onFinish, so Back within that second cancels the rest of this sequence.
        startTimer = new CountDownTimer(1000, 100) {
            // Counter kept per timer instance, which picks which start-up step runs on each tick.
            int index = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                index++;
                if (index == 1) {
                    // The timer settings are loaded before nextExercise on the third tick reads
                    // countdownSeconds.
                    loadTimerSettings();
                    timeFormatter = new DurationFormatter();
                    Calendar cal = Calendar.getInstance(Locale.GERMANY);
                    int current_hour = cal.get(Calendar.HOUR_OF_DAY);
                    int min = cal.get(Calendar.MINUTE);
                    startTimeLabel = timeFormatter.formatTime(current_hour, min);
                } else if (index == 2) {
                    loadWorkoutExercises();
                    if (workoutName != 0){
                        workoutNameView.setText(actHelper.getWorkoutName(workoutName, Workout.this));
                    }
                    try {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (index == 3) {
                    // Starts the first exercise by raising exerciseIndex from 0 to 1.
                    nextExercise();
                }
            }

            @Override
            public void onFinish() {
                // Load ads
                try {
                    // Ads load only while the showAds preference is true or absent, and a failure
                    // is caught so it cannot end the screen.
                    if (prefs.getBoolean("showAds", true)) {
                        // Start loading ads, preload
                        loadBannerAd();
                        loadInterstitialAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        startTimer.start();
    }

    @Override
    public void onDestroy() {
        // No timer outlives the screen, so none advances it, stores a workout or opens a screen.
        cancelTimers();
        // Shutdown voice guide
        if(voiceGuide != null) {
            voiceGuide.shutdown();
            voiceGuide = null;
        }

        // Clean up ads
        if (bannerAd != null){
            // Both ad objects are released here because the screen that owns them is going away.
            bannerAd.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }

        // Any exception from unregisterReceiver is caught and logged so that super.onDestroy()
        // still runs.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and opens the exit dialog, so the screen never closes without
            // confirmation or completion.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
