/*
 * Listens for broadcasts. On the "updated" action it reads every stored city off the main thread
 * and hands the list to MainWeatherObserver on the main thread.
 */
package app.weather.core.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordenia.weather_app.activities.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * On "updated" (a city's weather was fetched again) the main screen reloads its pages from the database.
 */
public class MainUpdateReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public MainUpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. An empty city list makes the observer open the add-city
        // screen.
        if ("updated".equals(intent.getAction()))
            activity.viewModel.repository.getAllCityFromDBForMain().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MainWeatherObserver(activity));
    }
}
