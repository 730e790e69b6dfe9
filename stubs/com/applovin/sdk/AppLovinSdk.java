// Stand-in for the AppLovin SDK, not the real one: no ad unless a test sets AppLovinSdk.fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry point. The two switches are for tests: fill gives an ad once the SDK is initialized,
 * skip makes the user leave a video before its end.
 */
public final class AppLovinSdk {
    public static boolean fill;
    public static boolean skip;
    /** Delay of a no-fill answer, as a network round trip would take. */
    static final long NO_FILL_DELAY_MS = 30_000;
    private static boolean initialized;

    private AppLovinSdk() {}

    public static void initializeSdk(Context context) {
        // Only sets a flag, so canFill can turn true at once; the real SDK does its own setup
        // here.
        initialized = true;
    }

    /**
     * Stand-in helper: whether an ad can be had now.
     */
    public static boolean canFill() {
        return initialized && fill;
    }

    /**
     * Stand-in helper: runs an answer on the main thread, after a delay when there is no ad.
     */
    public static void answer(boolean filled, Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, filled ? 0 : NO_FILL_DELAY_MS);
    }
}
