// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

/**
 * GL calls, which do nothing.
 */
public class GL20 {
    public void glEnable(int cap) {
    }

    public void glBlendFunc(int sfactor, int dfactor) {
    }

    public void glClear(int mask) {
    }
}
