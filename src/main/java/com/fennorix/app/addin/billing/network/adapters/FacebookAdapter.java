/*
 * Wraps the Facebook Audience Network rewarded video as an ad network. init creates the ad only
 * when a FACEBOOK_REWARD_ID property is present and is not the literal text "null". Otherwise
 * facebookAd stays null, isReady stays false and loadAd does nothing. A completed video reports
 * success and loads the next ad. show posts the SDK call to the UI thread through
 * FacebookShowTask.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.fennorix.app.addin.billing.network.AdNetwork;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.entry.Entry;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Properties;

public class FacebookAdapter extends AdNetwork implements RewardedVideoAdListener {
	RewardedVideoAd facebookAd;
	private Runnable showRunnable = new FacebookShowTask(this);
	
	/**
	 * The null check lets listener callbacks and init call this whether or not the ad was created.
	 */
	private void loadAd() { if (facebookAd != null) facebookAd.loadAd(); }
	
	@Override public final void onAdLoaded() {}
	// Reward granted; load the next ad.
	@Override public final void onRewardedVideoCompleted() { if (callback != null) callback.onResult(true); loadAd(); }
	/**
	 * onError() reloads without reporting any result.
	 */
	@Override public final void onError() { loadAd(); }
	@Override public final void pause() {}
	@Override public final void resume() {}
	@Override public final String getName() { return "FacebookAds"; }
	
	@Override public final void init(Entry activity, RewardCallback callback, Properties adProperties) {
		super.init(activity, callback, adProperties);
		String placementId = adProperties.getProperty("FACEBOOK_REWARD_ID");
		
		if ((placementId != null) && (!placementId.equals("null"))) {
			facebookAd = new RewardedVideoAd(activity, placementId);
			facebookAd.setAdListener(this);
			loadAd();
		}
	}
	
	/**
	 * An ad that is loaded but invalidated counts as not ready.
	 */
	@Override public final boolean isReady() { return (facebookAd != null) && facebookAd.isAdLoaded() && !facebookAd.isAdInvalidated(); }

	@Override public final boolean show() {
		if (isReady()) {
			activity.runOnUiThread(showRunnable);
			return true;
		}
		return false;
	}
	
	@Override public final void destroy() {
		super.destroy();
		if (facebookAd != null) {
			facebookAd.destroy(); facebookAd = null;
		}
		showRunnable = null;
	}
}
