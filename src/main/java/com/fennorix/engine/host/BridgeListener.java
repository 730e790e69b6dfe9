/*
 * Single-method listener taking an int message code, so a lambda can serve as one.
 */
package com.fennorix.engine.host;

/**
 * Receives the messages that PlatformBridge dispatches while it is started.
 */
public interface BridgeListener {
    void onMessage(int message);
}
