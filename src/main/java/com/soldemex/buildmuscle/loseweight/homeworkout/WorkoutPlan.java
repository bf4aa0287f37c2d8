/*
 * Presents a 28-day home workout plan, reading the count of finished days and a starting
 * difficulty from private preferences. It fills a header with days left, percent done and the
 * current day, and fills seven day cards for the current week with exercise counts, session
 * lengths and calories taken from WorkoutRoutine. Set-up runs in stages on the ticks of a short
 * CountDownTimer: progress and plan level first, then card visibility, then week labels and
 * finished-day marks, then the card texts, which also choose today's workout. The start button
 * hands that workout to WorkoutStartScreen through intent extras and does nothing until the card
 * texts are filled. When the timer ends, a scroll listener fades and shifts the header as the page
 * scrolls.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * The fields carry state between the staged set-up steps. dayDone is read once in onCreate;
 * planLevel and currentWeek are derived from it, and the four workout fields are filled last and
 * read by the start button.
 */
public class WorkoutPlan extends AppCompatActivity {

    /**
     * Keeps its starting value 1 whenever the stored difficulty is outside 1–3, because
     * updatePlanLevel then assigns nothing; updateExerciseTexts branches on it to choose a routine
     * group.
     */
    private int planLevel=1;
    /**
     * dayDone is the number of finished plan days, 0 on first use. currentWeek stays 0 until
     * updateWeekLabels sets it to 1–4, and highlightCompletedDays reads it right after that.
     */
    private int dayDone, currentWeek;
    private SharedPreferences preferences;
    /**
     * The seven cards of the current week in day order; made visible on the second timer tick and
     * given a new background by highlightCompletedDays once their day is done.
     */
    private RelativeLayout dayCard1, dayCard2, dayCard3, dayCard4, dayCard5, dayCard6, dayCard7;
    private ProgressBar progressBar;
    private TextView daysLeftLabel, percentLabel, dayLabel, levelLabel;
    private RelativeLayout headerLayout ;
    /**
     * Day-number labels for the seven cards, rewritten per week by updateWeekLabels.
     */
    private TextView firstDayLabel, secondDayLabel, thirdDayLabel, fourthDayLabel, fifthDayLabel, sixthDayLabel, seventhDayLabel;

    /**
     * Per-card texts for exercise count, session length and calories, filled on the fourth tick
     * from the chosen routine group.
     */
    private TextView exercise1Sets, exercise2Sets, exercise3Sets, exercise4Sets, exercise5Sets, exercise6Sets, exercise7Sets;
    private TextView sessionText1, sessionText2, sessionText3, sessionText4, sessionText5, sessionText6, sessionText7;
    private TextView caloriesText1, caloriesText2, caloriesText3, caloriesText4, caloriesText5, caloriesText6, caloriesText7;

    /**
     * Card icons whose background changes together with their card when the day is done.
     */
    private ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7;

    /**
     * Stays empty until updateExerciseTexts picks today's workout; the start button uses the empty
     * string to ignore taps made before then.
     */
    private String workoutType = "";
    /**
     * Details of today's workout, filled in the same branch as workoutType and sent on unchanged
     * as intent extras.
     */
    private String duration = "";
    private double calories = 0.0;
    private String equipmentNeeded = "";

    /**
     * Binds every view and reads dayDone before the timer starts, because each timer tick writes
     * straight into these fields and views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_plan);
        new ActivityHelper().setUpLayout(this, findViewById(R.id.scrollView));


        // All plan progress on this screen comes from this private preferences file: the
        // finished-day count read below and the starting difficulty read in updatePlanLevel.
        preferences = getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);


        ImageView backButton = (ImageView) findViewById(R.id.backButton);
        dayCard1 = (RelativeLayout) findViewById(R.id.dayCard1);
        dayCard2 = (RelativeLayout) findViewById(R.id.dayCard2);
        dayCard3 = (RelativeLayout) findViewById(R.id.dayCard3);
        dayCard4 = (RelativeLayout) findViewById(R.id.dayCard4);
        dayCard5 = (RelativeLayout) findViewById(R.id.dayCard5);
        dayCard6 = (RelativeLayout) findViewById(R.id.dayCard6);
        dayCard7 = (RelativeLayout) findViewById(R.id.dayCard7);
        // Closes the plan screen without writing anything back to preferences.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        daysLeftLabel = (TextView) findViewById(R.id.daysLeftText);
        percentLabel = (TextView) findViewById(R.id.percentText);
        dayLabel = (TextView) findViewById(R.id.dayText);
        levelLabel = (TextView) findViewById(R.id.levelText);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        ImageButton startButton = (ImageButton) findViewById(R.id.startButton);
        firstDayLabel = findViewById(R.id.dayLabel1);
        secondDayLabel = findViewById(R.id.dayLabel2);
        thirdDayLabel = findViewById(R.id.dayLabel3);
        fourthDayLabel = findViewById(R.id.dayLabel4);
        fifthDayLabel = findViewById(R.id.dayLabel5);
        sixthDayLabel = findViewById(R.id.dayLabel6);
        seventhDayLabel = findViewById(R.id.dayLabel7);
        exercise1Sets = findViewById(R.id.exerciseSets1);
        exercise2Sets = findViewById(R.id.exerciseSets2);
        exercise3Sets = findViewById(R.id.exerciseSets3);
        exercise4Sets = findViewById(R.id.exerciseSets4);
        exercise5Sets = findViewById(R.id.exerciseSets5);
        exercise6Sets = findViewById(R.id.exerciseSets6);
        exercise7Sets = findViewById(R.id.exerciseSets7);
        sessionText1 = findViewById(R.id.sessionText1);
        sessionText2 = findViewById(R.id.sessionText2);
        sessionText3 = findViewById(R.id.sessionText3);
        sessionText4 = findViewById(R.id.sessionText4);
        sessionText5 = findViewById(R.id.sessionText5);
        sessionText6 = findViewById(R.id.sessionText6);
        sessionText7 = findViewById(R.id.sessionText7);
        caloriesText1 = findViewById(R.id.caloriesText1);
        caloriesText2 = findViewById(R.id.caloriesText2);
        caloriesText3 = findViewById(R.id.caloriesText3);
        caloriesText4 = findViewById(R.id.caloriesText4);
        caloriesText5 = findViewById(R.id.caloriesText5);
        caloriesText6 = findViewById(R.id.caloriesText6);
        caloriesText7 = findViewById(R.id.caloriesText7);

        icon1 = (ImageView) findViewById(R.id.dayIcon1);
        icon2 = (ImageView) findViewById(R.id.dayIcon2);
        icon3 = (ImageView) findViewById(R.id.dayIcon3);
        icon4 = (ImageView) findViewById(R.id.dayIcon4);
        icon5 = (ImageView) findViewById(R.id.dayIcon5);
        icon6 = (ImageView) findViewById(R.id.dayIcon6);
        icon7 = (ImageView) findViewById(R.id.dayIcon7);




        // Read only once; nothing on this screen changes it, so the week, level and workout
        // derived from it stay fixed for the life of the activity. A missing key gives 0, which
        // every step treats as the first day of week 1.
        dayDone = preferences.getInt("workoutDayDone",0);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // workoutType is assigned only inside updateExerciseTexts on the fourth timer
                // tick, so taps made before then do nothing.
                if(!workoutType.equalsIgnoreCase("")){
                    // The next screen gets a 1-based day: dayDone 0 sends day 1 and dayDone 9
                    // sends day 10.
                    int programDay = dayDone+1;
                    Intent intent = new Intent(WorkoutPlan.this, WorkoutStartScreen.class);
                    intent.putExtra("workoutType", workoutType);
                    intent.putExtra("programDay", programDay);
                    // planLevel here is the value set by updatePlanLevel on the first tick, not
                    // the week number shown in the level label.
                    intent.putExtra("workoutLevel", planLevel);
                    intent.putExtra("workoutDuration", duration);
                    intent.putExtra("workoutCalories", calories);
                    // The same day number is sent a second time under the workoutName key, as an
                    // int.
                    intent.putExtra("workoutName",programDay);
                    intent.putExtra("equipment", equipmentNeeded);
                    // The same image resource is sent for every workout type.
                    intent.putExtra("image", R.mipmap.pushUps);
                    startActivity(intent);
                    // Finishing here means the plan screen is not kept underneath the start
                    // screen.
                    finish();
                }

            }
        });

        // Runs set-up in four stages on the first four ticks, about 150 ms apart, then attaches
        // the scroll listener when the 1000 ms run ends. The stage order carries data: planLevel
        // set on the first tick is read on the fourth, and currentWeek set by updateWeekLabels on
        // the third is read by highlightCompletedDays on the same tick. Reordering these calls
        // would leave currentWeek at 0 or planLevel at its default when they are read.
        CountDownTimer setupTimer = new CountDownTimer(1000, 150) {
            // Counts onTick calls made by this timer; ticks after the fourth match no branch and
            // do nothing.
            int tick = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                tick++;
                if (tick == 1) {
                    // SRC_IN keeps the progress drawable's shape and replaces its colour with the
                    // app's progress colour.
                    progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(WorkoutPlan.this, R.color.progressColor), PorterDuff.Mode.SRC_IN);
                    updateProgress();
                    // Must run before the fourth tick, since updateExerciseTexts chooses its
                    // routine group from the planLevel set here.
                    updatePlanLevel();

                }  else if (tick == 2) {
                    dayCard1.setVisibility(View.VISIBLE);
                    dayCard2.setVisibility(View.VISIBLE);
                    dayCard3.setVisibility(View.VISIBLE);
                    dayCard4.setVisibility(View.VISIBLE);
                    dayCard5.setVisibility(View.VISIBLE);
                    dayCard6.setVisibility(View.VISIBLE);
                    dayCard7.setVisibility(View.VISIBLE);

                }else if(tick == 3){
                    // Sets currentWeek first; the highlight call after it depends on that value
                    // and would match nothing with currentWeek still 0.
                    updateWeekLabels();
                    highlightCompletedDays();

                }else if(tick == 4){
                    // Last stage: after this, workoutType is filled and the start button becomes
                    // active.
                    updateExerciseTexts();
                }
            }

            @Override
            public void onFinish() {
                // The listener is attached only after the staged set-up, so scrolling during the
                // first second leaves the header unchanged.
                ScrollView scrollview = findViewById(R.id.scrollView);

                scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {

                        int scrollY = scrollview.getScrollY(); // For ScrollView
                        int headerHeight = headerLayout.getHeight();
                        // ratio falls from 1 at the top to 0 at one header height; Math.max(1, …)
                        // avoids dividing by zero while the header has no measured height. With a
                        // 400 px header and scrollY 100, ratio is 0.75.
                        float ratio = 1 - (float) scrollY / Math.max(1, headerHeight);

                        // Outside 0 to headerHeight the header keeps the translation and alpha
                        // from the last in-range event, so after a fast scroll past the header it
                        // may stay partly visible.
                        if (scrollY >= 0 && scrollY <= headerHeight){
                            // Integer division: scrollY 100 and scrollY 101 both move the header
                            // up 50 px, so the header moves at half the content's speed.
                            headerLayout.setTranslationY(-scrollY / 2);
                            headerLayout.setAlpha(ratio);
                        }
                    }
                });
            }
        };
        // CountDownTimer delivers its callbacks on the thread that created it, here the main
        // thread, so the stages may touch views directly.
        setupTimer.start();
    }


    /**
     * Marks finished days of the current week by swapping icon and card backgrounds on the first N
     * cards, where N is dayDone minus seven for each week already passed. For example dayDone 10
     * in week 2 gives N 3, so cards 1–3 change. When dayDone is 0, 7, 14 or 21 no branch matches
     * and no card changes. Backgrounds are only set and never reset, so this relies on running
     * once per screen, after updateWeekLabels.
     */
    private void highlightCompletedDays() {
        // One finished day this week: dayDone 1, 8, 15 or 22 in weeks 1–4 marks card 1 only.
        if( (dayDone == 1 && currentWeek == 1) || (dayDone == 8 && currentWeek == 2) || (dayDone == 15 && currentWeek == 3) || (dayDone == 22 && currentWeek == 4)){

            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
        }else if( (dayDone == 2  && currentWeek == 1) || (dayDone == 9  && currentWeek == 2) || (dayDone == 16 && currentWeek == 3) || (dayDone == 23 && currentWeek == 4)){

            // Two finished days this week (dayDone 2, 9, 16 or 23): cards 1 and 2.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        }else if( (dayDone == 3 && currentWeek == 1) || (dayDone == 10 && currentWeek == 2) || (dayDone == 17 && currentWeek == 3) || (dayDone == 24 && currentWeek == 4)){

            // Three finished days this week (dayDone 3, 10, 17 or 24): cards 1–3.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon3.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard3.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        } else if( (dayDone == 4 && currentWeek == 1) || (dayDone == 11 && currentWeek == 2) || (dayDone == 18 && currentWeek == 3) || (dayDone == 25 && currentWeek == 4)){

            // Four finished days this week (dayDone 4, 11, 18 or 25): cards 1–4.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon3.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon4.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard3.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard4.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        } else if( (dayDone == 5 && currentWeek == 1) || (dayDone == 12 && currentWeek == 2) || (dayDone == 19 && currentWeek == 3) || (dayDone == 26 && currentWeek == 4)){

            // Five finished days this week (dayDone 5, 12, 19 or 26): cards 1–5.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon3.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon4.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon5.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard3.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard4.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard5.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        }else if( (dayDone == 6 && currentWeek == 1) || (dayDone == 13 && currentWeek == 2) || (dayDone == 20 && currentWeek == 3) || (dayDone == 27 && currentWeek == 4)){

            // Six finished days this week (dayDone 6, 13, 20 or 27): cards 1–6.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon3.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon4.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon5.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon6.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard3.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard4.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard5.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard6.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        } else if( (dayDone == 8 && currentWeek == 1) || (dayDone == 14 && currentWeek == 2) || (dayDone == 21 && currentWeek == 3) || (dayDone == 28 && currentWeek == 4)){

            // This branch marks all seven icons and cards.
            icon1.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon2.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon3.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon4.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon5.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon6.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));
            icon7.setBackground(ContextCompat.getDrawable(this, R.mipmap.squareCorners1));

            dayCard1.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard2.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard3.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard4.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard5.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard6.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));
            dayCard7.setBackground(ContextCompat.getDrawable(this, R.drawable.rectangleNoCorners));

        }
    }


    /**
     * The local startLevel is the stored starting difficulty, defaulting to 1, and the field
     * this.planLevel is the level actually used. The field rises with progress. Start 1 gives
     * level 1 for dayDone 0–6, 2 for 7–20, and 3 from 21. Start 2 gives 2 until 14, then 3. Start
     * 3 gives 2 for the first 7 days, then 3. A stored value outside 1–3 leaves the field
     * unchanged.
     */
    private void updatePlanLevel(){

        // Runs on the first timer tick, three ticks before updateExerciseTexts reads planLevel, so
        // the routine group shown on the cards depends on this result as well as on the week.
        int startLevel = preferences.getInt("difficult", 1);

        if(startLevel == 1){
            if(dayDone < 7){
                this.planLevel = 1;
            }else if(dayDone < 21){
                this.planLevel = 2;
            }else{
                this.planLevel = 3;
            }
        }else if(startLevel == 2){
            if(dayDone < 14){
                this.planLevel = 2;
            }else{
                this.planLevel = 3;
            }
        }else if(startLevel == 3){
            if(dayDone < 7){
                this.planLevel = 2;
            }else{
                this.planLevel = 3;
            }
        }
    }

    /**
     * Fills the header from dayDone alone, measured against a fixed plan length of 28 days.
     */
    private void updateProgress() {
        int value = 28 - dayDone;
        // Clamped so a dayDone above 28 reads as finished rather than as a negative count. dayDone
        // 25 gives 3 with the plural label, 27 gives 1 with the singular label, and 28 or more
        // gives the finished text.
        value = value < 0 ? 0 : value;
        if (value == 0) {
            daysLeftLabel.setText(getResources().getString(R.string.Finished));
        } else if (value == 1) {
            daysLeftLabel.setText(value + " " + getResources().getString(R.string.daysLeft));
        } else {
            daysLeftLabel.setText(value + " " + getResources().getString(R.string.daysLeftPlural));
        }

        // calculate percentage
        int total = 28;
        progressBar.setMax(total);
        // One bar unit per plan day, so dayDone 14 fills half the bar.
        progressBar.setProgress(dayDone);

        // The 28.0 literal forces floating-point division: dayDone 10 gives 35.714…, shown as 35.7
        // %. This value is not clamped, so dayDone 30 would show 107.1 %.
        double percentage = dayDone / 28.0 * 100.0;
        // The format uses the default locale, so decimal and grouping marks follow the device
        // language.
        percentLabel.setText(String.format("%,.1f", percentage) + " %");

        // The day the user is on, one past the last finished day: dayDone 0 shows day 1 and
        // dayDone 27 shows day 28.
        int currentDay = dayDone + 1;
        dayLabel.setText(getResources().getString(R.string.day) + " " + currentDay);
    }

    /**
     * Derives currentWeek from dayDone in blocks of seven and labels the seven cards with that
     * week's day numbers, padded to two digits: dayDone 9 gives week 2 and labels 08 to 14. Any
     * dayDone of 21 or more, past 28 included, lands in week 4. The level label written here shows
     * the week number, not planLevel, so start difficulty 3 in week 1 still reads level 1.
     */
    private void updateWeekLabels(){

        if(dayDone < 7){ // week 1
            currentWeek = 1;
            levelLabel.setText(getResources().getString(R.string.Level) + ": 1");
            firstDayLabel.setText(getResources().getString(R.string.day) + " 01");
            secondDayLabel.setText(getResources().getString(R.string.day) + " 02");
            thirdDayLabel.setText(getResources().getString(R.string.day) + " 03");
            fourthDayLabel.setText(getResources().getString(R.string.day) + " 04");
            fifthDayLabel.setText(getResources().getString(R.string.day) + " 05");
            sixthDayLabel.setText(getResources().getString(R.string.day) + " 06");
            seventhDayLabel.setText(getResources().getString(R.string.day) + " 07");

        }else if(dayDone < 14){ // week 2
            currentWeek = 2;
            levelLabel.setText(getResources().getString(R.string.Level) + ": 2");
            firstDayLabel.setText(getResources().getString(R.string.day) + " 08");
            secondDayLabel.setText(getResources().getString(R.string.day) + " 09");
            thirdDayLabel.setText(getResources().getString(R.string.day) + " 10");
            fourthDayLabel.setText(getResources().getString(R.string.day) + " 11");
            fifthDayLabel.setText(getResources().getString(R.string.day) + " 12");
            sixthDayLabel.setText(getResources().getString(R.string.day) + " 13");
            seventhDayLabel.setText(getResources().getString(R.string.day) + " 14");

        }else if(dayDone < 21){ // week 3
            currentWeek = 3;
            levelLabel.setText(getResources().getString(R.string.Level) + ": 3");
            firstDayLabel.setText(getResources().getString(R.string.day) + " 15");
            secondDayLabel.setText(getResources().getString(R.string.day) + " 16");
            thirdDayLabel.setText(getResources().getString(R.string.day) + " 17");
            fourthDayLabel.setText(getResources().getString(R.string.day) + " 18");
            fifthDayLabel.setText(getResources().getString(R.string.day) + " 19");
            sixthDayLabel.setText(getResources().getString(R.string.day) + " 20");
            seventhDayLabel.setText(getResources().getString(R.string.day) + " 21");

        }else{ // week 4
            currentWeek = 4;
            levelLabel.setText(getResources().getString(R.string.Level) + ": 4");
            firstDayLabel.setText(getResources().getString(R.string.day) + " 22");
            secondDayLabel.setText(getResources().getString(R.string.day) + " 23");
            thirdDayLabel.setText(getResources().getString(R.string.day) + " 24");
            fourthDayLabel.setText(getResources().getString(R.string.day) + " 25");
            fifthDayLabel.setText(getResources().getString(R.string.day) + " 26");
            sixthDayLabel.setText(getResources().getString(R.string.day) + " 27");
            seventhDayLabel.setText(getResources().getString(R.string.day) + " 28");
        }
    }

    /**
     * Fills all seven cards from a group of four WorkoutRoutine entries and stores today's entry
     * in the fields the start button sends. Cards 1–3 and 4–6 repeat the group's first three
     * entries and card 7 shows the fourth. The group comes from week and planLevel together: week
     * 1 uses the 33–36 fields at level 1 and 37–40 otherwise; weeks 2 and 3 use 37–40 at level 2
     * and 41–44 otherwise; week 4 always uses 41–44.
     */
    private void updateExerciseTexts(){

        // A new routine object is built on each call; only its numbered fields are read.
        WorkoutRoutine routine = new WorkoutRoutine("");

        if(dayDone < 7){ // week 1
            // Among starts 1–3 only start 1 reaches this branch; a stored start outside 1–3 also
            // leaves planLevel at 1 and lands here.
            if(planLevel == 1){ // ex info for level 1

                exercise1Sets.setText(routine.exerciseCount33 + "");
                exercise2Sets.setText(routine.exerciseCount34 + "");
                exercise3Sets.setText(routine.exerciseCount35 + "");
                exercise4Sets.setText(routine.exerciseCount33 + "");
                exercise5Sets.setText(routine.exerciseCount34 + "");
                exercise6Sets.setText(routine.exerciseCount35 + "");
                exercise7Sets.setText(routine.exerciseCount36 + "");

                sessionText1.setText(routine.durationMinutes33 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes34 + " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes35 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes33 + " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes34 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes35 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes36 + " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories33 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories34 + " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories35 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories33 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories34 + " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories35 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories36 + " " + getResources().getString(R.string.Kcal));

                // Today's workout follows dayDone's position in the week: positions 0 and 3 give
                // the first entry (Push), 1 and 4 the second (Pull), 2 and 5 the third (Legs), and
                // position 6 falls to the else branch (Cardio). The digit after the type matches
                // the routine group, 1 here.
                if(dayDone == 0 || dayDone == 3){
                   duration = routine.durationMinutes33;
                   calories = routine.calories33;
                    workoutType = "Push1";
                    equipmentNeeded = routine.equipmentList33;
                }else if(dayDone == 1 || dayDone == 4){
                    duration = routine.durationMinutes34;
                    calories = routine.calories34;
                    workoutType = "Pull1";
                    equipmentNeeded = routine.equipmentList34;
                }else if(dayDone == 2 || dayDone == 5){
                    duration = routine.durationMinutes35;
                    calories = routine.calories35;
                    workoutType = "Legs1";
                    equipmentNeeded = routine.equipmentList35;
                }else{
                    duration = routine.durationMinutes36;
                    calories = routine.calories36;
                    workoutType = "Cardio1";
                    equipmentNeeded = routine.equipmentList36;
                }


            }else {

                // Week 1 with planLevel 2 or 3, which only starts 2 and 3 give: the 37–40 group
                // with type suffix 2.
                exercise1Sets.setText(routine.exerciseCount37 + "");
                exercise2Sets.setText(routine.exerciseCount38 + "");
                exercise3Sets.setText(routine.exerciseCount39 + "");
                exercise4Sets.setText(routine.exerciseCount37 + "");
                exercise5Sets.setText(routine.exerciseCount38 + "");
                exercise6Sets.setText(routine.exerciseCount39 + "");
                exercise7Sets.setText(routine.exerciseCount40 + "");

                sessionText1.setText(routine.durationMinutes37 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes38+ " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes37+ " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes38 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes40+ " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories38 + " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories38+ " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories40 + " " + getResources().getString(R.string.Kcal));



                // Same day positions as the level-1 branch, with suffix-2 types and the 37–40
                // fields.
                if(dayDone == 0 || dayDone == 3){
                    duration = routine.durationMinutes37;
                    calories = routine.calories37;
                    workoutType = "Push2";
                    equipmentNeeded = routine.equipmentList37;
                }else if(dayDone == 1 || dayDone == 4){
                    duration = routine.durationMinutes38;
                    calories = routine.calories38;
                    workoutType = "Pull2";
                    equipmentNeeded = routine.equipmentList38;
                }else if(dayDone == 2 || dayDone == 5){
                    duration = routine.durationMinutes39;
                    calories = routine.calories39;
                    workoutType = "Legs2";
                    equipmentNeeded = routine.equipmentList39;
                }else{
                    duration = routine.durationMinutes40;
                    calories = routine.calories40;
                    workoutType = "Cardio2";
                    equipmentNeeded = routine.equipmentList40;
                }
        }
        }else if(dayDone < 14) { // week 2
            // Week 2, dayDone 7–13. planLevel 2 here comes from start 1 or start 2; start 3
            // already has planLevel 3 and takes the 41–44 group below.
            if(planLevel == 2){ // ex info for level 2

                exercise1Sets.setText(routine.exerciseCount37 + "");
                exercise2Sets.setText(routine.exerciseCount38 + "");
                exercise3Sets.setText(routine.exerciseCount39 + "");
                exercise4Sets.setText(routine.exerciseCount37 + "");
                exercise5Sets.setText(routine.exerciseCount38 + "");
                exercise6Sets.setText(routine.exerciseCount39 + "");
                exercise7Sets.setText(routine.exerciseCount40 + "");

                sessionText1.setText(routine.durationMinutes37 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes38 + " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes37 + " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes38 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes40 + " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories38 + " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories38 + " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories40 + " " + getResources().getString(R.string.Kcal));

                // dayDone 7 and 10 are the week's positions 0 and 3, so the mapping is week 1's
                // shifted by seven. For example dayDone 9 with start 1 gives Legs2 with
                // durationMinutes39, and dayDone 13 falls to Cardio2.
                if(dayDone == 7 || dayDone == 10){
                    duration = routine.durationMinutes37;
                    calories = routine.calories37;
                    workoutType = "Push2";
                    equipmentNeeded = routine.equipmentList37;
                }else if(dayDone == 8 || dayDone == 11){
                    duration = routine.durationMinutes38;
                    calories = routine.calories38;
                    workoutType = "Pull2";
                    equipmentNeeded = routine.equipmentList38;
                }else if(dayDone == 9 || dayDone == 12){
                    duration = routine.durationMinutes39;
                    calories = routine.calories39;
                    workoutType = "Legs2";
                    equipmentNeeded = routine.equipmentList39;
                }else{
                    duration = routine.durationMinutes40;
                    calories = routine.calories40;
                    workoutType = "Cardio2";
                    equipmentNeeded = routine.equipmentList40;
                }


            }else{

                // Any planLevel other than 2 lands here: 3 from start 3, or 1 when the stored
                // start is outside 1–3. Both use the 41–44 group with suffix 3.
                exercise1Sets.setText(routine.exerciseCount41 + "");
                exercise2Sets.setText(routine.exerciseCount42 + "");
                exercise3Sets.setText(routine.exerciseCount43 + "");
                exercise4Sets.setText(routine.exerciseCount41 + "");
                exercise5Sets.setText(routine.exerciseCount42 + "");
                exercise6Sets.setText(routine.exerciseCount43 + "");
                exercise7Sets.setText(routine.exerciseCount44 + "");

                sessionText1.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes44 + " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories42+ " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories42 + " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories44 + " " + getResources().getString(R.string.Kcal));


                // Same day positions as the level-2 branch above, with suffix-3 types and the
                // 41–44 fields.
                if(dayDone == 7 || dayDone == 10){
                    duration = routine.durationMinutes41;
                    calories = routine.calories41;
                    workoutType = "Push3";
                    equipmentNeeded = routine.equipmentList41;
                }else if(dayDone == 8 || dayDone == 11){
                    duration = routine.durationMinutes42;
                    calories = routine.calories42;
                    workoutType = "Pull3";
                    equipmentNeeded = routine.equipmentList42;
                }else if(dayDone == 9 || dayDone == 12){
                    duration = routine.durationMinutes43;
                    calories = routine.calories43;
                    workoutType = "Legs3";
                    equipmentNeeded = routine.equipmentList43;
                }else{
                    duration = routine.durationMinutes44;
                    calories = routine.calories44;
                    workoutType = "Cardio3";
                    equipmentNeeded = routine.equipmentList44;
                }

            }
        }else if(dayDone < 21) { // week 3
            // Week 3, dayDone 14–20. Of starts 1–3 only start 1 still has planLevel 2 here; starts
            // 2 and 3 have reached level 3 by dayDone 14 and use the 41–44 group.
            if(planLevel == 2){ // ex info for level 2

                exercise1Sets.setText(routine.exerciseCount37 + "");
                exercise2Sets.setText(routine.exerciseCount38 + "");
                exercise3Sets.setText(routine.exerciseCount39 + "");
                exercise4Sets.setText(routine.exerciseCount37 + "");
                exercise5Sets.setText(routine.exerciseCount38 + "");
                exercise6Sets.setText(routine.exerciseCount39 + "");
                exercise7Sets.setText(routine.exerciseCount40 + "");

                sessionText1.setText(routine.durationMinutes37 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes38 + " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes37 + " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes38 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes39 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes40 + " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories38 + " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories37 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories38 + " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories39 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories40 + " " + getResources().getString(R.string.Kcal));


                // dayDone 14 and 17 are positions 0 and 3 of the week; dayDone 20 falls to
                // Cardio2.
                if(dayDone == 14 || dayDone == 17){
                    duration = routine.durationMinutes37;
                    calories = routine.calories37;
                    workoutType = "Push2";
                    equipmentNeeded = routine.equipmentList37;
                }else if(dayDone == 15 || dayDone == 18){
                    duration = routine.durationMinutes38;
                    calories = routine.calories38;
                    workoutType = "Pull2";
                    equipmentNeeded = routine.equipmentList38;
                }else if(dayDone == 16 || dayDone == 19){
                    duration = routine.durationMinutes39;
                    calories = routine.calories39;
                    workoutType = "Legs2";
                    equipmentNeeded = routine.equipmentList39;
                }else{
                    duration = routine.durationMinutes40;
                    calories = routine.calories40;
                    workoutType = "Cardio2";
                    equipmentNeeded = routine.equipmentList40;
                }


            }else{

                // planLevel 3 from starts 2 and 3 in week 3, or 1 from a stored start outside 1–3:
                // the 41–44 group with suffix 3.
                exercise1Sets.setText(routine.exerciseCount41 + "");
                exercise2Sets.setText(routine.exerciseCount42 + "");
                exercise3Sets.setText(routine.exerciseCount43 + "");
                exercise4Sets.setText(routine.exerciseCount41 + "");
                exercise5Sets.setText(routine.exerciseCount42 + "");
                exercise6Sets.setText(routine.exerciseCount43 + "");
                exercise7Sets.setText(routine.exerciseCount44 + "");

                sessionText1.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
                sessionText2.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
                sessionText3.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
                sessionText4.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
                sessionText5.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
                sessionText6.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
                sessionText7.setText(routine.durationMinutes44 + " " + getResources().getString(R.string.session));

                caloriesText1.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
                caloriesText2.setText(routine.calories42 + " " + getResources().getString(R.string.Kcal));
                caloriesText3.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
                caloriesText4.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
                caloriesText5.setText(routine.calories42 + " " + getResources().getString(R.string.Kcal));
                caloriesText6.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
                caloriesText7.setText(routine.calories44 + " " + getResources().getString(R.string.Kcal));


                // dayDone 16 here, for example, gives Legs3 with durationMinutes43 and calories43
                // sent as extras.
                if(dayDone == 14 || dayDone == 17){
                    duration = routine.durationMinutes41;
                    calories = routine.calories41;
                    workoutType = "Push3";
                    equipmentNeeded = routine.equipmentList41;
                }else if(dayDone == 15 || dayDone == 18){
                    duration = routine.durationMinutes42;
                    calories = routine.calories42;
                    workoutType = "Pull3";
                    equipmentNeeded = routine.equipmentList42;
                }else if(dayDone == 16 || dayDone == 19){
                    duration = routine.durationMinutes43;
                    calories = routine.calories43;
                    workoutType = "Legs3";
                    equipmentNeeded = routine.equipmentList43;
                }else{
                    duration = routine.durationMinutes44;
                    calories = routine.calories44;
                    workoutType = "Cardio3";
                    equipmentNeeded = routine.equipmentList44;
                }

            }
        }else{ // week 4
            // From dayDone 21 each of starts 1–3 has reached planLevel 3, so week 4 ignores
            // planLevel and always uses the 41–44 group.
            exercise1Sets.setText(routine.exerciseCount41 + "");
            exercise2Sets.setText(routine.exerciseCount42 + "");
            exercise3Sets.setText(routine.exerciseCount43 + "");
            exercise4Sets.setText(routine.exerciseCount41 + "");
            exercise5Sets.setText(routine.exerciseCount42 + "");
            exercise6Sets.setText(routine.exerciseCount43 + "");
            exercise7Sets.setText(routine.exerciseCount44 + "");

            sessionText1.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
            sessionText2.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
            sessionText3.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
            sessionText4.setText(routine.durationMinutes41 + " " + getResources().getString(R.string.session));
            sessionText5.setText(routine.durationMinutes42 + " " + getResources().getString(R.string.session));
            sessionText6.setText(routine.durationMinutes43 + " " + getResources().getString(R.string.session));
            sessionText7.setText(routine.durationMinutes44 + " " + getResources().getString(R.string.session));

            caloriesText1.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
            caloriesText2.setText(routine.calories42 + " " + getResources().getString(R.string.Kcal));
            caloriesText3.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
            caloriesText4.setText(routine.calories41 + " " + getResources().getString(R.string.Kcal));
            caloriesText5.setText(routine.calories42 + " " + getResources().getString(R.string.Kcal));
            caloriesText6.setText(routine.calories43 + " " + getResources().getString(R.string.Kcal));
            caloriesText7.setText(routine.calories44 + " " + getResources().getString(R.string.Kcal));


            // dayDone 21 and 24 give Push3, 22 and 25 Pull3, 23 and 26 Legs3; any dayDone of 27 or
            // more, past the plan's end included, falls to Cardio3.
            if(dayDone == 21 || dayDone == 24){
                duration = routine.durationMinutes41;
                calories = routine.calories41;
                workoutType = "Push3";
                equipmentNeeded = routine.equipmentList41;
            }else if(dayDone == 22 || dayDone == 25){
                duration = routine.durationMinutes42;
                calories = routine.calories42;
                workoutType = "Pull3";
                equipmentNeeded = routine.equipmentList42;
            }else if(dayDone == 23 || dayDone == 26){
                duration = routine.durationMinutes43;
                calories = routine.calories43;
                workoutType = "Legs3";
                equipmentNeeded = routine.equipmentList43;
            }else{
                duration = routine.durationMinutes44;
                calories = routine.calories44;
                workoutType = "Cardio3";
                equipmentNeeded = routine.equipmentList44;
            }

        }
    }

}
