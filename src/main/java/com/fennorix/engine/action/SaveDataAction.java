/*
 * Saves game data through the SaveManager of the scene addin, choosing the record and file suffix
 * from a kind byte read in load.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameApi;
import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.SaveManager;

public class SaveDataAction extends EventCommand {
    private byte saveKind;

    @Override
    public final byte execute(ExecutionContext context) {
        // Kind 0 saves the game archive record with suffix ".v0002.rec", kind 2 saves the super
        // system variates record with ".v0002.ssv", kind 1 saves nothing but returns 1, and any
        // other kind saves nothing and returns 0.
        byte result = 0;
        GameApi game = GameEngine.getInstance();
        // The save manager is fetched before the switch, so it is looked up even for kinds that
        // save nothing.
        SaveManager saveManager = game.getSceneAddin().getSaveManager();
        switch (saveKind) {
            case 0:
                saveManager.save(game.getGameArchiveRecordID(), -1, ".v0002.rec");
                break;
            case 1:
                result = 1;
                break;
            case 2:
                saveManager.save(game.getSuperSystemVariatesRecordID(), -1, ".v0002.ssv");
                break;

        }
        return result;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            saveKind = dis.readByte();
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
