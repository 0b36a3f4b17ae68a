/*
 * Fetches a forecast for a coordinate pair, stores it in the local city, current, hourly and daily
 * repositories, and publishes it through LiveData. When no stored city name is given, it first
 * resolves the name through a geocoding request, then runs the same forecast request. Progress and
 * outcome reach the rest of the app as broadcasts with the actions "fetching", "added", "updated"
 * and "failure". The class also builds hourly temperature graph points in Celsius or Fahrenheit
 * and queues popular-city inserts and deletes on background tasks.
 */
package app.weather.city.cache;

import app.weather.core.api.google.GoogleApiClient;
import app.weather.core.api.google.GoogleGeocodingApi;
import app.weather.core.api.weather.WeatherApiClient;
import app.weather.core.api.weather.WeatherApiService;
import app.city.data.City;
import app.city.data.CityRepository;
import app.weather.currently.CurrentWeather;
import app.weather.currently.CurrentlyRepository;
import app.weather.dao.DailyEntity;
import app.weather.dao.DailyRepository;
import app.weather.core.data.hourly.HourlyEntity;
import app.weather.core.data.hourly.HourlyRepository;
import app.weather.core.graph.GraphPoint;
import app.weather.forecast.DailyData;
import app.weather.forecast.Forecast;
import app.weather.forecast.HourlyDataPoint;
import app.weather.core.model.geocode.AddressComponent;
import app.weather.core.model.geocode.GeocodeResponse;
import app.weather.core.model.geocode.GeocodeResult;
import app.util.AppConfig;
import com.google.gson.Gson;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Public fields are shared by every call on one instance, so the two LiveData fields are created
 * lazily once and the same object is handed back to every caller.
 */
public class WeatherDataManager {

    /**
     * Written by each lookup: reset and refilled by the geocoding branch, or set to the stored
     * name in the other branch.
     */
    public String final_city_name;
    public WeatherApiService apiService;
    public GoogleGeocodingApi googleApiService;
    /**
     * Both point at static Retrofit instances held by the client classes, so every manager reuses
     * the same two clients.
     */
    public Retrofit mRetrofit, retrofitClientGoogle;
    public CityRepository mCityRepository;
    public PopularCityDao popularCityDao;
    public Context context;
    public CurrentlyRepository mCurrentlyRepository;
    public HourlyRepository mHourlyRepository;
    public DailyRepository mDailyRepository;
    /**
     * Receives each fetched forecast; observers of an earlier call also see the results of later
     * calls.
     */
    public MutableLiveData<Forecast> detailsMutableLiveData;
    /**
     * Reused by both graph builders, so offline and online points replace each other in one
     * stream.
     */
    public MutableLiveData<ArrayList<GraphPoint>> graphListMutableLiveData;

    static {
        // Runs once when the class is initialised; if the library cannot be loaded, the class
        // fails to initialise with an UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Builds or reuses the network clients, then creates the database access objects the fetch and
     * insert paths write through; the application is kept as the context for broadcasts.
     */
    public WeatherDataManager(Application context) {

        // Builds the shared weather API client on first use
        if (WeatherApiClient.retrofit == null) {
            // Gson converts JSON bodies, and the RxJava2 adapter lets service methods return the
            // observables subscribed to below.
            Gson gson = new Gson();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(WeatherApiClient.BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            WeatherApiClient.retrofit = builder.build();
        }
        // From here on, the instance uses whichever client was stored first, even if another
        // instance built it.
        mRetrofit = WeatherApiClient.retrofit;
        apiService = mRetrofit.create(WeatherApiService.class);

        // Builds the shared geocoding API client on first use
        if (GoogleApiClient.retrofit == null) {
            Gson gson = new Gson();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(GoogleApiClient.BASE_URL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            GoogleApiClient.retrofit = builder.build();
        }
        retrofitClientGoogle = GoogleApiClient.retrofit;
        googleApiService = retrofitClientGoogle.create(GoogleGeocodingApi.class);

        // Obtains the database once; the DAO is handed to the background tasks for popular-city
        // writes.
        RoomDataBase db = RoomDataBase.getInstance(context);
        popularCityDao = db.popularCityDao();
        mCityRepository = new CityRepository(context);
        mCurrentlyRepository = new CurrentlyRepository(context);
        mHourlyRepository = new HourlyRepository(context);
        mDailyRepository = new DailyRepository(context);
        this.context = context;
    }

    /**
     * Returns the shared forecast LiveData at once; its value is set later on the main thread when
     * the request succeeds. dbCityName must not be null. An empty name first resolves a city name
     * by geocoding, and any other name is used as given. isNewCity chooses whether completion
     * broadcasts "added" with the name or "updated" with the forecast time.
     */
    public LiveData<Forecast> getCityNameOfCityByGoogleApi(final Double latitude, final Double longitude, String dbCityName, final Boolean isNewCity) {

        // The "fetching" broadcast is sent only when a network is available, but the requests
        // below are started in either case.
        if (AppConfig.isNetworkAvailable(context)) {
            sendFetchingBroadcast();
        }

        if (detailsMutableLiveData == null) {
            detailsMutableLiveData = new MutableLiveData<>();
        }
        // The empty string chooses the geocoding path; a null name would throw here before any
        // request starts.
        if (dbCityName.equalsIgnoreCase("")) {
            // The coordinates become a "lat,lng" text, e.g. 48.85 and 2.35 give "48.85,2.35".
            // Network work runs on the io scheduler and callbacks on the main thread.
            googleApiService.geocode(latitude + "," + longitude, "true", AppConfig.mapsApiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<GeocodeResponse>() {
                        @Override
                        public void onNext(GeocodeResponse geocode) {
                            // Cleared first, so a name left by an earlier lookup cannot pass the
                            // null check below.
                            final_city_name = null;
                            // A "ZERO_RESULTS" status skips straight to the failure broadcast
                            // after this block.
                            if (!geocode.getStatus().equalsIgnoreCase("ZERO_RESULTS")) {
                                for (GeocodeResult item : geocode.getResults()) {
                                    List<AddressComponent> list = item.getAddressComponents();
                                    for (AddressComponent addressComponent : list) {
                                        // Every locality component of every result overwrites the
                                        // name, so the last match across all results wins.
                                        if (addressComponent.getTypes().contains("locality"))
                                            final_city_name = addressComponent.getLongName();

                                    }
                                }

                                // Without any locality component, no forecast is fetched and the
                                // failure broadcast below is sent.
                                if (final_city_name != null) {
                                    // This request's own name, as later lookups overwrite the field
                                    final String cityName = final_city_name;
                                    // Same forecast request and storage steps as the stored-name
                                    // branch, but keyed by the geocoded name.
                                    apiService.getForecast(latitude, longitude, "si")
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<Forecast>() {
                                                // This request's own forecast time for the delayed broadcast
                                                Double time;

                                                @Override
                                                public void onSubscribe(Disposable disposable) {

                                                }

                                                @Override
                                                public void onNext(Forecast forecast) {

                                                    // Kept for onComplete, which reports this time in
                                                    // the "updated" broadcast.
                                                    time = forecast.getCurrently().getTime();

                                                    // Every row is keyed by name plus space plus
                                                    // timezone, e.g. "Paris" and "Europe/Paris" give
                                                    // "Paris Europe/Paris", so one name in two timezones
                                                    // yields two keys.
                                                    mCityRepository.insert(new City(cityName + " " + forecast.getTimezone(),
                                                            cityName, String.valueOf(forecast.getLatitude()), String.valueOf(forecast.getLongitude()),
                                                            forecast.getTimezone(), AppConfig.now(), forecast.getHourly().getSummary(),
                                                            forecast.getDaily().getSummary(), new Date().getTime()));

                                                    // The current conditions are stored mostly as
                                                    // strings, and the background resource is chosen
                                                    // from the icon and the temperature rounded to a
                                                    // whole number.
                                                    mCurrentlyRepository.insert(new CurrentWeather(cityName + " " + forecast.getTimezone(), cityName,
                                                            forecast.getCurrently().getSummary(), String.valueOf(forecast.getCurrently().getPrecipProbability()),
                                                            String.valueOf(forecast.getCurrently().getVisibility()), String.valueOf(forecast.getCurrently().getWindGust()),
                                                            String.valueOf(forecast.getCurrently().getPrecipIntensity()), String.valueOf(forecast.getCurrently().getIcon()),
                                                            String.valueOf(forecast.getCurrently().getCloudCover()), String.valueOf(forecast.getCurrently().getWindBearing()),
                                                            String.valueOf(forecast.getCurrently().getApparentTemperature()), String.valueOf(forecast.getCurrently().getPressure()),
                                                            String.valueOf(forecast.getCurrently().getDewPoint()), String.valueOf(forecast.getCurrently().getOzone()),
                                                            String.valueOf(forecast.getCurrently().getTemperature()), String.valueOf(forecast.getCurrently().getHumidity()),
                                                            String.valueOf(forecast.getCurrently().getTime()), String.valueOf(forecast.getCurrently().getWindSpeedSimple()),
                                                            String.valueOf(forecast.getCurrently().getUvIndex()),
                                                            AppConfig.getBackgroundResource(forecast.getCurrently().getThisIcon(), Math.round(forecast.getCurrently().getTemperature())),
                                                            new Date().getTime()));

                                                    // One hourly row per data point and, below, one
                                                    // daily row per day, all under the same key as the
                                                    // city row.
                                                    for (HourlyDataPoint hourlyItem : forecast.getHourly().getData())
                                                        mHourlyRepository.insert(new HourlyEntity(cityName + " " + forecast.getTimezone(),
                                                                hourlyItem.getTime(), hourlyItem.getSummary(), String.valueOf(hourlyItem.getThisIcon()), hourlyItem.getPrecipIntensity(),
                                                                hourlyItem.getPrecipProbability(), hourlyItem.getPrecipType(), hourlyItem.getTemperature(), hourlyItem.getApparentTemperature(),
                                                                hourlyItem.getDewPoint(), hourlyItem.getHumidity(), hourlyItem.getPressure(), hourlyItem.getWindSpeed(), hourlyItem.getWindGust(), hourlyItem.getWindBearing(),
                                                                hourlyItem.getCloudCover(), hourlyItem.getUvIndex(), hourlyItem.getVisibility(), hourlyItem.getOzone()));
                                                    for (DailyData dailyItem : forecast.getDaily().getData())
                                                        mDailyRepository.insert(new DailyEntity(cityName + " " + forecast.getTimezone(),
                                                                dailyItem.getTime(), dailyItem.getSummary(), dailyItem.getIcon(), dailyItem.getSunriseTime(), dailyItem.getSunsetTime(),
                                                                dailyItem.getMoonPhase(), dailyItem.getPrecipIntensity(), dailyItem.getPrecipIntensityMax(), dailyItem.getPrecipIntensityMaxTime(),
                                                                dailyItem.getPrecipProbability(), dailyItem.getPrecipType(), dailyItem.getTemperatureHigh(), dailyItem.getTemperatureHighTime(),
                                                                dailyItem.getTemperatureLow(), dailyItem.getTemperatureLowTime(), dailyItem.getApparentTemperatureHigh(), dailyItem.getApparentTemperatureHighTime(),
                                                                dailyItem.getApparentTemperatureLow(), dailyItem.getApparentTemperatureLowTime(), dailyItem.getDewPoint(), dailyItem.getHumidity(),
                                                                dailyItem.getPressure(), dailyItem.getWindSpeed(), dailyItem.getWindGust(), dailyItem.getWindGustTime(), dailyItem.getWindBearing(),
                                                                dailyItem.getCloudCover(), dailyItem.getUvIndex(), dailyItem.getUvIndexTime(), dailyItem.getVisibility(), dailyItem.getOzone(),
                                                                dailyItem.getTemperatureMin(), dailyItem.getTemperatureMinTime(), dailyItem.getTemperatureMax(), dailyItem.getTemperatureMaxTime(),
                                                                dailyItem.getApparentTemperatureMin(), dailyItem.getApparentTemperatureMinTime(), dailyItem.getApparentTemperatureMax(), dailyItem.getApparentTemperatureMaxTime()));

                                                    // Published only after the inserts are issued;
                                                    // setValue is legal here because callbacks were
                                                    // moved to the main thread.
                                                    detailsMutableLiveData.setValue(forecast);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // After onError no onComplete follows, so neither
                                                    // "added" nor "updated" is sent for this request.
                                                    sendFailureBroacast();
                                                }

                                                @Override
                                                public void onComplete() {
                                                    // The no-argument Handler binds to this thread's
                                                    // looper, the main one, and posts the outcome
                                                    // broadcast 350 ms after completion.
                                                    Handler handler = new Handler();
                                                    handler.postDelayed(() -> {
                                                        if (isNewCity) {
                                                            sendAddedBroadcast(cityName);
                                                        } else {
                                                            sendUpdatedBroadCast(time);
                                                        }
                                                    }, 350);
                                                }
                                            });
                                    // Returning here keeps the failure broadcast below from firing
                                    // after a successful name lookup.
                                    return;
                                }
                            }
                            // Reached on a "ZERO_RESULTS" status or when no result had a locality
                            // component.
                            sendFailureBroacast();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed geocode request ends with the same broadcast as a missing
                            // name.
                            sendFailureBroacast();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The shared field is updated even though this branch reads dbCityName directly.
            final_city_name = dbCityName;
            // Same storage and publishing as the geocoded branch, keyed by the stored name.
            apiService.getForecast(latitude, longitude, "si")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Forecast>() {
                        // This request's own forecast time for the delayed broadcast
                        Double time;

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Forecast forecast) {

                            // Kept for the "updated" broadcast that onComplete posts later.
                            time = forecast.getCurrently().getTime();

                            // Key example: "Paris" with timezone "Europe/Paris" gives "Paris
                            // Europe/Paris".
                            mCityRepository.insert(new City(dbCityName + " " + forecast.getTimezone(),
                                    dbCityName, String.valueOf(forecast.getLatitude()), String.valueOf(forecast.getLongitude()),
                                    forecast.getTimezone(), AppConfig.now(), forecast.getHourly().getSummary(),
                                    forecast.getDaily().getSummary(), new Date().getTime()));

                            mCurrentlyRepository.insert(new CurrentWeather(dbCityName + " " + forecast.getTimezone(), dbCityName,
                                    forecast.getCurrently().getSummary(), String.valueOf(forecast.getCurrently().getPrecipProbability()),
                                    String.valueOf(forecast.getCurrently().getVisibility()), String.valueOf(forecast.getCurrently().getWindGust()),
                                    String.valueOf(forecast.getCurrently().getPrecipIntensity()), String.valueOf(forecast.getCurrently().getIcon()),
                                    String.valueOf(forecast.getCurrently().getCloudCover()), String.valueOf(forecast.getCurrently().getWindBearing()),
                                    String.valueOf(forecast.getCurrently().getApparentTemperature()), String.valueOf(forecast.getCurrently().getPressure()),
                                    String.valueOf(forecast.getCurrently().getDewPoint()), String.valueOf(forecast.getCurrently().getOzone()),
                                    String.valueOf(forecast.getCurrently().getTemperature()), String.valueOf(forecast.getCurrently().getHumidity()),
                                    String.valueOf(forecast.getCurrently().getTime()), String.valueOf(forecast.getCurrently().getWindSpeedSimple()),
                                    String.valueOf(forecast.getCurrently().getUvIndex()),
                                    AppConfig.getBackgroundResource(forecast.getCurrently().getThisIcon(), Math.round(forecast.getCurrently().getTemperature())),
                                    new Date().getTime()));

                            for (HourlyDataPoint hourlyItem : forecast.getHourly().getData())
                                mHourlyRepository.insert(new HourlyEntity(dbCityName + " " + forecast.getTimezone(),
                                        hourlyItem.getTime(), hourlyItem.getSummary(), String.valueOf(hourlyItem.getThisIcon()), hourlyItem.getPrecipIntensity(),
                                        hourlyItem.getPrecipProbability(), hourlyItem.getPrecipType(), hourlyItem.getTemperature(), hourlyItem.getApparentTemperature(),
                                        hourlyItem.getDewPoint(), hourlyItem.getHumidity(), hourlyItem.getPressure(), hourlyItem.getWindSpeed(), hourlyItem.getWindGust(), hourlyItem.getWindBearing(),
                                        hourlyItem.getCloudCover(), hourlyItem.getUvIndex(), hourlyItem.getVisibility(), hourlyItem.getOzone()));
                            for (DailyData dailyItem : forecast.getDaily().getData())
                                mDailyRepository.insert(new DailyEntity(dbCityName + " " + forecast.getTimezone(),
                                        dailyItem.getTime(), dailyItem.getSummary(), dailyItem.getIcon(), dailyItem.getSunriseTime(), dailyItem.getSunsetTime(),
                                        dailyItem.getMoonPhase(), dailyItem.getPrecipIntensity(), dailyItem.getPrecipIntensityMax(), dailyItem.getPrecipIntensityMaxTime(),
                                        dailyItem.getPrecipProbability(), dailyItem.getPrecipType(), dailyItem.getTemperatureHigh(), dailyItem.getTemperatureHighTime(),
                                        dailyItem.getTemperatureLow(), dailyItem.getTemperatureLowTime(), dailyItem.getApparentTemperatureHigh(), dailyItem.getApparentTemperatureHighTime(),
                                        dailyItem.getApparentTemperatureLow(), dailyItem.getApparentTemperatureLowTime(), dailyItem.getDewPoint(), dailyItem.getHumidity(),
                                        dailyItem.getPressure(), dailyItem.getWindSpeed(), dailyItem.getWindGust(), dailyItem.getWindGustTime(), dailyItem.getWindBearing(),
                                        dailyItem.getCloudCover(), dailyItem.getUvIndex(), dailyItem.getUvIndexTime(), dailyItem.getVisibility(), dailyItem.getOzone(),
                                        dailyItem.getTemperatureMin(), dailyItem.getTemperatureMinTime(), dailyItem.getTemperatureMax(), dailyItem.getTemperatureMaxTime(),
                                        dailyItem.getApparentTemperatureMin(), dailyItem.getApparentTemperatureMinTime(), dailyItem.getApparentTemperatureMax(), dailyItem.getApparentTemperatureMaxTime()));

                            // Published on the main thread after all inserts for this forecast are
                            // issued.
                            detailsMutableLiveData.setValue(forecast);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed forecast request sends only "failure"; onComplete does not
                            // run after it.
                            sendFailureBroacast();
                        }

                        @Override
                        public void onComplete() {

                            Handler handler = new Handler();
                            // Posted on the main looper 500 ms after completion, with isNewCity
                            // choosing "added" with the name or "updated" with the forecast time.
                            handler.postDelayed(() ->
                            {
                                if (isNewCity)
                                    sendAddedBroadcast(dbCityName);
                                else
                                    sendUpdatedBroadCast(time);
                            }, 500);

                        }
                    });
        }

        // Returned before any network result arrives; callers observe it to get the forecast.
        return detailsMutableLiveData;
    }

    /**
     * Broadcast with action "added" carrying the city name under "city_name".
     */
    private void sendAddedBroadcast(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("city_name", cityName);
        intent.setAction("added");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast with action "failure" and no extras.
     */
    private void sendFailureBroacast() {
        Intent intent = new Intent();
        intent.setAction("failure");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast with action "fetching" and no extras, sent only when a network is available.
     */
    private void sendFetchingBroadcast() {
        Intent intent = new Intent();
        intent.setAction("fetching");
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast with action "updated" carrying the forecast time under "time".
     */
    private void sendUpdatedBroadCast(Double time) {
        Intent intent = new Intent();
        intent.setAction("updated");
        intent.putExtra("time", time);
        context.sendBroadcast(intent);
    }

    /**
     * Celsius to Fahrenheit as 32 + 1.8 × C; 20 gives about 68, and 0 gives 32. A null argument
     * throws when it is unboxed.
     */
    public double ConvertToFahrenheit(Double num) {
        double FahrenheitTemp = 32 + 1.8f * num;
        return FahrenheitTemp;
    }

    /**
     * Runs a single popular-city insert off the main thread with the DAO passed in.
     */
    public static class InsertCityTask extends AsyncTask<PopularCityEntity, Void, Void> {
        public PopularCityDao popularCityDao;

        public InsertCityTask(PopularCityDao popularCityDao) {
            this.popularCityDao = popularCityDao;
        }

        @Override
        public Void doInBackground(PopularCityEntity... cities) {
            // Only the first argument is inserted; calling with no arguments throws
            // ArrayIndexOutOfBoundsException.
            popularCityDao.insert(cities[0]);
            return null;
        }
    }

    /**
     * Returns before the insert runs; the insert happens on the AsyncTask background thread.
     */
    public void insert(PopularCityEntity popularCity) {
        new InsertCityTask(popularCityDao).execute(popularCity);
    }

    /**
     * Deletes every popular-city row of one country off the main thread.
     */
    public static class DeleteCountryTask extends AsyncTask<String, Void, Void> {
        public PopularCityDao popularCityDao;

        public DeleteCountryTask(PopularCityDao popularCityDao) {
            this.popularCityDao = popularCityDao;
        }

        @Override
        public Void doInBackground(String... countries) {
            // Only the first country passed is used.
            popularCityDao.deleteAllOfCountry(countries[0]);
            return null;
        }
    }

    /**
     * Returns at once; the delete runs in the background.
     */
    public void deleteAllOfCountry(String country) {
        new DeleteCountryTask(popularCityDao).execute(country);
    }

    /**
     * Reports whether more than one minute has passed since updateTime, in milliseconds. A time
     * 90,000 ms ago gives true, while exactly 60,000 ms gives false. Because it calls setValue, it
     * must be called on the main thread.
     */
    public LiveData<Boolean> getValueofCheckUpdate(long updateTime) {
        MutableLiveData<Boolean> needsUpdate = new MutableLiveData<>();
        long currentTime = new Date().getTime();
        needsUpdate.setValue(currentTime - updateTime > 60_000);
        return needsUpdate;

    }

    /**
     * Turns stored hourly rows into graph points with time, temperature and icon. Every row is
     * used, so an empty list publishes an empty graph.
     */
    public LiveData<ArrayList<GraphPoint>> graphListLiveDataOfflne(List<HourlyEntity> list) {
        if (graphListMutableLiveData == null) {
            graphListMutableLiveData = new MutableLiveData<>();
        }

        ArrayList<GraphPoint> graphList = new ArrayList<>();
        graphList.clear();

        // The stored temperature is read as Celsius and converted only when the preference asks
        // for it.
        int size = list.size();

        // Any stored unit other than "C" is treated as Fahrenheit. Every row is used in either unit.
        if (AppConfig.prefs.getString("weather_temp_unit", "C").equals("C")) {
            for (int i = 0; i < size; i++) {
                graphList.add(new GraphPoint(list.get(i).getTime(), list.get(i).getTemperature(), list.get(i).getIcon()));
            }

        } else {

            for (int i = 0; i < size; i++) {
                graphList.add(new GraphPoint(list.get(i).getTime(), ConvertToFahrenheit(list.get(i).getTemperature()), list.get(i).getIcon()));
            }
        }

        // Replaces the shared graph value; setValue requires the main thread.
        graphListMutableLiveData.setValue(graphList);
        return graphListMutableLiveData;
    }

    /**
     * Builds graph points from live hourly data in the preferred unit and publishes them through
     * the shared graph LiveData.
     */
    public LiveData<ArrayList<GraphPoint>> graphListLiveDataOnline(List<HourlyDataPoint> forecast) {
        if (graphListMutableLiveData == null) {
            graphListMutableLiveData = new MutableLiveData<>();
        }
        ArrayList<GraphPoint> graphList = new ArrayList<>();
        if (AppConfig.prefs.getString("weather_temp_unit", "C").equals("C")) {
            // Exactly the first 24 points are taken, so the list must hold at least 24 entries, or
            // get throws IndexOutOfBoundsException.
            for (int i = 0; i < 24; i++) {
                graphList.add(new GraphPoint(forecast.get(i).getTime(), forecast.get(i).getTemperature(), forecast.get(i).getIcon()));
            }
        } else {
            // Same 24 points, converted with 32 + 1.8 × C.
            for (int i = 0; i < 24; i++) {
                graphList.add(new GraphPoint(forecast.get(i).getTime(), ConvertToFahrenheit(forecast.get(i).getTemperature()), forecast.get(i).getIcon()));
            }
        }
        // Overwrites any offline graph published earlier on the same LiveData.
        graphListMutableLiveData.setValue(graphList);
        return graphListMutableLiveData;
    }


}
