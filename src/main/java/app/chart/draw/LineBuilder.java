package app.chart.draw;

import app.chart.api.dataset.ChartDataSet;
import app.chart.data.ChartEntry;

/**
 * Writes four floats per non-null entry: left, top, right, bottom. vertices must hold 4 × the
 * processed entry count, or addVertex throws ArrayIndexOutOfBoundsException.
 */
public class LineBuilder {
    public final float[] vertices;
    public int index = 0;
    public float countFactor = 1.0F;
    public float valueScale = 1.0F;
    public boolean flipped;
    public boolean inverted;
    public float lineWidth;

    public LineBuilder(int size, int dataSetCount, boolean flipped) {
        this.vertices = new float[size];
        this.lineWidth = 1.0F;
        this.flipped = flipped;
    }

    public void build(ChartDataSet dataSet) {
        // countFactor below 1 processes only a leading fraction of entries. For example, 10
        // entries × 0.5 gives indices 0 to 4.
        float count = dataSet.getEntryCount() * this.countFactor;
        float halfWidth = this.lineWidth / 2.0F;

        for (int i = 0; i < count; ++i) {
            ChartEntry entry = dataSet.getEntryForIndex(i);
            if (entry != null) {
                float x = entry.x;
                float top = entry.y;
                float left = x - halfWidth;
                float right = x + halfWidth;
                float bottom;
                // Split the value into its positive part and its non-positive part
                if (this.inverted) {
                    // Inverted, the positive value goes to bottom and top keeps the negative part,
                    // the reverse of the else branch.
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

                // Only the non-zero edge is scaled. Not inverted, y = 5 and valueScale 0.5
                // give top 2.5 and bottom 0.
                if (top > 0.0F) {
                    top *= this.valueScale;
                } else {
                    bottom *= this.valueScale;
                }

                this.addVertex(left, top, right, bottom);
            }
        }

        // Resets the write position so the next build overwrites the buffer from the start.
        this.index = 0;
    }

    /**
     * Appends four floats at index and advances index by 4.
     */
    public void addVertex(float first, float second, float third, float fourth) {
        vertices[index++] = first;
        vertices[index++] = second;
        vertices[index++] = third;
        vertices[index++] = fourth;
    }
}
