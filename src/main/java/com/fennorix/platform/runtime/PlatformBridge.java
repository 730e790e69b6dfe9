/*
 * Queues (message, listener) pairs and, while started, posts each one to a Handler on the main
 * looper, so onMessage always runs on the main thread. Both dispatch and start drain the queue.
 * stop only clears the flag, so later dispatches stay queued until the next start.
 */
package com.fennorix.platform.runtime;

import android.content.Context;
import android.os.Handler;

import com.fennorix.engine.host.BridgeListener;

import java.util.ArrayDeque;

/**
 * Delivers dispatched messages to their listeners on the main thread. Messages dispatched while
 * stopped wait until start.
 */
public final class PlatformBridge {
    private final Handler handler;
    /**
     * Each entry is {Integer message, listener}, and flush casts the two slots back, so the slot
     * order must match dispatch.
     */
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private boolean started;

    public PlatformBridge(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void dispatch(int message, BridgeListener listener) {
        pending.add(new Object[]{message, listener});
        if (started) {
            flush();
        }
    }

    public void start() {
        started = true;
        flush();
    }

    public void stop() {
        started = false;
    }

    private void flush() {
        while (!pending.isEmpty()) {
            Object[] entry = pending.poll();
            // entry is a new local on each pass, so each posted lambda captures its own pair;
            // delivery happens later, in FIFO order.
            handler.post(() -> ((BridgeListener) entry[1]).onMessage((Integer) entry[0]));
        }
    }
}
