/*
 * Holds the current-conditions part of a forecast as public nullable fields with one plain getter
 * each. Its icon name is turned into a drawable through the shared switch in Forecast.iconOf.
 */
package app.weather.forecast;

/**
 * The current conditions of a forecast.
 */
public class Currently {
    /**
     * Every number is a boxed Double, so a value the data leaves out stays null and its getter
     * returns null rather than zero; unboxing such a value throws NullPointerException.
     */
    public Double time;
    public String summary;
    public String icon;
    public Double precipIntensity;
    public Double precipProbability;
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

    public Double getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public Double getPrecipIntensity() {
        return precipIntensity;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public Double getTemperature() {
        return temperature;
    }

    public Double getApparentTemperature() {
        return apparentTemperature;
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

    public Double getWindGust() {
        return windGust;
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

    public Double getVisibility() {
        return visibility;
    }

    public Double getOzone() {
        return ozone;
    }

    /**
     * The wind speed as the API gives it (metres per second in "si" units).
     */
    public Double getWindSpeedSimple() {
        return windSpeed;
    }

    public int getThisIcon() {
        // A name outside the nine cases in Forecast.iconOf, for example "hail", gives the
        // clear-day drawable. A null icon makes the String switch throw NullPointerException.
        return Forecast.iconOf(icon);
    }
}
