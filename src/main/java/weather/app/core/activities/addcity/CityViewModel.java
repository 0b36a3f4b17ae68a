package weather.app.core.activities.addcity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.city.data.CityRepository;
import app.weather.city.cache.WeatherDataManager;
import app.weather.forecast.Forecast;

/**
 * View model of the add-city screen: the stored cities and adding one.
 */
public class CityViewModel extends AndroidViewModel {

    public CityRepository repository;

    public CityViewModel(@NonNull Application application) {
        super(application);
        // There is one repository per view model. CityCountObserver hands it to the list adapter,
        // which deletes through it.
        repository = new CityRepository(application);
    }

    // An empty name makes the manager look the name up from the coordinates.
    public LiveData<Forecast> addCity(double latitude, double longitude, String name, boolean isNew) {
        // Each call makes a new manager, and isNew passes through unchanged. Callers observe the
        // returned LiveData for the forecast.
        return new WeatherDataManager(getApplication()).getCityNameOfCityByGoogleApi(latitude, longitude, name, isNew);
    }
}
