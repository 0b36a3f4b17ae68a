/*
 * Wraps a given prediction list; the getter returns that same list.
 */
package com.google.android.libraries.places.api.net;

// Stand-in for the Google Places SDK's search response (not served).

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public class FindAutocompletePredictionsResponse {

    public List<AutocompletePrediction> predictions;

    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
