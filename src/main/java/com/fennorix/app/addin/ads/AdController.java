/*
 * Creates the four ad mediators when attached and lets every one initialize before any banner is
 * placed. It then adds their banners to a full-screen RelativeLayout laid over the game's content.
 * A full-screen request walks the mediators in fixed order until one shows an ad. Banner
 * visibility follows the activity's resume and pause and is applied on the UI thread. Settings
 * come from ConfigAddon's shared Properties, so ConfigAddon must be registered with Entry.
 */
package com.fennorix.app.addin.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fennorix.app.addin.Addin;
import com.fennorix.app.addin.ads.networks.AdMobMediator;
import com.fennorix.app.addin.ads.networks.AppLovinMediator;
import com.fennorix.app.addin.ads.networks.FacebookMediator;
import com.fennorix.app.addin.ads.networks.UnityMediator;
import com.fennorix.app.addin.config.ConfigAddon;
import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.EventTracker;

import java.util.Properties;

/**
 * Shows full-screen ads through the four mediators, places their banners in a layer over the game
 * and owns the exit dialog. Messages from Entry.sendMessage reach it through handler.
 */
public final class AdController extends Addin {
    static final String TAG = "AdController";
    /** Text of the exit dialog in the ad settings. */
    static final String EXIT_TEXT_KEY = "exit_text";

    /**
     * Bound to the main looper, so messages from Entry.sendMessage (what 0) and the exit request
     * (what 1) run on the UI thread whichever thread sent them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageHandler(this));
    ExitDialogController exitDialog;
    EventTracker tracker;
    RelativeLayout adContainer;
    /** True while banners are shown and there is one to show. */
    boolean visible;
    Properties settings;
    /**
     * Empty rather than null before attach and after detach, so every loop over it runs zero
     * times; showFullscreenAd then returns false.
     */
    private AdMediator[] mediators = new AdMediator[0];
    private RewardAdConfig rewardAdConfig;

    /**
     * "gameExit" shows the exit dialog; any other message is a placement for a full-screen ad.
     */
    static void sendEvent(AdController controller, String message) {
        if (message.equals("gameExit")) {
            // Only the exit goes through the handler; a placement calls showFullscreenAd straight
            // away on the caller's thread.
            controller.handler.sendEmptyMessage(1);
        } else {
            controller.showFullscreenAd(message);
        }
    }

    @Override public void onAttach() {
        // Read here because Entry creates the tracker before it attaches any add-in.
        tracker = entry.getTracker();
        settings = ((ConfigAddon) entry.getAddin(ConfigAddon.class)).getProperties();
        rewardAdConfig = new RewardAdConfig(settings);
        adContainer = new RelativeLayout(entry);
        entry.addContentView(adContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // All are initialized before any banner is placed, as a refresh walks every mediator.
        mediators = new AdMediator[] {new AdMobMediator(), new AppLovinMediator(), new FacebookMediator(), new UnityMediator()};
        for (AdMediator mediator : mediators) {
            mediator.initialize(entry, settings);
        }
        for (AdMediator mediator : mediators) {
            mediator.attachBanner(this, adContainer);
        }
        showBanners(true);
        new AdLoadCallback(this).onResult(1, settings.getProperty(EXIT_TEXT_KEY));
    }

    @Override public void onResume() { showBanners(true); }
    @Override public void onPause() { showBanners(false); }

    @Override public void onDetach() {
        for (AdMediator mediator : mediators) {
            mediator.destroy();
        }
        mediators = new AdMediator[0];
    }

    @Override public void onResult(Object result) {}

    public ExitDialogController getExitDialog() { return exitDialog; }

    public RewardAdConfig getRewardAdConfig() { return rewardAdConfig; }

    /**
     * Takes the banners out of the container and places them again, each reloading its ad.
     */
    public void refreshAds() {
        if (adContainer == null) {
            return;
        }
        // Clearing first matters because ViewGroup.addView throws when the child still has a
        // parent, and a mediator may hand back the same banner view.
        adContainer.removeAllViews();
        for (AdMediator mediator : mediators) {
            AdMediator.place(adContainer, mediator.getBannerView());
        }
        showBanners(true);
    }

    Entry getEntry() { return entry; }

    /**
     * Tries the mediators in order and stops at the first that shows an ad.
     */
    boolean showFullscreenAd(String placement) {
        for (AdMediator mediator : mediators) {
            if (mediator.showFullscreenAd(placement)) {
                Log.i(TAG, mediator.getName() + " " + mediator.getAdType() + " shown for " + placement);
                return true;
            }
        }
        Log.i(TAG, "No full-screen ad ready for " + placement);
        return false;
    }

    /**
     * The container is shown only when asked to and when it holds a banner, else it is GONE.
     */
    private void showBanners(boolean show) {
        if (adContainer != null) {
            // For example, showBanners(true) with no banner added gives false, so the container
            // stays hidden.
            visible = show && adContainer.getChildCount() > 0;
            // Posted to the UI thread so the view change happens there even when this is called
            // from another thread.
            entry.runOnUiThread(new ViewVisibilityUpdater(this));
        }
    }
}
