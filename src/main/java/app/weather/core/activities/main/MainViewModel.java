package app.weather.core.activities.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.city.data.City;
import app.city.data.CityRepository;
import app.weather.city.cache.WeatherDataManager;
import app.weather.forecast.Forecast;

/**
 * The stored cities for the main screen, and the manager that reads their weather and refreshes them.
 */
public class MainViewModel extends AndroidViewModel {
    public CityRepository repository;
    public WeatherDataManager weatherDataManager;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // One repository and one manager serve the screen's reads; refreshes build their own
        // manager.
        repository = new CityRepository(application);
        weatherDataManager = new WeatherDataManager(application);
    }

    /**
     * Fetches the city's weather again under its stored name. Each refresh gets its own manager, because a manager
     * keeps the name of its latest call in a field that its pending results read.
     */
    public LiveData<Forecast> refreshCity(City city) {
        // The returned LiveData is not observed by MainStartTask. The refresh reaches the screen
        // through the "updated" broadcast.
        return new WeatherDataManager(getApplication()).getCityNameOfCityByGoogleApi(Double.valueOf(city.latitude),
                Double.valueOf(city.longitude), city.cityName, false);
    }
}
