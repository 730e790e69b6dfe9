// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

/**
 * GL calls, which do nothing.
 */
public class GL20 {
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_SCISSOR_TEST = 0x0C11;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    /**
     * These calls do nothing here, while libGDX passes each one on to OpenGL ES.
     */
    public void glEnable(int cap) {
    }

    public void glBlendFunc(int sfactor, int dfactor) {
    }

    public void glClear(int mask) {
    }
}
