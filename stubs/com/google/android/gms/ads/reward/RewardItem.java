// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads.reward;

/**
 * The reward a rewarded video gives.
 */
public interface RewardItem {
}
