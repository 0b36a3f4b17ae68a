/*
 * Retrofit GET of {lat},{lng} under the base URL, with a units query; for example, 52.5 and 13.4
 * give "52.5,13.4".
 */
package app.weather.core.api.weather;

import app.weather.forecast.Forecast;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WeatherApiService {

    @GET("{lat},{lng}")
    Observable<Forecast> getForecast(@Path("lat") Double lat, @Path("lng") Double lng, @Query("units") String units);
}
