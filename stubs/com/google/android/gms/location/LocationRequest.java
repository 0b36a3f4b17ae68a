package com.google.android.gms.location;

// Stand-in for Google Play services' location request (Google Play services is a host program these
// machines lack): the priority, the interval and the fastest interval.

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * High accuracy by default; Play services defaults to balanced power.
     */
    public int priority = PRIORITY_HIGH_ACCURACY;
    public long interval = 1000L * 60 * 60;
    public long fastestInterval;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        fastestInterval = millis;
        return this;
    }

    private static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
