/*
 * Holds one static, mutable flag about the device's API level.
 */
package com.fennorix.engine.android;

public final class AndroidPlatform {
    /** True on devices below API 23. */
    public static boolean preMarshmallow;
}
