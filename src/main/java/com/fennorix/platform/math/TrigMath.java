/*
 * Float wrappers over Math trig. The degree forms multiply by π/180, so sinDegrees(90) is about 1.
 */
package com.fennorix.platform.math;

public final class TrigMath {
    public static float atan2Radians(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float cosDegrees(float angle) {
        return (float) Math.cos(angle * 0.017453292f);
    }

    public static float sinDegrees(float angle) {
        return (float) Math.sin(angle * 0.017453292f);
    }
}
