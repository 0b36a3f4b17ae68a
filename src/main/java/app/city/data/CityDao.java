/*
 * Declares city table operations: insert, delete by id, one-row and sorted-list reads, and an
 * observable list.
 */
package app.city.data;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;

import java.util.List;

public interface CityDao {

  void insert(City city);

  void deleteCity(String cityID);

  Maybe<City> getCity(String cityID);

  Maybe<List<City>> getAllCityFromDBForMain();

  LiveData<List<City>> getCityCountLive();
}
