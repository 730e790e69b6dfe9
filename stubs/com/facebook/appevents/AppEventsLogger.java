// Stand-in for the app events SDK's AppEventsLogger, not the real one: it keeps the logged events, with no network.
package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> logged = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String event) {
        // Events are only recorded here, while the SDK would upload them.
        logged.add(event);
    }
}
