// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here: the full-screen
// ad. Loads go to AdInventory, which has no ad unless a test gave one, so loads normally fail and
// isReady() stays false. A loaded ad, once shown, is displayed and closed at once (the stand-in has
// no ad screen), so its listener hears onAdDisplayed and then onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AdInventory;

public class MaxInterstitialAd {

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loaded;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the answer comes on the main thread. */
    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            MaxAd ad = AdInventory.take(adUnitId);
            loaded = ad;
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

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    /** Shows the loaded ad once; without one, the listener hears onAdDisplayFailed. */
    public void showAd(Activity activity) {
        if (destroyed) {
            return;
        }
        final MaxAd ad = loaded;
        loaded = null;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onAdDisplayFailed(null, AdInventory.error(-24, "Ad not ready"));
            } else {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
