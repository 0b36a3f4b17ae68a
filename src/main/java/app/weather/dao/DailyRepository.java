package app.weather.dao;

import android.app.Application;
import android.os.AsyncTask;

import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Entry point for stored daily rows: reads pass straight through to the DAO, while inserts run as
 * background tasks because the DAO writes block.
 */
public class DailyRepository {

    public DailyDao dailyDao;

    public DailyRepository(Application application) {
        RoomDataBase roomDataBase = RoomDataBase.getInstance(application);
        this.dailyDao = roomDataBase.dailyDao();
    }

    public void insert(DailyEntity dailyEntity) {
        // Every call starts a new task, and execute has to be called on the main thread. The write
        // finishes later, so a read made right after may not see it.
        new InsertTask(dailyDao).execute(dailyEntity);
    }

    public Maybe<List<DailyEntity>> getAllDaily(String parentID) {
        return dailyDao.getAllDaily(parentID);
    }

    public static class InsertTask extends AsyncTask<DailyEntity, Void, Void> {

        public DailyDao dailyDao;

        public InsertTask(DailyDao dailyDao) {
            this.dailyDao = dailyDao;
        }

        @Override
        public Void doInBackground(DailyEntity... items) {
            // Only the first argument is written, and insert always passes exactly one.
            dailyDao.insert(items[0]);
            return null;
        }
    }
}
