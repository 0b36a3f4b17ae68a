/*
 * Holds one city's current-weather reading as text fields and turns them into display strings. The
 * unit getters read the temperature, wind and visibility preferences from AppConfig.prefs on every
 * call, so a changed setting shows up without rebuilding the object. They convert the stored
 * metric values: Celsius for temperature, metres per second for wind, kilometres for visibility.
 * They re-parse the strings each time, so a null or non-numeric field throws when formatted. The
 * icon code selects both a drawable and a raw animation resource, with clear-day as the fallback
 * for unknown codes.
 */
package app.weather.currently;

import android.content.SharedPreferences;

import com.tordenia.weather_app.R;
import com.tordenia.weather_app.activities.setting.SettingsActivity;

import app.util.AppConfig;

public class CurrentWeather {
    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    public int id;
    /**
     * Used as the per-city key in CurrentWeatherDao.currentlyLiveData.
     */
    public String parentID;
    public String cityName;
    public String summary;
    /**
     * Readings are kept as strings. Temperature, apparentTemperature, windSpeed, windBearing and
     * visibility must hold parseable numbers for their formatting getters to work.
     */
    public String precipProbability;
    public String visibility;
    public String windGust;
    public String precipIntensity;
    public String icon;
    public String cloudCover;
    public String windBearing;
    public String apparentTemperature;
    public String pressure;
    public String dewPoint;
    public String ozone;
    public String temperature;
    public String humidity;
    public String time;
    /**
     * Treated as metres per second: the km/h getter multiplies by 3.6 and the mi/h getter divides
     * by metres per mile.
     */
    public String windSpeed;
    public String uvIndex;
    public int background_image;
    public long updatedTime;

    /**
     * Copies every field except id.
     */
    public CurrentWeather(String parentID, String cityName, String summary, String precipProbability, String visibility, String windGust, String precipIntensity, String icon, String cloudCover, String windBearing, String apparentTemperature, String pressure, String dewPoint, String ozone, String temperature, String humidity, String time, String windSpeed, String uvIndex, int background_image, long updatedTime) {
        this.parentID = parentID;
        this.cityName = cityName;
        this.summary = summary;
        this.precipProbability = precipProbability;
        this.visibility = visibility;
        this.windGust = windGust;
        this.precipIntensity = precipIntensity;
        this.icon = icon;
        this.cloudCover = cloudCover;
        this.windBearing = windBearing;
        this.apparentTemperature = apparentTemperature;
        this.pressure = pressure;
        this.dewPoint = dewPoint;
        this.ozone = ozone;
        this.temperature = temperature;
        this.humidity = humidity;
        this.time = time;
        this.windSpeed = windSpeed;
        this.uvIndex = uvIndex;
        this.background_image = background_image;
        this.updatedTime = updatedTime;
    }

    /**
     * Converts metres per second to miles per hour and rounds to a whole number. For example, 5
     * m/s gives 5 / 1609.34 * 3600 = 11.18, returned as "11". A null argument throws when unboxed.
     */
    private String getMiperHourWindSpeed(Double windSpeed) {
        double miperhour = (windSpeed / 1609.34) * 3600;
        return String.valueOf(Math.round(miperhour));
    }

    /**
     * Cardinal sectors are 22.5° wide, centred on 0, 90, 180 and 270. The diagonal sectors fill
     * the 67.5° between them. For example, 341 falls between 281.25 and 348.75 and gives
     * North-West. Negative bearings, or NaN, match no branch and give Unknown.
     */
    private String getWindDirection(String windBearing) {  //this method uses to get the wind direction from wind bearing
        double bearing = Double.parseDouble(windBearing);
        // Checked first so the upper part of the North sector is caught before the range tests.
        // Any value above 360 also lands here, for example 400 gives North.
        if (bearing >= 348.75)
            return "North";
        else if (bearing >= 0 && bearing <= 11.25) {
            return "North";
        } else if (bearing > 11.25 && bearing <= 78.75) {
            return "North-East";
        } else if (bearing > 78.75 && bearing <= 101.25) {
            return "East";
        } else if (bearing > 101.25 && bearing <= 168.75) {
            return "South-East";
        } else if (bearing > 168.75 && bearing <= 191.25) {
            return "South";
        } else if (bearing > 191.25 && bearing <= 258.75) {
            return "South-West";
        } else if (bearing > 258.75 && bearing <= 281.25) {
            return "West";
        } else if (bearing > 281.25 && bearing < 348.75) {
            return "North-West";
        } else
            return "Unknown";
    }

    /**
     * Rounds to two decimal places by scaling by 100, rounding and scaling back. For example,
     * 3.14159 becomes 314.159, then 314, then 3.14.
     */
    private double returnRoundedValue(double value) {
        double toRound = (Math.round(value * 100));
        toRound = toRound / 100;
        return toRound;
    }

    /**
     * Uses F = 1.8 × C + 32, so 20 gives 68. Callers round the result to a whole degree.
     */
    public double ConvertToFahrenheit(Double centigrade) {
        double fahr = (1.8f * centigrade) + 32;
        return fahr;
    }

    /**
     * Rounds to a whole degree and appends the unit. For example, "21.6" gives "22°C", or 21.6 ×
     * 1.8 + 32 = 70.88, shown as "71°F".
     */
    public String getApparentTemperatureFerhiOrCenti() {
        // Any stored unit other than "C" is shown as Fahrenheit. AppConfig.prefs must be set
        // before any of these unit getters run.
        if (AppConfig.prefs.getString(SettingsActivity.tempUnitSetting, "C").equals("C"))
            return Math.round(Float.parseFloat(apparentTemperature)) + "°C";
        else
            return Math.round(ConvertToFahrenheit(Double.valueOf(apparentTemperature))) + "°F";
    }

    public int getBackground_image() {
        return background_image;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCloudCover() {
        return cloudCover;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Works on the string passed in, not on the field. Multiplies metres per second by 3.6 and
     * rounds, so "5" gives "18".
     */
    public String getKmPerHourWindSpeed(String windSpeed) {
        double kmperhour = ((Double.parseDouble(windSpeed) / 1000) * 3600);
        return String.valueOf(Math.round(kmperhour));
    }

    public String getOzone() {
        return ozone;
    }

    public String getParentID() {
        return parentID;
    }

    public String getPrecipIntensity() {
        return precipIntensity;
    }

    public String getPrecipProbability() {
        return precipProbability;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSummary() {
        return summary;
    }

    public String getTemperature() {
        return temperature;
    }

    /**
     * Returns the rounded number without a unit sign. getTemperatureInCentiOrFerhiForRecycler
     * below gives the same number with °C or °F appended.
     */
    public String getTemperatureInCentiOrFerhi() {
        if (AppConfig.prefs.getString(SettingsActivity.tempUnitSetting, "C").equals("C"))
            return String.valueOf(Math.round(Float.parseFloat(temperature)));
        else
            return String.valueOf(Math.round(ConvertToFahrenheit(Double.valueOf(temperature))));
    }

    public String getTemperatureInCentiOrFerhiForRecycler() {
        if (AppConfig.prefs.getString(SettingsActivity.tempUnitSetting, "C").equals("C"))
            return Math.round(Float.parseFloat(temperature)) + "°C";
        else
            return Math.round(ConvertToFahrenheit(Double.valueOf(temperature))) + "°F";
    }

    /**
     * Snow and sleet share one animation here, while getThisIcon gives them separate drawables. A
     * null icon makes the String switch throw NullPointerException.
     */
    public int getThisAnimation() {
        switch (icon) {
            case "clear-day":
                return R.raw.sunny;
            case "clear-night":
                return R.raw.night;
            case "rain":
                return R.raw.weather_storm;
            case "snow":
            case "sleet":
                return R.raw.snow;
            case "wind":
                return R.raw.windy_weather;
            case "fog":
                return R.raw.foggy;
            case "cloudy":
                return R.raw.mist;
            case "partly-cloudy-day":
                return R.raw.partly_cloudy;
            case "partly-cloudy-night":
                return R.raw.cloudy_night;
            default:
                // Unknown icons fall back to the clear-day animation, as getThisIcon does.
                return R.raw.sunny;
        }
    }

    /**
     * An icon code not listed falls back to the clear-day drawable.
     */
    public int getThisIcon() {
        switch (icon) {
            case "clear-day":
                return R.drawable.ic_clear_day;
            case "clear-night":
                return R.drawable.ic_clear_night;
            case "rain":
                return R.drawable.ic_rain;
            case "snow":
                return R.drawable.ic_snow;
            case "sleet":
                return R.drawable.ic_sleet;
            case "wind":
                return R.drawable.ic_wind;
            case "fog":
                return R.drawable.ic_fog;
            case "cloudy":
                return R.drawable.ic_cloudy;
            case "partly-cloudy-day":
                return R.drawable.ic_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.ic_cloudy_night;
            default:
                return R.drawable.ic_clear_day;
        }
    }

    /**
     * Any stored wind unit other than "Km/h" is shown in miles per hour.
     */
    public String getThisWindSpeed() {
        if (AppConfig.prefs.getString(SettingsActivity.windUnitSetting, "Km/h").equals("Km/h"))
            return getKmPerHourWindSpeed(windSpeed) + " Km/h";
        else
            return getMiperHourWindSpeed(Double.valueOf(windSpeed)) + " Mi/h";
    }

    public String getTime() {
        return time;
    }


    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getVisibility() {
        return visibility;
    }

    /**
     * Visibility is taken as kilometres and multiplied by 0.621 for miles, so 10 gives 6.21 Mi.
     * Because returnRoundedValue returns a double, whole values print with a decimal, as in "10.0
     * Km".
     */
    public String getVisibilityInKmOrMi() {
        if (AppConfig.prefs.getString(SettingsActivity.visibilityUnitSetting, "Kilometer").equals("Kilometer"))
            return returnRoundedValue(Double.parseDouble(visibility)) + " Km";
        else
            return returnRoundedValue(Double.parseDouble(visibility) * 0.621) + " Mi";

    }

    public String getWindBearing() {
        return windBearing;
    }


    // here we use + 180 to make the screw point to the desired position,
    // for instance if the wind bearing is 341.0 adding 180 gives 521, which is over 360,
    // so we return the bearing minus 180, i.e. 161.0, and the weather arrow image is in the exact position.
    // otherwise if the angle is at most 180 the result is just the add of 180 so
    // if the the bearing angle is 40 then the result is 220.
    public float getWindBearingDirection() {
        // A bearing of exactly 180 gives 360, since the test is inclusive.
        if (Float.parseFloat(windBearing) + 180 <= 360)
            return Float.parseFloat(windBearing) + 180;
        else if (Float.parseFloat(windBearing) + 180 > 360)
            return Float.parseFloat(windBearing) - 180;
        // Reached only when the bearing parses to NaN, because both comparisons are then false.
        return 180;
    }

    public String getWindGust() {
        return windGust;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWindSpeedFormat() {
        String format;
        // Exact text match, so "0.0" or "0.00" go to the formatting branch and read "Wind Speed 0
        // Km/h". A null windSpeed throws here.
        if (windSpeed.equals("0"))
            format = ("No wind is blowing");
        else {
            if (AppConfig.prefs.getString(SettingsActivity.windUnitSetting, "Km/h").equals("Km/h"))
                format = "Wind Speed " + getKmPerHourWindSpeed(windSpeed) + " Km/h" + ", coming from " + getWindDirection(String.valueOf(getWindBearing()));
            else
                format = "Wind Speed " + getMiperHourWindSpeed(Double.valueOf(windSpeed)) + " Mi/h" + ", coming from " + getWindDirection(String.valueOf(getWindBearing()));
        }
        return format;
    }

    /**
     * The only way id changes after construction.
     */
    public void setId(int id) {
        this.id = id;
    }
}
