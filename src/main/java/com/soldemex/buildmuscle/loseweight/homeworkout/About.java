/*
 * Shows the app's version, read from the package manager, in a formatted string and closes on the
 * back arrow.
 */
package com.soldemex.buildmuscle.loseweight.homeworkout;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The about screen, opened from Settings: the app's name and version, and a back arrow. */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; the helper and findViewById calls below look views up in
        // it.
        setContentView(R.layout.activity_about);
        ActivityHelper helper = new ActivityHelper();
        helper.setUpLayout(this, findViewById(R.id.aboutRoot));
        helper.setUpWindow(this);

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry shows "?" as the version rather than failing the screen.
            version = "?";
        }
        ((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.aboutVersion, version));
        findViewById(R.id.aboutBack).setOnClickListener(v -> finish());
    }
}
