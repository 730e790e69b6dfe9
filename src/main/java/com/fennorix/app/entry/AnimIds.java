/*
 * Static holder for animation and selector resource ids, one int per resource, with no instances
 * or methods. Every field is 0 until GameActivity copies the real id in. Android treats 0 as no
 * resource, so reading a field before that copy yields nothing usable.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class AnimIds {
    public static int browerBackSelector;
    public static int browerForwardSelector;
    public static int browerQuitSelector;
    public static int browerRefreshSelector;
    public static int browerSettingSelector;
    public static int checkboxChecked;
    public static int checkboxSelector;
    public static int checkboxUnchecked;
    public static int slideInLeft;
    public static int slideInRight;
    public static int slideOutLeft;
    public static int slideOutRight;
    public static int switchFade;
    public static int switchHold;
    public static int switchHyperspaceIn;
    public static int switchHyperspaceOut;
    public static int switchMyAlphaAction;
    public static int switchMyScaleAction;
    public static int switchPushLeftIn;
    public static int switchPushLeftOut;
    public static int switchPushUpIn;
    public static int switchPushUpOut;
    public static int switchScaleRotate;
    public static int switchScaleTranslate;
    public static int switchScaleTranslateRotate;
    public static int switchSlideDownOut;
    public static int switchSlideLeft;
    public static int switchSlideRight;
    public static int switchSlideUpIn;
    public static int switchWaveScale;
    public static int switchZoomEnter;
    public static int switchZoomExit;
}
