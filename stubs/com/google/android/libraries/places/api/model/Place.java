package com.google.android.libraries.places.api.model;

// Stand-in for the Google Places SDK's place (not served): the fields a fetch asked for.

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field { NAME, LAT_LNG }

    public String name;
    public LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
