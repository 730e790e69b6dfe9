// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads.reward;

/**
 * Rewarded video events: loaded (or failed), then on show opened, started, rewarded when watched
 * to the end, closed.
 */
public interface RewardedVideoAdListener {
    void onRewarded(RewardItem item);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdFailedToLoad(int errorCode);
    /**
     * This is never called here, unlike the SDK.
     */
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoStarted();
}
