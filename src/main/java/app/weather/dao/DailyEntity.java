/*
 * Plain data holder for one day of forecast values, with one public field per stored column and a
 * constructor that fills every field except id. Numeric values are boxed Doubles, so any of them
 * may be null to mean no value. The only text values besides parentID are summary, icon and
 * precipType.
 */
package app.weather.dao;

/**
 * One stored day of a city's forecast (a daily_table row); parentID is the city key.
 */
public class DailyEntity {
    /**
     * The constructor never assigns id, so a freshly built entity keeps Java's default 0 until the
     * field is set elsewhere.
     */
    public int id;
    public String parentID;
    /**
     * Every Double field here is boxed, so reading one into a primitive double throws
     * NullPointerException when it is null.
     */
    public Double time;
    public String summary;
    public String icon;
    public Double sunriseTime;
    public Double sunsetTime;
    public Double moonPhase;
    public Double precipIntensity;
    public Double precipIntensityMax;
    public Double precipIntensityMaxTime;
    public Double precipProbability;
    /**
     * precipType is the only text field among the precipitation values; like the others it may be
     * null.
     */
    public String precipType;
    public Double temperatureHigh;
    public Double temperatureHighTime;
    public Double temperatureLow;
    public Double temperatureLowTime;
    public Double apparentTemperatureHigh;
    public Double apparentTemperatureHighTime;
    public Double apparentTemperatureLow;
    public Double apparentTemperatureLowTime;
    public Double dewPoint;
    public Double humidity;
    public Double pressure;
    public Double windSpeed;
    public Double windGust;
    public Double windGustTime;
    public Double windBearing;
    public Double cloudCover;
    public Double uvIndex;
    public Double uvIndexTime;
    public Double visibility;
    public Double ozone;
    public Double temperatureMin;
    public Double temperatureMinTime;
    public Double temperatureMax;
    public Double temperatureMaxTime;
    public Double apparentTemperatureMin;
    public Double apparentTemperatureMinTime;
    public Double apparentTemperatureMax;
    public Double apparentTemperatureMaxTime;

    /**
     * Arguments land on fields in exactly the listed order, one to one. Thirty-six of the forty
     * are Double. Swapping two adjacent numeric arguments, for example temperatureHigh and
     * temperatureHighTime, still compiles and silently stores each value in the other's field.
     * Keep every call site in this order when adding or moving a field.
     */
    public DailyEntity(String parentID, Double time, String summary, String icon, Double sunriseTime, Double sunsetTime, Double moonPhase, Double precipIntensity, Double precipIntensityMax, Double precipIntensityMaxTime, Double precipProbability, String precipType, Double temperatureHigh, Double temperatureHighTime, Double temperatureLow, Double temperatureLowTime, Double apparentTemperatureHigh, Double apparentTemperatureHighTime, Double apparentTemperatureLow, Double apparentTemperatureLowTime, Double dewPoint, Double humidity, Double pressure, Double windSpeed, Double windGust, Double windGustTime, Double windBearing, Double cloudCover, Double uvIndex, Double uvIndexTime, Double visibility, Double ozone, Double temperatureMin, Double temperatureMinTime, Double temperatureMax, Double temperatureMaxTime, Double apparentTemperatureMin, Double apparentTemperatureMinTime, Double apparentTemperatureMax, Double apparentTemperatureMaxTime) {
        // No argument is checked, so nulls are stored exactly as given.
        this.parentID = parentID;
        this.time = time;
        this.summary = summary;
        this.icon = icon;
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.moonPhase = moonPhase;
        this.precipIntensity = precipIntensity;
        this.precipIntensityMax = precipIntensityMax;
        this.precipIntensityMaxTime = precipIntensityMaxTime;
        this.precipProbability = precipProbability;
        this.precipType = precipType;
        this.temperatureHigh = temperatureHigh;
        this.temperatureHighTime = temperatureHighTime;
        this.temperatureLow = temperatureLow;
        this.temperatureLowTime = temperatureLowTime;
        this.apparentTemperatureHigh = apparentTemperatureHigh;
        this.apparentTemperatureHighTime = apparentTemperatureHighTime;
        this.apparentTemperatureLow = apparentTemperatureLow;
        this.apparentTemperatureLowTime = apparentTemperatureLowTime;
        this.dewPoint = dewPoint;
        this.humidity = humidity;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.windGust = windGust;
        this.windGustTime = windGustTime;
        this.windBearing = windBearing;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.uvIndexTime = uvIndexTime;
        this.visibility = visibility;
        this.ozone = ozone;
        this.temperatureMin = temperatureMin;
        this.temperatureMinTime = temperatureMinTime;
        this.temperatureMax = temperatureMax;
        this.temperatureMaxTime = temperatureMaxTime;
        this.apparentTemperatureMin = apparentTemperatureMin;
        this.apparentTemperatureMinTime = apparentTemperatureMinTime;
        this.apparentTemperatureMax = apparentTemperatureMax;
        this.apparentTemperatureMaxTime = apparentTemperatureMaxTime;
    }
}
