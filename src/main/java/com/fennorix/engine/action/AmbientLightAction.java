/*
 * Switches the light of the command's scene object on or off and, when on, sets its position,
 * colour, range, intensity and spot shape. The enabled flag and sceneObject come from
 * SceneObjectCommand; load reads the flag and, only when it is true, the other values, and execute
 * applies them.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.engine.logic.event.SceneObjectCommand;

public class AmbientLightAction extends SceneObjectCommand {
    private byte red;
    private byte green;
    private byte blue;
    private float spotAngle;
    private float falloff;
    private float positionX;
    private float positionY;
    private float range;
    private float intensity;


    @Override
    public final byte execute(ExecutionContext context) {
        // A scene object without a light is left alone and the command still returns 0.
        if (sceneObject.light != null) {
            sceneObject.light.setEnabled(enabled);
            if (enabled) {
                sceneObject.light.setPositionX(positionX);
                // Masking turns each signed colour byte into 0 to 255, so a stored byte of -1
                // becomes 255.
                sceneObject.light.setColor(red & 0xFF, green & 0xFF, blue & 0xFF);
                sceneObject.light.setPositionY(positionY);
                sceneObject.light.setRange(range);
                sceneObject.light.setIntensity(intensity);
                sceneObject.light.setSpot(spotAngle, falloff);
            }
        }
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            enabled = dis.readBoolean();
            // A disabled entry carries no further data in the stream, so the other fields keep
            // whatever values they already held and execute never applies them.
            if (enabled) {
                positionX = dis.readFloat();
                red = dis.readByte();
                green = dis.readByte();
                blue = dis.readByte();
                positionY = dis.readFloat();
                range = dis.readFloat();
                intensity = dis.readFloat();
                spotAngle = dis.readFloat();
                falloff = dis.readFloat();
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
