/*
 * Creates and shows a dialog named after dialogId, then, depending on dialogAction, hands it to an
 * addin, hides the dialog window or closes it. The value execute returns tells the caller which
 * case ran.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.game.addin.DialogSlotAddin;
import com.fennorix.engine.logic.dialog.Dialog;
import com.fennorix.engine.logic.dialog.DialogManager;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class DialogAction extends EventCommand {
    private byte dialogAction;
    private short dialogId;

    @Override
    public final byte execute(ExecutionContext context) {
        // Ends as 1 for action 0, 2 for actions 1 and 2, and 0 for any other value.
        int flags = 2;
        // The dialog is built and shown before the switch, so every action value shows it;
        // dialogId 12, for example, creates "12.u".
        Dialog dialog = DialogManager.getInstance().createDialog(dialogId + ".u");
        dialog.showDialog();
        GameEngine engine = GameEngine.getInstance();
        switch (dialogAction) {
            case 0:
                ((DialogSlotAddin) GameEngine.getInstance().getAddin(8)).setDialog(dialog);
                GameEngine.getInstance().setState(10);
                flags = 1;
                break;
            case 1:
                engine.getDialogWindow().hide();
                break;
            case 2:
                engine.getDialogWindow().close();
                break;
            default:
                flags = 0;
                break;
        }
        return (byte) flags;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            // One byte for the action, then a signed short for the dialog id.
            dialogAction = dis.readByte();
            dialogId = dis.readShort();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // Passes any read error on unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
