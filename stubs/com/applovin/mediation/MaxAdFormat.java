// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

/** Ad formats; only the banner, whose adaptive size is the standard phone banner, 50 dp high. */
public final class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);

    private final int width, height;

    private MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size in dp for the activity's screen: the screen's width and the format's height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenWidthDp = Math.round(metrics.widthPixels / metrics.density);
        return new AppLovinSdkUtils.Size(screenWidthDp > 0 ? screenWidthDp : width, height);
    }
}
