// Stand-in for the Vungle Publisher SDK, not the real one: no ad unless a test sets VunglePub.fill.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared SDK instance. The two switches are for tests: fill gives an ad once initialized with
 * a usable app id, skip makes the user leave a video before its end. paused records onPause and
 * onResume.
 */
public final class VunglePub {
    public static boolean fill;
    public static boolean skip;
    static final int VIDEO_MILLIS = 15_000;
    private static final VunglePub INSTANCE = new VunglePub();
    public boolean paused;
    private final AdConfig globalAdConfig = new AdConfig();
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean initialized;

    private VunglePub() {}

    public static VunglePub getInstance() { return INSTANCE; }

    /**
     * A missing or "null" app id leaves the SDK uninitialized.
     */
    public boolean init(Context context, String appId) {
        // No onAdPlayableChanged ever follows here, while the SDK calls it as an ad becomes cached
        // and playable.
        initialized = appId != null && !appId.isEmpty() && !appId.equals("null");
        paused = false;
        return initialized;
    }

    public AdConfig getGlobalAdConfig() { return globalAdConfig; }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() { listeners.clear(); }

    public void onPause() { paused = true; }
    public void onResume() { paused = false; }

    public boolean isAdPlayable() { return initialized && fill; }

    /**
     * Plays an ad when one is playable: start, the view, then the end, successful unless skip.
     * Without one, listeners hear onAdUnavailable.
     */
    public void playAd() {
        final boolean playable = isAdPlayable();
        final List<EventListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                for (EventListener listener : targets) {
                    if (!playable) {
                        listener.onAdUnavailable("no ad");
                        continue;
                    }
                    boolean completed = !skip;
                    listener.onAdStart();
                    listener.onVideoView(completed, completed ? VIDEO_MILLIS : VIDEO_MILLIS / 3, VIDEO_MILLIS);
                    // The call to action is always reported as not clicked.
                    listener.onAdEnd(completed, false);
                }
            }
        });
    }
}
