/*
 * Loads one interstitial per call and shows it as soon as it has loaded; closing it after it was
 * displayed writes the caller's key into the shared preferences, and every ending path (closed,
 * load failure, display failure) destroys the ad. Each call builds its own ad and listener, so
 * calls share no state.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Unlocks a workout behind an ad: shows an interstitial, and once it has been shown and closed
 * stores the caller's key as true in "qA1sa2", so the caller's next tap opens the workout. With no
 * ad to show nothing is stored and the workout stays locked.
 */
public class AdGate {

    private final Context context;
    private final Activity activity;

    public AdGate(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void showAd(final String key) {
        final MaxInterstitialAd ad = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        ad.setListener(new MaxAdListener() {
            // Kept per call and set only by onAdDisplayed, so a close without a display stores
            // nothing.
            private boolean shown;

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (ad.isReady()) {
                    ad.showAd(activity);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                shown = true;
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (shown) {
                    context.getSharedPreferences("qA1sa2", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
                }
                // The ad object serves one showing; the next call creates a new one.
                ad.destroy();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                ad.destroy();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                ad.destroy();
            }
        });
        ad.loadAd();
    }

    public void requestAdUnlock(String key) { showAd(key); }
}
