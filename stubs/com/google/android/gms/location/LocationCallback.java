package com.google.android.gms.location;

// Stand-in for Google Play services' location callback (Google Play services is a host program these
// machines lack).

public abstract class LocationCallback {

    /**
     * Abstract here; Play services gives it an empty default body.
     */
    public abstract void onLocationResult(LocationResult result);
}
