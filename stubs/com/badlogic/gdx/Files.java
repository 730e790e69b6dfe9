// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

/**
 * In gdx, Files is an interface.
 */
public final class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** An internal file: the asset at path. */
    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }
}
