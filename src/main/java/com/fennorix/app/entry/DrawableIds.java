/*
 * Static holder for drawable resource ids, each 0 until filled. The exit dialog reads icLauncher
 * for its picture ad, and the brower images come in Pressed and Unpressed pairs.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class DrawableIds {
    public static int browerBackPressed;
    public static int browerBackUnpressed;
    public static int browerForwardPressed;
    public static int browerForwardUnpressed;
    public static int browerQuitPressed;
    public static int browerQuitUnpressed;
    public static int browerRefreshPressed;
    public static int browerRefreshUnpressed;
    public static int browerSettingPressed;
    public static int browerSettingUnpressed;
    public static int icLauncher;
}
