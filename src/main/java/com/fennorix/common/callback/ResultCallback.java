/*
 * Single-method callback that pairs an integer result code with text.
 */
package com.fennorix.common.callback;

/**
 * Receives a result code with its text.
 */
public interface ResultCallback {
    void onResult(int code, String text);
}
