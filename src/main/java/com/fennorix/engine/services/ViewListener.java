/*
 * Single no-argument callback, so a lambda can serve as one.
 */
package com.fennorix.engine.services;

/**
 * Told once, when the game view is ready and the engine is about to start.
 */
public interface ViewListener {
    void onReady();
}
