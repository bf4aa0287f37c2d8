/*
 * Drives the first-start path screen by screen under Robolectric, checking at each step which
 * screen opens next, which extras it carries and which answers land in the preferences file that
 * the prefs field reads. The helpers build and fully start a screen, take the intent it launched,
 * click a view by id and move the main looper's clock forward. That last step lets timed work,
 * such as the splash delay and the plan animation, run without real waiting. Each test gets a
 * fresh application, so the preferences start empty and a test sees only the values that it or its
 * screens write.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.resources.WorkoutRecord;

/** The first start: Splash, the four setup steps, EnterData, GeneratePlan, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    /**
     * Opened from the test application, so it is the same file the screens write. apply() updates
     * the in-memory values at once, so reads made right after a click already see them.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("qA1sa2", Context.MODE_PRIVATE);

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and the first layout, so views can be found and
        // clicked right away.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Reading the started intent removes it from the queue, so each call checks a new launch.
        // If nothing was started the intent is null and the test fails on the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void idle(long millis) {
        // Moves the paused main looper forward by the given time and runs every delayed task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashAppliesStoredNightMode() {
        // create() alone is enough, since the mode is applied when the screen is created. Both
        // values are checked, so a night mode left over from an earlier run can't make the test
        // pass.
        prefs.edit().putBoolean("isDarkModeOn", true).apply();
        Robolectric.buildActivity(Splash.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putBoolean("isDarkModeOn", false).apply();
        Robolectric.buildActivity(Splash.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void splashOpensSetupOnFirstStartThenMainScreen() {
        Splash splash = start(Splash.class);
        // The delay lies between 1000 and 1600 ms: nothing has launched after 1000 ms, and Start1
        // has launched once 600 ms more have passed.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(600);
        next(splash, Start1.class);
        assertTrue(splash.isFinishing());

        // Opening the main screen ends the first start, so a later splash goes straight to it
        // after the same delay.
        start(MainActivity.class);
        Splash later = start(Splash.class);
        idle(1600);
        next(later, MainActivity.class);
    }

    @Test
    public void start1NeedsGenderThenPassesItOnOrSkips() {
        Start1 start1 = start(Start1.class);
        // Next with no gender chosen only shows a toast and opens nothing.
        click(start1, R.id.nextButton);
        assertEquals(start1.getString(R.string.selectGenderMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start1).getNextStartedActivity());
        click(start1, R.id.genderZeroOption);
        click(start1, R.id.nextButton);
        assertEquals(0, next(start1, Start2.class).getIntExtra("gender", -1));

        Start1 skipped = start(Start1.class);
        // Skipping from the first step opens the main screen and stores defaults of gender 1 and
        // difficulty 2.
        click(skipped, R.id.startText);
        next(skipped, MainActivity.class);
        assertEquals(1, prefs.getInt("gender", -1));
        assertEquals(2, prefs.getInt("difficult", -1));
    }

    @Test
    public void start2FullBodyTogglesAllAndNextStoresFocus() {
        Start2 start2 = start(Start2.class, new Intent().putExtra("gender", 0));
        // Full body first selects every area. Clicking arms then clears arms and the full-body
        // flag with it, leaving chest and legs on.
        click(start2, R.id.fullBodyButton);
        click(start2, R.id.armsButton);
        click(start2, R.id.nextButton);
        assertEquals(0, next(start2, Start3.class).getIntExtra("gender", -1));
        assertFalse(prefs.getBoolean("focusFull", true));
        assertTrue(prefs.getBoolean("focusChest", false));
        assertFalse(prefs.getBoolean("focusArms", true));
        assertTrue(prefs.getBoolean("focusLegs", false));

        // A screen started without a gender extra can still skip straight to the main screen.
        Start2 none = start(Start2.class);
        click(none, R.id.startText);
        next(none, MainActivity.class);
        assertTrue("no area chosen means full body", prefs.getBoolean("focusFull", false));

        Start2 back = start(Start2.class);
        click(back, R.id.backButton);
        next(back, Start1.class);
    }

    @Test
    public void start3NeedsGoal() {
        Start3 start3 = start(Start3.class, new Intent().putExtra("gender", 0));
        click(start3, R.id.nextButton);
        assertEquals(start3.getString(R.string.goalNotSelectedMessage), ShadowToast.getTextOfLatestToast());
        // Choosing the second goal sets goal 2, which is both stored and passed on, together with
        // the gender received from Start2.
        click(start3, R.id.goalOption2Layout);
        click(start3, R.id.nextButton);
        Intent toStart4 = next(start3, Start4.class);
        assertEquals(2, toStart4.getIntExtra("goal", -1));
        assertEquals(0, toStart4.getIntExtra("gender", -1));
        assertEquals(2, prefs.getInt("goal", -1));

        Start3 back = start(Start3.class, new Intent().putExtra("gender", 0));
        click(back, R.id.backButton);
        assertEquals(0, next(back, Start2.class).getIntExtra("gender", -1));
        Start3 skipped = start(Start3.class);
        click(skipped, R.id.goalOption1Layout);
        // The skip link stores the chosen goal before it opens the main screen, just as Next does.
        click(skipped, R.id.continueText);
        next(skipped, MainActivity.class);
        assertEquals(1, prefs.getInt("goal", -1));
    }

    @Test
    public void start4NextStoresDifficultyAndGender() {
        Intent extras = new Intent().putExtra("gender", 0).putExtra("goal", 2);
        Start4 start4 = start(Start4.class, extras);
        click(start4, R.id.nextButton);
        assertEquals(start4.getString(R.string.difficultyNotSelectedMessage), ShadowToast.getTextOfLatestToast());
        // Gender is stored only at this step, taken from the extras passed down from Start1,
        // together with the chosen difficulty.
        click(start4, R.id.difficultyOption3Layout);
        click(start4, R.id.nextButton);
        next(start4, EnterData.class);
        assertEquals(3, prefs.getInt("difficult", -1));
        assertEquals(0, prefs.getInt("gender", -1));

        Start4 back = start(Start4.class, extras);
        click(back, R.id.backButton);
        // Back hands the goal extra back to Start3, so the earlier answer travels with it.
        assertEquals(2, next(back, Start3.class).getIntExtra("goal", -1));
        Start4 skipped = start(Start4.class, new Intent().putExtra("gender", 1).putExtra("goal", 1));
        click(skipped, R.id.difficultyOption1Layout);
        click(skipped, R.id.continueText);
        next(skipped, MainActivity.class);
        assertEquals(1, prefs.getInt("difficult", -1));
        assertEquals(1, prefs.getInt("gender", -1));
    }

    @Test
    public void enterDataChecksInputsThenStoresThemAndTheFirstWeight() {
        EnterData enterData = start(EnterData.class);
        // Inputs are checked in order: an empty height is reported first, and once a height is set
        // the missing weight is reported.
        click(enterData, R.id.finishButton);
        assertEquals(enterData.getString(R.string.validation_height), ShadowToast.getTextOfLatestToast());
        ((EditText) enterData.findViewById(R.id.heightInput)).setText("70");
        click(enterData, R.id.finishButton);
        assertEquals(enterData.getString(R.string.validation_weight), ShadowToast.getTextOfLatestToast());
        ((EditText) enterData.findViewById(R.id.weightInput)).setText("150");
        ((Spinner) enterData.findViewById(R.id.heightUnitSpinner)).setSelection(1);
        ((Spinner) enterData.findViewById(R.id.weightUnitSpinner)).setSelection(1);
        ((Spinner) enterData.findViewById(R.id.unitsSpinner)).setSelection(1);
        ((Spinner) enterData.findViewById(R.id.firstDaySpinner)).setSelection(1);
        // Position 1 of the two unit spinners means inches and pounds, the units spinner then
        // stores Imperial, and the first-day spinner stores a week that does not start on Monday.
        click(enterData, R.id.finishButton);
        next(enterData, GeneratePlan.class);

        // Height is stored in centimetres as the raw bits of a double: 70 in × 2.54 = 177.8 cm.
        assertEquals(177.8, Double.longBitsToDouble(prefs.getLong("height", 0)), 1e-9);
        assertEquals("Imperial", prefs.getString("units", ""));
        assertFalse(prefs.getBoolean("isMondayFirstDay", true));
        // No input for workout days is touched, so 3 is the value EnterData stores on its own.
        assertEquals(3, prefs.getInt("numberOfWorkoutDays", -1));
        // Finishing also writes the entered weight, in kilograms, as the first weight row.
        ArrayList<WorkoutRecord> weights = new DatabaseHelper(enterData).getAllWeights();
        assertEquals(1, weights.size());
        // 150 lb × 0.453592 = 68.0388, stored rounded to 68.04. The BMI uses that rounded weight
        // and the height in metres.
        assertEquals(68.04, weights.get(0).getWeight(), 1e-9);
        assertEquals(68.04 / (1.778 * 1.778), weights.get(0).getBmi(), 1e-9);
    }

    @Test
    public void generatePlanShowsTheAnswersThenOpensMainScreen() {
        // Height and weight are seeded as raw double bits, the form the screens read. 182.88 cm is
        // exactly 6 ft.
        prefs.edit().putLong("height", Double.doubleToRawLongBits(182.88))
                .putLong("weight", Double.doubleToRawLongBits(80)).putString("units", "Imperial")
                .putInt("difficult", 3).putBoolean("focusArms", true).putInt("goal", 2).apply();
        GeneratePlan plan = start(GeneratePlan.class);
        TextView title = plan.findViewById(R.id.textView22);
        TextView note = plan.findViewById(R.id.textView27);
        // The texts appear on a fixed schedule counted in 80 ms ticks: the title and the size
        // summary after 10 ticks, then a new note every 15 ticks.
        idle(10 * 80);
        assertEquals(plan.getString(R.string.generate_voice1), title.getText().toString());
        // The summary uses the stored imperial units, 182.88 cm → 6.0 ft and 80 kg / 0.453592 ≈
        // 176.4 lb, each formatted with locale grouping and one decimal.
        assertEquals(String.format("%,.1f", 6.0) + " " + plan.getString(R.string.generate_feet_summary)
                + ",  " + String.format("%,.1f", 80 / 0.453592) + " lb", note.getText().toString());
        idle(15 * 80);
        assertEquals(plan.getString(R.string.generate_note_difficult3), note.getText().toString());
        idle(15 * 80);
        // With arms as the only focus area, the third focus note is shown.
        assertEquals(plan.getString(R.string.generate_note_focus3), note.getText().toString());
        idle(15 * 80);
        assertEquals(plan.getString(R.string.generate_note_goal2), note.getText().toString());
        // After the last note the bar runs to 100 percent, and then the main screen is opened.
        idle(5000);
        assertEquals(100, ((ProgressBar) plan.findViewById(R.id.generateProgress)).getProgress());
        assertEquals("100 %", ((TextView) plan.findViewById(R.id.progressText)).getText().toString());
        next(plan, MainActivity.class);

        // Left (Back or a rotation) while running: the old screen opens nothing.
        ActivityController<GeneratePlan> left = Robolectric.buildActivity(GeneratePlan.class).setup();
        // Destroying the screen before its schedule ends must cancel its pending steps, so idling
        // afterwards launches nothing from it.
        left.pause().stop().destroy();
        idle(9000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void mainScreenShowsItsBarsAndEndsTheFirstStart() {
        MainActivity main = start(MainActivity.class);
        // isShown needs the view and all its ancestors to be visible, so each tab and entry must
        // really be on screen, not merely present in the layout.
        for (int id : new int[]{R.id.tabWorkouts, R.id.tabProgress, R.id.tabDashboard, R.id.settingsEntry, R.id.premiumEntry}) {
            assertTrue(main.findViewById(id).isShown());
        }
        // Opening the main screen clears the first-start flag, which the splash uses to choose
        // between setup and the main screen.
        assertFalse(prefs.getBoolean("firstTimeStarting", true));
    }
}
