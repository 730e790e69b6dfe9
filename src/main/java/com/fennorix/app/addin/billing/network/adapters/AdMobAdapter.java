/*
 * Wraps the Google Mobile Ads rewarded video API as an ad network. init reads the app and reward
 * unit ids from the properties, initializes the SDK, registers this object as the listener and
 * starts the first load. adLoaded tracks readiness: the loaded callback sets it and each reload
 * clears it. adClosed records that a reward was already reported, so the close callback does not
 * also report a failure. Each close or load failure starts another load, and show posts the SDK
 * call to the UI thread through AdMobShowTask.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.fennorix.app.addin.billing.network.AdNetwork;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.entry.Entry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Properties;

public class AdMobAdapter extends AdNetwork implements RewardedVideoAdListener {
	RewardedVideoAd rewardedAd;
	private String rewardId;
	private boolean adLoaded, adClosed;
	private AdRequest adRequest;
	private Runnable showRunnable = new AdMobShowTask(this);
	
	private void loadRewardedAd() {
		// Both flags reset before each load, so isReady stays false until onRewardedVideoAdLoaded
		// fires again.
		adClosed = adLoaded = false;
		rewardedAd.loadAd(rewardId, adRequest);
	}
	
	@Override public final void init(Entry activity, RewardCallback callback, Properties adProperties) {
		super.init(activity, callback, adProperties);
		String adId = adProperties.getProperty("ADMOB_APP_ID");
		rewardId = adProperties.getProperty("ADMOB_REWARD_ID");
		MobileAds.initialize(activity, adId);
		rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardedAd.setRewardedVideoAdListener(this);
		adRequest = new AdRequest.Builder().build();
		loadRewardedAd();
	}
	
	@Override public final void pause() { rewardedAd.pause(activity); }
	@Override public final void resume() { rewardedAd.resume(activity); }
	@Override public final String getName() { return "AdMobAds"; }
	
	@Override public final boolean isReady() { return adLoaded; }

	@Override public final boolean show() {
		if (adLoaded) {
			// Returns true as soon as the task is queued, before the ad has appeared.
			activity.runOnUiThread(showRunnable);
			return true;
		}
		return false;
	}
	
	@Override public void onRewarded(RewardItem item) {
		if (callback != null) {
			callback.onResult(true);
			adClosed = true;
		}
	}
	
	// Reports a failed reward only if no reward was granted before closing.
	@Override public void onRewardedVideoAdClosed() {
		if (!adClosed && callback != null)
			callback.onResult(false);
		// Reloading here replaces the ad that was just shown.
		loadRewardedAd();
	}
	
	/**
	 * Loads again straight away; the error code is not inspected.
	 */
	@Override public void onRewardedVideoAdFailedToLoad(int errorCode) { loadRewardedAd(); }
    @Override public void onRewardedVideoAdLeftApplication() { }
	@Override public void onRewardedVideoAdLoaded() { adLoaded = true; }
	@Override public void onRewardedVideoAdOpened() {}
	@Override public void onRewardedVideoStarted() { }
	
	@Override public final void destroy() {
		// The SDK object is destroyed while activity is still set, because super.destroy nulls it.
		rewardedAd.destroy(activity);
		super.destroy();
		rewardedAd = null;
		adRequest = null;
		rewardId = null;
	}
}
