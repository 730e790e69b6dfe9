/*
 * Adapts a libGDX text input dialog to a TextInputCallback: confirming reports true with the text,
 * cancelling reports false with null, and a null callback makes both do nothing.
 */
package com.fennorix.platform.entry;

import com.fennorix.engine.host.TextInputCallback;
import com.badlogic.gdx.Input;

final class DialogCallbackBridge implements Input.TextInputListener {
    final Application application;
    final TextInputCallback callback;

    DialogCallbackBridge(Application app, TextInputCallback callback) {
        this.application = app;
        this.callback = callback;
    }

    @Override
    public final void input(String text) {
        if (callback != null) {
            callback.onResult(true, text);
        }

    }

    @Override
    public final void canceled() {
        if (callback != null) {
            callback.onResult(false, null);
        }

    }
}
