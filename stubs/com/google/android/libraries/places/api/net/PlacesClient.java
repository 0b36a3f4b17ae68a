package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK's client (not served; its server can't be had). It searches the
// place list of the forecast/geocoding server stand-in; a place id is the place's index in that list.

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.PlaceList;

public class PlacesClient {

    // Places whose name starts with the query first, then those whose name holds it elsewhere.
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> starts = new ArrayList<>();
        List<AutocompletePrediction> contains = new ArrayList<>();
        for (int i = 0; i < PlaceList.PLACES.size(); i++) {
            String name = PlaceList.PLACES.get(i).name.toLowerCase(Locale.ROOT);
            if (query.isEmpty() || !name.contains(query)) {
                continue;
            }
            AutocompletePrediction prediction = new AutocompletePrediction(String.valueOf(i),
                    PlaceList.PLACES.get(i).name + ", " + PlaceList.PLACES.get(i).country);
            (name.startsWith(query) ? starts : contains).add(prediction);
        }
        starts.addAll(contains);
        // The task is already complete here, unlike the SDK's, which finishes after a network
        // call.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(starts));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        int index;
        try {
            index = Integer.parseInt(request.placeId);
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= PlaceList.PLACES.size()) {
            // An unknown id fails with IllegalArgumentException here; the SDK fails its task with
            // ApiException.
            return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + request.placeId));
        }
        PlaceList.Entry place = PlaceList.PLACES.get(index);
        return Tasks.forResult(new FetchPlaceResponse(new Place(
                request.placeFields.contains(Place.Field.NAME) ? place.name : null,
                request.placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(place.latitude, place.longitude) : null)));
    }
}
