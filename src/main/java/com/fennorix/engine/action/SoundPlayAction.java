/*
 * Plays a sound clip by id with a loop count and a mode that decides when the clip is fetched:
 * mode 0 once in load, mode 1 on every execute. execute then stops the clip if it is playing and
 * starts it.
 */
package com.fennorix.engine.action;

import java.io.DataInputStream;

import com.fennorix.engine.logic.event.EventCommand;
import com.fennorix.engine.logic.event.ExecutionContext;
import com.fennorix.media.audio.SoundClip;

public class SoundPlayAction extends EventCommand {
    private short soundId;
    private SoundClip sound;
    private byte loopCount;
    private byte playMode;

    @Override
    public final byte execute(ExecutionContext context) {
        try {
            // mode 1 fetches the sound on each run
            switch (playMode) {
                case 1:
                    sound = GameState.getSound(soundId, 1);
                    sound.setLoopCount(loopCount);
                    break;
            }
            // A clip that is already playing is stopped before start is called on it; any
            // exception while fetching or playing is printed and swallowed, and 0 is still
            // returned.
            if (sound.isPlaying()) {
                sound.stop();
            }
            sound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public final void load(DataInputStream dis) {
        try {
            soundId = dis.readShort();
            loopCount = dis.readByte();
            playMode = dis.readByte();

            // Any negative loop count is stored as -1, so -5 becomes -1; zero and positive counts
            // pass through.
            if (loopCount < 0) {
                loopCount = -1;
            }

            // mode 0 fetches the sound once while loading
            switch (playMode) {
                case 0:
                    sound = GameState.getSound(soundId, 1);
                    sound.setLoopCount(loopCount);
                    break;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // Passes any read error on unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
