/*
 * Holds one day's forecast: a condition text plus high, low and precipitation as boxed Double
 * values that may be null.
 */
package app.model;

public class DailyForecast {
    public String condition;
    public Double high;
    public Double low;
    public Double precipitation;


    public DailyForecast() {
    }

    public DailyForecast(int position, Double high, Double low, String condition, Double precipitation) {
        this.high = high;
        this.low = low;
        this.condition = condition;
        this.precipitation = precipitation;
    }
}
