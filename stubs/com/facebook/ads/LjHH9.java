// Stand-in for the Facebook Audience Network SDK under the names this code calls, not the real one: no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A rewarded video ad; it has an ad only with cfbeu.fill. skip, for tests, makes the user close
 * a video before its end. destroyed records Q.
 */
public class LjHH9 {
    public static boolean skip;
    public boolean destroyed;
    private final String placementId;
    private Vyj listener;
    private boolean loaded;

    public LjHH9(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the listener. */
    public void Mf(Vyj adListener) { listener = adListener; }

    /** Loads an ad. */
    public void Mf() {
        final boolean filled = cfbeu.canFill(placementId);
        cfbeu.answer(filled, new Runnable() {
            @Override public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                loaded = filled;
                if (filled) {
                    listener.Mf();
                } else {
                    listener.so();
                }
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean T() { return loaded; }

    /** Whether the loaded ad has expired; a destroyed ad counts as expired. */
    public boolean so() { return destroyed; }

    /** Shows the loaded ad once; a video watched to its end calls a. */
    public boolean usgm() {
        if (!T() || so()) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null && !skip) {
                    listener.a();
                }
            }
        });
        return true;
    }

    /** Destroys the ad. */
    public void Q() {
        destroyed = true;
        listener = null;
    }
}
