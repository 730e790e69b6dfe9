/*
 * GameEngine implements it, answering 1 for the archive record, 0 for the cross-archive variables,
 * and its own SceneAddin.
 */
package com.fennorix.engine.game;

import com.fennorix.engine.game.addin.SceneAddin;

/**
 * What saving reads from the game: the save manager and the record ids.
 */
public interface GameApi {
    SceneAddin getSceneAddin();

    /** The record the game archive is saved under. */
    int getGameArchiveRecordID();

    /** The record of the variables kept across archives. */
    int getSuperSystemVariatesRecordID();
}
