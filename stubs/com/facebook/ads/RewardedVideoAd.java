// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A rewarded video ad; it has an ad only with InterstitialAd.fill. skip, for tests, makes the user close
 * a video before its end. destroyed records a destroy call.
 */
public class RewardedVideoAd {
    public static boolean skip;
    public boolean destroyed;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) { listener = adListener; }

    public void loadAd() {
        final boolean filled = InterstitialAd.canFill(placementId);
        InterstitialAd.answer(filled, new Runnable() {
            @Override public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                loaded = filled;
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    listener.onError();
                }
            }
        });
    }

    public boolean isAdLoaded() { return loaded; }

    /** Whether the loaded ad has expired; a destroyed ad counts as expired. */
    public boolean isAdInvalidated() { return destroyed; }

    /** Shows the loaded ad once; a video watched to its end calls onRewardedVideoCompleted. */
    public boolean show() {
        if (!isAdLoaded() || isAdInvalidated()) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null && !skip) {
                    // Nothing else is called, while the SDK also sends onRewardedVideoClosed when
                    // the user closes the video.
                    listener.onRewardedVideoCompleted();
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
