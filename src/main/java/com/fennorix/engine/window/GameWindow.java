/*
 * Single text window: show registers it as WindowManager's active window, and close clears that
 * only while this window is still the active one.
 */
package com.fennorix.engine.window;

/**
 * A window of text: shown, hidden (keeps its text) or closed (drops it and stops being active).
 */
public final class GameWindow {
    public String text;
    public boolean visible;

    /** Shows text here and makes this the active window. */
    public void show(String text) {
        this.text = text;
        visible = true;
        WindowManager.getInstance().active = this;
    }

    public void hide() {
        // Hiding leaves the window active in WindowManager and keeps its text.
        visible = false;
    }

    public void close() {
        visible = false;
        text = null;
        WindowManager manager = WindowManager.getInstance();
        if (manager.active == this) {
            manager.active = null;
        }
    }
}
