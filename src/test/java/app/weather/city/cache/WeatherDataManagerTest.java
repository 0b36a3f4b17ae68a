/*
 * Drives WeatherDataManager against StandInServer and a fresh Room database. Each fetch calls
 * getCityNameOfCityByGoogleApi, waits for its broadcast action and the queued inserts, then reads
 * rows back off the main thread. The broadcasts recorded by the shadow application are the main
 * signal: "fetching" first, then "added", "updated" or "failure". Stored rows are keyed by a
 * parentID made of the city name and time zone, such as "Berlin Europe/Berlin". Other cases cover
 * cascading deletes, graph points in either temperature unit, the one-minute update check and
 * popular cities.
 */
package app.weather.city.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.city.data.City;
import app.city.data.CityRepository;
import app.util.AppConfig;
import app.weather.core.api.google.GoogleGeocodingApi;
import app.weather.core.model.geocode.GeocodeResponse;
import app.weather.core.data.hourly.HourlyEntity;
import app.weather.core.graph.GraphPoint;
import app.weather.forecast.Forecast;
import app.weather.forecast.HourlyDataPoint;

import com.google.gson.Gson;
import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataManagerTest {

    Application app;
    WeatherDataManager manager;
    RoomDataBase db;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        AppConfig.initPrefs(app);
        // Clearing the static singleton makes getInstance build a database for this test's
        // application instead of reusing one from an earlier test.
        RoomDataBase.instance = null;
        manager = new WeatherDataManager(app);
        db = RoomDataBase.getInstance(app);
    }

    /** Drains the main looper (and its delayed posts) until the condition holds, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round gives 100 ms of looper time plus 50 ms of real sleep, so network and database
        // threads can progress between drains. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs a read off the main thread, as Room requires. */
    static <T> T read(Callable<T> query) {
        // blockingGet hands the value back to the caller while the query itself runs on an io
        // thread.
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    static <T> T read(Maybe<T> maybe) {
        // An empty Maybe makes blockingGet return null, which the deleted-city check relies on.
        return maybe.subscribeOn(Schedulers.io()).blockingGet();
    }

    List<String> actions() {
        // Lists every broadcast sent since the test began, in order. Callers take a subList from a
        // remembered size to see only the newer ones.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /**
     * Returns the latest intent with this action, or null if none was sent.
     */
    Intent last(String action) {
        Intent found = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) found = intent;
        }
        return found;
    }

    int count(String table, String parentID) {
        return read(() -> {
            // The table name is joined into the SQL text, while parentID is a bound argument.
            // COUNT(*) always yields exactly one row, so the result of moveToFirst is not checked.
            try (Cursor c = db.query("SELECT COUNT(*) FROM " + table + " WHERE parentID = ?", new Object[]{parentID})) {
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }

    /** Waits until the background inserts queued so far (AsyncTask's serial executor) have run. */
    static void drainInserts() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this countdown runs only after
        // every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Fetches one place and waits for its "added" or "updated" broadcast and its stored rows. */
    LiveData<Forecast> fetch(double lat, double lng, String name, boolean isNew) throws InterruptedException {
        // Remembers how many broadcasts came before, so an "added" left over from an earlier fetch
        // does not end the wait.
        int before = actions().size();
        LiveData<Forecast> forecast = manager.getCityNameOfCityByGoogleApi(lat, lng, name, isNew);
        await(() -> actions().subList(before, actions().size()).contains(isNew ? "added" : "updated"));
        // The broadcast alone does not cover inserts still queued on the serial executor. Draining
        // them lets callers count rows right away.
        drainInserts();
        return forecast;
    }

    @Test
    public void fetchByNameStoresCityRowsAndBroadcasts() throws Exception {
        // The fetches below depend on this network check passing under Robolectric.
        assertTrue(AppConfig.isNetworkAvailable(app));
        LiveData<Forecast> forecast = fetch(52.52, 13.405, "Berlin", true);
        // "fetching" is the first broadcast of the test, sent before any result.
        assertEquals("fetching", actions().get(0));
        assertEquals("Berlin", last("added").getStringExtra("city_name"));
        assertEquals("Europe/Berlin", forecast.getValue().getTimezone());

        // City rows are looked up by the "name timezone" key.
        City city = read(db.cityDao().getCity("Berlin Europe/Berlin"));
        assertEquals("Berlin", city.getCityName());
        assertEquals("52.52", city.getLatitude());
        assertEquals("Berlin", read(db.currentlyDao().currentlyLiveData("Berlin Europe/Berlin")).getCityName());
        // Each city stores 48 hourly rows from the server's forecast.
        assertEquals(48, count("hourly_table", "Berlin Europe/Berlin"));

        // An update replaces the city row; its old hourly and daily rows go with it
        fetch(52.52, 13.405, "Berlin", false);
        // The "updated" broadcast carries the forecast's current time as the double extra "time".
        assertEquals(forecast.getValue().getCurrently().getTime(), last("updated").getDoubleExtra("time", 0), 0);
        // After a second fetch the counts are still 48 and 1: the rows were replaced, not
        // appended.
        assertEquals(48, count("hourly_table", "Berlin Europe/Berlin"));
        assertEquals(1, count("currently_table", "Berlin Europe/Berlin"));
    }

    @Test
    public void emptyNameIsGeocodedAndFailuresAreBroadcast() throws Exception {
        // An empty name makes the manager geocode the coordinates, and the "added" broadcast
        // carries the name found, Paris.
        fetch(48.85, 2.35, "", true);
        assertEquals("Paris", last("added").getStringExtra("city_name"));
        assertEquals("Paris", read(db.cityDao().getCity("Paris Europe/Paris")).getCityName());

        // A point at sea has no locality
        manager.getCityNameOfCityByGoogleApi(0.0, -30.0, "", true);
        // Coordinates with no locality end in a "failure" broadcast.
        await(() -> last("failure") != null);

        // An error status with no result does not reuse the earlier city's name
        GoogleGeocodingApi geocoder = manager.googleApiService;
        // Swaps the manager's geocoder field for a lambda returning a parsed response with an
        // error status and no results. The original is put back once the check is done.
        manager.googleApiService = (latlng, sensor, key) -> Observable.just(
                new Gson().fromJson("{\"status\":\"OVER_QUERY_LIMIT\",\"results\":[]}", GeocodeResponse.class));
        int start = actions().size();
        manager.getCityNameOfCityByGoogleApi(36.8, 10.18, "", true);
        // Waits for either outcome, then requires that it was not "added", so the earlier Paris
        // name is not reused.
        await(() -> actions().subList(start, actions().size()).contains("failure")
                || actions().subList(start, actions().size()).contains("added"));
        assertFalse(actions().subList(start, actions().size()).contains("added"));
        manager.googleApiService = geocoder;

        // A server that does not answer, with and without a name
        StandInServer.stop();
        // With the server stopped, the named and the unnamed request each add exactly one failure.
        // The finally block restarts the server so later tests find it.
        try {
            int before = actions().size();
            manager.getCityNameOfCityByGoogleApi(36.8, 10.18, "Tunis", true);
            await(() -> Collections.frequency(actions().subList(before, actions().size()), "failure") == 1);
            manager.getCityNameOfCityByGoogleApi(36.8, 10.18, "", true);
            await(() -> Collections.frequency(actions().subList(before, actions().size()), "failure") == 2);
            assertFalse(actions().subList(before, actions().size()).contains("added"));
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void requestsInFlightTogetherKeepTheirOwnCity() throws Exception {
        int before = actions().size();
        manager.getCityNameOfCityByGoogleApi(52.52, 13.405, "Berlin", true);
        manager.getCityNameOfCityByGoogleApi(35.68, 139.65, "Tokyo", true);
        // Both requests are started before either finishes. The 48 rows under each key and the
        // distinct names in the two "added" broadcasts show that their results were not mixed.
        await(() -> Collections.frequency(actions().subList(before, actions().size()), "added") == 2);
        drainInserts();
        assertEquals(48, count("hourly_table", "Berlin Europe/Berlin"));
        assertEquals(48, count("hourly_table", "Tokyo Asia/Tokyo"));
        assertEquals(new HashSet<>(Arrays.asList("Berlin", "Tokyo")), shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "added".equals(intent.getAction())).map(intent -> intent.getStringExtra("city_name"))
                .collect(Collectors.toSet()));
    }

    @Test
    public void storedRowsReadBackAndDeleteCascades() throws Exception {
        // The instance from setUp is the one getInstance returns, so repositories created here use
        // the same database.
        assertSame(db, RoomDataBase.getInstance(app));
        CityRepository cities = new CityRepository(app);
        List<Integer> counts = new ArrayList<>();
        // Records the list size on each change, so the last element tracks the current number of
        // cities.
        cities.getCityCountLive().observeForever(list -> counts.add(list.size()));

        fetch(35.68, 139.65, "Tokyo", true);
        fetch(30.04, 31.24, "Cairo", true);
        List<String> names = new ArrayList<>();
        for (City city : read(cities.getAllCityFromDBForMain())) names.add(city.getCityName());
        // The main list gives Cairo before Tokyo, although Cairo was fetched second.
        assertEquals(Arrays.asList("Cairo", "Tokyo"), names);
        await(() -> counts.get(counts.size() - 1) == 2);

        List<HourlyEntity> hourly = read(manager.mHourlyRepository.getAllHourly("Tokyo Asia/Tokyo"));
        assertEquals(48, hourly.size());
        // Hourly times are stored as strings; parsed as numbers, the second row is later than the
        // first.
        assertTrue(Double.parseDouble(hourly.get(1).getTime()) > Double.parseDouble(hourly.get(0).getTime()));
        // Eight daily rows are stored per city.
        assertEquals(8, read(manager.mDailyRepository.getAllDaily("Tokyo Asia/Tokyo")).size());
        assertNotNull(read(manager.mCurrentlyRepository.currentlyLiveData("Tokyo Asia/Tokyo")));

        // Deleting a city also removes its currently, hourly and daily rows, while Cairo's rows
        // stay.
        cities.deleteCity("Tokyo Asia/Tokyo");
        drainInserts();
        await(() -> counts.get(counts.size() - 1) == 1);
        assertNull(read(db.cityDao().getCity("Tokyo Asia/Tokyo")));
        assertEquals(0, count("currently_table", "Tokyo Asia/Tokyo") + count("hourly_table", "Tokyo Asia/Tokyo")
                + count("daily_table", "Tokyo Asia/Tokyo"));
        assertEquals(48, count("hourly_table", "Cairo Africa/Cairo"));

        // clearAllTables may not run on the main thread, so it goes through read; the true only
        // satisfies Callable.
        read(() -> {
            db.clearAllTables();
            return true;
        });
        assertTrue(read(db.cityDao().getAllCityFromDBForMain()).isEmpty());
        assertEquals(0, count("hourly_table", "Cairo Africa/Cairo"));
    }

    @Test
    public void graphPointsFollowTheStoredUnit() throws Exception {
        LiveData<Forecast> forecast = fetch(51.5, -0.12, "London", true);
        List<HourlyEntity> stored = read(manager.mHourlyRepository.getAllHourly("London Europe/London"));
        List<HourlyDataPoint> online = forecast.getValue().getHourly().getData();

        // Offline points come one per stored row (48), while the online forecast gives 24.
        List<GraphPoint> points = manager.graphListLiveDataOfflne(stored).getValue();
        assertEquals(48, points.size());
        assertEquals(stored.get(5).getTemperature(), points.get(5).getTemperature(), 1e-9);
        assertEquals(24, manager.graphListLiveDataOnline(online).getValue().size());

        // commit writes the unit at once, before the next calls read it.
        AppConfig.prefs.edit().putString("weather_temp_unit", "F").commit();
        points = manager.graphListLiveDataOfflne(stored).getValue();
        assertEquals(48, points.size());
        // A shorter list gives one point per row, here 5.
        assertEquals(5, manager.graphListLiveDataOfflne(stored.subList(0, 5)).getValue().size());
        // In F each point is 32 + 1.8 times the stored value; for example, 10 becomes 50.
        assertEquals(32 + 1.8 * stored.get(5).getTemperature(), points.get(5).getTemperature(), 1e-4);
        points = manager.graphListLiveDataOnline(online).getValue();
        assertEquals(32 + 1.8 * online.get(23).getTemperature(), points.get(23).getTemperature(), 1e-4);
        // Conversion changes only the temperature; the time is kept.
        assertEquals(online.get(23).getTime(), points.get(23).getTime());
    }

    @Test
    public void checkUpdateOnlyPastOneMinute() {
        long now = System.currentTimeMillis();
        // 61 s ago is past the one-minute limit, while 50 s ago is not.
        assertTrue(manager.getValueofCheckUpdate(now - 61_000).getValue());
        assertFalse(manager.getValueofCheckUpdate(now - 50_000).getValue());
    }

    @Test
    public void popularCitiesInsertAndDeleteByCountry() throws Exception {
        // The country goes into the table's parentID column, which count filters on.
        manager.insert(new PopularCityEntity("lyon", "Lyon", 45.76, 4.83, "France"));
        manager.insert(new PopularCityEntity("nice", "Nice", 43.7, 7.26, "France"));
        manager.insert(new PopularCityEntity("porto", "Porto", 41.15, -8.61, "Portugal"));
        drainInserts();
        assertEquals(2, count("popular_city_table", "France"));
        // Only France's rows are deleted, so Portugal's single row remains.
        manager.deleteAllOfCountry("France");
        drainInserts();
        assertEquals(0, count("popular_city_table", "France"));
        assertEquals(1, count("popular_city_table", "Portugal"));
    }
}
