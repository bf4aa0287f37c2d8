/*
 * Hosts the three tabs in one container: showTab recolours the tab labels and swaps in a new
 * fragment from newTabFragment, while the top bar opens settings and the premium screen. Each time
 * it is created it also marks the first start as over in the shared preferences.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The main screen: a fragment container under a top bar (Settings, Premium) and over a bottom bar
 * of three tabs (Workouts, Progress, Dashboard). Each tab shows a fresh instance of its fragment.
 */
public class MainActivity extends AppCompatActivity {

    /** Set by Subs once a purchase is verified. */
    public static boolean premiumActive = false;
    /** Set by Subs: ads are to be hidden from the next resume on. */
    public static boolean hideAdsOnResume = false;

    /**
     * The tab ids in bottom-bar order; showTab and the listeners walk this array, so a new tab
     * must be added here too.
     */
    private final int[] tabs = {R.id.tabWorkouts, R.id.tabProgress, R.id.tabDashboard};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(R.id.mainRoot));
        helper.setUpWindow(this);

        // Reaching the main screen ends the first start, whichever setup path led here.
        getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStarting", false).apply();

        findViewById(R.id.settingsEntry).setOnClickListener(v -> startActivity(new Intent(this, AppSettings.class)));
        findViewById(R.id.premiumEntry).setOnClickListener(v -> startActivity(new Intent(this, Subs.class)));
        for (int tab : tabs) {
            // Each listener passes its own view id, so one method serves all tabs.
            findViewById(tab).setOnClickListener(v -> showTab(v.getId()));
        }
        // After recreation the fragment manager restores the shown fragment, so the first tab is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            showTab(R.id.tabWorkouts);
        }
    }

    private void showTab(int tabId) {
        for (int tab : tabs) {
            ((TextView) findViewById(tab)).setTextColor(ContextCompat.getColor(this,
                    tab == tabId ? R.color.tabSelected : R.color.tabUnselected));
        }
        Fragment fragment = newTabFragment(tabId);
        if (fragment != null) {
            // replace drops the old tab's fragment; commit runs the change later on the main
            // thread, not at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    private Fragment newTabFragment(int tabId) {
        // A fresh fragment has an empty view, so its static reload flag is raised for its first resume
        // (the dashboard raises its own in onCreateView).
        if (tabId == R.id.tabProgress) {
            WorkoutProgressFragment.sFirstResume = true;
            return new WorkoutProgressFragment();
        }
        if (tabId == R.id.tabDashboard) {
            return new BmiDashboardFragment();
        }
        if (tabId == R.id.tabWorkouts) {
            return new WorkoutHomeFragment();
        }
        // An unknown id gives null, and showTab then only recolours the labels.
        return null;
    }
}
