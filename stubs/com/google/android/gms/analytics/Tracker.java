// Stand-in for Google Analytics (Play services, served by no registry here): hits go to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new HashMap<>(hit);
        fields.put("screen", mScreenName);
        Log.i("Tracker", mTrackingId + " " + fields);
    }
}
