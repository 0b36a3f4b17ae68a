package app.chart.data;

/**
 * One point of a chart: x along the axis, y its value.
 */
public class ChartEntry {
    public float x;
    public float y;

    /**
     * ChartView takes its x range and its y range from these two fields.
     */
    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
