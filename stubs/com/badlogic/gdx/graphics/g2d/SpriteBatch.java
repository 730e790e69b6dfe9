// Stand-in for the gdx library (not the real one): only the members this project calls; GL draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Draws nothing, but keeps begin/draw/end in order as the library does.
 */
public class SpriteBatch {
    private boolean drawing;

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }

        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }

        drawing = false;
    }

    /** Sets the projection matrix. */
    public void setProjectionMatrix(Matrix4 projection) {
    }

    /**
     * This only checks that begin came first, while libGDX also queues the texture's vertices.
     */
    public void draw(Texture texture, float x, float y, float width, float height) {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }
}
