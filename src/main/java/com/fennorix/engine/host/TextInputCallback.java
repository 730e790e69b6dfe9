/*
 * Single result callback with a flag and the text; a lambda can implement it.
 */
package com.fennorix.engine.host;

/**
 * Gets true with the entered text, or false with null when the input was cancelled.
 */
public interface TextInputCallback {
    void onResult(boolean confirmed, String text);
}
