/*
 * Implements CityDao against a RoomDatabase by binding SQL by hand and mapping rows of city_table
 * to City objects. Writes run synchronously inside a transaction on the calling thread, and
 * CityRepository calls them from background tasks. Reads are deferred: getCity and
 * getAllCityFromDBForMain bind their query up front but only hit the database when the returned
 * Maybe is subscribed. getCityCountLive re-runs its query whenever city_table changes while its
 * LiveData is observed. Each read looks up columns by name, so the mapping does not depend on the
 * table's column order.
 */
package app.city.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao {
  /**
   * Shared database handle; every statement, transaction and query in this class goes through it.
   */
  public final RoomDatabase __db;

  /**
   * Compiles and reuses the INSERT OR REPLACE statement, binding one City per insert call.
   */
  public final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  /**
   * Pooled DELETE statement; acquire and release must be paired so the compiled statement can be
   * handed to the next caller.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCity;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow this column list, so bind must use the same numbering; OR
        // REPLACE means a row that conflicts on a unique or primary key is deleted and the new one
        // written, so inserting a City whose key already exists updates it instead of failing.
        return "INSERT OR REPLACE INTO `city_table`(`cityId`,`cityName`,`latitude`,`longitude`,`timeZone`,`lastUpdated`,`daySummary`,`weeklySummary`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings go through bindNull because bindString rejects null; the two long fields
      // are primitives and are bound as they are.
      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        // Values are bound directly on the statement
        if (value.getCityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCityId());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeZone());
        }
        // Index 6 is lastUpdated and index 9 is updateTime, matching the column list rather than
        // City's field order.
        stmt.bindLong(6, value.getLastUpdated());
        if (value.getDaySummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDaySummary());
        }
        if (value.getWeeklySummary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeeklySummary());
        }
        stmt.bindLong(9, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and since = never matches NULL in SQL, that call deletes nothing.
        return "DELETE FROM city_table where cityId= ?";
      }
    };
  }

  @Override
  public void insert(final City city) {
    // The transaction makes the insert atomic; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCity(final String cityID) {
    // Acquired before the transaction and released in finally so the pooled statement is returned
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCity.acquire();
    __db.beginTransaction();
    try {
      if (cityID == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, cityID);
      }
      // The count of removed rows is discarded; deleting an id that is absent is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCity.release(_stmt);
    }
  }

  @Override
  public Maybe<City> getCity(final String cityID) {
    final String _sql = "SELECT * FROM city_table where cityId = ? ";
    // The argument is bound now, at call time, and the same bound query is reused on every
    // subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cityID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityID);
    }
    // fromCallable defers the query until subscription and runs call each time; returning null
    // makes the Maybe complete empty instead of emitting, which is how a missing id reaches
    // subscribers.
    return Maybe.fromCallable(new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result lacks one
          // of these columns, so a renamed or missing column surfaces as an error on the Maybe.
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
          final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfDaySummary = _cursor.getColumnIndexOrThrow("daySummary");
          final int _cursorIndexOfWeeklySummary = _cursor.getColumnIndexOrThrow("weeklySummary");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final City _result;
          // Only the first matching row is mapped; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final String _tmpDaySummary;
            _tmpDaySummary = _cursor.getString(_cursorIndexOfDaySummary);
            final String _tmpWeeklySummary;
            _tmpWeeklySummary = _cursor.getString(_cursorIndexOfWeeklySummary);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // Arguments follow City's constructor order, where lastUpdated comes before the
            // summaries and updateTime is last.
            _result = new City(_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTimeZone,_tmpLastUpdated,_tmpDaySummary,_tmpWeeklySummary,_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<City>> getAllCityFromDBForMain() {
    // Returns every row sorted by cityName ascending; an empty table yields an empty list, so this
    // Maybe emits rather than completing empty.
    final String _sql = "SELECT * FROM city_table Order by cityName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
          final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfDaySummary = _cursor.getColumnIndexOrThrow("daySummary");
          final int _cursorIndexOfWeeklySummary = _cursor.getColumnIndexOrThrow("weeklySummary");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          // Capacity is presized to the row count; moveToNext starts before the first row, so the
          // loop visits each row once.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final String _tmpDaySummary;
            _tmpDaySummary = _cursor.getString(_cursorIndexOfDaySummary);
            final String _tmpWeeklySummary;
            _tmpWeeklySummary = _cursor.getString(_cursorIndexOfWeeklySummary);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new City(_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTimeZone,_tmpLastUpdated,_tmpDaySummary,_tmpWeeklySummary,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<City>> getCityCountLive() {
    // Reads every city row sorted by cityName, the same query as getAllCityFromDBForMain; a count,
    // where needed, comes from the list size.
    final String _sql = "SELECT * FROM city_table Order by cityName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor when the LiveData becomes
    // active or is invalidated, and posts the result to observers.
    return new ComputableLiveData<List<City>>(__db.getQueryExecutor()) {
      // Created lazily inside compute and kept for this object's lifetime, so the tracker holds
      // one observer per LiveData.
      public InvalidationTracker.Observer _observer;

      @Override
      public List<City> compute() {
        // Registers once so changes to city_table re-run the query
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("city_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again on the executor and observers receive
              // the fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addObserver(_observer);
        }
        // Same row mapping as the other reads; an empty table gives an empty list, which is still
        // delivered to observers.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
          final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfDaySummary = _cursor.getColumnIndexOrThrow("daySummary");
          final int _cursorIndexOfWeeklySummary = _cursor.getColumnIndexOrThrow("weeklySummary");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            final String _tmpCityId;
            _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
            final String _tmpCityName;
            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final String _tmpDaySummary;
            _tmpDaySummary = _cursor.getString(_cursorIndexOfDaySummary);
            final String _tmpWeeklySummary;
            _tmpWeeklySummary = _cursor.getString(_cursorIndexOfWeeklySummary);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item = new City(_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTimeZone,_tmpLastUpdated,_tmpDaySummary,_tmpWeeklySummary,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
