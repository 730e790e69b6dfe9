/*
 * Applies a sprite effect through the engine, either to a scene object found by id or with no
 * target, depending on the effect type.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.game.GameEngine;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;

public class SpriteEffectAction extends EventCommand {
    private short targetId;
    private byte effectType;
    private short effectValue;

    /**
     * Types 0 to 2 look up targetId in the world of the context, which must be a SceneContext;
     * types 3 and 4 pass null and ignore targetId; any other type does nothing. Every path returns
     * 0.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameWorld world = ((SceneContext) context).getGameWorld();
        switch (effectType) {
            case 0:
            case 1:
            case 2:
                SceneContext target = world.getSceneContext(targetId);
                GameEngine.getInstance().applySpriteEffect(target, effectType, effectValue);
                return 0;
            case 3:
            case 4:
                GameEngine.getInstance().applySpriteEffect(null, effectType, effectValue);
                return 0;
        }
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            targetId = dis.readShort();
            effectType = dis.readByte();
            effectValue = dis.readShort();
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
