package app.city.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b.q.g_2;
import b.s.a.f_2;
import b.s.a.g.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Hand-built DAO: every read maps columns by name, so renaming a column breaks all three readers
 * at runtime.
 */
public final class CityDaoImpl implements CityDao {
  public final b.q.d_2 __db;

  public final b.q.b_2<City> __insertionAdapterOfCity;

  public final g_2 __preparedStmtOfDeleteCity;

  public CityDaoImpl(b.q.d_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new b.q.b_2<City>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means inserting a city whose key already exists overwrites the whole
        // row rather than failing, so callers can use insert for updates too.
        return "INSERT OR REPLACE INTO `city_table`(`cityId`,`cityName`,`latitude`,`longitude`,`timeZone`,`lastUpdated`,`daySummary`,`weeklySummary`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 9 follow the column list in the INSERT text; reordering either
      // side without the other stores values in the wrong columns.
      @Override
      public void bind(f_2 stmt, City value) {
        // Values are bound directly on the framework program's underlying statement
        if (value.getCityId() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(1);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(1, value.getCityId());
        }
        if (value.getCityName() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(2);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(2, value.getCityName());
        }
        // Null strings are bound as SQL NULL; the two long fields below are always bound as
        // numbers, never NULL.
        if (value.getLatitude() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(3);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(4);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(4, value.getLongitude());
        }
        if (value.getTimeZone() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(5);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(5, value.getTimeZone());
        }
        ((b.s.a.g.d_2) stmt).c.bindLong(6, value.getLastUpdated());
        if (value.getDaySummary() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(7);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(7, value.getDaySummary());
        }
        if (value.getWeeklySummary() == null) {
          ((b.s.a.g.d_2) stmt).c.bindNull(8);
        } else {
          ((b.s.a.g.d_2) stmt).c.bindString(8, value.getWeeklySummary());
        }
        ((b.s.a.g.d_2) stmt).c.bindLong(9, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteCity = new g_2(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM city_table where cityId= ?";
      }
    };
  }

  @Override
  public void insert(final City city) {
    // Wrapped in a transaction so the write commits only if the adapter returns normally; an
    // exception skips setTransactionSuccessful and endTransaction rolls back.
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
    // The statement is acquired before the transaction and released in finally, so it returns to
    // its pool even when binding or execution throws.
    final f_2 _stmt = __preparedStmtOfDeleteCity.acquire();
    __db.beginTransaction();
    try {
      // A null id is bound as NULL; since "cityId = NULL" never matches, a null id deletes
      // nothing.
      if (cityID == null) {
        ((b.s.a.g.d_2) _stmt).c.bindNull(1);
      } else {
        ((b.s.a.g.d_2) _stmt).c.bindString(1, cityID);
      }
      ((e_2) _stmt).d();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCity.release(_stmt);
    }
  }

  @Override
  public d.b.c_2<City> getCity(final String cityID) {
    final String _sql = "SELECT * FROM city_table where cityId = ? ";
    // The statement is built and bound eagerly, but the query itself only runs when the returned
    // source invokes the callable, once per run.
    final b.q.f_2 _statement = b.q.f_2.h(_sql, 1);
    if (cityID == null) {
      _statement.p(1);
    } else {
      _statement.q(1, cityID);
    }
    return d.b.c_2.a(new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name because SELECT * does not fix column order; a
          // missing column throws here instead of reading wrong data.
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
          // Only the first matching row is used; an empty result yields null rather than throwing.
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
            _result = new City(_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTimeZone,_tmpLastUpdated,_tmpDaySummary,_tmpWeeklySummary,_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and exception paths.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected
      @Override
      public void finalize() {
        _statement.A();
      }
    });
  }

  @Override
  public d.b.c_2<List<City>> getAllCityFromDBForMain() {
    // Rows come back sorted by cityName ascending; the list preserves that order.
    final String _sql = "SELECT * FROM city_table Order by cityName asc";
    final b.q.f_2 _statement = b.q.f_2.h(_sql, 0);
    return d.b.c_2.a(new Callable<List<City>>() {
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
          // Presizing from getCount avoids regrowth; an empty table gives an empty list, never
          // null.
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
        _statement.A();
      }
    });
  }

  @Override
  public LiveData<List<City>> getCityCountLive() {
    final String _sql = "SELECT * FROM city_table Order by cityName asc";
    final b.q.f_2 _statement = b.q.f_2.h(_sql, 0);
    // compute runs on the database query executor, off the main thread.
    return new b.n.c_2<List<City>>(__db.getQueryExecutor()) {
      public b.q.c_2.c_3 _observer;

      @Override
      public List<City> compute() {
        // Registers once so changes to city_table re-run the query
        if (_observer == null) {
          _observer = new b.q.c_2.c_3("city_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to city_table marks the live data stale, so compute runs again and
              // observers receive the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().a(_observer);
        }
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
        // Releases the pooled query only when this object is garbage collected, so the statement
        // stays held for as long as the live data exists.
        _statement.A();
      }
    }.getLiveData();
  }
}
