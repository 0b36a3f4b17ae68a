package app.weather.core.data.hourly;

import app.weather.data.db.hourly.HourlyDao;

import android.app.Application;
import android.os.AsyncTask;

import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Entry point for stored hourly rows: reads pass straight through to the DAO, while inserts run as
 * background tasks because the DAO writes block.
 */
public class HourlyRepository {

    public HourlyDao hourlyDao;

    public HourlyRepository(Application application) {
        RoomDataBase roomDataBase = RoomDataBase.getInstance(application);
        this.hourlyDao = roomDataBase.hourlyDao();
    }

    public void insert(HourlyEntity hourlyEntity) {
        // Every call starts a new task, and AsyncTask.execute has to be called on the main thread.
        // The write finishes later on a background thread, so a read made right after may not see
        // it yet.
        new InsertTask(hourlyDao).execute(hourlyEntity);
    }

    public Maybe<List<HourlyEntity>> getAllHourly(String parentID) {
        return hourlyDao.getAllHourly(parentID);
    }

    public static class InsertTask extends AsyncTask<HourlyEntity, Void, Void> {

        public HourlyDao hourlyDao;

        public InsertTask(HourlyDao hourlyDao) {
            this.hourlyDao = hourlyDao;
        }

        @Override
        public Void doInBackground(HourlyEntity... items) {
            // Only the first argument is written, and insert always passes exactly one.
            hourlyDao.insert(items[0]);
            return null;
        }
    }
}
