/*
 * Saving reads the static GameWorld instance, so start must already have made a world; otherwise
 * the resulting NullPointerException is not caught here.
 */
package com.fennorix.engine.logic.world;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.fennorix.platform.runtime.Storage;

/**
 * Writes the game's state to storage.
 */
public final class SaveManager {
    /**
     * Writes the world's variables and goods to storage root + record (+ "_" + slot when slot is 0
     * or more) + suffix. A failed write is printed.
     */
    public void save(int record, int slot, String suffix) {
        // Record 1, slot 2 and suffix ".sav" give root + "1_2.sav"; slot -1 gives root + "1.sav".
        String name = Storage.getStorageRoot() + record + (slot < 0 ? "" : "_" + slot) + suffix;
        // The stream is closed on success and on failure alike, and only IOException is caught.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(name))) {
            GameWorld.getInstance().write(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
