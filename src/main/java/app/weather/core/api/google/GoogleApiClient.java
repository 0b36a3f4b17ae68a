package app.weather.core.api.google;

import retrofit2.Retrofit;

/**
 * The shared geocoding API client; WeatherDataManager builds it on first use.
 */
public class GoogleApiClient {

    public static Retrofit retrofit;

    /**
     * The geocoding host comes from the weather.geocode.url setting (the public host when unset).
     */
    public static String BASE_URL = System.getProperty("weather.geocode.url", "https://maps.googleapis.com/maps/api/geocode/");
}
