/*
 * Base type of event steps: load fills a command from its data record, execute runs it against a
 * context that reaches the world, and recycle may release the loaded data. resolveValue gives
 * subclasses one way to read an operand as either a world variable or a scaled constant.
 */
package com.fennorix.engine.logic.event;

import java.io.DataInputStream;

import com.fennorix.data.io.Loadable;
import com.fennorix.engine.logic.world.GameWorld;

/**
 * One step of an event: loaded from its record, then run with execute. The returned byte tells the
 * caller how to go on (0 next command; commands document other values).
 */
public abstract class EventCommand implements Loadable {
    public abstract byte execute(ExecutionContext context);

    @Override
    public abstract void load(DataInputStream dis);

    /**
     * Frees what load kept. The base holds nothing; commands with data override it.
     */
    public void recycle() {
    }

    // Scale 0 reads offset as a world variable index; any other scale gives offset * scale. Base is added to either.
    protected int resolveValue(GameWorld world, short offset, byte scale, short base) {
        // Offset 5, scale 3 and base 2 give 17. Scale 0 with offset 5 gives 2 plus variable 5's
        // value, and the offset must then be 0 to 255.
        return base + (scale == 0 ? world.getVariables()[offset].getValue() : offset * scale);
    }
}
