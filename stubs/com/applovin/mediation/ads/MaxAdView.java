// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here: the banner view.
// Loads go to AdInventory, which has no ad unless a test gave one, so loads normally fail.
package com.applovin.mediation.ads;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AdInventory;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    /** Like the real SDK's, it takes the application's context (the real one takes the SDK's). */
    public MaxAdView(String adUnitId) {
        super(ActivityThread.currentApplication());
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the real SDK passes the pair on with its ad requests.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * Does nothing here, since this banner loads only on loadAd() and never refreshes, unlike the
     * real one, which reloads on a timer while auto-refresh is on.
     */
    public void startAutoRefresh() {
    }

    /** Asks for a banner; the answer comes on the main thread. */
    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            MaxAd ad = AdInventory.take(adUnitId);
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, AdInventory.error(204, "No fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
