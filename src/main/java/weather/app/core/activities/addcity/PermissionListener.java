/*
 * Starts location updates through the activity once the location permissions are granted. Only the
 * granted case is handled in this class.
 */
package weather.app.core.activities.addcity;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;

/**
 * Starts the location updates once the location permissions are granted.
 */
public class PermissionListener extends PermissionHandler {

    public AddCityActivity activity;

    public PermissionListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AddCityActivity.requestLocationUpdates(activity);
    }
}
