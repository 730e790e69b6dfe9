/*
 * Analytics hooks that Entry calls along with the activity lifecycle and for every engine
 * statistic.
 */
package com.fennorix.app.entry;

/**
 * Analytics for the game activity, made by Entry.createTracker and driven with its lifecycle.
 */
public interface EventTracker {
    String DEFAULT_CATEGORY = "game";

    void onStart();

    void track(String event, Object... args);

    void onStop();

    void onDestroy();

    Object identity(Object parent);

    /**
     * Events sent with a category go out as plain events, under the activity's category.
     */
    default void trackEvent(String event, String category) {
        // The category is dropped and the event is sent with no arguments.
        track(event);
    }
}
