package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK's search request (not served): the typed text.

public class FindAutocompletePredictionsRequest {

    public String query;

    public static FindAutocompletePredictionsRequest newInstance(String query) {
        FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();
        request.query = query;
        return request;
    }
}
