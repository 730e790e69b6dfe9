/*
 * Starts loading another scene with a spawn point, facing direction and transition, all read from
 * the stream.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;

public class SceneSwitchAction extends EventCommand {
    private short sceneId;
    private short transitionId;
    private byte direction;
    private short spawnX;
    private short spawnY;

    /**
     * Any exception from switchSceneLoad is printed and swallowed, and 2 is returned whether or
     * not the switch started.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        try {
            GameEngine.getInstance().switchSceneLoad(sceneId, spawnX, spawnY, direction, transitionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2;
    }

    @Override
    public final void load(DataInputStream dis) {
        // Stream order is sceneId, spawnX, spawnY, direction, transitionId, which differs from the
        // field declaration order.
        try {
            sceneId = dis.readShort();
            spawnX = dis.readShort();
            spawnY = dis.readShort();
            direction = dis.readByte();
            transitionId = dis.readShort();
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
