// Stand-in for the Vungle Publisher SDK, not the real one: no ad unless a test sets VunglePub.fill.
package com.vungle.publisher;

/**
 * Ad events: playable changes, and for a play onAdStart, onVideoView, onAdEnd.
 */
public interface EventListener {
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
    void onAdPlayableChanged(boolean isAdPlayable);
    void onAdStart();
    void onAdUnavailable(String reason);
    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
