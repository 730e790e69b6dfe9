/*
 * SceneContext implements it and returns the world it was made in.
 */
package com.fennorix.engine.logic.event;

import com.fennorix.engine.logic.world.GameWorld;

/**
 * Where an event command runs: it reaches the world the command acts on.
 */
public interface ExecutionContext {
    GameWorld getGameWorld();
}
