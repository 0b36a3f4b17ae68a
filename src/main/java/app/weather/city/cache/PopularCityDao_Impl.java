/*
 * Writes and deletes rows of popular_city_table through Room. insert binds an entity's five fields
 * into a prepared INSERT OR REPLACE, and deleteAllOfCountry binds one country into a shared DELETE
 * statement. Each call runs in its own transaction on the database given to the constructor.
 */
package app.weather.city.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for popular_city_table: a single-row upsert and a delete of one country's rows.
 */
public final class PopularCityDao_Impl implements PopularCityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PopularCityEntity> __insertionAdapterOfPopularCity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllOfCountry;

  public PopularCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularCity = new EntityInsertionAdapter<PopularCityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose key clashes with a stored row replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `popular_city_table`(`popular_city_id`,`name`,`latitude`,`longitude`,`parentID`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularCityEntity value) {
        // Placeholders are 1-based and follow the column order of the query. A null field is bound
        // as SQL NULL.
        if (value.popular_city_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.popular_city_id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.parentID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.parentID);
        }
      }
    };
    this.__preparedStmtOfDeleteAllOfCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM popular_city_table WHERE parentID = ?";
      }
    };
  }

  @Override
  public void insert(final PopularCityEntity popularCity) {
    __db.beginTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached, so an exception from
    // the insert rolls the insert back.
    try {
      __insertionAdapterOfPopularCity.insert(popularCity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOfCountry(final String country) {
    // The shared statement is reused across calls. acquire takes it, and the finally block
    // releases it after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfCountry.acquire();
    __db.beginTransaction();
    try {
      // A null country binds NULL, and parentID = NULL matches no row in SQL, so nothing is
      // deleted.
      if (country == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, country);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOfCountry.release(_stmt);
    }
  }
}
