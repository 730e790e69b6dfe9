// Stand-in for the Google Mobile Ads (AdMob) SDK, not the real one: no ad unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view. A load tells its listener onAdLoaded or onAdFailedToLoad; it draws nothing.
 */
public final class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { adSize = size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener adListener) { listener = adListener; }

    /** Frees the view: a load still under way answers no one. */
    public void destroy() { listener = null; }

    public void loadAd(AdRequest request) {
        // A missing ad unit id only fails to fill here, while the SDK throws IllegalStateException
        // when the size or id is unset.
        final boolean filled = MobileAds.canFill(adUnitId);
        MobileAds.answer(filled, new Runnable() {
            @Override public void run() {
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
}
