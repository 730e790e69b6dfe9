// Stand-in for the analytics SDK's Tracker, not the real one: it keeps what was sent, with no network.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public final List<Map<String, String>> sent = new ArrayList<>();

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        // Only records the hit, while the SDK dispatches it to Analytics.
        sent.add(hit);
    }
}
