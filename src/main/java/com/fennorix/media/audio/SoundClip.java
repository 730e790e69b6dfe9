/*
 * Wraps one prepared MediaPlayer per clip and reopens it from the same path whenever stop discards
 * the old one. Repeats work in two ways: a loop count below 0 turns on the player's own looping,
 * while a positive count is counted down by the completion listener, which restarts play until
 * loopsLeft reaches 0. Play should begin through start, since start reloads that counter.
 */
package com.fennorix.media.audio;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A sound file played by a MediaPlayer, repeated by its loop count.
 */
public final class SoundClip {
    private final String path;
    private MediaPlayer player;
    private int loopCount;
    private int loopsLeft;

    /** Opens the file; throws IOException when it cannot be read or played. */
    public SoundClip(String path) throws IOException {
        this.path = path;
        player = open();
    }

    private MediaPlayer open() throws IOException {
        MediaPlayer next = new MediaPlayer();
        try (FileInputStream in = new FileInputStream(path)) {
            // The player is given the file descriptor, and the stream is closed right after, which
            // MediaPlayer allows once setDataSource returns.
            next.setDataSource(in.getFD());
        }
        next.prepare();
        // Looping is taken from loopCount, so a player reopened by stop keeps a forever setting.
        next.setLooping(loopCount < 0);
        next.setOnCompletionListener(done -> {
            // With loop count 2, start sets loopsLeft to 2, the first two completions restart play
            // and count down, and the third ends it: three plays in all.
            if (loopsLeft > 0) {
                loopsLeft--;
                done.start();
            }
        });
        return next;
    }

    /** How often a start repeats the sound after the first play: 0 once, -1 forever. */
    public void setLoopCount(int count) {
        loopCount = count;
        // The new count reaches loopsLeft only at the next start.
        player.setLooping(count < 0);
    }

    public int getLoopCount() {
        return loopCount;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Ends the play; a fresh player waits at the start of the file. */
    public void stop() {
        player.release();
        try {
            player = open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void start() {
        loopsLeft = loopCount;
        player.start();
    }

    public void release() {
        // The clip is not reopened after this, so release should be the last call made on it.
        player.release();
    }
}
