package app.weather.currently;

import android.app.Application;
import android.os.AsyncTask;

import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Maybe;

/**
 * Entry point for stored current weather: reads pass straight through to the DAO, while inserts run as
 * background tasks because the DAO writes block.
 */
public class CurrentlyRepository {

    public CurrentWeatherDao currentlyDao;

    public CurrentlyRepository(Application application) {
        RoomDataBase roomDataBase = RoomDataBase.getInstance(application);
        this.currentlyDao = roomDataBase.currentlyDao();
    }

    public void insert(CurrentWeather currentWeather) {
        // Fire-and-forget: the write finishes later on a background thread, so an immediate read
        // may miss it. execute has to be called on the main thread.
        new InsertTask(currentlyDao).execute(currentWeather);
    }

    /**
     * The current weather stored under one city key (parentID).
     */
    public Maybe<CurrentWeather> currentlyLiveData(String parentID) {
        return currentlyDao.currentlyLiveData(parentID);
    }

    public static class InsertTask extends AsyncTask<CurrentWeather, Void, Void> {

        public CurrentWeatherDao currentlyDao;

        public InsertTask(CurrentWeatherDao currentlyDao) {
            this.currentlyDao = currentlyDao;
        }

        @Override
        public Void doInBackground(CurrentWeather... items) {
            // Only the first argument is written, and insert always passes exactly one.
            currentlyDao.insert(items[0]);
            return null;
        }
    }
}
