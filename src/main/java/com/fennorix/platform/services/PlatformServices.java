/*
 * Looks up the clipboard service once from the Application at construction; after dispose the
 * field stays null, as nothing here sets it again.
 */
package com.fennorix.platform.services;

import android.content.ClipboardManager;
import android.content.Context;

import com.fennorix.platform.entry.Application;

/**
 * The platform services an Application offers the game; released by dispose.
 */
public final class PlatformServices {
    private ClipboardManager clipboard;

    public PlatformServices(Application app) {
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void dispose() {
        clipboard = null;
    }
}
