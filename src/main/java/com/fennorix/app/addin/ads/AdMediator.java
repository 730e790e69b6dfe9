/*
 * Base for one ad network. AdController calls initialize on each network, then attachBanner. On a
 * refresh it places getBannerView's result itself through place, and it tries showFullscreenAd
 * network by network until one returns true.
 */
package com.fennorix.app.addin.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fennorix.app.entry.Entry;

import java.util.Properties;

/**
 * One ad network as AdController uses it: a full-screen ad and an optional banner view.
 */
public abstract class AdMediator {
    public abstract void initialize(Entry entry, Properties settings);
    /** True when an ad was shown for the placement. */
    public abstract boolean showFullscreenAd(String placement);
    public abstract String getName();
    public abstract void destroy();
    /** Loads and returns the banner view, or null when there is none. */
    public abstract View getBannerView();
    public abstract String getAdType();

    /**
     * Places the banner view, if any, in the container.
     */
    public void attachBanner(AdController controller, ViewGroup container) {
        place(container, getBannerView());
    }

    /**
     * Adds a banner at the bottom centre of the container; null adds nothing.
     */
    static void place(ViewGroup container, View banner) {
        // Returning null from getBannerView is how a network without a banner stays out of the
        // container.
        if (banner != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These rules act only inside a RelativeLayout. Every banner gets the same
            // bottom-centre spot, so with several banners the last one added is drawn on top.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            container.addView(banner, params);
        }
    }
}
