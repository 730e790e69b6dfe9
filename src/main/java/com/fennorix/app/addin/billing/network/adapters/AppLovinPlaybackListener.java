/*
 * Playback listener passed when AppLovinAdapter shows an ad. It starts preloading the next ad as
 * soon as playback begins, and when playback ends it reports whether the video was fully watched
 * to the reward callback.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

final class AppLovinPlaybackListener implements AppLovinAdVideoPlaybackListener {
	final AppLovinAdapter adapter;
	
	AppLovinPlaybackListener(AppLovinAdapter a) { this.adapter = a; }
	
    @Override
	public final void videoPlaybackBegan(AppLovinAd ad) {
		adapter.incentivizedAd.preload(adapter.loadListener);
	}

	/**
	 * fullyWatched is reported unchanged as the reward result.
	 */
	@Override
	public final void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
		if (adapter.callback != null) {
			adapter.callback.onResult(fullyWatched);
		}
	}
}
