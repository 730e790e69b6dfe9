/*
 * Reads a dialog id and an action code from a binary stream, then shows the dialog named by that
 * id and may hide or close the active window; it returns 1 only after closing it.
 */
package com.fennorix.engine.dialog;

import java.io.DataInputStream;
import java.io.IOException;

import com.fennorix.data.io.Loadable;
import com.fennorix.engine.logic.dialog.DialogManager;
import com.fennorix.engine.logic.runtime.context.ScriptContext;
import com.fennorix.engine.logic.script.ScriptAction;
import com.fennorix.engine.window.WindowManager;

public class DialogAction extends ScriptAction implements Loadable {

    private short dialogId;
    private byte  action;

    @Override
    public final void load(DataInputStream input) throws IOException {
        // The action byte must come before the big-endian short id in the stream, or both values
        // are misread.
        action = input.readByte();
        dialogId = input.readShort();
    }

    @Override
    public final void attach(ScriptContext context) {
        super.attach(context);
    }

    @Override
    public final int handle(ScriptContext context) {
        // For example, id 12 gives the name "12.u".
        DialogManager.getInstance().createDialog(dialogId + ".u").showDialog();
        // Any code other than 2, including 1, returns 0.
        int result = 0;
        WindowManager wm = WindowManager.getInstance();
        // 1 hides the active window, 2 closes it
        switch (action) {
            case 1:
                wm.getActiveWindow().hide();
                break;
            case 2:
                wm.getActiveWindow().close();
                result = 1;
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
