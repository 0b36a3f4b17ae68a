package app.weather.currently;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;

import java.util.List;

public interface CurrentWeatherDao {
    /**
     * Looks up current weather for a single city by its name.
     */
    Maybe<CurrentWeather> currentlyLiveData(String cityName);

    LiveData<List<CurrentWeather>> getAllCurrently();

    /**
     * Stores one current weather record.
     */
    void insert(CurrentWeather currently);
}
