// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

/**
 * Driven by the backend: create and resize once, render every frame, then pause/resume and dispose.
 */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
