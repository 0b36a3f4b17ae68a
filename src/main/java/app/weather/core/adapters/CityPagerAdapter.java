/*
 * Builds one page per stored city for the main screen's ViewPager. instantiateItem inflates the
 * page and fills the name, local time and buttons at once. It then starts three database reads
 * whose results arrive on the main thread in any order; showCurrent, showChart and showDaily use
 * them to fill the current weather, the chart and the daily rows. The page view itself is the key
 * object the pager keeps, which is why isViewFromObject compares by identity.
 */
package app.weather.core.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.add_city.AddCityActivity;
import com.tordenia.weather_app.activities.main.MainActivity;
import com.tordenia.weather_app.activities.setting.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.chart.api.dataset.ChartDataSet;
import app.chart.data.ChartEntry;
import app.chart.update.ChartView;
import app.city.data.City;
import app.model.DailyForecast;
import app.util.AppConfig;
import app.weather.city.cache.WeatherDataManager;
import app.weather.core.data.hourly.HourlyEntity;
import app.weather.core.graph.GraphPoint;
import app.weather.currently.CurrentWeather;
import app.weather.dao.DailyEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One page a stored city: its name and local time at once, then its current weather, 24-hour temperature chart
 * and daily rows as they are read from the database.
 */
public class CityPagerAdapter extends PagerAdapter {
    public final MainActivity activity;
    public final List<City> cities;

    public CityPagerAdapter(MainActivity activity, List<City> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // One page per city in the list given to the constructor; the list is held, not copied.
        return cities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached and added by container.addView below, since the pager expects
        // instantiateItem to add its own page.
        View page = LayoutInflater.from(activity).inflate(R.layout.city_page, container, false);
        City city = cities.get(position);
        ((TextView) page.findViewById(R.id.city_name)).setText(city.cityName);
        ((TextView) page.findViewById(R.id.local_time)).setText(AppConfig.formatDayAndTime(AppConfig.now(), city.timeZone));
        page.findViewById(R.id.add_city).setOnClickListener(v -> activity.startActivity(new Intent(activity, AddCityActivity.class)));
        page.findViewById(R.id.settings).setOnClickListener(v -> activity.startActivity(new Intent(activity, SettingsActivity.class)));

        // The view model's shared manager serves every page. Each read runs on the io scheduler,
        // and its error is only printed.
        WeatherDataManager manager = activity.viewModel.weatherDataManager;
        manager.mCurrentlyRepository.currentlyLiveData(city.cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(current -> showCurrent(page, current), Throwable::printStackTrace);
        manager.mHourlyRepository.getAllHourly(city.cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> showChart(page, manager, rows), Throwable::printStackTrace);
        manager.mDailyRepository.getAllDaily(city.cityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> showDaily(page, manager, city, rows), Throwable::printStackTrace);
        // The page is returned before the reads finish, so at first it shows only the name, time
        // and buttons.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void showCurrent(View page, CurrentWeather current) {
        // Each field maps one getter of the current weather onto a view. The wind arrow is turned
        // by getWindBearingDirection, which setRotation reads as degrees.
        page.setBackgroundResource(current.getBackground_image());
        ((ImageView) page.findViewById(R.id.icon)).setImageResource(current.getThisIcon());
        ((TextView) page.findViewById(R.id.temperature)).setText(current.getTemperatureInCentiOrFerhi() + "°");
        ((TextView) page.findViewById(R.id.feels_like)).setText("Feels like " + current.getApparentTemperatureFerhiOrCenti());
        ((TextView) page.findViewById(R.id.summary)).setText(current.getSummary());
        ((TextView) page.findViewById(R.id.wind)).setText(current.getWindSpeedFormat());
        page.findViewById(R.id.wind_arrow).setRotation(current.getWindBearingDirection());
        ((TextView) page.findViewById(R.id.visibility)).setText("Visibility " + current.getVisibilityInKmOrMi());
    }

    /**
     * The chart takes the first 24 stored hours, in the chosen unit; a bar an hour. The manager reads 24 rows in
     * Fahrenheit, so a city with fewer stored hours shows no chart.
     */
    public void showChart(View page, WeatherDataManager manager, List<HourlyEntity> rows) {
        // With fewer than 24 rows the chart view gets no data set, and its onDraw returns without
        // drawing.
        if (rows.size() < 24)
            return;
        // subList(0, 24) is a view of the first 24 rows, and the points are read from the returned
        // value right away.
        ArrayList<GraphPoint> points = manager.graphListLiveDataOfflne(rows.subList(0, 24)).getValue();
        ((ChartView) page.findViewById(R.id.chart)).setDataSet(new ChartDataSet() {
            @Override
            public int getEntryCount() {
                return points.size();
            }

            @Override
            public ChartEntry getEntryForIndex(int index) {
                // x is the index, 0 to 23, so entries sit one x apart as setDataSet needs. The
                // temperature is narrowed to float.
                return new ChartEntry(index, (float) points.get(index).getTemperature());
            }
        });
    }

    /**
     * A row a stored day, named in the city's time zone (a day starts at the city's midnight).
     */
    public void showDaily(View page, WeatherDataManager manager, City city, List<DailyEntity> rows) {
        LinearLayout list = page.findViewById(R.id.daily_list);
        // Gives text such as "Monday, 05": the full weekday name and a two-digit day of the month.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, dd");
        dayFormat.setTimeZone(TimeZone.getTimeZone(city.timeZone));
        // Cleared first, so a second delivery of rows replaces the list instead of adding to it.
        list.removeAllViews();
        // Celsius when the stored unit is "C" or unset. Any other value converts both temperatures
        // with ConvertToFahrenheit.
        boolean celsius = AppConfig.prefs.getString("weather_temp_unit", "C").equals("C");
        for (int i = 0; i < rows.size(); i++) {
            DailyEntity row = rows.get(i);
            DailyForecast day = new DailyForecast(i, celsius ? row.temperatureHigh : manager.ConvertToFahrenheit(row.temperatureHigh),
                    celsius ? row.temperatureLow : manager.ConvertToFahrenheit(row.temperatureLow), row.summary, row.precipProbability);
            // The stored time is in seconds and is multiplied by 1000 for Date's milliseconds.
            // High and low are rounded with Math.round, so 21.5 shows as 22 and -0.5 as 0, giving
            // text such as "22° / 14°".
            View item = LayoutInflater.from(activity).inflate(R.layout.daily_row, list, false);
            ((TextView) item.findViewById(R.id.day)).setText(dayFormat.format(new Date((long) (row.time * 1000))));
            ((TextView) item.findViewById(R.id.condition)).setText(day.condition);
            ((TextView) item.findViewById(R.id.high_low)).setText(Math.round(day.high) + "° / " + Math.round(day.low) + "°");
            list.addView(item);
        }
    }
}
