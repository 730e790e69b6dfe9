/*
 * Gives static access to the game's files through a Context that init must set first. Every path
 * method dereferences it, so calls before init or after release throw NullPointerException. Saves
 * go under the storage root, released game data goes under the internal files dir, and query reads
 * key=value files from that data dir.
 */
package com.fennorix.platform.runtime;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Paths and files of the game: assets, the released game data and the storage root for saves.
 */
public final class Storage {
    private static Context context;
    private static long config;

    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * External files dir when there is one, else the files dir, always with a trailing separator.
     */
    public static String getStorageRoot() {
        // getExternalFilesDir(null) returns null when external storage is unavailable, hence the
        // fallback to internal storage.
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + File.separator;
    }

    /**
     * Where data.zip is released, with a trailing separator.
     */
    public static String getDataPath() {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static InputStream openAsset(String name) throws IOException {
        return context.getAssets().open(name);
    }

    /**
     * The long that follows the design size in config.bin.
     */
    public static void applyConfig(long value) {
        config = value;
    }

    /**
     * Reads the data file name as properties and returns the value of key, or null when the file
     * or the key is missing. A null key gives null.
     */
    public static String query(String name, String key) {
        if (key == null) {
            return null;
        }
        Properties properties = new Properties();
        // Properties.load parses key=value and key: value lines, and try-with-resources closes the
        // stream even when parsing throws.
        try (InputStream in = new FileInputStream(getDataPath() + name)) {
            properties.load(in);
        } catch (IOException e) {
            return null;
        }
        return properties.getProperty(key);
    }

    public static void release() {
        context = null;
    }
}
