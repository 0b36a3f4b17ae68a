/*
 * Implements the empty CountryDao by keeping the given RoomDatabase; it runs no queries.
 */
package app.weather.data.db.country;

import androidx.room.RoomDatabase;

public final class CountryDao_Impl implements CountryDao {
  public final RoomDatabase __db;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
