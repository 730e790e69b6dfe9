/*
 * Robolectric tests that launch GameActivity and drive the ad code through the game: full-screen
 * ads on game messages, the banner in the ad container, the exit dialog, and rewarded videos
 * through the billing add-in. The ad SDK classes used here expose static fill, skip and fail
 * switches, which each test sets before launch to choose which networks have an ad, end early or
 * fail. AppEventsLogger.logged records what the game reported. launch must run before the other
 * helpers, because it sets the fields they use.
 */
package com.fennorix.app.addin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.fennorix.app.addin.ads.networks.AdMobMediator;
import com.fennorix.app.addin.billing.googleplay.GooglePlayBillingAddon;
import com.fennorix.app.addin.billing.network.AdManager;
import com.fennorix.app.addin.config.ConfigAddon;
import com.fennorix.engine.game.GameEngine;
import com.game.GameActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Ads, exit dialog and rewarded ads, run from the game's start through the add-ins Entry creates. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    GameActivity game;
    AdController ads;
    GooglePlayBillingAddon billing;
    Properties settings;
    /**
     * Holds a[0] of each watchIncentivizedAd call, the network name the game reports; reward
     * clears it before each request.
     */
    final List<Object> watched = new ArrayList<>();
    /**
     * Success flag of each rewarded request in order; it is kept across reward calls so a test can
     * check the whole sequence at once.
     */
    final List<Boolean> results = new ArrayList<>();

    /**
     * The switches are static and outlive a test, so each test starts here with no network filled
     * and then turns on only what it needs.
     */
    @Before public void noAds() {
        MobileAds.fill = MobileAds.skip = AppLovinSdk.fill = AppLovinSdk.skip = UnityAds.fill = UnityAds.skip = UnityAds.fail = false;
        VunglePub.fill = VunglePub.skip = InterstitialAd.fill = RewardedVideoAd.skip = false;
    }

    void launch() {
        // setup runs create, start and resume; idling the main looper then runs work posted during
        // start-up before the logger is cleared.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Clears start-up events so the assertions see only what the test itself triggers.
        AppEventsLogger.logged.clear();
        ads = game.getAdController();
        billing = (GooglePlayBillingAddon) game.getAddin(GooglePlayBillingAddon.class);
        settings = ((ConfigAddon) game.getAddin(ConfigAddon.class)).getProperties();
        // Registered after start-up, so every later watchIncentivizedAd call lands in watched.
        GameEngine.getInstance().getScriptRunner().register("watchIncentivizedAd", a -> watched.add(a[0]));
    }

    /** Shows a rewarded ad and returns the network the game was told of; the result goes to results. */
    Object reward() {
        watched.clear();
        // Only the sink results::add is observed here. Idling delivers the posted outcome, and
        // get(0) fails the test if no network was reported.
        billing.startAd("coins", null, null, results::add, 0, null, true);
        ShadowLooper.idleMainLooper();
        return watched.get(0);
    }

    @Test public void fullscreenAdFirstReadyMediatorOrNone() {
        launch();
        game.sendMessage("levelEnd");
        ShadowLooper.idleMainLooper();
        // With no fill nothing is shown or logged, and the controller's first log line says why.
        assertTrue(AppEventsLogger.logged.isEmpty());
        assertEquals("No full-screen ad ready for levelEnd", ShadowLog.getLogsForTag(AdController.TAG).get(0).msg);
        AppLovinSdk.fill = true;
        game.sendMessage("levelEnd");
        ShadowLooper.idleMainLooper();
        // Only AppLovin has fill, so it is shown and logged with the message name.
        assertEquals(List.of("showAppLovinFullscreenAd:levelEnd"), AppEventsLogger.logged);
        // AdMob comes first once its interstitial has loaded.
        MobileAds.fill = true;
        // The relaunch lets AdMob load its interstitial with fill on, and AdMob is chosen even
        // though AppLovin is still filled.
        launch();
        game.sendMessage("boss");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("showAdMobFullscreenAd:boss"), AppEventsLogger.logged);
        // A "null" or missing id leaves AdMob without an interstitial and a banner.
        for (String id : new String[] {"null", null}) {
            Properties off = new Properties();
            if (id != null) {
                off.setProperty("admob_interstitial_ad_unit_id", id);
                off.setProperty("admob_banner_ad_unit_id", id);
            }
            AdMobMediator admob = new AdMobMediator();
            admob.initialize(game, off);
            ShadowLooper.idleMainLooper();
            assertFalse(admob.showFullscreenAd("boss"));
            assertNull(admob.getBannerView());
        }
    }

    @Test public void bannerPlacedShownHiddenAndReloaded() {
        launch();
        // launch places exactly one AdView in the container and leaves it visible.
        assertEquals(1, ads.adContainer.getChildCount());
        assertTrue(ads.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ads.adContainer.getVisibility());
        // Pausing clears visible and sets the container to GONE; resuming shows it again.
        ads.onPause();
        assertFalse(ads.visible);
        assertEquals(View.GONE, ads.adContainer.getVisibility());
        ads.onResume();
        assertEquals(View.VISIBLE, ads.adContainer.getVisibility());
        // With the views removed, refreshAds puts a new AdView back in.
        ads.adContainer.removeAllViews();
        ads.refreshAds();
        assertTrue(ads.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test public void exitDialogButtons() {
        launch();
        // requestExit posts the dialog, so the looper is idled before the latest dialog is
        // fetched.
        game.requestExit();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the game?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        game.requestExit();
        ShadowLooper.idleMainLooper();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the dialog's view starts a browsing activity and leaves the dialog showing.
        shadowOf(dialog).getView().performClick();
        assertEquals("https://example.com/more-games", shadowOf(game).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
        // The positive button closes the dialog and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
        // The logger keeps the click order: negative button, picture view, positive button.
        assertEquals(List.of("clickGameExitCancel", "clickGameExitPicAd", "clickGameExitMoreGame"), AppEventsLogger.logged);
    }

    @Test public void rewardedAdInConfiguredOrderElseArrayOrder() {
        // AdMob and Unity both have fill, and the launched config's reward_networks order puts
        // AdMob first.
        MobileAds.fill = UnityAds.fill = true;
        launch();
        assertEquals("AdMobAds", reward());
        // skip ends the video early, so the same network is used but the result is false.
        MobileAds.skip = true;
        assertEquals("AdMobAds", reward());
        // Without reward_networks, the fallback array order picks Unity ahead of AdMob, even
        // though AdMob still has fill.
        settings.remove("reward_networks");
        assertEquals("UnityAds", reward());
        UnityAds.skip = true;
        assertEquals("UnityAds", reward());
        // A video that fails while playing gives no reward.
        UnityAds.fail = true;
        assertEquals("UnityAds", reward());
        // Traced: AdMob full, AdMob skipped, Unity full, Unity skipped, Unity failed gives true,
        // false, true, false, false.
        assertEquals(List.of(true, false, true, false, false), results);
        // A configured list whose networks have no ad gives noAd, and the request fails.
        settings.setProperty("reward_networks", "VungleAds,FacebookAds");
        assertEquals("noAd", reward());
        assertEquals(Boolean.FALSE, results.get(5));
        // onPause and onResume reach both AdMob's rewarded instance and Vungle; onDetach destroys
        // the AdMob one.
        billing.onPause();
        assertTrue(MobileAds.getRewardedVideoAdInstance(game).paused && VunglePub.getInstance().paused);
        billing.onResume();
        assertFalse(MobileAds.getRewardedVideoAdInstance(game).paused || VunglePub.getInstance().paused);
        billing.onDetach();
        assertTrue(MobileAds.getRewardedVideoAdInstance(game).destroyed);
    }

    @Test public void rewardedAdWithoutAdOrId() {
        launch();
        // No network has fill, so the game is told noAd and the single request fails.
        assertEquals("noAd", reward());
        assertEquals(List.of(false), results);
        // With ads to give, "null" or missing ids still give none.
        MobileAds.fill = UnityAds.fill = VunglePub.fill = InterstitialAd.fill = true;
        // AdMob and Facebook ids are the string "null" and Unity and Vungle lack app ids, so a new
        // AdManager built from these settings has no ready adapter.
        settings.setProperty("ADMOB_REWARD_ID", "null");
        settings.setProperty("FACEBOOK_REWARD_ID", "null");
        settings.remove("UNITY_APPID");
        settings.remove("VUNGLE_APPID");
        settings.remove("reward_networks");
        AdManager manager = new AdManager(game, results::add, settings);
        ShadowLooper.idleMainLooper();
        assertFalse(manager.hasReadyAdapter());
    }
}
