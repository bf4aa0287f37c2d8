// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here: a loaded ad.
package com.applovin.mediation;

/** A loaded ad; the app only hands it back to its listeners. */
public interface MaxAd {
}
