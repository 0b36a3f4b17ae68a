/*
 * Gives callers one entry point to city storage: writes go to the DAO on background AsyncTasks,
 * while reads return the DAO's deferred Maybe or LiveData unchanged. The DAO comes from the app's
 * RoomDataBase singleton, obtained with the Application context.
 */
package app.city.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.tordenia.weather_app.room.RoomDataBase;

import io.reactivex.Maybe;

import java.util.List;

public class CityRepository {

    public CityDao cityDao;

    public CityRepository(Application application) {
        RoomDataBase roomDataBase = RoomDataBase.getInstance(application);
        this.cityDao = roomDataBase.cityDao();
    }

    public Maybe<City> getCity(String cityID) {
        return cityDao.getCity(cityID);
    }

    public void insert(City city) {
        // Returns immediately; the insert runs later on AsyncTask's background executor, so a read
        // made right after may not see it yet.
        new InsertCityTask(cityDao).execute(city);
    }

    public void deleteCity(String cityID) {
        new DeleteCityTask(cityDao).execute(cityID);
    }


    public Maybe<List<City>> getAllCityFromDBForMain() {
        return cityDao.getAllCityFromDBForMain();
    }


    public LiveData<List<City>> getCityCountLive() {
        return cityDao.getCityCountLive();
    }


    public static class InsertCityTask extends AsyncTask<City, Void, Void> {

        public CityDao mCityDao;

        public InsertCityTask(CityDao mCityDao) {
            this.mCityDao = mCityDao;
        }

        @Override
        public Void doInBackground(City... cities) {
            // Only the first argument is used; insert and deleteCity each pass exactly one.
            mCityDao.insert(cities[0]);
            return null;
        }
    }

    public static class DeleteCityTask extends AsyncTask<String, Void, Void> {

        public CityDao cityDao;

        public DeleteCityTask(CityDao cityDao) {
            this.cityDao = cityDao;
        }

        @Override
        public Void doInBackground(String... cityIDs) {
            cityDao.deleteCity(cityIDs[0]);
            return null;
        }
    }
}
