// Stand-in for the AppLovin SDK, not the real one: no ad unless a test sets AppLovinSdk.fill.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Full-screen ads the SDK keeps loaded by itself once initialized.
 */
public final class AppLovinInterstitialAd {
    /** How many ads were displayed, for tests to read. */
    public static int shown;

    private AppLovinInterstitialAd() {}

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.canFill();
    }

    /**
     * Displays a ready ad; the user closes it. Without one, nothing shows.
     */
    public static void show(Context context) {
        if (isAdReadyToDisplay(context)) {
            // Only counts here; the real SDK displays a full-screen ad.
            shown++;
        }
    }
}
