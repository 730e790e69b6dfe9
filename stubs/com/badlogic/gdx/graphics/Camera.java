// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    public final Vector3 position = new Vector3();
    public float viewportWidth;
    public float viewportHeight;
    /** Combined projection and view matrix, set by update. */
    public final Matrix4 combined = new Matrix4();

    /** Recomputes the combined matrix. */
    public abstract void update();
}
