package app.weather.forecast;

import com.tordenia.weather_app.R;

/**
 * A forecast as the weather API returns it: the place, its time zone and the current, hourly
 * and daily parts. Field names are the API's JSON names.
 */
public class Forecast {
    /**
     * Each part is an object that stays null until set. Check currently, hourly and daily before
     * reading through them.
     */
    public Double latitude;
    public Double longitude;
    public String timezone;
    public Currently currently;
    public Hourly hourly;
    public Daily daily;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public Currently getCurrently() {
        return currently;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Daily getDaily() {
        return daily;
    }

    /**
     * The drawable of an API icon name; an unknown name gives the clear-day icon.
     */
    public static int iconOf(String icon) {
        // A null icon throws NullPointerException, because switching on a null String does. The
        // default case catches only non-null names that no case matches, "clear-day" among them.
        switch (icon) {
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
}
