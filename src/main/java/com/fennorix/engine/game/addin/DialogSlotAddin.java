/*
 * Mutable holder of one Dialog, null until set; GameEngine places one in add-in slot 8.
 */
package com.fennorix.engine.game.addin;

import com.fennorix.engine.logic.dialog.Dialog;

/**
 * Add-in slot 8: holds the dialog the game waits on (engine state 10).
 */
public final class DialogSlotAddin {
    private Dialog dialog;

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
