// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here.
package com.applovin.mediation;

/** Callbacks of a full-screen ad, called on the main thread. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
