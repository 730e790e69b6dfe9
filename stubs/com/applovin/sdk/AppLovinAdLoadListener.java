// Stand-in for the AppLovin SDK, not the real one: no ad unless a test sets AppLovinSdk.fill.
package com.applovin.sdk;

/**
 * A load ends in adReceived or failedToReceiveAd.
 */
public interface AppLovinAdLoadListener {
    /** failedToReceiveAd code when there is no ad. */
    int NO_FILL = 204;

    void adReceived(AppLovinAd ad);
    void failedToReceiveAd(int errorCode);
}
