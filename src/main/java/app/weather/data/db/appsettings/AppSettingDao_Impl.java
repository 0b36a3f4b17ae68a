/*
 * Implements the empty AppSettingDao by holding the given RoomDatabase and running no queries.
 */
package app.weather.data.db.appsettings;

import androidx.room.RoomDatabase;

public final class AppSettingDao_Impl implements AppSettingDao {
  public final RoomDatabase __db;

  public AppSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
