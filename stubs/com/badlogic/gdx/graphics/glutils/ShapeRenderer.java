// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

/**
 * Shape renderer, which draws nothing.
 */
public class ShapeRenderer {
    /** Sets the projection matrix. */
    public void setProjectionMatrix(Matrix4 projection) {
    }
}
