/*
 * Runnable that FacebookAdapter.show queues on the UI thread. It shows the loaded ad and then
 * reports the network name in a watchIncentivizedAd event.
 */
package com.fennorix.app.addin.billing.network.adapters;

final class FacebookShowTask implements Runnable {
	final FacebookAdapter adapter;
	
	FacebookShowTask(FacebookAdapter a) { this.adapter = a; }
	
	@Override
	public final void run() {
		adapter.facebookAd.show();
		adapter.activity.sendEvent("watchIncentivizedAd", new Object[] { "FacebookAds" });
	}
}
