package app.weather.core.model.geocode;

import java.util.List;

/**
 * A reverse-geocoding answer as the geocoding API returns it.
 */
public class GeocodeResponse {
    public String status;
    /**
     * Gson leaves this null when the answer has no results key.
     */
    public List<GeocodeResult> results;

    public String getStatus() {
        return status;
    }

    public List<GeocodeResult> getResults() {
        return results;
    }
}
