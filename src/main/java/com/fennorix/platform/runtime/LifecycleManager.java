/*
 * Forwards lifecycle calls to the engine singleton and does nothing when GameEngine.getInstance()
 * returns null, so every call is harmless before the engine exists or after it is gone. Each
 * method looks the engine up again rather than keeping a reference.
 */
package com.fennorix.platform.runtime;

import com.fennorix.engine.game.GameEngine;

/**
 * Passes the app's lifecycle to the running engine, if there is one.
 */
public final class LifecycleManager {
    private LifecycleManager() {
    }

    public static void resume() {
        GameEngine engine = GameEngine.getInstance();
        if (engine != null) {
            engine.resume();
        }
    }

    public static void pause() {
        GameEngine engine = GameEngine.getInstance();
        if (engine != null) {
            engine.pause();
        }
    }

    /** The engine's per-frame update. */
    public static void update() {
        GameEngine engine = GameEngine.getInstance();
        if (engine != null) {
            engine.update();
        }
    }

    /** Stops and frees the engine that is still running. */
    public static void shutdown() {
        GameEngine engine = GameEngine.getInstance();
        if (engine != null) {
            // The engine is paused first, so shutdown goes through the same pause step as an
            // ordinary pause before dispose frees it.
            engine.pause();
            engine.dispose();
        }
    }
}
