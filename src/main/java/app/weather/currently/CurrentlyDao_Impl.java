/*
 * Stores and reads current-weather rows of currently_table through Room. The insertion adapter
 * turns a CurrentWeather into one INSERT OR REPLACE statement, and insert wraps it in a
 * transaction. Both reads rebuild entities with the shared cursor converter. The keyed read runs
 * once per subscription and yields at most one entity. The full-table read is live data that runs
 * again whenever Room reports currently_table as changed.
 */
package app.weather.currently;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Data access for currently_table: a single-row upsert, one city's row and every row as live data.
 */
public final class CurrentlyDao_Impl implements CurrentWeatherDao {
  /**
   * The database every statement here runs against; it also supplies the query executor and
   * invalidation tracker for getAllCurrently.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  public final EntityInsertionAdapter<CurrentWeather> __insertionAdapterOfCurrently;

  public CurrentlyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrently = new EntityInsertionAdapter<CurrentWeather>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the entity's id is 0, so an unsaved entity lets SQLite
        // assign a key if id is an integer primary key; OR REPLACE deletes any row that clashes on
        // a unique key before writing, so re-inserting a saved id overwrites that row.
        return "INSERT OR REPLACE INTO `currently_table`(`id`,`parentID`,`cityName`,`summary`,`precipProbability`,`visibility`,`windGust`,`precipIntensity`,`icon`,`cloudCover`,`windBearing`,`apparentTemperature`,`pressure`,`dewPoint`,`ozone`,`temperature`,`humidity`,`time`,`windSpeed`,`uvIndex`,`background_image`,`updatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentWeather value) {
        // Placeholders are 1-based and follow the column list in createQuery; id is bound with no
        // null branch, and a 0 becomes NULL through nullif.
        stmt.bindLong(1, value.id);
        // Every weather value, numbers included, is bound as text or NULL; a field left null
        // reaches the table as NULL, not as an empty string.
        if (value.parentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentID);
        }
        if (value.cityName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cityName);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.precipProbability == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.precipProbability);
        }
        if (value.visibility == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.visibility);
        }
        if (value.windGust == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.windGust);
        }
        if (value.precipIntensity == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.precipIntensity);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        if (value.cloudCover == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.cloudCover);
        }
        if (value.windBearing == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.windBearing);
        }
        if (value.apparentTemperature == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.apparentTemperature);
        }
        if (value.pressure == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.pressure);
        }
        if (value.dewPoint == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.dewPoint);
        }
        if (value.ozone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ozone);
        }
        if (value.temperature == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.temperature);
        }
        if (value.humidity == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.humidity);
        }
        if (value.time == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.time);
        }
        if (value.windSpeed == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.windSpeed);
        }
        if (value.uvIndex == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.uvIndex);
        }
        // These two are bound as integers with no null branch, and the converter reads them back
        // with getInt and getLong.
        stmt.bindLong(21, value.background_image);
        stmt.bindLong(22, value.updatedTime);
      }
    };
  }

  @Override
  public void insert(final CurrentWeather currently) {
    // The transaction makes the write all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrently.insert(currently);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row stored under one city key (parentID); the returned source completes empty when there is none.
   */
  @Override
  public Maybe<CurrentWeather> currentlyLiveData(final String parentID) {
    // A null parentID binds NULL, and since parentID = NULL is never true in SQL, no row matches
    // in that case.
    final String _sql = "SELECT * FROM currently_table WHERE parentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (parentID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentID);
    }
    // The query does not run here but on each subscription, on the subscribing thread; a null from
    // call makes the Maybe finish without a value.
    return Maybe.fromCallable(new Callable<CurrentWeather>() {
      @Override
      public CurrentWeather call() {
        final Cursor _cursor = __db.query(_statement);
        try {
          // moveToFirst is false when nothing matches; with several matching rows only the first
          // is read.
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      // The statement is bound once and reused by every subscription, then returned to Room's pool
      // only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CurrentWeather>> getAllCurrently() {
    final String _sql = "SELECT * FROM currently_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate.
    return new ComputableLiveData<List<CurrentWeather>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<CurrentWeather> compute() {
        // The observer is registered lazily on the first compute, and only once because of the
        // null check; any change to currently_table then calls invalidate, which schedules a fresh
        // compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("currently_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // No rows gives an empty list, never null; getCount only presizes the list.
          final List<CurrentWeather> _result = new ArrayList<CurrentWeather>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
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

  /**
   * Looks up column positions by name for every row, so the SELECT * column order does not matter;
   * a missing column throws IllegalArgumentException.
   */
  private CurrentWeather __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfParentID = _cursor.getColumnIndexOrThrow("parentID");
    final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
    final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
    final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
    final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
    final int _cursorIndexOfWindGust = _cursor.getColumnIndexOrThrow("windGust");
    final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
    final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
    final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
    final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
    final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
    final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
    final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
    final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
    final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
    final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
    final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
    final int _cursorIndexOfBackgroundImage = _cursor.getColumnIndexOrThrow("background_image");
    final int _cursorIndexOfUpdatedTime = _cursor.getColumnIndexOrThrow("updatedTime");
    // Text columns come back as strings; background_image and updatedTime are read with getInt and
    // getLong.
    final CurrentWeather _entity = new CurrentWeather(_cursor.getString(_cursorIndexOfParentID),_cursor.getString(_cursorIndexOfCityName),_cursor.getString(_cursorIndexOfSummary),_cursor.getString(_cursorIndexOfPrecipProbability),_cursor.getString(_cursorIndexOfVisibility),_cursor.getString(_cursorIndexOfWindGust),_cursor.getString(_cursorIndexOfPrecipIntensity),_cursor.getString(_cursorIndexOfIcon),_cursor.getString(_cursorIndexOfCloudCover),_cursor.getString(_cursorIndexOfWindBearing),_cursor.getString(_cursorIndexOfApparentTemperature),_cursor.getString(_cursorIndexOfPressure),_cursor.getString(_cursorIndexOfDewPoint),_cursor.getString(_cursorIndexOfOzone),_cursor.getString(_cursorIndexOfTemperature),_cursor.getString(_cursorIndexOfHumidity),_cursor.getString(_cursorIndexOfTime),_cursor.getString(_cursorIndexOfWindSpeed),_cursor.getString(_cursorIndexOfUvIndex),_cursor.getInt(_cursorIndexOfBackgroundImage),_cursor.getLong(_cursorIndexOfUpdatedTime));
    // id is not a constructor argument, so it is set afterwards to keep the stored key;
    // re-inserting this entity then targets the same row through OR REPLACE.
    _entity.setId(_cursor.getInt(_cursorIndexOfId));
    return _entity;
  }
}
