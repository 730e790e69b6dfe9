/*
 * One global key string, null until something assigns it.
 */
package com.fennorix.engine.config;

public final class RuntimeConfig {
    /** Set by Application.onCreate from the package name, except for the hsplay build. */
    public static String packageKey;
}
