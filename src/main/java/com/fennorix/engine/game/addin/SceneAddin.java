/*
 * It owns one SaveManager for its whole life, and GameEngine hands it out through
 * GameApi.getSceneAddin.
 */
package com.fennorix.engine.game.addin;

import com.fennorix.engine.logic.world.SaveManager;

/**
 * The scene side of the engine: it keeps the save manager.
 */
public final class SceneAddin {
    private final SaveManager saveManager = new SaveManager();

    public SaveManager getSaveManager() {
        return saveManager;
    }
}
