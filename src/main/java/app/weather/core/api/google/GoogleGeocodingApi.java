/*
 * Retrofit interface: one GET of json under the base URL, passing latlng, sensor and key as query
 * parameters.
 */
package app.weather.core.api.google;

import app.weather.core.model.geocode.GeocodeResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleGeocodingApi {

    @GET("json")
    Observable<GeocodeResponse> geocode(@Query("latlng") String latlng, @Query("sensor") String sensor, @Query("key") String key);
}
