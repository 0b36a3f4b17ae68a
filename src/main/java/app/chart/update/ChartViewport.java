package app.chart.update;

import android.graphics.RectF;

/**
 * The area of a {@link ChartView} the bars are drawn in: the view's size less its offsets.
 */
public class ChartViewport {
    public final RectF content = new RectF();
    public float width;
    public float height;

    public void applyOffsets(float left, float top, float right, float bottom) {
        // Width and height must already be set. For example, a view 400 wide with 16 of padding
        // each side gives a content rectangle from 16 to 384.
        content.set(left, top, width - right, height - bottom);
    }
}
