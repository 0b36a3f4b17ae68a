/*
 * Robolectric tests of MainActivity, the city pager screen. setUp starts StandInServer and clears
 * the static Room instance and view-model factory, so each test builds its state from nothing.
 * Cities get in either through WeatherDataManager or through store, which writes rows straight to
 * the DAOs on a worker thread. The activity loads data off the main thread, so every check goes
 * through waitFor, which polls a condition while advancing the main looper. page and text find a
 * city's page by its shown name, and nextStarted reads the activities the app asked to start.
 */
package com.tordenia.weather_app.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.add_city.AddCityActivity;
import com.tordenia.weather_app.activities.setting.SettingsActivity;
import com.tordenia.weather_app.room.RoomDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.chart.update.ChartView;
import app.city.data.City;
import app.util.AppConfig;
import app.weather.city.cache.WeatherDataManager;
import app.weather.currently.CurrentWeather;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reassigned in each setUp, since Robolectric gives each test a fresh Application.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // Started before any WeatherDataManager or activity is built, since both fetch data on the
        // calls the tests make.
        StandInServer.start();
        // Each test has a new application: drop the database and the view-model factory the last one made
        RoomDataBase.instance = null;
        // The field name must match the lifecycle library's private static field, or
        // setStaticField throws.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the app run (its clock about as fast as the real one its threads use) until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checked once before waiting, so a condition that already holds costs no idling.
        boolean met = done.getAsBoolean();
        // At most 400 rounds of 50 ms looper time and 50 ms real sleep, about 20 s each, before
        // the assertion fails.
        for (int i = 0; i < 400 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep lets Room and Rx worker threads progress while the looper's clock
            // moves.
            Thread.sleep(50);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** A city with its current weather, stored through the DAOs (off the main thread, as Room asks). */
    void store(String name, String zone, double lat, double lng, long updated, String temperature) throws Exception {
        RoomDataBase db = RoomDataBase.getInstance(app);
        String id = name + " " + zone;
        Thread writer = new Thread(() -> {
            // Coordinates are stored as strings, so 48.8566 becomes "48.8566".
            db.cityDao().insert(new City(id, name, "" + lat, "" + lng, zone, updated, "", "", updated));
            db.currentlyDao().insert(new CurrentWeather(id, name, "Stored", "0", "10", "1", "0", "clear-day", "0", "90",
                    temperature, "1000", "0", "300", temperature, "0.5", "0", "5", "0", R.drawable._background_clear_day, updated));
        });
        writer.start();
        // join makes sure the rows are written before the test builds an activity.
        writer.join();
    }

    /** The pager's page of this city, or null while it is not shown. */
    static View page(MainActivity main, String city) {
        ViewPager pager = main.findViewById(R.id.city_pager);
        // Only pages the pager has created as children are searched, so a city whose page is not
        // built yet gives null.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((TextView) pager.getChildAt(i).findViewById(R.id.city_name)).getText().toString().equals(city))
                return pager.getChildAt(i);
        return null;
    }

    static String text(MainActivity main, String city, int id) {
        View page = page(main, city);
        // A missing page gives null, not an exception, so the conditions put the constant first,
        // as in "-40°".equals(...).
        return page == null ? null : ((TextView) page.findViewById(id)).getText().toString();
    }

    Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so the next call gives the
        // following one or null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void noStoredCityOpensAddCityAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The array lets the lambda keep the intent it consumed; a second nextStarted call would
        // give null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(AddCityActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedCitiesArePagesWithWeatherChartAndDays() throws Exception {
        // Added as the add-city screen adds them: through the app's manager and the stand-in servers
        new WeatherDataManager(app).getCityNameOfCityByGoogleApi(48.8566, 2.3522, "", true);
        new WeatherDataManager(app).getCityNameOfCityByGoogleApi(35.6762, 139.6503, "", true);
        // The query runs on Schedulers.io() because Room refuses main-thread queries, and Tokyo is
        // the second city added.
        waitFor(() -> RoomDataBase.getInstance(app).dailyDao().getAllDaily("Tokyo Asia/Tokyo").subscribeOn(Schedulers.io()).blockingGet().size() == 8);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the page's day rows, the chart data and the temperature together, since each
        // arrives separately.
        waitFor(() -> page(main, "Paris") != null && ((LinearLayout) page(main, "Paris").findViewById(R.id.daily_list)).getChildCount() == 8
                && ((ChartView) page(main, "Paris").findViewById(R.id.chart)).dataSet != null && !text(main, "Paris", R.id.temperature).isEmpty());
        ViewPager pager = main.findViewById(R.id.city_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(24, ((ChartView) page(main, "Paris").findViewById(R.id.chart)).dataSet.getEntryCount());
        // The pattern also accepts negative whole degrees, such as "-3°".
        assertTrue(text(main, "Paris", R.id.temperature).matches("-?\\d+°"));
        assertTrue(text(main, "Paris", R.id.feels_like).matches("Feels like -?\\d+°C"));
        assertTrue(text(main, "Paris", R.id.visibility).endsWith(" Km"));
        // Jumps to the second page without animation, so its page can be built.
        pager.setCurrentItem(1, false);
        waitFor(() -> page(main, "Tokyo") != null && !text(main, "Tokyo", R.id.temperature).isEmpty());
        // With cities stored, the add-city screen must not be started.
        assertNull(nextStarted());
    }

    @Test
    public void staleCityIsRefreshedAtStartAndThePagesReload() throws Exception {
        long now = System.currentTimeMillis();
        // Paris is stored 120 s old and Tokyo fresh, and both have the same -40 value. The test
        // expects only the stale city to be refetched.
        store("Paris", "Europe/Paris", 48.8566, 2.3522, now - 120_000, "-40");
        store("Tokyo", "Asia/Tokyo", 35.6762, 139.6503, now, "-40");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "-40°".equals(text(main, "Tokyo", R.id.temperature)));
        // Paris counts as refreshed once it shows something other than the stored -40°.
        waitFor(() -> text(main, "Paris", R.id.temperature) != null && !"-40°".equals(text(main, "Paris", R.id.temperature)));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "updated".equals(i.getAction())));
        assertEquals("-40°", text(main, "Tokyo", R.id.temperature));
    }

    @Test
    public void pageOpensAddCityAndSettingsAndAUnitChangeShowsOnReturn() throws Exception {
        store("Paris", "Europe/Paris", 48.8566, 2.3522, System.currentTimeMillis(), "20");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "20°".equals(text(main.get(), "Paris", R.id.temperature)));

        page(main.get(), "Paris").findViewById(R.id.add_city).performClick();
        // Consuming the add-city intent here lets the next nextStarted call return the settings
        // intent.
        assertEquals(AddCityActivity.class.getName(), nextStarted().getComponent().getClassName());
        page(main.get(), "Paris").findViewById(R.id.settings).performClick();
        Intent settingsIntent = nextStarted();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        // Stopping main before building settings mirrors settings coming to the front.
        main.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
        // The stored 20 °C should show as 68 °F on return: 20 × 9/5 + 32 = 68.
        settings.get().onTemperatureSelected("F");
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        // restart and resume run the return path that must pick up the changed unit.
        main.restart().resume();
        waitFor(() -> "68°".equals(text(main.get(), "Paris", R.id.temperature)));
        assertEquals("Feels like 68°F", text(main.get(), "Paris", R.id.feels_like));
    }

    @Test
    public void bannerShowsOnlyWhenTheCooldownAllows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.bannerContainer != null);
        assertEquals(main.bannerContainer, main.adLayout.getChildAt(0));
        // One banner shown leaves the "ads" counter at 1.
        assertEquals(1, AppConfig.prefs.getInt("ads", 0));

        // A timer set to now starts the cooldown, so the next activity shows no banner.
        AppConfig.prefs.edit().putLong("ads_timer", System.currentTimeMillis()).apply();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets any posted ad load run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(later.bannerAd);
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }
}
