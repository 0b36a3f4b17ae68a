package com.google.android.gms.location;

// Stand-in for Google Play services' location request (Google Play services is a host program these
// machines lack): the priority, the interval d, the fastest interval e and whether e was set (f).

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public int priority = PRIORITY_HIGH_ACCURACY;
    public long d = 1000L * 60 * 60;
    public long e = d / 6;
    public boolean f;

    public LocationRequest d(int priority) {
        this.priority = priority;
        return this;
    }

    // Checks an interval before it is set.
    public static void e(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
