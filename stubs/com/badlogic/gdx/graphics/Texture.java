// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

/**
 * An image file. It is only opened, to check it exists; nothing is decoded or uploaded.
 */
public class Texture {
    public enum TextureFilter {
        Nearest, Linear
    }

    public Texture(FileHandle file) {
        try {
            // This only checks that the file opens, while libGDX also decodes it and uploads it.
            file.read().close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public void dispose() {
    }
}
