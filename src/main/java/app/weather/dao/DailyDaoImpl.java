/*
 * Stores and loads daily weather rows in the SQLite table daily_table through Room. The
 * constructor builds one insertion adapter, which turns each of a DailyEntity's 41 fields into a
 * positional parameter of an INSERT OR REPLACE statement. insert runs that adapter inside a
 * transaction. getAllDaily prepares a pooled query filtered on parentID and wraps the read in an
 * RxJava Maybe, so the database is only touched when someone subscribes. The read maps every
 * cursor row back into a DailyEntity and keeps NULL columns as null fields. The column list in the
 * insert, the bind indexes and the constructor argument order all have to line up.
 */
package app.weather.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DailyDaoImpl implements DailyDao {
  /**
   * Database handle that every statement goes through: insert begins and ends its transaction on
   * it, and the read calls query on it from inside the Maybe.
   */
  public final RoomDatabase __db;

  /**
   * Adapter that prepares the statement text from createQuery and fills it through bind for each
   * entity passed to insert; it is built once, so the SQL and binding logic are not recreated on
   * every insert.
   */
  public final EntityInsertionAdapter<DailyEntity> __insertionAdapterOfDaily;

  /**
   * Expects a usable RoomDatabase; the anonymous adapter is handed the same instance, so the
   * adapter and this DAO always write to one database.
   */
  public DailyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaily = new EntityInsertionAdapter<DailyEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes and rewrites a row that collides on a unique key, so saving an
        // entity whose id is 7 when row 7 exists overwrites it instead of failing. nullif(?, 0)
        // stores NULL when the bound id is 0; if id is an INTEGER PRIMARY KEY, SQLite then picks a
        // fresh rowid instead of writing 0.
        return "INSERT OR REPLACE INTO `daily_table`(`id`,`parentID`,`time`,`summary`,`icon`,`sunriseTime`,`sunsetTime`,`moonPhase`,`precipIntensity`,`precipIntensityMax`,`precipIntensityMaxTime`,`precipProbability`,`precipType`,`temperatureHigh`,`temperatureHighTime`,`temperatureLow`,`temperatureLowTime`,`apparentTemperatureHigh`,`apparentTemperatureHighTime`,`apparentTemperatureLow`,`apparentTemperatureLowTime`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windGust`,`windGustTime`,`windBearing`,`cloudCover`,`uvIndex`,`uvIndexTime`,`visibility`,`ozone`,`temperatureMin`,`temperatureMinTime`,`temperatureMax`,`temperatureMaxTime`,`apparentTemperatureMin`,`apparentTemperatureMinTime`,`apparentTemperatureMax`,`apparentTemperatureMaxTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyEntity value) {
        // id is the only field bound with no null check; a value of 0 here is turned into NULL by
        // nullif in the query.
        stmt.bindLong(1, value.id);
        // parentID is the key getAllDaily filters on. A row stored with a NULL parentID can never
        // be returned by that query, because parentID = ? never matches NULL.
        if (value.parentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentID);
        }
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          // Time-like fields such as this one are bound as doubles, not longs, so they are read
          // back with getDouble and keep any fractional part.
          stmt.bindDouble(3, value.time);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.icon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.icon);
        }
        if (value.sunriseTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.sunriseTime);
        }
        if (value.sunsetTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.sunsetTime);
        }
        if (value.moonPhase == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.moonPhase);
        }
        if (value.precipIntensity == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.precipIntensity);
        }
        if (value.precipIntensityMax == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.precipIntensityMax);
        }
        if (value.precipIntensityMaxTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.precipIntensityMaxTime);
        }
        if (value.precipProbability == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.precipProbability);
        }
        if (value.precipType == null) {
          stmt.bindNull(13);
        } else {
          // precipType is one of only four text columns, with parentID, summary and icon; the
          // other 36 nullable fields are all bound as doubles.
          stmt.bindString(13, value.precipType);
        }
        if (value.temperatureHigh == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.temperatureHigh);
        }
        if (value.temperatureHighTime == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.temperatureHighTime);
        }
        if (value.temperatureLow == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.temperatureLow);
        }
        if (value.temperatureLowTime == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.temperatureLowTime);
        }
        if (value.apparentTemperatureHigh == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.apparentTemperatureHigh);
        }
        if (value.apparentTemperatureHighTime == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.apparentTemperatureHighTime);
        }
        if (value.apparentTemperatureLow == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.apparentTemperatureLow);
        }
        if (value.apparentTemperatureLowTime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.apparentTemperatureLowTime);
        }
        if (value.dewPoint == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.dewPoint);
        }
        if (value.humidity == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.humidity);
        }
        if (value.pressure == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.pressure);
        }
        if (value.windSpeed == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.windSpeed);
        }
        if (value.windGust == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.windGust);
        }
        if (value.windGustTime == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.windGustTime);
        }
        if (value.windBearing == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.windBearing);
        }
        if (value.cloudCover == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, value.cloudCover);
        }
        if (value.uvIndex == null) {
          stmt.bindNull(30);
        } else {
          // uvIndex is bound as a double like the measurements around it, so a stored 3 comes back
          // as the Double 3.0, not an Integer.
          stmt.bindDouble(30, value.uvIndex);
        }
        if (value.uvIndexTime == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.uvIndexTime);
        }
        if (value.visibility == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.visibility);
        }
        if (value.ozone == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.ozone);
        }
        if (value.temperatureMin == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.temperatureMin);
        }
        if (value.temperatureMinTime == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.temperatureMinTime);
        }
        if (value.temperatureMax == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.temperatureMax);
        }
        if (value.temperatureMaxTime == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.temperatureMaxTime);
        }
        if (value.apparentTemperatureMin == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindDouble(38, value.apparentTemperatureMin);
        }
        if (value.apparentTemperatureMinTime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.apparentTemperatureMinTime);
        }
        if (value.apparentTemperatureMax == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.apparentTemperatureMax);
        }
        if (value.apparentTemperatureMaxTime == null) {
          stmt.bindNull(41);
        } else {
          // Last parameter, ?41, which matches the final column in createQuery; bind fills every
          // one of the 41 positions on each call.
          stmt.bindDouble(41, value.apparentTemperatureMaxTime);
        }
      }
    };
  }

  @Override
  public void insert(final DailyEntity dailyEntity) {
    // The write runs in its own transaction, which commits only if it is marked successful before
    // endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDaily.insert(dailyEntity);
      // This line is reached only if the adapter's insert returns normally. An exception skips it,
      // so endTransaction rolls the row back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path, including when
      // insert throws; otherwise it would stay open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<DailyEntity>> getAllDaily(final String parentID) {
    // There is no ORDER BY, so the order of the returned list is not fixed by the SQL; a caller
    // that needs the days in order has to sort them.
    final String _sql = "SELECT * FROM daily_table WHERE parentID = ? ";
    // acquire takes a statement from Room's shared pool, sized for one argument. It is handed back
    // by release in finalize, not after the query, because the Maybe may be subscribed more than
    // once and each run needs the bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentID binds NULL, and parentID = NULL is never true in SQL. That call therefore
    // yields an empty list rather than the rows whose parentID is NULL.
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    // fromCallable emits the list as the single success value and turns any exception thrown by
    // call, such as a missing column, into onError. Because call never returns null, the Maybe
    // never completes empty; no matching rows give an empty list.
    return Maybe.fromCallable(new Callable<List<DailyEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<DailyEntity> call() {
        // Runs the SELECT with the parentID bound earlier; the cursor is closed in the finally
        // below whether mapping succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name once, before the loop, so each row uses plain
          // index reads. getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
          // a column, and that error reaches the subscriber through the Maybe.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentID = _cursor.getColumnIndexOrThrow("parentID");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfSunriseTime = _cursor.getColumnIndexOrThrow("sunriseTime");
          final int _cursorIndexOfSunsetTime = _cursor.getColumnIndexOrThrow("sunsetTime");
          final int _cursorIndexOfMoonPhase = _cursor.getColumnIndexOrThrow("moonPhase");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipIntensityMax = _cursor.getColumnIndexOrThrow("precipIntensityMax");
          final int _cursorIndexOfPrecipIntensityMaxTime = _cursor.getColumnIndexOrThrow("precipIntensityMaxTime");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
          final int _cursorIndexOfTemperatureHigh = _cursor.getColumnIndexOrThrow("temperatureHigh");
          final int _cursorIndexOfTemperatureHighTime = _cursor.getColumnIndexOrThrow("temperatureHighTime");
          final int _cursorIndexOfTemperatureLow = _cursor.getColumnIndexOrThrow("temperatureLow");
          final int _cursorIndexOfTemperatureLowTime = _cursor.getColumnIndexOrThrow("temperatureLowTime");
          final int _cursorIndexOfApparentTemperatureHigh = _cursor.getColumnIndexOrThrow("apparentTemperatureHigh");
          final int _cursorIndexOfApparentTemperatureHighTime = _cursor.getColumnIndexOrThrow("apparentTemperatureHighTime");
          final int _cursorIndexOfApparentTemperatureLow = _cursor.getColumnIndexOrThrow("apparentTemperatureLow");
          final int _cursorIndexOfApparentTemperatureLowTime = _cursor.getColumnIndexOrThrow("apparentTemperatureLowTime");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindGust = _cursor.getColumnIndexOrThrow("windGust");
          final int _cursorIndexOfWindGustTime = _cursor.getColumnIndexOrThrow("windGustTime");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfUvIndexTime = _cursor.getColumnIndexOrThrow("uvIndexTime");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
          final int _cursorIndexOfTemperatureMin = _cursor.getColumnIndexOrThrow("temperatureMin");
          final int _cursorIndexOfTemperatureMinTime = _cursor.getColumnIndexOrThrow("temperatureMinTime");
          final int _cursorIndexOfTemperatureMax = _cursor.getColumnIndexOrThrow("temperatureMax");
          final int _cursorIndexOfTemperatureMaxTime = _cursor.getColumnIndexOrThrow("temperatureMaxTime");
          final int _cursorIndexOfApparentTemperatureMin = _cursor.getColumnIndexOrThrow("apparentTemperatureMin");
          final int _cursorIndexOfApparentTemperatureMinTime = _cursor.getColumnIndexOrThrow("apparentTemperatureMinTime");
          final int _cursorIndexOfApparentTemperatureMax = _cursor.getColumnIndexOrThrow("apparentTemperatureMax");
          final int _cursorIndexOfApparentTemperatureMaxTime = _cursor.getColumnIndexOrThrow("apparentTemperatureMaxTime");
          // Presized to the row count, for example capacity 3 when three rows share the parentID,
          // so the list does not grow while it is filled.
          final List<DailyEntity> _result = new ArrayList<DailyEntity>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so an empty
          // result skips the loop and returns an empty list.
          while (_cursor.moveToNext()) {
            final String _tmpParentID;
            // Text columns are read directly with getString, which on Android's SQLite cursor
            // returns null for a NULL column, so no isNull branch is needed for them.
            _tmpParentID = _cursor.getString(_cursorIndexOfParentID);
            final Double _tmpTime;
            // getDouble returns a primitive and cannot express NULL, so isNull is checked first. A
            // NULL time becomes a null Double rather than 0.0, matching how bind wrote a null
            // field.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
            }
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final Double _tmpSunriseTime;
            if (_cursor.isNull(_cursorIndexOfSunriseTime)) {
              _tmpSunriseTime = null;
            } else {
              _tmpSunriseTime = _cursor.getDouble(_cursorIndexOfSunriseTime);
            }
            final Double _tmpSunsetTime;
            if (_cursor.isNull(_cursorIndexOfSunsetTime)) {
              _tmpSunsetTime = null;
            } else {
              _tmpSunsetTime = _cursor.getDouble(_cursorIndexOfSunsetTime);
            }
            final Double _tmpMoonPhase;
            if (_cursor.isNull(_cursorIndexOfMoonPhase)) {
              _tmpMoonPhase = null;
            } else {
              _tmpMoonPhase = _cursor.getDouble(_cursorIndexOfMoonPhase);
            }
            final Double _tmpPrecipIntensity;
            if (_cursor.isNull(_cursorIndexOfPrecipIntensity)) {
              _tmpPrecipIntensity = null;
            } else {
              _tmpPrecipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
            }
            final Double _tmpPrecipIntensityMax;
            if (_cursor.isNull(_cursorIndexOfPrecipIntensityMax)) {
              _tmpPrecipIntensityMax = null;
            } else {
              _tmpPrecipIntensityMax = _cursor.getDouble(_cursorIndexOfPrecipIntensityMax);
            }
            final Double _tmpPrecipIntensityMaxTime;
            if (_cursor.isNull(_cursorIndexOfPrecipIntensityMaxTime)) {
              _tmpPrecipIntensityMaxTime = null;
            } else {
              _tmpPrecipIntensityMaxTime = _cursor.getDouble(_cursorIndexOfPrecipIntensityMaxTime);
            }
            final Double _tmpPrecipProbability;
            if (_cursor.isNull(_cursorIndexOfPrecipProbability)) {
              _tmpPrecipProbability = null;
            } else {
              _tmpPrecipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
            }
            final String _tmpPrecipType;
            // Like the other three text columns, precipType is read without an isNull branch.
            _tmpPrecipType = _cursor.getString(_cursorIndexOfPrecipType);
            final Double _tmpTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfTemperatureHigh)) {
              _tmpTemperatureHigh = null;
            } else {
              _tmpTemperatureHigh = _cursor.getDouble(_cursorIndexOfTemperatureHigh);
            }
            final Double _tmpTemperatureHighTime;
            if (_cursor.isNull(_cursorIndexOfTemperatureHighTime)) {
              _tmpTemperatureHighTime = null;
            } else {
              _tmpTemperatureHighTime = _cursor.getDouble(_cursorIndexOfTemperatureHighTime);
            }
            final Double _tmpTemperatureLow;
            if (_cursor.isNull(_cursorIndexOfTemperatureLow)) {
              _tmpTemperatureLow = null;
            } else {
              _tmpTemperatureLow = _cursor.getDouble(_cursorIndexOfTemperatureLow);
            }
            final Double _tmpTemperatureLowTime;
            if (_cursor.isNull(_cursorIndexOfTemperatureLowTime)) {
              _tmpTemperatureLowTime = null;
            } else {
              _tmpTemperatureLowTime = _cursor.getDouble(_cursorIndexOfTemperatureLowTime);
            }
            final Double _tmpApparentTemperatureHigh;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureHigh)) {
              _tmpApparentTemperatureHigh = null;
            } else {
              _tmpApparentTemperatureHigh = _cursor.getDouble(_cursorIndexOfApparentTemperatureHigh);
            }
            final Double _tmpApparentTemperatureHighTime;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureHighTime)) {
              _tmpApparentTemperatureHighTime = null;
            } else {
              _tmpApparentTemperatureHighTime = _cursor.getDouble(_cursorIndexOfApparentTemperatureHighTime);
            }
            final Double _tmpApparentTemperatureLow;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureLow)) {
              _tmpApparentTemperatureLow = null;
            } else {
              _tmpApparentTemperatureLow = _cursor.getDouble(_cursorIndexOfApparentTemperatureLow);
            }
            final Double _tmpApparentTemperatureLowTime;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureLowTime)) {
              _tmpApparentTemperatureLowTime = null;
            } else {
              _tmpApparentTemperatureLowTime = _cursor.getDouble(_cursorIndexOfApparentTemperatureLowTime);
            }
            final Double _tmpDewPoint;
            if (_cursor.isNull(_cursorIndexOfDewPoint)) {
              _tmpDewPoint = null;
            } else {
              _tmpDewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
            }
            final Double _tmpHumidity;
            if (_cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
            }
            final Double _tmpPressure;
            if (_cursor.isNull(_cursorIndexOfPressure)) {
              _tmpPressure = null;
            } else {
              _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure);
            }
            final Double _tmpWindSpeed;
            if (_cursor.isNull(_cursorIndexOfWindSpeed)) {
              _tmpWindSpeed = null;
            } else {
              _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
            }
            final Double _tmpWindGust;
            if (_cursor.isNull(_cursorIndexOfWindGust)) {
              _tmpWindGust = null;
            } else {
              _tmpWindGust = _cursor.getDouble(_cursorIndexOfWindGust);
            }
            final Double _tmpWindGustTime;
            if (_cursor.isNull(_cursorIndexOfWindGustTime)) {
              _tmpWindGustTime = null;
            } else {
              _tmpWindGustTime = _cursor.getDouble(_cursorIndexOfWindGustTime);
            }
            final Double _tmpWindBearing;
            if (_cursor.isNull(_cursorIndexOfWindBearing)) {
              _tmpWindBearing = null;
            } else {
              _tmpWindBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
            }
            final Double _tmpCloudCover;
            if (_cursor.isNull(_cursorIndexOfCloudCover)) {
              _tmpCloudCover = null;
            } else {
              _tmpCloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
            }
            final Double _tmpUvIndex;
            if (_cursor.isNull(_cursorIndexOfUvIndex)) {
              _tmpUvIndex = null;
            } else {
              _tmpUvIndex = _cursor.getDouble(_cursorIndexOfUvIndex);
            }
            final Double _tmpUvIndexTime;
            if (_cursor.isNull(_cursorIndexOfUvIndexTime)) {
              _tmpUvIndexTime = null;
            } else {
              _tmpUvIndexTime = _cursor.getDouble(_cursorIndexOfUvIndexTime);
            }
            final Double _tmpVisibility;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null;
            } else {
              _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
            }
            final Double _tmpOzone;
            if (_cursor.isNull(_cursorIndexOfOzone)) {
              _tmpOzone = null;
            } else {
              _tmpOzone = _cursor.getDouble(_cursorIndexOfOzone);
            }
            final Double _tmpTemperatureMin;
            if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
              _tmpTemperatureMin = null;
            } else {
              _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
            }
            final Double _tmpTemperatureMinTime;
            if (_cursor.isNull(_cursorIndexOfTemperatureMinTime)) {
              _tmpTemperatureMinTime = null;
            } else {
              _tmpTemperatureMinTime = _cursor.getDouble(_cursorIndexOfTemperatureMinTime);
            }
            final Double _tmpTemperatureMax;
            if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
              _tmpTemperatureMax = null;
            } else {
              _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
            }
            final Double _tmpTemperatureMaxTime;
            if (_cursor.isNull(_cursorIndexOfTemperatureMaxTime)) {
              _tmpTemperatureMaxTime = null;
            } else {
              _tmpTemperatureMaxTime = _cursor.getDouble(_cursorIndexOfTemperatureMaxTime);
            }
            final Double _tmpApparentTemperatureMin;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureMin)) {
              _tmpApparentTemperatureMin = null;
            } else {
              _tmpApparentTemperatureMin = _cursor.getDouble(_cursorIndexOfApparentTemperatureMin);
            }
            final Double _tmpApparentTemperatureMinTime;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureMinTime)) {
              _tmpApparentTemperatureMinTime = null;
            } else {
              _tmpApparentTemperatureMinTime = _cursor.getDouble(_cursorIndexOfApparentTemperatureMinTime);
            }
            final Double _tmpApparentTemperatureMax;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureMax)) {
              _tmpApparentTemperatureMax = null;
            } else {
              _tmpApparentTemperatureMax = _cursor.getDouble(_cursorIndexOfApparentTemperatureMax);
            }
            final Double _tmpApparentTemperatureMaxTime;
            if (_cursor.isNull(_cursorIndexOfApparentTemperatureMaxTime)) {
              _tmpApparentTemperatureMaxTime = null;
            } else {
              _tmpApparentTemperatureMaxTime = _cursor.getDouble(_cursorIndexOfApparentTemperatureMaxTime);
            }
            // The arguments must follow DailyEntity's constructor parameter order, parentID
            // through apparentTemperatureMaxTime. Swapping two adjacent Double arguments, such as
            // temperatureHigh and temperatureHighTime, would still compile but would silently
            // exchange their values.
            final DailyEntity _item = new DailyEntity(_tmpParentID,_tmpTime,_tmpSummary,_tmpIcon,_tmpSunriseTime,_tmpSunsetTime,_tmpMoonPhase,_tmpPrecipIntensity,_tmpPrecipIntensityMax,_tmpPrecipIntensityMaxTime,_tmpPrecipProbability,_tmpPrecipType,_tmpTemperatureHigh,_tmpTemperatureHighTime,_tmpTemperatureLow,_tmpTemperatureLowTime,_tmpApparentTemperatureHigh,_tmpApparentTemperatureHighTime,_tmpApparentTemperatureLow,_tmpApparentTemperatureLowTime,_tmpDewPoint,_tmpHumidity,_tmpPressure,_tmpWindSpeed,_tmpWindGust,_tmpWindGustTime,_tmpWindBearing,_tmpCloudCover,_tmpUvIndex,_tmpUvIndexTime,_tmpVisibility,_tmpOzone,_tmpTemperatureMin,_tmpTemperatureMinTime,_tmpTemperatureMax,_tmpTemperatureMaxTime,_tmpApparentTemperatureMin,_tmpApparentTemperatureMinTime,_tmpApparentTemperatureMax,_tmpApparentTemperatureMaxTime);
            // id is not a constructor argument, so it is assigned after construction from the id
            // column; an entity read back carries the key stored in the row.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          // Returns the possibly empty list, which becomes the one value the Maybe emits.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a read throws
          // partway through the rows.
          _cursor.close();
        }
      }
    });
  }
}
