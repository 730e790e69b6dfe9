/*
 * GameEngine implements both: onFrame stores the time, and onResume drops the ticks missed while
 * away.
 */
package com.fennorix.engine.loop;

/**
 * Called by the renderer on resume and on every frame once the engine has started.
 */
public interface FrameListener {
    void onResume();

    void onFrame(float seconds);
}
