/*
 * Runs the engine's guide addin when executed; the command has no parameters.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class GuideStartAction extends EventCommand {

    @Override
    public final byte execute(ExecutionContext context) {
        GameEngine.getInstance().getGuideAddin().execute();
        return 0;
    }

    /**
     * Reads nothing, so the stream position is left where it was.
     */
    @Override
    public final void load(DataInputStream dis) {

    }

    @Override
    public String toString() {
        return super.toString();
    }
}
