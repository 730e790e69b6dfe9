/*
 * Moves or otherwise changes an actor toward a destination built from two values resolved against
 * the current world. load reads the parameters from a stream once, and each execute resolves an x
 * and a y value, combines them with NumberUtil.mix, and passes the result to
 * ArithmeticUtil.moveActor with the mode, value and duration.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.common.util.NumberUtil;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.util.ArithmeticUtil;

public class ActorBlendMoveAction extends EventCommand {
    private short actorId;
    private byte mode;
    private short value;
    private byte xScale;
    private short xOffset;
    private short xBase;
    private byte yScale;
    private short yOffset;
    private short yBase;
    private byte mixFactor;
    private byte duration;

    /**
     * The context must be a SceneContext, or the cast throws ClassCastException; each axis goes
     * through resolveValue with its own offset, scale and base, and the command returns 0 on every
     * path.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameWorld world = ((SceneContext) context).getGameWorld();
        int x = resolveValue(world, xOffset, xScale, xBase);
        int y = resolveValue(world, yOffset, yScale, yBase);
        int destination = NumberUtil.mix(x, mixFactor, y);
        // modes 3 and 4 act without a target actor
        if (mode == 3 || mode == 4) {
            ArithmeticUtil.moveActor(null, mode, value, destination, duration);
        } else {
            SceneContext actor = world.getSceneContext(actorId);
            ArithmeticUtil.moveActor(actor, mode, value, destination, duration);
        }
        return 0;
    }

    /**
     * The stream order differs from the field order: actorId, mode, value, duration, then x
     * offset, scale and base, then mixFactor, then y offset, scale and base.
     */
    @Override
    public final void load(DataInputStream dis) {
        try {
            actorId = dis.readShort();
            mode = dis.readByte();
            value = dis.readShort();
            duration = dis.readByte();
            xOffset = dis.readShort();
            xScale = dis.readByte();
            xBase = dis.readShort();
            mixFactor = dis.readByte();
            yOffset = dis.readShort();
            yScale = dis.readByte();
            yBase = dis.readShort();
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
        // The cast is unchecked at run time, so the original throwable is thrown unchanged,
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
