/*
 * Plain holder for one hourly row: the constructor copies all its arguments, and three getters
 * expose time, temperature and icon.
 */
package app.weather.core.data.hourly;

/**
 * One stored hour of a city's forecast (an hourly_table row); parentID is the city key and icon
 * holds the drawable id of the hour's icon as text.
 */
public class HourlyEntity {
    /**
     * Not set by the constructor, so it is 0 on a new object.
     */
    public int id;
    public String parentID;
    /**
     * Kept as text, not as a number.
     */
    public String time;
    public String summary;
    public String icon;
    /**
     * The numeric fields are Double wrappers, so a missing value is null; unboxing a null one into
     * a double throws NullPointerException.
     */
    public Double precipIntensity;
    public Double precipProbability;
    public String precipType;
    public Double temperature;
    public Double apparentTemperature;
    public Double dewPoint;
    public Double humidity;
    public Double pressure;
    public Double windSpeed;
    public Double windGust;
    public Double windBearing;
    public Double cloudCover;
    public Double uvIndex;
    public Double visibility;
    public Double ozone;

    /**
     * Takes every field except id, in the order they are declared.
     */
    public HourlyEntity(String parentID, String time, String summary, String icon, Double precipIntensity, Double precipProbability, String precipType, Double temperature, Double apparentTemperature, Double dewPoint, Double humidity, Double pressure, Double windSpeed, Double windGust, Double windBearing, Double cloudCover, Double uvIndex, Double visibility, Double ozone) {
        this.parentID = parentID;
        this.time = time;
        this.summary = summary;
        this.icon = icon;
        this.precipIntensity = precipIntensity;
        this.precipProbability = precipProbability;
        this.precipType = precipType;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.dewPoint = dewPoint;
        this.humidity = humidity;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.windGust = windGust;
        this.windBearing = windBearing;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.ozone = ozone;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the wrapper as stored, so a null passes through unchanged.
     */
    public Double getTemperature() {
        return temperature;
    }

    public String getIcon() {
        return icon;
    }
}
