/*
 * Static gateway from the commands to the running game. Sounds come from the GameSession singleton
 * by a built path, and variables and timers come from the GameWorld singleton.
 */
package com.fennorix.engine.action;

import com.fennorix.engine.logic.variable.GameVariable;
import com.fennorix.engine.logic.world.GameWorld;
import com.fennorix.media.audio.SoundClip;
import com.fennorix.platform.runtime.GameSession;

/**
 * The running game's state as the commands reach it.
 */
public final class GameState {
    // Folder of each sound kind in the game data: 0 music, 1 sound effects.
    private static final String[] SOUND_FOLDERS = {"music/", "sound/"};

    private GameState() {
    }

    /** The clip of sound id of the kind (0 music, 1 effect), one per file: "sound/3.wav". */
    public static SoundClip getSound(short id, int kind) {
        // kind must be 0 or 1, since any other index throws; id 7 of kind 0 becomes "music/7.wav".
        return GameSession.getInstance().getSound(SOUND_FOLDERS[kind] + id + ".wav");
    }

    public static GameVariable[] getVariables() {
        return GameWorld.getInstance().getVariables();
    }

    public static void removeTimer(short id) {
        GameWorld.getInstance().removeTimer(id);
    }
}
