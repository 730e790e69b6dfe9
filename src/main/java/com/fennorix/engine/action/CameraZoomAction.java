/*
 * Enables or disables the camera of the command's scene object and, when enabled, sets its
 * horizontal and vertical zoom from values read in load.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.event.SceneObjectCommand;

public class CameraZoomAction extends SceneObjectCommand {
    private float zoomX;
    private float zoomY;

    @Override
    public final byte execute(ExecutionContext context) {
        // A scene object with no camera is left untouched; 0 is returned either way.
        if (this.sceneObject.camera != null) {
            sceneObject.camera.setEnabled(enabled);
            if (enabled) {
                sceneObject.camera.setZoomX(zoomX);
                sceneObject.camera.setZoomY(zoomY);
            }
        }
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            enabled = dis.readBoolean();
            // The two zoom floats are present in the stream only when the flag is true.
            if (enabled) {
                zoomX = dis.readFloat();
                zoomY = dis.readFloat();
            }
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
