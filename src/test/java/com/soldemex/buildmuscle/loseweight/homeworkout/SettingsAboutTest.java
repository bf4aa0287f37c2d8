/*
 * Opens the About screen on its own and checks its name and version texts and that its back
 * control closes it.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    @Test
    public void aboutShowsNameAndVersionAndCloses() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Home Workout", ((TextView) about.findViewById(R.id.aboutAppName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        // performClick runs the listener at once, so finish() has been called by the next line.
        about.findViewById(R.id.aboutBack).performClick();
        assertTrue(about.isFinishing());
    }
}
