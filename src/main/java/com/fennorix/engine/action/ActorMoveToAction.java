/*
 * Changes an actor through ArithmeticUtil.moveActor using one value resolved from the world and
 * blended with a constant. load fills the fields from a stream, and execute resolves the value,
 * mixes it with targetValue and passes mode, extra and interpolation along.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.common.util.NumberUtil;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.util.ArithmeticUtil;

public class ActorMoveToAction extends EventCommand {
    private short actorId;
    private byte mode;
    private short extra;
    private byte xScale;
    private short xOffset;
    private short xBase;
    private byte mixFactor;
    private int targetValue;
    private byte interpolation;


    /**
     * Requires a SceneContext; the resolved value goes through NumberUtil.mix with mixFactor and
     * targetValue and the result replaces it, and 0 is returned in every case.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameWorld world = ((SceneContext) context).getGameWorld();
        int value = resolveValue(world, xOffset, xScale, xBase);
        value = NumberUtil.mix(value, mixFactor, targetValue);
        // modes 3 and 4 act without a target actor
        if (mode == 3 || mode == 4) {
            ArithmeticUtil.moveActor(null, mode, extra, value, interpolation);
        } else {
            SceneContext actor = world.getSceneContext(actorId);
            ArithmeticUtil.moveActor(actor, mode, extra, value, interpolation);
        }
        return 0;
    }

    /**
     * Read order is actorId, mode, extra, interpolation, xOffset, xScale, xBase, mixFactor, then
     * targetValue as a full four-byte int rather than a short.
     */
    @Override
    public final void load(DataInputStream dis) {
        try {
            actorId = dis.readShort();
            mode = dis.readByte();
            extra = dis.readShort();
            interpolation = dis.readByte();
            xOffset = dis.readShort();
            xScale = dis.readByte();
            xBase = dis.readShort();
            mixFactor = dis.readByte();
            targetValue = dis.readInt();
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
