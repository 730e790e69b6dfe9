// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/**
 * The current backend's parts, set by AndroidApplication.initializeForView.
 */
public final class Gdx {
    public static Application app;
    /** GL, which draws nothing. */
    public static GL20 gl;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
}
