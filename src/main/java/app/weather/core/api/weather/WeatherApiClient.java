package app.weather.core.api.weather;

import app.util.AppConfig;

import retrofit2.Retrofit;

/**
 * The shared forecast API client. WeatherDataManager builds it on first use, after the key is set.
 */
public class WeatherApiClient {

    public static Retrofit retrofit;

    /**
     * The forecast host comes from the weather.forecast.url setting (the public host when unset),
     * followed by the key.
     */
    public static String BASE_URL = System.getProperty("weather.forecast.url", "https://api.darksky.net/forecast/") + AppConfig.darkSkyApiKey + "/";
}
