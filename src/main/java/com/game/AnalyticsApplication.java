/*
 * getTracker builds the Tracker from the context's package name on its first call and returns that
 * same instance afterwards; it is synchronized, so racing first calls build only one. Tests flip
 * the package-visible enabled flag directly.
 */
package com.game;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;

/**
 * The manifest's application class. It owns the one analytics tracker of the process.
 */
public class AnalyticsApplication extends Application {
    static boolean enabled = true;
    private Tracker tracker;

    public static boolean isEnabled() {
        return enabled;
    }

    public synchronized Tracker getTracker(Context context) {
        if (tracker == null) {
            tracker = new Tracker(context.getPackageName());
        }
        return tracker;
    }
}
