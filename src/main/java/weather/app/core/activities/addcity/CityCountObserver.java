/*
 * Rebuilds the activity's city rows each time the database's city list changes. The adapter is
 * created on the first change, and later changes only notify it.
 */
package weather.app.core.activities.addcity;

import androidx.lifecycle.Observer;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;

import java.util.List;

import app.city.data.City;
import weather.app.core.adapters.CityStore;
import weather.app.core.data.city.CityItem;

/**
 * Keeps the list of stored cities in step with the database.
 */
public class CityCountObserver implements Observer<List<City>> {

    public AddCityActivity activity;

    public CityCountObserver(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<City> cities) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object. Assigning a new list would leave the adapter showing the old one.
        activity.cityItems.clear();
        for (City city : cities) {
            activity.cityItems.add(new CityItem(city.getCityId(), city.getCityName()));
        }
        // The first emission, even an empty list, creates and sets the adapter.
        if (activity.cityStore == null) {
            activity.cityStore = new CityStore(activity.cityItems, activity.viewModel.repository);
            activity.cityRecyclerView.setAdapter(activity.cityStore);
        } else {
            activity.cityStore.notifyDataSetChanged();
        }
    }
}
