/*
 * Event listener that VungleAdapter registers with the Vungle SDK. When an ad ends, it reports
 * whether the view counted as successful to the adapter's reward callback, and it skips the report
 * once the adapter has been destroyed. It ignores clicks, availability changes, start and progress
 * events.
 */
package com.fennorix.app.addin.billing.network.adapters;

import com.vungle.publisher.EventListener;

final class VungleEventListener implements EventListener {
	final VungleAdapter adapter;
	
	VungleEventListener(VungleAdapter a) { this.adapter = a; }

	@Override public final void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
		if (adapter.callback != null)
			adapter.callback.onResult(wasSuccessfulView);
	}
	
	@Override public final void onAdPlayableChanged(boolean playable) {}
	@Override public final void onAdStart() {}
	@Override public final void onAdUnavailable(String reason) {}
	@Override public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {}
}
