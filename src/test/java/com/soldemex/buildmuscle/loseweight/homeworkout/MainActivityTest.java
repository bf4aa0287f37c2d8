package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void reachingMainScreenEndsFirstStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).getBoolean("firstTimeStarting", true));
    }
}
