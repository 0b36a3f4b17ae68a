package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK's fetch response (not served).

import com.google.android.libraries.places.api.model.Place;

public class FetchPlaceResponse {

    public Place place;

    public FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
