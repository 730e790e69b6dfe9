// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad: load, then show once it is loaded; the user then closes it.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener adListener) { listener = adListener; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        // Without an ad unit id this fails to fill, while the SDK throws IllegalStateException.
        final boolean filled = MobileAds.canFill(adUnitId);
        MobileAds.answer(filled, new Runnable() {
            @Override public void run() {
                loaded = filled;
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Shows a loaded ad once: the listener hears onAdOpened, then onAdClosed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    // Closed follows at once here, while the SDK waits for the user.
                    listener.onAdClosed();
                }
            }
        });
    }
}
