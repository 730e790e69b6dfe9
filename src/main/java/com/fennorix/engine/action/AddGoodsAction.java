/*
 * Adds a count of one goods item to the game world, after reading the item id and count from a
 * stream.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.GameWorld;

public class AddGoodsAction extends EventCommand {
    private short goodsId;
    private short count;

    /**
     * Uses the GameWorld singleton rather than the passed context, so the context need not be a
     * SceneContext; returns 0.
     */
    @Override
    public final byte execute(ExecutionContext context) {
        GameWorld.getInstance().addGoods(goodsId, count);
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            // leading value is read and skipped
            dis.readShort();
            goodsId = dis.readShort();
            // count is a signed short, so only -32768 to 32767 can be stored, and it is passed on
            // unchanged.
            count = dis.readShort();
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
