// Stand-in for the Facebook Audience Network SDK (not the real one): only the members this code calls; no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view: loadAd loads it, destroy destroys it. It draws nothing.
 */
public class AdView extends View {
    private final String placementId;
    private boolean destroyed;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Loads an ad, which only InterstitialAd.fill and a usable placement id give; a destroyed view loads nothing.
     */
    public void loadAd() {
        // This only sets visibility, while the SDK would also call an AdListener.
        setVisibility(!destroyed && InterstitialAd.canFill(placementId) ? VISIBLE : INVISIBLE);
    }

    public void destroy() {
        destroyed = true;
        setVisibility(INVISIBLE);
    }
}
