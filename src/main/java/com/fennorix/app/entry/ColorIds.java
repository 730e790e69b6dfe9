/*
 * Static holder for color resource ids; each is 0 until GameActivity copies the real id in.
 * Gradient colors come in Start and End pairs, such as blueStart and blueEnd, which is why most
 * names appear twice.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class ColorIds {
    public static int background;
    public static int black;
    public static int blackEnd;
    public static int blackStart;
    public static int blueBadgesMayor;
    public static int blueEnd;
    public static int blueStart;
    public static int browerButtonBg;
    public static int colorBrightGreen;
    public static int colorScoreListAdapterHighlight;
    public static int colorScoreMayorSectionBackground;
    public static int dgreyEnd;
    public static int dgreyStart;
    public static int greyEnd;
    public static int greyStart;
    public static int itemGreyEnd;
    public static int itemGreyStart;
    public static int lgreyEnd;
    public static int lgreyStart;
    public static int purpleEnd;
    public static int purpleStart;
    public static int tipDetailActionsBackground;
    public static int titleTextColor;
    public static int transparent;
    public static int userDetailsActivityGeneral;
    public static int vlgrey;
    public static int white;
    public static int windowBg;
}
