/*
 * GameEngine implements render and counts each call as a drawn frame.
 */
package com.fennorix.engine.host;

/**
 * What the app draws through each frame, between the renderer's beginFrame and endFrame.
 */
public interface Engine {
    void render();
}
