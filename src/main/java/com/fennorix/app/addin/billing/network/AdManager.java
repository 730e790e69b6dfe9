/*
 * Builds one adapter per supported ad network and routes readiness checks, lifecycle calls and
 * show requests across them. The constructor creates each adapter class reflectively and
 * initializes it with the shared entry, reward callback and properties. If an adapter's creation
 * or init throws, its slot is left null, and every loop skips null slots. When the AdController
 * add-in provides a reward config, its network names decide which adapters are tried and in what
 * order; otherwise adapters are tried in array order. destroy releases every adapter and nulls the
 * array.
 */
package com.fennorix.app.addin.billing.network;

import com.fennorix.app.addin.ads.AdController;
import com.fennorix.app.addin.ads.RewardAdConfig;
import com.fennorix.app.addin.billing.network.adapters.AdMobAdapter;
import com.fennorix.app.addin.billing.network.adapters.AppLovinAdapter;
import com.fennorix.app.addin.billing.network.adapters.FacebookAdapter;
import com.fennorix.app.addin.billing.network.adapters.UnityAdapter;
import com.fennorix.app.addin.billing.network.adapters.VungleAdapter;
import com.fennorix.app.entry.Entry;
import com.fennorix.core.lifecycle.Destroyable;

import java.util.Properties;

public final class AdManager implements Destroyable {
	private Entry activity;
	private AdController adController;
	private AdNetwork[] adapters;
	
	public AdManager(Entry activity, RewardCallback callback, Properties adProperties) {
		this.activity = activity;
		// This order is the fallback used when no reward config exists, so Facebook is tried first
		// and AppLovin last.
		Class<? extends AdNetwork> classes[] = 
				new Class[] {
						FacebookAdapter.class,
						UnityAdapter.class,
						AdMobAdapter.class,
						VungleAdapter.class,
						AppLovinAdapter.class,
			};
		adapters = new AdNetwork[classes.length];
		for (int i = 0; i < adapters.length; i++) {
			try {
				Class<? extends AdNetwork> type = classes[i];
				// Needs a public no-argument constructor; any failure here or in init is caught
				// below and the slot stays null.
				AdNetwork adapter = type.newInstance();
				adapter.init(activity, callback, adProperties);
				adapters[i] = adapter;
			} catch (Exception e) { e.printStackTrace(); }
		}
		// Looked up after the adapters are built; getRewardNames dereferences it without a check,
		// so the entry must provide an AdController add-in.
		this.adController = (AdController) activity.getAddin(AdController.class);
	}
	
	/**
	 * Exact, case-sensitive match on getName; a configured name with no matching adapter yields
	 * null, and callers skip it.
	 */
	private AdNetwork findAdapter(String name) {
		for (int i = 0; i < adapters.length; i++)
			if (adapters[i] != null && adapters[i].getName().equals(name))
				return adapters[i];
		return null;
	}
	
	/**
	 * The names must equal getName values exactly, e.g. "ApplovinAds" with a lowercase l, for
	 * findAdapter to match them.
	 */
	private String[] getRewardNames() {
		RewardAdConfig rewardData = adController.getRewardAdConfig();
		return rewardData != null ? rewardData.getNetworkNames() : null;
	}
	
	// Uses the configured network order if there is one, otherwise every adapter.
	public final boolean hasReadyAdapter() {
		String[] rewardNames = getRewardNames();
		if (rewardNames != null) {
			for (int i = 0; i < rewardNames.length; i++) {
				AdNetwork ad = findAdapter(rewardNames[i]);
				if (ad != null && ad.isReady())
					return true;
			}
			// With a config, adapters it does not name are never considered, even if they are
			// ready.
			return false;
		}
		for (int i = 0; i < adapters.length; i++)
			if (adapters[i] != null && adapters[i].isReady())
				return true;
		return false;
	}
	
	// These two walk the adapters without acting on them.
	public final void prepareAll() { for (int i = 0; i < adapters.length; i++) if (adapters[i] != null) {} }
	public final void releaseAll() { for (int i = 0; i < adapters.length; i++) if (adapters[i] != null) {} }
	public final void pauseAll() { for (int i = 0; i < adapters.length; i++) if (adapters[i] != null) adapters[i].pause(); }
	public final void resumeAll() { for (int i = 0; i < adapters.length; i++) if (adapters[i] != null) adapters[i].resume(); }
	@Override public final void destroy() {
		adController = null;
		for (int i = 0; i < adapters.length; i++)
			if (adapters[i] != null) {
				adapters[i].destroy(); adapters[i] = null;
			}
		// After this, every other method here throws on the null array.
		adapters = null;
	}
	
	public final boolean showAny() {
		String[] rewardNames = getRewardNames();
		if (rewardNames != null) {
			for (int i = 0; i < rewardNames.length; i++) {
				AdNetwork ad = findAdapter(rewardNames[i]);
				if (ad != null && ad.show())
					return true;
			}
		} else {
			for (int i = 0; i < adapters.length; i++) {
				if (adapters[i] != null && adapters[i].show())
					return true;
			}
		}
		// Reached only when no adapter accepted the request; the event carries "noAd" instead of a
		// network name.
		activity.sendEvent("watchIncentivizedAd", new Object[] {"noAd"});
		return false;
	}
}
