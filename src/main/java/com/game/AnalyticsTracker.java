/*
 * Sends game events to a Google Analytics tracker and a Facebook app-events logger, both created
 * in the constructor only when AnalyticsApplication reports analytics as enabled. When disabled,
 * both stay null and track does nothing. The lifecycle hooks are empty and identity returns its
 * argument unchanged.
 */
package com.game;

import com.fennorix.app.entry.Entry;
import com.fennorix.app.entry.EventTracker;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class AnalyticsTracker implements EventTracker {
    private Entry activity;
    private Tracker tracker;
    private AppEventsLogger eventsLogger;

    public AnalyticsTracker(Entry activity){
        this.activity = activity;

        // The cast requires the activity's application object to be an AnalyticsApplication; any
        // other application class throws ClassCastException here.
        AnalyticsApplication application = (AnalyticsApplication)activity.getApplication();
        if (AnalyticsApplication.isEnabled()) {
            this.tracker = application.getTracker(activity);
            this.eventsLogger = AppEventsLogger.newLogger(activity);
        }
    }

    @Override
    public final void onStart(){

    }

    @Override
    public final void track(String event, Object... args){
        if(this.tracker != null){
            // Arguments are joined onto the event name, so track("level", 3, "win") sends
            // "level:3, win". Null or empty args send the name unchanged, and a null element
            // throws on toString.
            if(args != null && args.length > 0) {
                StringBuilder str = new StringBuilder(event);
                str.append(":");

                for (int i = 0; i < args.length; i++) {
                    str.append(args[i].toString());
                    if (i < args.length - 1) {
                        str.append(", ");
                    }
                }
                event = str.toString();
                str.delete(0, str.length());
            }
            this.tracker.send(new HitBuilders.EventBuilder().setCategory(this.activity.getAnalyticsCategory()).setAction(event).build());
            // The logger is not null-checked on its own because the constructor sets it together
            // with the tracker.
            this.eventsLogger.logEvent(event);
        }
    }

    @Override
    public final void onStop(){
    }

    @Override
    public final void onDestroy(){

    }

    @Override
    public final Object identity(Object parent){
        return parent;
    }
}
