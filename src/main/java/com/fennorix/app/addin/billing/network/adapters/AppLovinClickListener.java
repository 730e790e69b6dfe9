/*
 * Click listener that AppLovinAdapter passes to the interstitial's show call. It ignores clicks
 * and does not use the adapter reference it keeps.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

final class AppLovinClickListener implements AppLovinAdClickListener {
	final AppLovinAdapter adapter;
	
	AppLovinClickListener(AppLovinAdapter a) { this.adapter = a; }
	
	@Override public final void adClicked(AppLovinAd ad) {}
}
