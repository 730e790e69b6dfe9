/*
 * Reports a key and an integer value to the engine's statistics call.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class StatisticsAction extends EventCommand {
    private String statKey;
    private int statValue;

    @Override
    public final byte execute(ExecutionContext context) {
        // The value is sent as its decimal string, so 42 becomes "42" and -7 becomes "-7".
        GameEngine.getInstance().statisticalData(statKey, String.valueOf(statValue));
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            // readUTF expects a two-byte length followed by modified UTF-8 bytes; the int then
            // follows as four bytes.
            statKey = dis.readUTF();
            statValue = dis.readInt();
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
