/*
 * Checks the ad gate in front of advanced workouts on the cardio, plank, body-part and upper/lower
 * lists. AdInventory decides whether an ad is ready: reset empties it and give stocks one for the
 * ad unit, so a test controls each tap's outcome. A gated tap that shows an ad only records its
 * unlock key in preferences, and the workout start comes on the next tap. With showAds off the
 * gate is skipped. Keys persist in preferences, so later taps in the same test see earlier
 * unlocks.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static com.soldemex.buildmuscle.loseweight.homeworkout.HomeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.sdk.AdInventory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ResourceIdSetOne;
import app.resources.ResourceIds;
import common.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeAdGateTest {
    /**
     * The unit AdInventory.give stocks before each gated tap.
     */
    private static final String AD_UNIT = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /** With ads on, an advanced workout opens only after its ad was shown; with ads off at once. */
    @Test
    public void advancedWorkoutOpensAfterItsAd() {
        // Empties the ad inventory so no ad left from another test is ready.
        AdInventory.reset();
        prefs().edit().putBoolean("showAds", true).commit();
        CardioWorkouts cardio = openList(CardioWorkouts.class, resources.R.id.cardioButton);
        // No ad to show: nothing opens and nothing is unlocked.
        assertNull(tap(cardio, ResourceIds.advancedLayout));
        assertFalse(prefs().getBoolean("isCardioAdvancedAdWatched", false));
        // An ad is shown and closed: still nothing opens on this tap, the next tap opens it.
        AdInventory.give(AD_UNIT);
        assertNull(tap(cardio, ResourceIds.advancedLayout));
        assertTrue(prefs().getBoolean("isCardioAdvancedAdWatched", false));
        assertStart(tap(cardio, ResourceIds.advancedLayout), "CardioAdvanced", 3, "20", ActivityHelper.cardioAdvancedName);

        // With showAds off, the plank list's advanced workout starts on the first tap with no ad
        // stocked.
        prefs().edit().putBoolean("showAds", false).commit();
        PlankWorkouts plank = openList(PlankWorkouts.class, resources.R.id.plankButton);
        assertStart(tap(plank, R.id.plankAdvanced), "PlankAdvanced", 3, "20", ActivityHelper.PLANK_ADVANCED_NAME);
    }

    /** Each advanced workout unlocks under its own key, and only that one. */
    @Test
    public void eachAdvancedWorkoutHasItsOwnKey() {
        AdInventory.reset();
        prefs().edit().putBoolean("showAds", true).commit();
        // All three lists are opened while ads are on and kept for the whole loop.
        Activity body = openList(BodyPartSpecificWorkouts.class, resources.R.id.bodyPartButton);
        Activity split = openList(UpperLowerSplitWorkouts.class, resources.R.id.upperLowerButton);
        Activity plank = openList(PlankWorkouts.class, resources.R.id.plankButton);
        Object[][] rows = {
                {body, ViewIds.absAdvanced, "isAbsAdvancedAdWatched"}, {body, ViewIds.chestAdvanced, "isChestAdvancedAdWatched"},
                {body, ViewIds.armsAdvanced, "isArmsAdvancedAdWatched"}, {body, ViewIds.shouldersAdvanced, "isShoulderAdvancedAdWatched"},
                {body, ViewIds.backAdvanced, "isBackAdvancedAdWatched"}, {body, ViewIds.legsAdvanced, "isLegsAdvancedAdWatched"},
                {split, ResourceIdSetOne.advancedUpperLayout, "isUpperAdvancedAdWatched"},
                {split, ResourceIdSetOne.advancedLowerLayout, "isLowerAdvancedAdWatched"},
                {plank, R.id.plankAdvanced, "isPlankAdvancedAdWatched"},
        };
        int unlocked = 0;
        for (Object[] row : rows) {
            // One ad per row: the first tap spends it to unlock and opens nothing.
            AdInventory.give(AD_UNIT);
            assertNull((String) row[2], tap((Activity) row[0], (Integer) row[1]));
            assertTrue((String) row[2], prefs().getBoolean((String) row[2], false));
            // The count of keys ending in AdWatched grows by exactly one per row, reaching 9 after
            // the last, so a tap never sets another workout's key.
            assertEquals((String) row[2], ++unlocked, prefs().getAll().keySet().stream().filter(k -> k.endsWith("AdWatched")).count());
            // The second tap, with the key now set, starts WorkoutStartScreen.
            assertEquals(WorkoutStartScreen.class.getName(), tap((Activity) row[0], (Integer) row[1]).getComponent().getClassName());
        }
    }
}
