/*
 * Checks the four floats per entry that LineBuilder and MirroredLineBuilder write into a
 * twelve-float buffer. Scale, inversion and count factor are changed between builds.
 */
package app.chart.draw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.chart.api.dataset.ChartDataSet;
import app.chart.data.ChartEntry;

import org.junit.Test;

public class LineBuilderTest {
    /**
     * Serves the given entries by index, nulls included, as a minimal data set.
     */
    public static ChartDataSet dataSet(final ChartEntry... entries) {
        return new ChartDataSet() {
            @Override
            public int getEntryCount() {
                return entries.length;
            }

            @Override
            public ChartEntry getEntryForIndex(int index) {
                return entries[index];
            }
        };
    }

    /**
     * The null in the middle gives no rect, so only eight of the twelve floats are written.
     */
    private final ChartDataSet mixed = dataSet(new ChartEntry(1, 5), null, new ChartEntry(3, -2));

    @Test
    public void buildsOneRectPerEntryAndStartsOverOnEachBuild() {
        LineBuilder builder = new LineBuilder(12, 1, false);
        builder.valueScale = 0.5F;
        builder.build(mixed);
        // Entry (1,5) at scale 0.5 spans x 0.5 to 1.5 between 2.5 and 0. Entry (3,-2) gives 2.5,
        // 0, 3.5, -1: for a negative value the upper number is 0 and the lower one is the scaled
        // value.
        assertArrayEquals(new float[]{0.5F, 2.5F, 1.5F, 0, 2.5F, 0, 3.5F, -1, 0, 0, 0, 0}, builder.vertices, 0);
        assertEquals(0, builder.index);

        // Half of four entries: the last two are left out, and the buffer is written from its start again.
        builder.valueScale = 1;
        builder.inverted = true;
        builder.countFactor = 0.5F;
        builder.build(dataSet(new ChartEntry(2, 4), new ChartEntry(4, -1), new ChartEntry(6, 3), new ChartEntry(8, 3)));
        // With inverted set, the two y numbers swap: (2,4) gives 1.5, 0, 2.5, 4 instead of 1.5, 4,
        // 2.5, 0.
        assertArrayEquals(new float[]{1.5F, 0, 2.5F, 4, 3.5F, -1, 4.5F, 0, 0, 0, 0, 0}, builder.vertices, 0);
    }

    @Test
    public void mirroredBuilderWritesTheSameRectsWithAxesSwapped() {
        LineBuilder builder = new MirroredLineBuilder(12, 1, false);
        builder.valueScale = 0.5F;
        builder.build(mixed);
        // Each rect comes out as the plain one's bottom, right, top and left: 0.5, 2.5, 1.5, 0
        // becomes 0, 1.5, 2.5, 0.5.
        assertArrayEquals(new float[]{0, 1.5F, 2.5F, 0.5F, -1, 3.5F, 0, 2.5F, 0, 0, 0, 0}, builder.vertices, 0);
        assertEquals(0, builder.index);
    }
}
