// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

import java.util.Arrays;

/**
 * Looks down -z at the viewport centred on the position, with near 0 and far 100.
 */
public class OrthographicCamera extends Camera {
    private static final float FAR = 100.0F;

    @Override
    public void update() {
        // This ignores zoom, direction and up, which the libGDX update applies.
        float[] m = combined.val;
        Arrays.fill(m, 0.0F);
        m[0] = 2.0F / viewportWidth;
        m[5] = 2.0F / viewportHeight;
        m[10] = -2.0F / FAR;
        m[12] = -2.0F * position.x / viewportWidth;
        m[13] = -2.0F * position.y / viewportHeight;
        m[14] = 2.0F * position.z / FAR - 1.0F;
        m[15] = 1.0F;
    }
}
