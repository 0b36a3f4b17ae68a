package app.weather.core.graph;

/**
 * One point of the temperature graph: the hour, its temperature in the chosen unit and its icon.
 */
public class GraphPoint {
    public String time;
    public double temperature;
    public String icon;

    /**
     * Values are stored exactly as passed. Converting the temperature to the chosen unit is up to
     * the caller.
     */
    public GraphPoint(String time, double temperature, String icon) {
        this.time = time;
        this.temperature = temperature;
        this.icon = icon;
    }

    public String getTime() {
        return time;
    }

    public double getTemperature() {
        return temperature;
    }

    public String getIcon() {
        return icon;
    }
}
