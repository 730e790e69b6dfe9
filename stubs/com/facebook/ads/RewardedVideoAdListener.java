// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

/**
 * Rewarded video events: onAdLoaded when loaded, onRewardedVideoCompleted when a shown video is watched
 * to its end, onError on a load error.
 */
public interface RewardedVideoAdListener {
    /**
     * The SDK's onRewardedVideoClosed callback is missing here.
     */
    void onAdLoaded();
    void onRewardedVideoCompleted();
    void onError();
}
