// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * An asset of the app, by path.
 */
public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** Whether the asset exists. */
    public boolean exists() {
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the asset; a missing one throws. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            // A missing asset throws a plain RuntimeException here, where libGDX throws its
            // GdxRuntimeException.
            throw new RuntimeException("Couldn't read file: " + path, e);
        }
    }
}
