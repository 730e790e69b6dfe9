// Stand-in for the THAds ad service, not the real one: it has no ad to give.
package net.thdl;

import android.app.Activity;

/**
 * Ad service entry point. A load is kept as the last request and never gets an ad.
 */
public final class THAdsManager {
    private static Activity activity;
    /** The placement of the last load, for tests to read. */
    public static String lastRequest;

    private THAdsManager() {}

    public static void init(Activity host) {
        activity = host;
    }

    /**
     * Loads are ignored until init.
     */
    public static void loadAd(String placement) {
        if (activity != null) {
            lastRequest = placement;
        }
    }
}
