/*
 * Immutable pair of a dialog's name and trimmed text, built by DialogManager.
 */
package com.fennorix.engine.logic.dialog;

import com.fennorix.engine.game.GameEngine;

/**
 * A dialog file's text.
 */
public final class Dialog {
    public final String name;
    public final String text;

    /**
     * The constructor is package-private, so dialogs are made within this package.
     */
    Dialog(String name, String text) {
        this.name = name;
        this.text = text;
    }

    /** Shows the text in the engine's dialog window, which becomes the active window. */
    public void showDialog() {
        // This needs a constructed GameEngine; before one exists, getInstance is null and this
        // throws.
        GameEngine.getInstance().getDialogWindow().show(text);
    }
}
