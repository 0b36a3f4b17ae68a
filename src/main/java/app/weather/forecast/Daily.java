package app.weather.forecast;

import java.util.List;

/**
 * The daily part of a forecast: a summary and one point a day.
 */
public class Daily {
    public String summary;
    /**
     * Stays null until set, so check it before iterating.
     */
    public List<DailyData> data;

    public String getSummary() {
        return summary;
    }

    public List<DailyData> getData() {
        return data;
    }
}
