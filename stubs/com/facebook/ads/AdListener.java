// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Banner events: onError on a load error, onAdLoaded when an ad is loaded.
 */
public interface AdListener {
    /**
     * There are no Ad or AdError arguments here.
     */
    void onError();
    void onAdLoaded();
}
