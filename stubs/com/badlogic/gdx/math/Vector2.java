// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.math;

public class Vector2 {
    /** x. */
    public float Q;
    /** y. */
    public float T;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        Q = x;
        T = y;
    }
}
