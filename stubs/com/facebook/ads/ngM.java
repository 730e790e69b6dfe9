// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view: Mf loads it, so destroys it. It draws nothing.
 */
public class ngM extends View {
    private final String placementId;
    private boolean destroyed;

    public ngM(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Loads an ad, which only cfbeu.fill and a usable placement id give; a destroyed view loads nothing.
     */
    public void Mf() {
        setVisibility(!destroyed && cfbeu.canFill(placementId) ? VISIBLE : INVISIBLE);
    }

    public void so() {
        destroyed = true;
        setVisibility(INVISIBLE);
    }
}
