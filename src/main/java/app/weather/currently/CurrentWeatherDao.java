package app.weather.currently;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;

import java.util.List;

public interface CurrentWeatherDao {
    /**
     * Looks up current weather for a single city by its key (parentID).
     */
    Maybe<CurrentWeather> currentlyLiveData(String parentID);

    LiveData<List<CurrentWeather>> getAllCurrently();

    /**
     * Stores one current weather record.
     */
    void insert(CurrentWeather currently);
}
