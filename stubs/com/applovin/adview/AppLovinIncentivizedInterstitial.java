// Stand-in for the AppLovin SDK, not the real one: no ad unless a test sets AppLovinSdk.fill.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * A rewarded video: preload, then show once it is ready.
 */
public final class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial() {}

    public static AppLovinIncentivizedInterstitial create(Context context) {
        // Ignores the context; the real factory binds the ad to that context's SDK instance.
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        final boolean filled = AppLovinSdk.canFill();
        AppLovinSdk.answer(filled, new Runnable() {
            @Override public void run() {
                if (filled) {
                    ad = new AppLovinAd() {};
                    listener.adReceived(ad);
                } else {
                    listener.failedToReceiveAd(AppLovinAdLoadListener.NO_FILL);
                }
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * Plays the ready ad once: playback begins, then ends fully watched unless AppLovinSdk.skip.
     * The reward and display listeners are taken and not called here.
     */
    public void show(Context context, Object rewardListener, final AppLovinAdVideoPlaybackListener playbackListener,
            Object displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        // The click listener is never called either; the real SDK reports display, reward and
        // click events to these listeners.
        AppLovinSdk.answer(true, new Runnable() {
            @Override public void run() {
                if (playbackListener != null) {
                    playbackListener.videoPlaybackBegan(shown);
                    boolean skipped = AppLovinSdk.skip;
                    playbackListener.videoPlaybackEnded(shown, skipped ? 40.0 : 100.0, !skipped);
                }
            }
        });
    }
}
