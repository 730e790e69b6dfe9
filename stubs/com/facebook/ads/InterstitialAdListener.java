// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Interstitial events: onAdLoaded when loaded, onError on a load error, onInterstitialDismissed when the
 * shown ad is dismissed.
 */
public interface InterstitialAdListener {
    /**
     * These callbacks take no Ad argument here.
     */
    void onAdLoaded();
    void onError();
    void onInterstitialDismissed();
}
