/*
 * Eager singleton holding one active-window reference, which GameWindow writes through package
 * access.
 */
package com.fennorix.engine.window;

/**
 * Knows the active window: the last one shown and not closed.
 */
public final class WindowManager {
    private static final WindowManager instance = new WindowManager();
    /**
     * Null until a window is shown, and null again after the active window closes.
     */
    GameWindow active;

    public static WindowManager getInstance() {
        return instance;
    }

    public GameWindow getActiveWindow() {
        return active;
    }
}
