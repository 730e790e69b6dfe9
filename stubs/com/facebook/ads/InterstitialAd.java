// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * An interstitial ad. The switch fill, for tests, gives every load with a usable placement id an
 * ad (banners and rewarded videos included).
 */
public class InterstitialAd {
    public static boolean fill;
    /** Delay of a load error, as a network round trip would take. */
    static final long NO_FILL_DELAY_MS = 30_000;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    static boolean canFill(String placementId) {
        return fill && placementId != null && !placementId.isEmpty() && !placementId.equals("null");
    }

    /**
     * Runs an answer on the main thread, after a delay when there is no ad.
     */
    static void answer(boolean filled, Runnable answer) {
        // The 30 s wait before a no-fill answer belongs to this stub, while the SDK answers when
        // its server does.
        new Handler(Looper.getMainLooper()).postDelayed(answer, filled ? 0 : NO_FILL_DELAY_MS);
    }

    public void setAdListener(InterstitialAdListener adListener) { listener = adListener; }

    /** Loads an ad with the given kinds of content. */
    public void loadAd(EnumSet<CacheFlag> content) {
        final boolean filled = canFill(placementId);
        answer(filled, new Runnable() {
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

    public boolean isAdLoaded() { return loaded && !destroyed; }

    /** Shows the loaded ad once; the user dismisses it. */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    // Dismissed comes right after show, with no onInterstitialDisplayed before it
                    // as the SDK sends.
                    listener.onInterstitialDismissed();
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
