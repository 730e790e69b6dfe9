/*
 * Wraps an AppLovin incentivized interstitial as an ad network. init starts the SDK, creates the
 * interstitial and preloads it with the shared load listener. Readiness is read from the SDK each
 * time, so no local flag is kept. Loading, playback and clicks are handled by three separate
 * listener objects that each hold a reference back to this adapter; the playback listener preloads
 * the next ad and reports the reward.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.fennorix.app.addin.billing.network.AdNetwork;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.entry.Entry;

import java.util.Properties;

public class AppLovinAdapter extends AdNetwork {
	AppLovinIncentivizedInterstitial incentivizedAd;
	/**
	 * Package-visible so AppLovinLoadListener can preload again with this same listener after a
	 * failure.
	 */
	AppLovinAdLoadListener loadListener = new AppLovinLoadListener(this);
	private AppLovinAdVideoPlaybackListener playbackListener = new AppLovinPlaybackListener(this);
	private AppLovinAdClickListener clickListener = new AppLovinClickListener(this);
	
	@Override public final void init(Entry activity, RewardCallback callback, Properties adProperties) {
		super.init(activity, callback, adProperties);
		AppLovinSdk.initializeSdk(activity);
		incentivizedAd = AppLovinIncentivizedInterstitial.create(activity);
		incentivizedAd.preload(loadListener);
	}
	
	/**
	 * Pause and resume are not forwarded to this SDK.
	 */
	@Override public final void pause() {}
	@Override public final void resume() {}
	@Override public final String getName() { return "ApplovinAds"; }
	
	@Override public final boolean isReady() { return incentivizedAd.isAdReadyToDisplay(); }
	
	@Override public final boolean show() {
		if (incentivizedAd.isAdReadyToDisplay()) {
			incentivizedAd.show(activity, null, playbackListener, null, clickListener);
			return true;
		}
		return false;
	}
	
	@Override public final void destroy() {
		super.destroy();
		loadListener = null;
		incentivizedAd = null;
		loadListener = null;
		clickListener = null;
		playbackListener = null;
	}
}
