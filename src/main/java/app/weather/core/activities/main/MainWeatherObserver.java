package app.weather.core.activities.main;

import android.content.Intent;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.add_city.AddCityActivity;
import com.tordenia.weather_app.activities.main.MainActivity;

import java.util.List;

import app.city.data.City;
import app.pager.PagerInsetsListener;
import app.weather.core.adapters.CityPagerAdapter;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Gets the stored cities: with none the add-city screen takes over; otherwise each city becomes a page of the
 * pager in framlayout, which stays on the page it showed.
 */
public class MainWeatherObserver implements MaybeObserver<List<City>> {
    public final MainActivity activity;

    public MainWeatherObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<City> cities) {
        // An empty list is handled like no result: the add-city screen replaces this one.
        if (cities.isEmpty()) {
            onComplete();
            return;
        }
        ViewPager pager = activity.frameLayout.findViewById(R.id.city_pager);
        // Read before the new adapter resets the pager, then restored without animation. If the
        // list shrank, ViewPager clamps the index to the last page.
        int page = pager.getCurrentItem();
        pager.setAdapter(new CityPagerAdapter(activity, cities));
        pager.setCurrentItem(page, false);
        // Installed again on every result, replacing the previous listener.
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the pages stay as they were.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        // No city stored: the add-city screen opens, and it starts this screen anew once a city is added.
        activity.startActivity(new Intent(activity, AddCityActivity.class));
        activity.finish();
    }
}
