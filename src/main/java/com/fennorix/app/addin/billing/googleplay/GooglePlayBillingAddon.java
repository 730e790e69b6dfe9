/*
 * Rewarded-ad add-in: onAttach builds an AdManager with the shared settings and a reward callback,
 * and pause, resume and detach are passed on to it. startAd records the request in slot and asks
 * AdManager to show any ad. If none can be shown it reports failure at once. Otherwise the reward
 * callback later finishes the slot with whether the ad was completed.
 */
package com.fennorix.app.addin.billing.googleplay;

import com.fennorix.app.addin.billing.BillingAddon;
import com.fennorix.app.addin.billing.BillingSlot;
import com.fennorix.app.addin.billing.network.AdManager;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.addin.config.ConfigAddon;
import com.fennorix.core.callback.Callback;

/**
 * Supplies startAd with rewarded ads: each request waits in a slot until the shown ad reports its
 * reward, and fails at once when no network has an ad.
 */
public final class GooglePlayBillingAddon extends BillingAddon {
    private AdManager adManager;
    /** The request waiting for a reward result; a new request replaces it. */
    private BillingSlot slot;
    private final RewardCallback rewardCallback = new RewardCallback() {
        @Override public void onResult(boolean completed) { finish(completed); }
    };

    @Override public void onAttach() {
        adManager = new AdManager(entry, rewardCallback, ((ConfigAddon) entry.getAddin(ConfigAddon.class)).getProperties());
    }

    @Override public void onResume() { adManager.resumeAll(); }
    @Override public void onPause() { adManager.pauseAll(); }

    @Override public void onDetach() {
        adManager.destroy();
    }

    @Override public void startAd(String placement, String adUnitId, String networkName,
            Callback network, int priority, Object tag, boolean showFirst) {
        BillingSlot request = new BillingSlot();
        request.placement = placement;
        request.adUnitId = adUnitId;
        request.networkName = networkName;
        request.network = network;
        request.priority = priority;
        request.tag = tag;
        // Stored before showAny so that a reward reported during that call still finds its
        // request.
        slot = request;
        if (!adManager.showAny()) {
            finish(false);
        }
    }

    /**
     * Hands the result to the waiting request once; a result with no request waiting is dropped.
     */
    private void finish(boolean success) {
        BillingSlot request = slot;
        // Cleared before the callback runs, so a second result is dropped and a startAd made from
        // inside the callback keeps its new slot.
        slot = null;
        if (request != null && request.network != null) {
            request.network.onResult(success);
        }
    }
}
