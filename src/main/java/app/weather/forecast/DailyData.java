/*
 * Holds one day of a forecast as public nullable fields with one plain getter each. Most measures
 * come in pairs: a value and a matching ...Time field that says when in the day it occurs, in the
 * same Unix seconds as time. There is no icon-to-drawable method here, unlike Currently and
 * HourlyDataPoint, so a drawable for this day's icon comes from Forecast.iconOf.
 */
package app.weather.forecast;

/**
 * One day of a forecast; times are the API's Unix times in seconds.
 */
public class DailyData {
    /**
     * A Double holding seconds; an API that counts milliseconds needs it multiplied by 1000, so
     * 1.5E9 becomes 1.5E12. A missing value is null, and unboxing it throws NullPointerException.
     */
    public Double time;
    public String summary;
    public String icon;
    /**
     * Sunrise and sunset share the unit of time, so sunsetTime minus sunriseTime is the day length
     * in seconds; 43200 means twelve hours.
     */
    public Double sunriseTime;
    public Double sunsetTime;
    public Double moonPhase;
    public Double precipIntensity;
    public Double precipIntensityMax;
    /**
     * The moment of precipIntensityMax within the day, not a duration.
     */
    public Double precipIntensityMaxTime;
    public Double precipProbability;
    public String precipType;
    /**
     * The High/Low pairs here and the Min/Max pairs near the end are separate fields, each filled
     * on its own. No getter falls back to another, so a null temperatureHigh is not replaced by
     * temperatureMax.
     */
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
    /**
     * The moment of the strongest gust, windGust, in Unix seconds.
     */
    public Double windGustTime;
    public Double windBearing;
    public Double cloudCover;
    public Double uvIndex;
    /**
     * The moment of the peak uvIndex, in Unix seconds.
     */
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

    public Double getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public Double getSunriseTime() {
        return sunriseTime;
    }

    public Double getSunsetTime() {
        return sunsetTime;
    }

    public Double getMoonPhase() {
        return moonPhase;
    }

    public Double getPrecipIntensity() {
        return precipIntensity;
    }

    public Double getPrecipIntensityMax() {
        return precipIntensityMax;
    }

    public Double getPrecipIntensityMaxTime() {
        return precipIntensityMaxTime;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public Double getTemperatureHigh() {
        return temperatureHigh;
    }

    public Double getTemperatureHighTime() {
        return temperatureHighTime;
    }

    public Double getTemperatureLow() {
        return temperatureLow;
    }

    public Double getTemperatureLowTime() {
        return temperatureLowTime;
    }

    public Double getApparentTemperatureHigh() {
        return apparentTemperatureHigh;
    }

    public Double getApparentTemperatureHighTime() {
        return apparentTemperatureHighTime;
    }

    public Double getApparentTemperatureLow() {
        return apparentTemperatureLow;
    }

    public Double getApparentTemperatureLowTime() {
        return apparentTemperatureLowTime;
    }

    public Double getDewPoint() {
        return dewPoint;
    }

    public Double getHumidity() {
        return humidity;
    }

    public Double getPressure() {
        return pressure;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    public Double getWindGust() {
        return windGust;
    }

    public Double getWindGustTime() {
        return windGustTime;
    }

    public Double getWindBearing() {
        return windBearing;
    }

    public Double getCloudCover() {
        return cloudCover;
    }

    public Double getUvIndex() {
        return uvIndex;
    }

    public Double getUvIndexTime() {
        return uvIndexTime;
    }

    public Double getVisibility() {
        return visibility;
    }

    public Double getOzone() {
        return ozone;
    }

    public Double getTemperatureMin() {
        return temperatureMin;
    }

    public Double getTemperatureMinTime() {
        return temperatureMinTime;
    }

    public Double getTemperatureMax() {
        return temperatureMax;
    }

    public Double getTemperatureMaxTime() {
        return temperatureMaxTime;
    }

    public Double getApparentTemperatureMin() {
        return apparentTemperatureMin;
    }

    public Double getApparentTemperatureMinTime() {
        return apparentTemperatureMinTime;
    }

    public Double getApparentTemperatureMax() {
        return apparentTemperatureMax;
    }

    public Double getApparentTemperatureMaxTime() {
        return apparentTemperatureMaxTime;
    }
}
