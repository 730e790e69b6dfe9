/*
 * Load listener for AppLovinAdapter's interstitial. A successful load needs no action because the
 * adapter asks the SDK for readiness. A failed load starts another preload at once, reusing the
 * adapter's shared listener.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

final class AppLovinLoadListener implements AppLovinAdLoadListener {
	final AppLovinAdapter adapter;
	
	AppLovinLoadListener(AppLovinAdapter a) { this.adapter = a; }
    
	@Override
	public final void adReceived(final AppLovinAd ad) {}
	
	@Override
	public final void failedToReceiveAd(int errorCode) {
		adapter.incentivizedAd.preload(adapter.loadListener);
	}
}
