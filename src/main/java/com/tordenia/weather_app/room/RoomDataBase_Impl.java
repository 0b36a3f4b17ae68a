/*
 * Defines the SQLite schema behind a weather and city cache and hands out the data-access objects
 * that read and write it. When the database opens, Room's open helper calls back into the delegate
 * built in createOpenHelper. That delegate creates the tables for a fresh file and checks the
 * table layout after a migration. On every open it turns foreign keys on and starts change
 * tracking. The DAO getters build one DAO per database object on first use and share it, and
 * clearAllTables empties all seven tables in one transaction.
 */
package com.tordenia.weather_app.room;

import app.weather.data.db.appsettings.AppSettingDao;
import app.weather.data.db.appsettings.AppSettingDao_Impl;
import app.weather.data.db.country.CountryDao;
import app.weather.data.db.country.CountryDao_Impl;
import app.weather.data.db.hourly.HourlyDao;
import app.weather.data.db.hourly.HourlyDao_Impl;
import app.city.data.CityDao;
import app.city.data.CityDaoImpl;
import app.weather.city.cache.PopularCityDao;
import app.weather.city.cache.PopularCityDao_Impl;
import app.weather.currently.CurrentWeatherDao;
import app.weather.currently.CurrentlyDao_Impl;
import app.weather.dao.DailyDao;
import app.weather.dao.DailyDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The Room database for the seven tables listed in createInvalidationTracker; each DAO getter
 * passes this object to the DAO it builds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBase_Impl extends RoomDataBase {
  // Each DAO field starts null, is filled once by its getter under the object lock, and is
  // volatile so a thread that skips the lock still sees the finished reference.
  public volatile CityDao _cityDao;

  public volatile CurrentWeatherDao _currentlyDao;

  public volatile HourlyDao _hourlyDao;

  public volatile DailyDao _dailyDao;

  public volatile PopularCityDao _popularCityDao;

  public volatile CountryDao _countryDao;

  public volatile AppSettingDao _appSettingDao;

  // Builds the SQLite open helper with a RoomOpenHelper callback, so Room runs table creation,
  // migration checks and open hooks at the right points in the database lifecycle.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10, and the identity string passed after it is the same
    // one written into room_master_table below. When the two differ, Room treats the file as a
    // different schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs only when the database file is new or has been wiped, so every table here uses the
      // column set that validateMigration later expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // city_table is the parent table: its text cityId is the target of the parentID foreign
        // keys in the currently, hourly and daily tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `city_table` (`cityId` TEXT NOT NULL, `cityName` TEXT, `latitude` TEXT, `longitude` TEXT, `timeZone` TEXT, `lastUpdated` INTEGER NOT NULL, `daySummary` TEXT, `weeklySummary` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
        // Every weather value here is stored as TEXT, unlike the REAL columns of hourly_table.
        // Deleting or re-keying a city cascades to its rows, but only while foreign keys are
        // switched on in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currently_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentID` TEXT, `cityName` TEXT, `summary` TEXT, `precipProbability` TEXT, `visibility` TEXT, `windGust` TEXT, `precipIntensity` TEXT, `icon` TEXT, `cloudCover` TEXT, `windBearing` TEXT, `apparentTemperature` TEXT, `pressure` TEXT, `dewPoint` TEXT, `ozone` TEXT, `temperature` TEXT, `humidity` TEXT, `time` TEXT, `windSpeed` TEXT, `uvIndex` TEXT, `background_image` INTEGER NOT NULL, `updatedTime` INTEGER NOT NULL, FOREIGN KEY(`parentID`) REFERENCES `city_table`(`cityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index on parentID lets per-city lookups and the cascade from city_table avoid a full
        // table scan.
        _db.execSQL("CREATE  INDEX `index_currently_table_parentID` ON `currently_table` (`parentID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hourly_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentID` TEXT, `time` TEXT, `summary` TEXT, `icon` TEXT, `precipIntensity` REAL, `precipProbability` REAL, `precipType` TEXT, `temperature` REAL, `apparentTemperature` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windGust` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` REAL, `visibility` REAL, `ozone` REAL, FOREIGN KEY(`parentID`) REFERENCES `city_table`(`cityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_hourly_table_parentID` ON `hourly_table` (`parentID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentID` TEXT, `time` REAL, `summary` TEXT, `icon` TEXT, `sunriseTime` REAL, `sunsetTime` REAL, `moonPhase` REAL, `precipIntensity` REAL, `precipIntensityMax` REAL, `precipIntensityMaxTime` REAL, `precipProbability` REAL, `precipType` TEXT, `temperatureHigh` REAL, `temperatureHighTime` REAL, `temperatureLow` REAL, `temperatureLowTime` REAL, `apparentTemperatureHigh` REAL, `apparentTemperatureHighTime` REAL, `apparentTemperatureLow` REAL, `apparentTemperatureLowTime` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windGust` REAL, `windGustTime` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` REAL, `uvIndexTime` REAL, `visibility` REAL, `ozone` REAL, `temperatureMin` REAL, `temperatureMinTime` REAL, `temperatureMax` REAL, `temperatureMaxTime` REAL, `apparentTemperatureMin` REAL, `apparentTemperatureMinTime` REAL, `apparentTemperatureMax` REAL, `apparentTemperatureMaxTime` REAL, FOREIGN KEY(`parentID`) REFERENCES `city_table`(`cityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_daily_table_parentID` ON `daily_table` (`parentID`)");
        // popular_city_table has a parentID column but no foreign key and no index, so its rows
        // are neither checked against nor removed with city_table rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `popular_city_table` (`popular_city_id` TEXT NOT NULL, `name` TEXT, `latitude` REAL, `longitude` REAL, `parentID` TEXT, PRIMARY KEY(`popular_city_id`))");
        // The country name itself is the primary key, so each name can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_table` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Keyed by the text column why, so there is one resource integer per key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_setting` (`why` TEXT NOT NULL, `resource` INTEGER NOT NULL, PRIMARY KEY(`why`))");
        // room_master_table holds a single row with id 42, whose hash Room reads on later opens to
        // detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f54d6968718e311f1d0fd7dc73406420\")");
      }

      // Used by destructive migration to remove all seven data tables. room_master_table is left
      // in place and rewritten by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The child tables are listed after city_table, but DROP TABLE IF EXISTS does not fail
        // when a table is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `city_table`");
        _db.execSQL("DROP TABLE IF EXISTS `currently_table`");
        _db.execSQL("DROP TABLE IF EXISTS `hourly_table`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_table`");
        _db.execSQL("DROP TABLE IF EXISTS `popular_city_table`");
        _db.execSQL("DROP TABLE IF EXISTS `country_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_setting`");
      }

      // Runs on every open, after creation or migration, so the setup below applies to each new
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the base class before anything else, so later database
        // calls and the callbacks below can use it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this line the
        // CASCADE rules on parentID would do nothing.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection, so queries observing the seven tables
        // are told when their rows change.
        internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered, which is why it is checked before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Only forwards creation to the registered callbacks. The tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // After a migration, rebuilds each table's expected columns, foreign keys and indices and
      // compares them with what TableInfo.read finds in the file. The first mismatch throws
      // IllegalStateException with both descriptions.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The map size matches the column count, here 9 for city_table.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(9);
        // The last argument is the primary-key position: 1 marks the only key column, and 0 marks
        // every other column.
        _columnsCity.put("cityId", new TableInfo.Column("cityId", "TEXT", true, 1));
        _columnsCity.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0));
        _columnsCity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsCity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsCity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsCity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0));
        _columnsCity.put("daySummary", new TableInfo.Column("daySummary", "TEXT", false, 0));
        _columnsCity.put("weeklySummary", new TableInfo.Column("weeklySummary", "TEXT", false, 0));
        _columnsCity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        // Empty sets mean the migrated city_table must have no foreign keys and no indices at all,
        // or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city_table", _columnsCity, _foreignKeysCity, _indicesCity);
        // Reads the live schema of city_table from the opened database for comparison.
        final TableInfo _existingCity = TableInfo.read(_db, "city_table");
        // The comparison is on the whole definition. For example, a migration that leaves
        // lastUpdated nullable, while the expected notNull is true, makes the two unequal and
        // throws here.
        if (! _infoCity.equals(_existingCity)) {
          throw new IllegalStateException("Migration didn't properly handle city_table(com.tordenia.weather_app.room.City.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // Expects 22 columns, with numeric weather fields declared TEXT to match createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCurrently = new HashMap<String, TableInfo.Column>(22);
        _columnsCurrently.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCurrently.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0));
        _columnsCurrently.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0));
        _columnsCurrently.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsCurrently.put("precipProbability", new TableInfo.Column("precipProbability", "TEXT", false, 0));
        _columnsCurrently.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0));
        _columnsCurrently.put("windGust", new TableInfo.Column("windGust", "TEXT", false, 0));
        _columnsCurrently.put("precipIntensity", new TableInfo.Column("precipIntensity", "TEXT", false, 0));
        _columnsCurrently.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsCurrently.put("cloudCover", new TableInfo.Column("cloudCover", "TEXT", false, 0));
        _columnsCurrently.put("windBearing", new TableInfo.Column("windBearing", "TEXT", false, 0));
        _columnsCurrently.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "TEXT", false, 0));
        _columnsCurrently.put("pressure", new TableInfo.Column("pressure", "TEXT", false, 0));
        _columnsCurrently.put("dewPoint", new TableInfo.Column("dewPoint", "TEXT", false, 0));
        _columnsCurrently.put("ozone", new TableInfo.Column("ozone", "TEXT", false, 0));
        _columnsCurrently.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0));
        _columnsCurrently.put("humidity", new TableInfo.Column("humidity", "TEXT", false, 0));
        _columnsCurrently.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsCurrently.put("windSpeed", new TableInfo.Column("windSpeed", "TEXT", false, 0));
        _columnsCurrently.put("uvIndex", new TableInfo.Column("uvIndex", "TEXT", false, 0));
        _columnsCurrently.put("background_image", new TableInfo.Column("background_image", "INTEGER", true, 0));
        _columnsCurrently.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0));
        // The single expected foreign key must carry CASCADE for both delete and update, and map
        // parentID to city_table.cityId, exactly as in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrently = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCurrently.add(new TableInfo.ForeignKey("city_table", "CASCADE", "CASCADE", Arrays.asList("parentID"), Arrays.asList("cityId")));
        final HashSet<TableInfo.Index> _indicesCurrently = new HashSet<TableInfo.Index>(1);
        // The index is listed as non-unique on parentID. A migration that makes it unique or
        // renames it will fail validation.
        _indicesCurrently.add(new TableInfo.Index("index_currently_table_parentID", false, Arrays.asList("parentID")));
        final TableInfo _infoCurrently = new TableInfo("currently_table", _columnsCurrently, _foreignKeysCurrently, _indicesCurrently);
        final TableInfo _existingCurrently = TableInfo.read(_db, "currently_table");
        if (! _infoCurrently.equals(_existingCurrently)) {
          throw new IllegalStateException("Migration didn't properly handle currently_table(com.tordenia.weather_app.room.currnently.Currently).\n"
                  + " Expected:\n" + _infoCurrently + "\n"
                  + " Found:\n" + _existingCurrently);
        }
        // Same pattern for hourly_table, with 20 columns whose measurements are REAL. For example,
        // leaving temperature as TEXT after a migration makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsHourly = new HashMap<String, TableInfo.Column>(20);
        _columnsHourly.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHourly.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0));
        _columnsHourly.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsHourly.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsHourly.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsHourly.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsHourly.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsHourly.put("precipType", new TableInfo.Column("precipType", "TEXT", false, 0));
        _columnsHourly.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0));
        _columnsHourly.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "REAL", false, 0));
        _columnsHourly.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsHourly.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsHourly.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsHourly.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsHourly.put("windGust", new TableInfo.Column("windGust", "REAL", false, 0));
        _columnsHourly.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsHourly.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsHourly.put("uvIndex", new TableInfo.Column("uvIndex", "REAL", false, 0));
        _columnsHourly.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsHourly.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourly = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHourly.add(new TableInfo.ForeignKey("city_table", "CASCADE", "CASCADE", Arrays.asList("parentID"), Arrays.asList("cityId")));
        final HashSet<TableInfo.Index> _indicesHourly = new HashSet<TableInfo.Index>(1);
        _indicesHourly.add(new TableInfo.Index("index_hourly_table_parentID", false, Arrays.asList("parentID")));
        final TableInfo _infoHourly = new TableInfo("hourly_table", _columnsHourly, _foreignKeysHourly, _indicesHourly);
        final TableInfo _existingHourly = TableInfo.read(_db, "hourly_table");
        if (! _infoHourly.equals(_existingHourly)) {
          throw new IllegalStateException("Migration didn't properly handle hourly_table(com.tordenia.weather_app.room.Hourly.Hourly).\n"
                  + " Expected:\n" + _infoHourly + "\n"
                  + " Found:\n" + _existingHourly);
        }
        // daily_table expects 41 columns, and time is REAL here, while it is TEXT in the currently
        // and hourly tables.
        final HashMap<String, TableInfo.Column> _columnsDaily = new HashMap<String, TableInfo.Column>(41);
        _columnsDaily.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDaily.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0));
        _columnsDaily.put("time", new TableInfo.Column("time", "REAL", false, 0));
        _columnsDaily.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
        _columnsDaily.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsDaily.put("sunriseTime", new TableInfo.Column("sunriseTime", "REAL", false, 0));
        _columnsDaily.put("sunsetTime", new TableInfo.Column("sunsetTime", "REAL", false, 0));
        _columnsDaily.put("moonPhase", new TableInfo.Column("moonPhase", "REAL", false, 0));
        _columnsDaily.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsDaily.put("precipIntensityMax", new TableInfo.Column("precipIntensityMax", "REAL", false, 0));
        _columnsDaily.put("precipIntensityMaxTime", new TableInfo.Column("precipIntensityMaxTime", "REAL", false, 0));
        _columnsDaily.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsDaily.put("precipType", new TableInfo.Column("precipType", "TEXT", false, 0));
        _columnsDaily.put("temperatureHigh", new TableInfo.Column("temperatureHigh", "REAL", false, 0));
        _columnsDaily.put("temperatureHighTime", new TableInfo.Column("temperatureHighTime", "REAL", false, 0));
        _columnsDaily.put("temperatureLow", new TableInfo.Column("temperatureLow", "REAL", false, 0));
        _columnsDaily.put("temperatureLowTime", new TableInfo.Column("temperatureLowTime", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureHigh", new TableInfo.Column("apparentTemperatureHigh", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureHighTime", new TableInfo.Column("apparentTemperatureHighTime", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureLow", new TableInfo.Column("apparentTemperatureLow", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureLowTime", new TableInfo.Column("apparentTemperatureLowTime", "REAL", false, 0));
        _columnsDaily.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsDaily.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsDaily.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsDaily.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsDaily.put("windGust", new TableInfo.Column("windGust", "REAL", false, 0));
        _columnsDaily.put("windGustTime", new TableInfo.Column("windGustTime", "REAL", false, 0));
        _columnsDaily.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsDaily.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsDaily.put("uvIndex", new TableInfo.Column("uvIndex", "REAL", false, 0));
        _columnsDaily.put("uvIndexTime", new TableInfo.Column("uvIndexTime", "REAL", false, 0));
        _columnsDaily.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsDaily.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        _columnsDaily.put("temperatureMin", new TableInfo.Column("temperatureMin", "REAL", false, 0));
        _columnsDaily.put("temperatureMinTime", new TableInfo.Column("temperatureMinTime", "REAL", false, 0));
        _columnsDaily.put("temperatureMax", new TableInfo.Column("temperatureMax", "REAL", false, 0));
        _columnsDaily.put("temperatureMaxTime", new TableInfo.Column("temperatureMaxTime", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureMin", new TableInfo.Column("apparentTemperatureMin", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureMinTime", new TableInfo.Column("apparentTemperatureMinTime", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureMax", new TableInfo.Column("apparentTemperatureMax", "REAL", false, 0));
        _columnsDaily.put("apparentTemperatureMaxTime", new TableInfo.Column("apparentTemperatureMaxTime", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaily = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDaily.add(new TableInfo.ForeignKey("city_table", "CASCADE", "CASCADE", Arrays.asList("parentID"), Arrays.asList("cityId")));
        final HashSet<TableInfo.Index> _indicesDaily = new HashSet<TableInfo.Index>(1);
        _indicesDaily.add(new TableInfo.Index("index_daily_table_parentID", false, Arrays.asList("parentID")));
        final TableInfo _infoDaily = new TableInfo("daily_table", _columnsDaily, _foreignKeysDaily, _indicesDaily);
        final TableInfo _existingDaily = TableInfo.read(_db, "daily_table");
        if (! _infoDaily.equals(_existingDaily)) {
          throw new IllegalStateException("Migration didn't properly handle daily_table(com.tordenia.weather_app.room.Daily.Daily).\n"
                  + " Expected:\n" + _infoDaily + "\n"
                  + " Found:\n" + _existingDaily);
        }
        // popular_city_table's latitude and longitude are REAL, whereas city_table stores them as
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPopularCity = new HashMap<String, TableInfo.Column>(5);
        _columnsPopularCity.put("popular_city_id", new TableInfo.Column("popular_city_id", "TEXT", true, 1));
        _columnsPopularCity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPopularCity.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsPopularCity.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsPopularCity.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0));
        // No foreign key and no index are expected, matching its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularCity = new TableInfo("popular_city_table", _columnsPopularCity, _foreignKeysPopularCity, _indicesPopularCity);
        final TableInfo _existingPopularCity = TableInfo.read(_db, "popular_city_table");
        if (! _infoPopularCity.equals(_existingPopularCity)) {
          throw new IllegalStateException("Migration didn't properly handle popular_city_table(com.tordenia.weather_app.room.PopularCity.PopularCity).\n"
                  + " Expected:\n" + _infoPopularCity + "\n"
                  + " Found:\n" + _existingPopularCity);
        }
        // country_table has exactly one column, which is also the primary key.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(1);
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country_table", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country_table");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country_table(com.tordenia.weather_app.room.Country.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // app_setting expects two NOT NULL columns, why as the TEXT key and resource as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAppSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsAppSetting.put("why", new TableInfo.Column("why", "TEXT", true, 1));
        _columnsAppSetting.put("resource", new TableInfo.Column("resource", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSetting = new TableInfo("app_setting", _columnsAppSetting, _foreignKeysAppSetting, _indicesAppSetting);
        final TableInfo _existingAppSetting = TableInfo.read(_db, "app_setting");
        if (! _infoAppSetting.equals(_existingAppSetting)) {
          throw new IllegalStateException("Migration didn't properly handle app_setting(com.tordenia.weather_app.room.AppSettings.AppSettings).\n"
                  + " Expected:\n" + _infoAppSetting + "\n"
                  + " Found:\n" + _existingAppSetting);
        }
      }
    }, "f54d6968718e311f1d0fd7dc73406420", "7f3a58b0c93224a8476d4f2f74206a24");
    // Wraps the RoomOpenHelper callback in a configuration that uses the context and file name
    // from Room's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration builds the real helper, and Room calls the
    // callback through it when the database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists all seven data tables so change tracking covers every table the DAOs touch.
  // room_master_table is not listed.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "city_table","currently_table","hourly_table","daily_table","popular_city_table","country_table","app_setting");
  }

  // Deletes every row from all seven tables in one transaction and then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API levels below LOLLIPOP, foreign keys are switched off around the deletes. From that
    // level up they are deferred inside the transaction instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so it is set before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys only applies to the current transaction, so it must be set after
      // beginTransaction. Constraint checks then wait until commit, when every table is empty.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Rows are deleted table by table, parent first. Because constraint checks are deferred or
      // off, this order does not fail partway through.
      _db.execSQL("DELETE FROM `city_table`");
      _db.execSQL("DELETE FROM `currently_table`");
      _db.execSQL("DELETE FROM `hourly_table`");
      _db.execSQL("DELETE FROM `daily_table`");
      _db.execSQL("DELETE FROM `popular_city_table`");
      _db.execSQL("DELETE FROM `country_table`");
      _db.execSQL("DELETE FROM `app_setting`");
      // If any DELETE throws, this line is skipped and endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Turns enforcement back on for the older API levels that switched it off above.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint, so the deletions reach the main file before it
      // is compacted. The cursor is closed right away because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the shared city DAO, creating it on the first call.
  @Override
  public CityDao cityDao() {
    // This fast path takes no lock once the field has been set.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      // The check is repeated under the lock, so two threads that both saw null still create only
      // one CityDaoImpl.
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy single-instance pattern, for current-weather rows, which are built by
  // CurrentlyDao_Impl.
  @Override
  public CurrentWeatherDao currentlyDao() {
    if (_currentlyDao != null) {
      return _currentlyDao;
    } else {
      synchronized(this) {
        if(_currentlyDao == null) {
          _currentlyDao = new CurrentlyDao_Impl(this);
        }
        return _currentlyDao;
      }
    }
  }

  // Same lazy single-instance pattern, for hourly rows.
  @Override
  public HourlyDao hourlyDao() {
    if (_hourlyDao != null) {
      return _hourlyDao;
    } else {
      synchronized(this) {
        if(_hourlyDao == null) {
          _hourlyDao = new HourlyDao_Impl(this);
        }
        return _hourlyDao;
      }
    }
  }

  // Same lazy single-instance pattern, for daily rows, which are built by DailyDaoImpl.
  @Override
  public DailyDao dailyDao() {
    if (_dailyDao != null) {
      return _dailyDao;
    } else {
      synchronized(this) {
        if(_dailyDao == null) {
          _dailyDao = new DailyDaoImpl(this);
        }
        return _dailyDao;
      }
    }
  }

  // Same lazy single-instance pattern, for popular_city_table.
  @Override
  public PopularCityDao popularCityDao() {
    if (_popularCityDao != null) {
      return _popularCityDao;
    } else {
      synchronized(this) {
        if(_popularCityDao == null) {
          _popularCityDao = new PopularCityDao_Impl(this);
        }
        return _popularCityDao;
      }
    }
  }

  // Same lazy single-instance pattern, for country_table.
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Same lazy single-instance pattern, for app_setting. Every DAO receives this database object,
  // so they all share its connection and change tracking.
  @Override
  public AppSettingDao appSettingDao() {
    if (_appSettingDao != null) {
      return _appSettingDao;
    } else {
      synchronized(this) {
        if(_appSettingDao == null) {
          _appSettingDao = new AppSettingDao_Impl(this);
        }
        return _appSettingDao;
      }
    }
  }
}
