/*
 * Wraps the Vungle publisher SDK as an ad network. The VunglePub singleton is fetched when the
 * adapter is constructed. init starts it with VUNGLE_APPID, turns sound on and sets auto-rotate in
 * the global ad config, and registers a VungleEventListener that reports rewards. Like
 * AdMobAdapter, it forwards pause and resume to the SDK.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.fennorix.app.addin.billing.network.AdNetwork;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.entry.Entry;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.Properties;

public class VungleAdapter extends AdNetwork {
	private EventListener eventListener = new VungleEventListener(this);
	private VunglePub vunglePub = VunglePub.getInstance();
	
	@Override public final void init(Entry activity, RewardCallback callback, Properties adProperties) {
		super.init(activity, callback, adProperties);
		String appid = adProperties.getProperty("VUNGLE_APPID");
		vunglePub.init(activity, appid);
		AdConfig config = vunglePub.getGlobalAdConfig();
		config.setSoundEnabled(true);
		config.setOrientation(Orientation.autoRotate);
		vunglePub.setEventListeners(eventListener);
	}
	
	@Override public final void pause() { vunglePub.onPause(); }
	@Override public final void resume() { vunglePub.onResume(); }
	@Override public final String getName() { return "VungleAds"; }
	
	@Override public final boolean isReady() { return vunglePub.isAdPlayable(); }
	
	@Override public final boolean show() {
		if (vunglePub.isAdPlayable()) {
			// The event is sent right after playAd is called, not when the ad ends.
			vunglePub.playAd();
			activity.sendEvent("watchIncentivizedAd", new Object[] {"VungleAds"});
			return true;
		}
		return false;
	}
	
	@Override public final void destroy() {
		super.destroy();
		eventListener = null;
		// Listeners are cleared on the shared SDK object before the reference is dropped, so the
		// singleton stops calling back into this adapter.
		vunglePub.clearEventListeners();
		vunglePub = null;
	}
}
