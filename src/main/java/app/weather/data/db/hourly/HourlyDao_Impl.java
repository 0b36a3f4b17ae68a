/*
 * Writes and reads hourly forecast rows of hourly_table through Room. insert binds one
 * HourlyEntity into an INSERT OR REPLACE statement inside a transaction. getAllHourly binds the
 * city key once and returns a Maybe whose callable runs the query on each subscription, turning
 * every row into an HourlyEntity in ascending id order. Numeric columns go through bindDouble on
 * the way in and isNull checks on the way out, so null stays null in both directions.
 */
package app.weather.data.db.hourly;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.weather.core.data.hourly.HourlyEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for hourly_table: a single-row upsert and a query for one city's rows.
 */
public final class HourlyDao_Impl implements HourlyDao {
  /**
   * The database both statements run against; insert also uses it to open and close its
   * transaction.
   */
  public final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insert.
   */
  public final EntityInsertionAdapter<HourlyEntity> __insertionAdapterOfHourly;

  public HourlyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHourly = new EntityInsertionAdapter<HourlyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an entity whose id is 0, letting SQLite pick the key if id
        // is an integer primary key; OR REPLACE deletes a clashing row first, so re-inserting a
        // stored id overwrites that hour.
        return "INSERT OR REPLACE INTO `hourly_table`(`id`,`parentID`,`time`,`summary`,`icon`,`precipIntensity`,`precipProbability`,`precipType`,`temperature`,`apparentTemperature`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windGust`,`windBearing`,`cloudCover`,`uvIndex`,`visibility`,`ozone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyEntity value) {
        // Placeholder numbers are 1-based and must follow the column list in createQuery; adding a
        // column means updating the query, this method and the reader in getAllHourly together.
        stmt.bindLong(1, value.id);
        if (value.parentID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentID);
        }
        // time is bound as text, like summary, icon and precipType, while the numeric measurements
        // go through bindDouble.
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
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
        // Boxed Doubles are checked for null first, since unboxing a null into bindDouble would
        // throw NullPointerException; a null becomes SQL NULL.
        if (value.precipIntensity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.precipIntensity);
        }
        if (value.precipProbability == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.precipProbability);
        }
        if (value.precipType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.precipType);
        }
        if (value.temperature == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.temperature);
        }
        if (value.apparentTemperature == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.apparentTemperature);
        }
        if (value.dewPoint == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.dewPoint);
        }
        if (value.humidity == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.humidity);
        }
        if (value.pressure == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.pressure);
        }
        if (value.windSpeed == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.windSpeed);
        }
        if (value.windGust == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.windGust);
        }
        if (value.windBearing == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.windBearing);
        }
        if (value.cloudCover == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.cloudCover);
        }
        if (value.uvIndex == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.uvIndex);
        }
        if (value.visibility == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.visibility);
        }
        if (value.ozone == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.ozone);
        }
      }
    };
  }

  @Override
  public void insert(final HourlyEntity hourlyEntity) {
    // If setTransactionSuccessful is never reached, endTransaction rolls the insert back, so an
    // exception inside insert leaves the table unchanged; each call commits exactly one row in its
    // own transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHourly.insert(hourlyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<HourlyEntity>> getAllHourly(final String parentID) {
    // ORDER BY id returns rows in ascending key order, so ids stored as 7, 3, 5 come back as 3, 5,
    // 7; a null parentID binds NULL, which matches no row.
    final String _sql = "SELECT * FROM hourly_table WHERE parentID = ? ORDER BY id";
    // acquire takes the placeholder count, here 1 for the single parentID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (parentID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentID);
    }
    // Unlike the single-row read in CurrentlyDao_Impl, this callable never returns null: no rows
    // yields an empty list, so the Maybe emits that list instead of finishing without a value.
    return Maybe.fromCallable(new Callable<List<HourlyEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<HourlyEntity> call() {
        // The query runs on the subscribing thread each time the Maybe is subscribed, not when
        // getAllHourly is called.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query, before the loop; a renamed or missing
          // column throws IllegalArgumentException here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentID = _cursor.getColumnIndexOrThrow("parentID");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
          final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
          final int _cursorIndexOfPrecipType = _cursor.getColumnIndexOrThrow("precipType");
          final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
          final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
          final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
          final int _cursorIndexOfWindGust = _cursor.getColumnIndexOrThrow("windGust");
          final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
          final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
          final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
          final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
          final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
          // getCount only presizes the list; the loop appends one entity per row.
          final List<HourlyEntity> _result = new ArrayList<HourlyEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, and none when
          // the result is empty.
          while (_cursor.moveToNext()) {
            final String _tmpParentID;
            // Text columns are read with getString and need no null branch, since a String can
            // hold null.
            _tmpParentID = _cursor.getString(_cursorIndexOfParentID);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpSummary;
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final Double _tmpPrecipIntensity;
            // Numeric columns are checked with isNull first, so a stored NULL comes back as null
            // rather than whatever getDouble returns for it; a missing temperature therefore stays
            // null instead of reading as a number.
            if (_cursor.isNull(_cursorIndexOfPrecipIntensity)) {
              _tmpPrecipIntensity = null;
            } else {
              _tmpPrecipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
            }
            final Double _tmpPrecipProbability;
            if (_cursor.isNull(_cursorIndexOfPrecipProbability)) {
              _tmpPrecipProbability = null;
            } else {
              _tmpPrecipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
            }
            final String _tmpPrecipType;
            _tmpPrecipType = _cursor.getString(_cursorIndexOfPrecipType);
            final Double _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            }
            final Double _tmpApparentTemperature;
            if (_cursor.isNull(_cursorIndexOfApparentTemperature)) {
              _tmpApparentTemperature = null;
            } else {
              _tmpApparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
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
            // The constructor takes every column except id, in the order passed here; this order
            // must stay aligned with HourlyEntity's parameter list.
            final HourlyEntity _item = new HourlyEntity(_tmpParentID,_tmpTime,_tmpSummary,_tmpIcon,_tmpPrecipIntensity,_tmpPrecipProbability,_tmpPrecipType,_tmpTemperature,_tmpApparentTemperature,_tmpDewPoint,_tmpHumidity,_tmpPressure,_tmpWindSpeed,_tmpWindGust,_tmpWindBearing,_tmpCloudCover,_tmpUvIndex,_tmpVisibility,_tmpOzone);
            // id is assigned after construction because the constructor has no id parameter;
            // keeping it lets a later insert of this entity target the same row through OR
            // REPLACE.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a lookup or conversion throws; the statement stays
          // acquired for the next subscription.
          _cursor.close();
        }
      }
    });
  }
}
