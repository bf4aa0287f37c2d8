// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here.
package com.applovin.mediation;

/** Callbacks of a banner, called on the main thread. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
