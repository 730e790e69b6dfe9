/*
 * Turns a package name into a fixed 40-character lowercase hex key from its SHA-1 digest.
 */
package com.fennorix.engine.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class PackageKeys {
    /**
     * The key is the hex SHA-1 of the package name, so each package gets its own.
     */
    public static String derive(String packageName) {
        try {
            StringBuilder key = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(packageName.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two digits and prints a negative byte as unsigned: 10
                // gives "0a" and -1 gives "ff".
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (Exception e) {
            // An unavailable algorithm or a null name ends in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
