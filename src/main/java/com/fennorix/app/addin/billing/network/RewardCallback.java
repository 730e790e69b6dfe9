/*
 * Adapters report each finished ad here; true means the reward was earned.
 */
package com.fennorix.app.addin.billing.network;

public interface RewardCallback { public void onResult(boolean completed); }
