package app.weather.forecast;

import java.util.List;

/**
 * The hourly part of a forecast: a summary and one point an hour.
 */
public class Hourly {
    public String summary;
    /**
     * Stays null until set, so check it before iterating.
     */
    public List<HourlyDataPoint> data;

    public String getSummary() {
        return summary;
    }

    public List<HourlyDataPoint> getData() {
        return data;
    }
}
