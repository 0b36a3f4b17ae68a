/*
 * Fills vertices with one four-float bar per non-null entry. It uses the same zero split and
 * valueScale as LineBuilder, but stores the value on the horizontal axis and the bar width on the
 * vertical one, so the bars are drawn sideways.
 */
package app.chart.draw;

import app.chart.api.dataset.ChartDataSet;
import app.chart.data.ChartEntry;

public class MirroredLineBuilder extends LineBuilder {
    public MirroredLineBuilder(int size, int dataSetCount, boolean flipped) {
        super(size, dataSetCount, flipped);
    }

    @Override
    public void build(ChartDataSet dataSet) {
        float count = dataSet.getEntryCount() * this.countFactor;
        float halfWidth = this.lineWidth / 2.0F;

        // count is a float, so 10 entries with countFactor 0.5 stop after index 4. Skipped null
        // entries leave no gap in vertices.
        for (int i = 0; i < count; ++i) {
            ChartEntry entry = dataSet.getEntryForIndex(i);
            if (entry != null) {
                float x = entry.x;
                float top = entry.y;
                float left = x - halfWidth;
                float right = x + halfWidth;
                float bottom;
                if (this.inverted) {
                    if (top >= 0.0F) {
                        bottom = top;
                    } else {
                        bottom = 0.0F;
                    }

                    if (!(top <= 0.0F)) {
                        top = 0.0F;
                    }
                } else {
                    float positive = top >= 0.0F ? top : 0.0F;
                    if (!(top <= 0.0F)) {
                        top = 0.0F;
                    }

                    bottom = top;
                    top = positive;
                }

                // Inverted, y = 4 with valueScale 0.5 ends as bottom 2 and top 0, which is written
                // as (2, right, 0, left).
                if (top > 0.0F) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                // Same values as the base class, written with the axes swapped
                this.addVertex(bottom, right, top, left);
            }
        }

        // Lets the next build overwrite the array from its start.
        this.index = 0;
    }
}
