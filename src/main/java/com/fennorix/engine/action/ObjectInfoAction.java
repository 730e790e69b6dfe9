/*
 * Recomputes one info entry of a scene object from its current value and two operands, then stores
 * the result as that entry's base value.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.engine.logic.world.scene.SceneContext;
import com.fennorix.engine.util.ArithmeticUtil;

public class ObjectInfoAction extends EventCommand {
    private short objectId;
    private byte infoIndex;
    private byte mode;
    private int valueA;
    private int valueB;

    /**
     * Reads the entry with getInfo(0, infoIndex), runs it through ArithmeticUtil.calculate with
     * mode and both operands, and writes it back with setBaseInfo; the context must be a
     * SceneContext.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameWorld world = ((SceneContext) context).getGameWorld();
        SceneContext object = world.getSceneContext(objectId);
        int original = object.getInfo(0, infoIndex);
        int result = ArithmeticUtil.calculate(mode, original, valueA, valueB);
        // The cast keeps only the low 16 bits, so a result of 70000 is stored as 4464.
        object.setBaseInfo(infoIndex, (short) result);
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            objectId = dis.readShort();
            infoIndex = dis.readByte();
            mode = dis.readByte();
            valueA = dis.readInt();
            valueB = dis.readInt();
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
