/*
 * Eager singleton that caches one SoundClip per relative path, so repeated requests share a
 * player. Each clip is opened from Storage.getDataPath() + path on first request, and dispose
 * releases them all together; requests after that open fresh clips.
 */
package com.fennorix.platform.runtime;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import com.fennorix.media.audio.SoundClip;

/**
 * What the running app has open for the game: its sound clips, by file. dispose releases them.
 */
public final class GameSession {
    private static final GameSession instance = new GameSession();
    private final Map<String, SoundClip> sounds = new HashMap<>();

    public static GameSession getInstance() {
        return instance;
    }

    /**
     * The clip of a sound file of the game data, opened on first use. Throws UncheckedIOException
     * when it cannot be opened.
     */
    public synchronized SoundClip getSound(String path) {
        SoundClip clip = sounds.get(path);
        // A failed open is not cached, so the next request for that path tries again.
        if (clip == null) {
            try {
                clip = new SoundClip(Storage.getDataPath() + path);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sounds.put(path, clip);
        }
        return clip;
    }

    public synchronized void dispose() {
        for (SoundClip clip : sounds.values()) {
            clip.release();
        }
        // Clearing after release stops released clips from being handed out again.
        sounds.clear();
    }
}
