package app.weather.city.cache;

/**
 * One popular city of a country (a popular_city_table row); parentID holds the country.
 */
public class PopularCityEntity {
    public String popular_city_id;
    public String name;
    /**
     * Boxed, so a missing coordinate is stored as NULL rather than 0.
     */
    public Double latitude;
    public Double longitude;
    public String parentID;

    public PopularCityEntity(String popular_city_id, String name, Double latitude, Double longitude, String parentID) {
        this.popular_city_id = popular_city_id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.parentID = parentID;
    }
}
