/*
 * Static holder for three attribute resource ids; each stays 0 until it is filled.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class AttrIds {
    public static int actionModeShareDrawable;
    public static int actionModeSplitBackground;
    public static int actionModeWebSearchDrawable;
}
