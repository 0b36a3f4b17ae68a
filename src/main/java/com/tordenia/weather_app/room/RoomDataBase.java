package com.tordenia.weather_app.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.city.data.CityDao;
import app.weather.city.cache.PopularCityDao;
import app.weather.currently.CurrentWeatherDao;
import app.weather.dao.DailyDao;
import app.weather.data.db.appsettings.AppSettingDao;
import app.weather.data.db.country.CountryDao;
import app.weather.data.db.hourly.HourlyDao;

/**
 * The app's Room database; Room builds RoomDataBase_Impl, found by name next to this class.
 */
public abstract class RoomDataBase extends RoomDatabase {

    public static RoomDataBase instance;

    public abstract CityDao cityDao();

    public abstract CurrentWeatherDao currentlyDao();

    public abstract HourlyDao hourlyDao();

    public abstract DailyDao dailyDao();

    public abstract PopularCityDao popularCityDao();

    public abstract CountryDao countryDao();

    public abstract AppSettingDao appSettingDao();

    /**
     * Builds the one shared database on first use; later calls return the same instance.
     */
    public static synchronized RoomDataBase getInstance(Context context) {
        // Because the method is synchronized, two first callers on different threads still share
        // one build.
        if (instance == null) {
            // Only the application context is kept, so the database never holds on to an Activity
            // passed in. "weather_database" is the file name, and renaming it opens a new, empty
            // database.
            instance = Room.databaseBuilder(context.getApplicationContext(), RoomDataBase.class, "weather_database").build();
        }
        return instance;
    }
}
