package com.google.android.libraries.places.api.model;

// Stand-in for the Google Places SDK's search prediction (not served): a place id and its text.

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    public String placeId;
    public String fullText;

    public AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Ignores matchStyle; the SDK styles matched text.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }
}
