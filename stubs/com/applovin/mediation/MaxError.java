// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here: why a load or display failed.
package com.applovin.mediation;

/** Why an ad failed to load or show; the app only hands it back to its listeners. */
public interface MaxError {
}
