/*
 * Static holder for five style resource ids; each is 0 until GameActivity copies the real id in.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class StyleIds {
    public static int activityChooserView;
    public static int actionButtonOverflow;
    public static int actionMode;
    public static int button;
    public static int autoCompleteTextView;
}
