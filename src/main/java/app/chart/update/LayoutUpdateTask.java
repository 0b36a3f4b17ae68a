/*
 * Carries four offsets to a chart view. When run, it applies them to the view's viewport, then
 * asks the view to refresh its offsets and then its values.
 */
package app.chart.update;

public class LayoutUpdateTask implements Runnable {
    public final ChartView owner;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LayoutUpdateTask(ChartView owner, float left, float top, float right, float bottom) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void run() {
        this.owner.viewport.applyOffsets(this.left, this.top, this.right, this.bottom);
        this.owner.refreshOffsets();
        this.owner.refreshValues();
    }
}
