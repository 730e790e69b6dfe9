/*
 * Static holder for one dimension resource id, which is 0 until filled.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class DimenIds {
    public static int actionBarContentInset;
}
