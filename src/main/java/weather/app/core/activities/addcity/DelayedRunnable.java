package weather.app.core.activities.addcity;

import android.view.View;

import com.tordenia.weather_app.activities.add_city.AddCityActivity;

/**
 * Hides the progress bar shown at startup unless a city is being fetched.
 */
public class DelayedRunnable implements Runnable {

    public AddCityActivity activity;

    public DelayedRunnable(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A visible fetching text means a city fetch is running, so the bar is left up.
        if (activity.fetchingText.getVisibility() != View.VISIBLE) {
            AddCityActivity.hideProgressBar(activity);
        }
    }
}
