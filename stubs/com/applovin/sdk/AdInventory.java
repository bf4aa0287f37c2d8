// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which is not served here. Not part of the
// real SDK: the stand-in's ad network. It has no ad to give, so every load fails with "no fill",
// unless a test's own call to give() puts one ad up for an ad unit. It also notes which ad units
// were asked for.
package com.applovin.sdk;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdInventory {

    private static final Map<String, Integer> stock = new HashMap<>();
    private static final List<String> requests = new ArrayList<>();

    private AdInventory() {
    }

    /** Puts one ad up for the next load of this ad unit (tests only). */
    public static synchronized void give(String adUnitId) {
        stock.merge(adUnitId, 1, Integer::sum);
    }

    /** The ad units asked for, one entry per load, in order. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Forgets the given ads and the requests. */
    public static synchronized void reset() {
        stock.clear();
        requests.clear();
    }

    /** Notes a load of the ad unit and hands out its ad, or null when there is none. */
    public static synchronized MaxAd take(String adUnitId) {
        requests.add(adUnitId);
        Integer left = stock.get(adUnitId);
        if (left == null || left == 0) {
            return null;
        }
        stock.put(adUnitId, left - 1);
        return new MaxAd() {
            @Override
            public String toString() {
                return "MaxAd{" + adUnitId + "}";
            }
        };
    }

    /** The error of a load that found no ad, or of showing an ad that is not loaded. */
    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public String toString() {
                return "MaxError{code=" + code + ", message=" + message + "}";
            }
        };
    }
}
