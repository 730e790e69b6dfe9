/*
 * Static holder for view resource ids, one int per resource and no methods. Each is 0 until
 * GameActivity fills it, and Android treats 0 as no resource.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class ViewIds {
    public static int masked;
    public static int packed;
    public static int message;
    public static int mediaActions;
    public static int notificationMainColumnContainer;
    public static int navigationHeaderContainer;
    public static int normal;
    public static int webViewGoBack;
    public static int mini;
    public static int none;
    public static int multiply;
    public static int webViewSetting;
}
