/*
 * Static holder for string resource ids, each 0 until filled; the exit dialog takes its more-games
 * button label from moreGame.
 */
package com.fennorix.app.entry;

/**
 * Resource ids that GameActivity fills from the generated R classes before the base onCreate.
 */
public final class StringIds {
    public static int searchViewQuery;
    public static int searchViewVoice;
    public static int shareWithApplication;
    public static int appbarScrollingViewBehavior;
    public static int searchViewSubmit;
    public static int shareWith;
    public static int searchViewSearch;
    public static int toolbarCollapse;
    public static int bottomSheetBehavior;
    public static int moreGame;
    public static int appName;
}
