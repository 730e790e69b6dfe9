/*
 * Wraps Unity Ads as an ad network that always uses the placement "rewardedVideo". init reads the
 * game id and, when the app is debuggable, enables WebView content debugging. It sets SDK debug
 * mode and initializes the SDK only if the device is supported. Readiness is read from the SDK
 * each time. Both an SDK error and the end of any ad call initialize again with the same id and
 * listener.
 */
package com.fennorix.app.addin.billing.network.adapters;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.fennorix.app.addin.billing.network.AdNetwork;
import com.fennorix.app.addin.billing.network.RewardCallback;
import com.fennorix.app.entry.Entry;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.webview.WebView;

import java.util.Properties;

public class UnityAdapter extends AdNetwork implements IUnityAdsListener  {
	private String gameId;
	
	@SuppressLint("NewApi")
	@Override public final void init(Entry activity, RewardCallback callback, Properties adProperties) {
		super.init(activity, callback, adProperties);
		gameId = adProperties.getProperty("UNITY_APPID");
		// Tests the debuggable bit of the application flags; a build with FLAG_DEBUGGABLE set
		// gives true.
		boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		// setWebContentsDebuggingEnabled needs API 19 (KitKat); the version check guards that
		// call, and the NewApi lint suppression above relies on the check.
		if (debuggable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) WebView.setWebContentsDebuggingEnabled(true);
		if (UnityAds.isSupported()) {
			UnityAds.setDebugMode(debuggable);
			UnityAds.initialize(activity, gameId, this);
		}
	}
	
	@Override public final void pause() {}
	@Override public final void resume() {}
	@Override public final String getName() { return "UnityAds"; }
	
	@Override public final boolean isReady() { return UnityAds.isInitialized() && UnityAds.isReady("rewardedVideo"); }
	
	@Override public final boolean show() {
		// isReady requires an initialized SDK, and init skips initialization on devices where
		// UnityAds.isSupported is false.
		if (isReady()) {
			UnityAds.show(activity, "rewardedVideo");
			activity.sendEvent("watchIncentivizedAd", new Object[] { "UnityAds" });
			return true;
		}
		return false;
	}
	
	@Override public void onUnityAdsError(final UnityAds.UnityAdsError errorType, String message) {
		UnityAds.initialize(activity, gameId, this);
	}
	
	/**
	 * Only a COMPLETED finish reports true; every finish re-initializes afterwards.
	 */
	@Override public void onUnityAdsFinish(String placementId, UnityAds.FinishState finish) {
		// Finishes for any other placement id report nothing.
		if (callback != null && placementId.equals("rewardedVideo")) {
			if (finish == UnityAds.FinishState.COMPLETED)
				callback.onResult(true);
			else
				callback.onResult(false);
		}
		UnityAds.initialize(activity, gameId, this);
	}
	
    @Override public void onUnityAdsReady(String placementId) { }
    @Override public void onUnityAdsStart(String placementId) { }
    @Override public final void destroy() { super.destroy(); }
}
