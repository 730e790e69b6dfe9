/*
 * Broadcast receiver that GameRenderer registers for unlock and screen on/off. It keeps a screen
 * flag that the renderer checks in resume. On unlock it resumes LifecycleManager, but only while
 * the renderer is active.
 */
package com.fennorix.platform.entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennorix.platform.runtime.LifecycleManager;

public class ExternalEventsReceiver extends BroadcastReceiver {
    private GameRenderer renderer;
    private boolean screenOn = true;

    public ExternalEventsReceiver(GameRenderer renderer) {
        this.renderer = renderer;
    }

    public final boolean isScreenOn() {
        return screenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // An unlock while the renderer is paused leaves the lifecycle paused.
            if (renderer.isActive()) {
                LifecycleManager.resume();
            }

            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenOn = false;
        }
    }
}
