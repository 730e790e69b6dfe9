/*
 * Sets the engine's frame rate to one value read from the stream.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class FrameRateAction extends EventCommand {
    private byte fps;

    /**
     * Uses the GameEngine singleton, ignores the context and returns 0.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameEngine.getInstance().setFps(fps);
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            // A single signed byte, so values above 127 cannot be stored; a stored byte of 0xC8
            // reads back as -56.
            fps = dis.readByte();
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
