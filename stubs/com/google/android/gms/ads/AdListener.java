// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

/**
 * Ad events; a load ends in onAdLoaded or onAdFailedToLoad, a show in onAdOpened then onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
}
