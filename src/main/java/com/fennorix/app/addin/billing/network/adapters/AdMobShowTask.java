/*
 * Runnable that AdMobAdapter.show queues on the UI thread. It starts the loaded rewarded video and
 * then reports the network name in a watchIncentivizedAd event.
 */
package com.fennorix.app.addin.billing.network.adapters;

final class AdMobShowTask implements Runnable {
	final AdMobAdapter adapter;
	
	AdMobShowTask(AdMobAdapter a) { this.adapter = a; }
	
	@Override
	public final void run() {
		adapter.rewardedAd.show();
		adapter.activity.sendEvent("watchIncentivizedAd", new Object[] { "AdMobAds" });
	}
}
