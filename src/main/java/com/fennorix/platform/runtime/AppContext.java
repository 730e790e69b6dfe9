/*
 * Static holder set through init; get returns null before init has run.
 */
package com.fennorix.platform.runtime;

import com.fennorix.platform.entry.Application;

/**
 * Holds the running game activity for code that has no reference to it.
 */
public final class AppContext {
    private static Application application;

    public static void init(Application app) {
        // A later init replaces the application held.
        application = app;
    }

    public static Application get() {
        return application;
    }
}
