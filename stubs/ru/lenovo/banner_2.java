// Stand-in for a banner ad service, not the real one: it has no ad to give.
package ru.lenovo;

import android.app.Activity;

/**
 * Banner service entry point: it only remembers the activity it serves.
 */
public final class banner_2 {
    /** The activity set up last, for tests to read. */
    public static Activity host;

    private banner_2() {}

    public static void lenovo(Activity activity) {
        host = activity;
    }
}
