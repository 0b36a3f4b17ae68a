package weather.app.core.data.city;

/**
 * One stored city as the add-city screen lists it.
 */
public class CityItem {

    /**
     * cityId is what a row's delete control passes to the repository.
     */
    public String cityId;
    public String cityName;

    public CityItem(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }
}
