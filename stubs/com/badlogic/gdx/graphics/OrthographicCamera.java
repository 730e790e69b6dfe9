// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

import java.util.Arrays;

/**
 * Looks down -z at the viewport centred on the position, with near 0 and far 100.
 */
public class OrthographicCamera extends Camera {
    private static final float FAR = 100.0F;

    @Override
    public void Mf() {
        float[] m = n.val;
        Arrays.fill(m, 0.0F);
        m[0] = 2.0F / CRG0;
        m[5] = 2.0F / E6Vm;
        m[10] = -2.0F / FAR;
        m[12] = -2.0F * Mf.x / CRG0;
        m[13] = -2.0F * Mf.y / E6Vm;
        m[14] = 2.0F * Mf.z / FAR - 1.0F;
        m[15] = 1.0F;
    }
}
