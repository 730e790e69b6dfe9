/*
 * Caches the AudioManager from init until release drops the reference; nothing here fetches it
 * again, so it stays null until init runs once more.
 */
package com.fennorix.platform.runtime;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the system services the game uses while it runs.
 */
public final class SystemServices {
    private static AudioManager audioManager;

    public static void init(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void release() {
        audioManager = null;
    }
}
