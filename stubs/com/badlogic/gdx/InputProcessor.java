// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

/**
 * Gets touches (screen coordinates, y down) and keys. True means the event was handled.
 */
public interface InputProcessor {
    /** Key down. */
    boolean Mf(int keycode);

    /** Key up. */
    boolean so(int keycode);

    /** Touch down. */
    boolean Mf(int x, int y, int pointer, int button);

    /** Touch up. */
    boolean so(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);
}
