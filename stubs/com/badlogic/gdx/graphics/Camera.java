// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
    /** Position. */
    public final Vector3 Mf = new Vector3();
    /** Viewport width. */
    public float CRG0;
    /** Viewport height. */
    public float E6Vm;
    /** Combined projection and view matrix, set by update. */
    public final Matrix4 n = new Matrix4();

    /** Update: recomputes the combined matrix. */
    public abstract void Mf();
}
