// Stand-in for the Unity Ads SDK, not the real one: no ad unless a test sets UnityAds.fill.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The SDK, all static. The switches are for tests: fill makes every placement ready once
 * initialized with a usable game id, skip makes the user skip a video, fail makes it fail playing.
 */
public final class UnityAds {
    public static boolean fill;
    public static boolean skip;
    public static boolean fail;
    /** The game's placements, as set up for it on the ads service. */
    static final String[] PLACEMENTS = {"video", "rewardedVideo"};
    /** Delay of an initialization error, as a network round trip would take. */
    static final long ERROR_DELAY_MS = 30_000;
    private static boolean initialized;
    private static boolean debugMode;
    private static IUnityAdsListener listener;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * Only INVALID_ARGUMENT exists here; the SDK's enum has more error kinds, such as SHOW_ERROR.
     */
    public enum UnityAdsError { INVALID_ARGUMENT }

    private UnityAds() {}

    /**
     * Always true here, while the SDK checks the device's Android version.
     */
    public static boolean isSupported() { return true; }

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    /**
     * A missing or "null" game id leaves the SDK uninitialized and reports INVALID_ARGUMENT later.
     */
    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener adsListener) {
        listener = adsListener;
        if (debugMode) {
            Log.d("UnityAds", "initialize " + gameId);
        }
        initialized = gameId != null && !gameId.isEmpty() && !gameId.equals("null");
        Handler main = new Handler(Looper.getMainLooper());
        if (!initialized) {
            main.postDelayed(new Runnable() {
                @Override public void run() { adsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "invalid game id " + gameId); }
            }, ERROR_DELAY_MS);
        } else if (fill) {
            main.post(new Runnable() {
                @Override public void run() {
                    for (String placement : PLACEMENTS) {
                        adsListener.onUnityAdsReady(placement);
                    }
                }
            });
        }
    }

    public static boolean isInitialized() { return initialized; }

    public static boolean isReady(String placementId) {
        return initialized && fill && java.util.Arrays.asList(PLACEMENTS).contains(placementId);
    }

    /**
     * Plays a ready placement: start, then finish COMPLETED, SKIPPED with skip, or ERROR with fail.
     */
    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener shownTo = listener;
        if (!isReady(placementId) || shownTo == null) {
            // Returns silently, while the SDK reports a show error to the listener when the
            // placement is not ready.
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                shownTo.onUnityAdsStart(placementId);
                shownTo.onUnityAdsFinish(placementId, fail ? FinishState.ERROR : skip ? FinishState.SKIPPED : FinishState.COMPLETED);
            }
        });
    }
}
