package weather.app.core.activities.addcity;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.tordenia.weather_app.activities.add_city.AddCityActivity;

/**
 * Adds the place of the first location found, then stops the updates.
 */
public class AppLocationCallback extends LocationCallback {

    public AddCityActivity activity;

    public AppLocationCallback(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Updates are removed first, so this one result is the only one that adds a city.
        activity.locationClient.removeLocationUpdates(this);
        // placeAdded is set on every forecast the returned LiveData emits while the activity is
        // alive, not just the first.
        Location location = result.getLastLocation();
        // The empty name makes the place be geocoded.
        activity.viewModel.addCity(location.getLatitude(), location.getLongitude(), "", true)
                .observe(activity, forecast -> activity.placeAdded = true);
    }
}
