package com.google.android.libraries.places.api;

// Stand-in for the Google Places SDK's entry point (not served; its server can't be had). The client
// it makes searches the small place list kept in stubs/.

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public class Places {

    public static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        // The key is ignored; the SDK uses it.
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient();
    }
}
