// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * The rewarded video of one context (MobileAds.getRewardedVideoAdInstance). paused and destroyed
 * record the lifecycle calls it got.
 */
public final class RewardedVideoAd {
    public final Context context;
    public boolean paused;
    public boolean destroyed;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener adListener) { listener = adListener; }

    public void loadAd(String adUnitId, AdRequest request) {
        final boolean filled = MobileAds.canFill(adUnitId);
        MobileAds.answer(filled, new Runnable() {
            @Override public void run() {
                loaded = filled;
                if (listener == null || destroyed) {
                    return;
                }
                if (filled) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Plays a loaded ad once: opened, started, rewarded unless MobileAds.skip, closed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener == null) {
                    return;
                }
                // All callbacks run at once in one post, while in the SDK they follow the video
                // and the user's close.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                if (!MobileAds.skip) {
                    listener.onRewarded(new RewardItem() {});
                }
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /**
     * This only records the call, while the SDK pauses the playing ad.
     */
    public void pause(Context c) { paused = true; }
    public void resume(Context c) { paused = false; }

    public void destroy(Context c) {
        destroyed = true;
        listener = null;
    }
}
