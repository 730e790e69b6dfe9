/*
 * Keeps the screen on from attach to detach when enabled was set before Entry's onCreate attaches
 * the add-ins.
 */
package com.fennorix.app.addin.android;

import android.view.WindowManager;

import com.fennorix.app.addin.Addin;

/**
 * Android window helpers. While enabled, the screen is kept on as long as the game is attached.
 */
public final class AndroidUtilsAddon extends Addin {
    /**
     * Checked only in onAttach, so changing it later has no effect until the next attach.
     */
    public static boolean enabled;
    /** Page transition effects; set by the game, read by nothing here. */
    public static boolean pageEffectsEnabled;

    @Override public void onAttach() {
        if (enabled) {
            entry.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override public void onResume() {}
    @Override public void onPause() {}

    @Override public void onDetach() {
        // Cleared whether or not it was added; clearing a flag that is absent changes nothing.
        entry.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override public void onResult(Object result) {}
}
