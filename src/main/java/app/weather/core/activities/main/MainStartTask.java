package app.weather.core.activities.main;

import com.tordenia.weather_app.activities.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs shortly after the main screen starts: every stored city whose data are over a minute old is fetched again.
 * Each refresh ends in an "updated" broadcast, on which the screen reloads its pages.
 */
public class MainStartTask implements Runnable {
    public final MainActivity activity;

    public MainStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A screen closed at once (the "why" extra, or no city stored) has nothing to refresh.
        if (activity.isFinishing())
            return;
        MainViewModel viewModel = activity.viewModel;
        // The read runs on the io thread and the loop on the main thread. A failure is only
        // printed.
        viewModel.repository.getAllCityFromDBForMain().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // Only the cities the manager flags from their updateTime are refreshed, each
                    // one through its own manager.
                    for (app.city.data.City city : cities)
                        if (viewModel.weatherDataManager.getValueofCheckUpdate(city.updateTime).getValue())
                            viewModel.refreshCity(city);
                }, Throwable::printStackTrace);
    }
}
