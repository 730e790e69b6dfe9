/*
 * Common base for ad network adapters. init stores the entry and reward callback that subclasses
 * use for UI calls and reward reports, and destroy clears both, so subclasses check callback for
 * null before reporting.
 */
package com.fennorix.app.addin.billing.network;

import com.fennorix.app.entry.Entry;
import com.fennorix.core.lifecycle.Destroyable;

import java.util.Properties;

public abstract class AdNetwork implements Destroyable {
	public Entry activity;
	public RewardCallback callback;
	public abstract void pause();
	public abstract void resume();
	public abstract boolean isReady();
	public abstract boolean show();
	public abstract String getName();
	
	public void init(Entry activity, RewardCallback callback, Properties adProperties) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override public void destroy() {
		this.activity = null;
		this.callback = null;
	}
}
