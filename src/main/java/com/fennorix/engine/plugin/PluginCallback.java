/*
 * Single callback carrying an int code and an untyped result.
 */
package com.fennorix.engine.plugin;

/**
 * Receives the result of a plug-in call.
 */
public interface PluginCallback {
    void onResult(int code, Object result);
}
