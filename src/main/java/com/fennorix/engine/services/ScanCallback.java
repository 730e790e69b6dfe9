/*
 * Single scan result callback; a lambda can implement it.
 */
package com.fennorix.engine.services;

/**
 * Gets true with the decoded text of a QR code, or false with null.
 */
public interface ScanCallback {
    void onResult(boolean success, String text);
}
