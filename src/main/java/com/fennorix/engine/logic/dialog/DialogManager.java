/*
 * Eager singleton that builds a new Dialog on every call, with no caching, so each call reads the
 * file again.
 */
package com.fennorix.engine.logic.dialog;

import java.nio.charset.StandardCharsets;

import com.fennorix.platform.runtime.ResourceCache;

/**
 * Makes dialogs from the dialog files of the game data ("dialogs/" + name).
 */
public final class DialogManager {
    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    /** Throws UncheckedIOException when the file cannot be read. */
    public Dialog createDialog(String name) {
        // The text is UTF-8 decoded and trimmed of leading and trailing whitespace; the name is
        // kept exactly as passed.
        return new Dialog(name, new String(ResourceCache.load("dialogs/" + name), StandardCharsets.UTF_8).trim());
    }
}
