/*
 * Removes the timer whose id is read from the stream; the context is not used.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class ObjectRemoveAction extends EventCommand {
    private short timerId;

    /**
     * Passes timerId to GameState.removeTimer and returns 0 whenever that call returns normally.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameState.removeTimer(timerId);
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            timerId = dis.readShort();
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
