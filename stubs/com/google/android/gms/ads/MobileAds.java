// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * SDK entry point. The two switches are for tests: fill gives every valid load an ad, skip makes
 * the user close a rewarded video before it rewards.
 */
public final class MobileAds {
    public static boolean fill;
    public static boolean skip;
    /** Delay of a no-fill answer, as a network round trip would take. */
    static final long NO_FILL_DELAY_MS = 30_000;
    private static String applicationId;
    private static RewardedVideoAd rewardedAd;

    private MobileAds() {}

    public static void initialize(Context context, String appId) {
        // This only stores the id, while the SDK starts up here.
        applicationId = appId;
    }

    /**
     * One rewarded video ad per context, as in the SDK.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedAd == null || rewardedAd.context != context) {
            rewardedAd = new RewardedVideoAd(context);
        }
        return rewardedAd;
    }

    /**
     * Stand-in helper: whether a load for this ad unit gets an ad: only with fill and a usable id.
     */
    public static boolean canFill(String adUnitId) {
        return fill && adUnitId != null && !adUnitId.isEmpty() && !adUnitId.equals("null");
    }

    /**
     * Stand-in helper: runs a load answer on the main thread: an ad soon, no fill after a delay.
     */
    public static void answer(boolean filled, Runnable answer) {
        // The 30 s wait before a no-fill answer belongs to this stub, while the SDK answers when
        // its servers do.
        new Handler(Looper.getMainLooper()).postDelayed(answer, filled ? 0 : NO_FILL_DELAY_MS);
    }
}
