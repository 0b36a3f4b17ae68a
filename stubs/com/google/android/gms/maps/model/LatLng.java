package com.google.android.gms.maps.model;

// Stand-in for Google Play services' coordinates pair (not served): c latitude, d longitude.

public class LatLng {

    public final double c;
    public final double d;

    public LatLng(double latitude, double longitude) {
        c = latitude;
        d = longitude;
    }
}
