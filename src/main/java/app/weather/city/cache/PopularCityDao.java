package app.weather.city.cache;

public interface PopularCityDao {

    /**
     * A conflicting row is replaced rather than rejected, per the implementation's INSERT OR
     * REPLACE.
     */
    void insert(PopularCityEntity popularCity);

    /**
     * Removes every popular city stored under this country.
     */
    void deleteAllOfCountry(String country);
}
