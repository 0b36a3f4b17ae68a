/*
 * Declares no operations, so any implementation has nothing to provide.
 */
package app.weather.data.db.country;

public interface CountryDao {
}
