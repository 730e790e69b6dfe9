// Stand-in for the Vungle Publisher SDK, not the real one: no ad unless a test sets VunglePub.fill.
package com.vungle.publisher;

/**
 * Settings applied to the ads that play.
 */
public final class AdConfig {
    boolean soundEnabled;
    Orientation orientation;

    /**
     * Stored only; no play here reads them.
     */
    public void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }
    public void setOrientation(Orientation value) { orientation = value; }
}
