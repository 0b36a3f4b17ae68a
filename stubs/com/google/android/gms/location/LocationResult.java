package com.google.android.gms.location;

// Stand-in for Google Play services' location result (Google Play services is a host program these
// machines lack): the location one update delivers.

import android.location.Location;

public class LocationResult {

    /**
     * Holds one location; Play services keeps a list.
     */
    public Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
