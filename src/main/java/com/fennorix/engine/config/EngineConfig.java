/*
 * One global on/off flag, false until some code sets it.
 */
package com.fennorix.engine.config;

public final class EngineConfig {
    public static boolean enabled;
}
