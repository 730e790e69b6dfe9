// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

public final class Graphics {
    /** The GL major version. */
    public int getGLVersion() {
        // Fixed at 2 here; gdx's getGLVersion returns a GLVersion object.
        return 2;
    }
}
