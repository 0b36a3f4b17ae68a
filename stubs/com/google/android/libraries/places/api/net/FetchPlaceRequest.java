package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK's fetch request (not served): a place id and the fields wanted.

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FetchPlaceRequest {

    public String placeId;
    public List<Place.Field> placeFields;

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    public static class Builder {
        public FetchPlaceRequest request = new FetchPlaceRequest();

        public Builder(String placeId, List<Place.Field> placeFields) {
            request.placeId = placeId;
            request.placeFields = placeFields;
        }

        public FetchPlaceRequest build() {
            return request;
        }
    }
}
