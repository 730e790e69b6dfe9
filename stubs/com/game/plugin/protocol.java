// Stand-in for a game server's client data, not the real one: nothing goes over the network.
package com.game.plugin;

import android.app.Activity;

/**
 * Data sent with the game's server requests.
 */
public final class protocol {
    /** Package name and version code of the game, set by initData. */
    public static String packageName;
    public static long versionCode;

    private protocol() {}

    public static void initData(Activity activity) {
        packageName = activity.getPackageName();
        try {
            versionCode = activity.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            versionCode = 0;
        }
    }
}
