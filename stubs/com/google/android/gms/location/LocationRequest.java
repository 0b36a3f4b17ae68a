package com.google.android.gms.location;

// Stand-in for Google Play services' location request (Google Play services is a host program these
// machines lack): the priority, the interval, the fastest interval and whether that was set explicitly.

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public int priority = PRIORITY_HIGH_ACCURACY;
    public long interval = 1000L * 60 * 60;
    public long fastestInterval = interval / 6;
    public boolean explicitFastestInterval;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    // Until a fastest interval is set, it follows the interval at a sixth of it.
    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        if (!explicitFastestInterval) {
            fastestInterval = (long) (millis / 6.0);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }

    private static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
