/*
 * Holds one hour of a forecast as public nullable fields with one plain getter each. The icon name
 * maps to a drawable through Forecast.iconOf, the same switch that Currently uses.
 */
package app.weather.forecast;

/**
 * One hour of a forecast; time is the API's Unix time in seconds, kept as text.
 */
public class HourlyDataPoint {
    /**
     * Unlike the Double times in Currently and DailyData, this is a String. Arithmetic on it needs
     * parsing first, and comparing two times as text orders them character by character rather
     * than by value.
     */
    public String time;
    public String summary;
    public String icon;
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

    public String getTime() {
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

    public String getPrecipType() {
        return precipType;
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

    public Double getWindSpeed() {
        return windSpeed;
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

    public int getThisIcon() {
        // An unknown name gives the clear-day drawable. A null icon makes the String switch in
        // Forecast.iconOf throw NullPointerException.
        return Forecast.iconOf(icon);
    }
}
