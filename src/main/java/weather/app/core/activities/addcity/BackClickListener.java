/*
 * Routes a click on the add-city back arrow to the activity's onBackPressed, so the arrow does
 * exactly what the back key does on that screen.
 */
package weather.app.core.activities.addcity;

import android.view.View;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;

/**
 * The back arrow acts as the back key.
 */
public class BackClickListener implements View.OnClickListener {

    public AddCityActivity activity;

    public BackClickListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
