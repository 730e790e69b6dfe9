/*
 * Grows or shrinks the position rectangle of the active scene by offsets and sizes read from the
 * stream.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.common.util.geometry.ObjectPosition;
import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.world.scene.SceneContext;

public class ObjectRectShiftAction extends EventCommand {


    private short offsetX;
    private short offsetY;
    private short sizeX;
    private short sizeY;


    @Override
    public final byte execute(ExecutionContext context) {
        ObjectPosition layout = ((SceneContext) context).getGameWorld().getActiveScene().getPosition();
        // Left and top move outward by the offsets while right and bottom move by offset plus
        // size, so the width changes by 2*offsetX + sizeX; left 0, right 100, offsetX 10 and sizeX
        // 5 give left -10 and right 115. Negative values move the edges the other way.
        layout.left -= offsetX;
        layout.top -= offsetY;
        layout.right += offsetX + sizeX;
        layout.bottom += offsetY + sizeY;
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            offsetX = dis.readShort();
            offsetY = dis.readShort();
            sizeX = dis.readShort();
            sizeY = dis.readShort();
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
