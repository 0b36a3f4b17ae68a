/*
 * Tests the bounce interpolators at known points. BOUNCE_OUT reaches 1 at each segment edge and
 * dips between them. BOUNCE_IN is its mirror, in(t) = 1 - out(1 - t).
 */
package app.chart.animation;

import static org.junit.Assert.assertEquals;

import android.animation.TimeInterpolator;

import org.junit.Test;

public class InterpolatorsTest {
    @Test
    public void bounceOutTouchesOneAtEachSegmentEdgeAndBounceInMirrorsIt() {
        TimeInterpolator out = Interpolators.BOUNCE_OUT;
        TimeInterpolator in = Interpolators.BOUNCE_IN;
        assertEquals(0, out.getInterpolation(0), 1e-6);
        for (float edge : new float[]{4 / 11F, 8 / 11F, 10 / 11F, 1}) {
            assertEquals(1, out.getInterpolation(edge), 1e-5);
            // Just before each edge the value is already within 1e-3 of 1, so the curve meets 1
            // without a jump.
            assertEquals(1, out.getInterpolation(edge - 1e-4F), 1e-3);
        }
        // The low points between the bounces
        assertEquals(0.75, out.getInterpolation(6 / 11F), 1e-6);
        assertEquals(0.9375, out.getInterpolation(9 / 11F), 1e-6);
        assertEquals(0.984375, out.getInterpolation(21 / 22F), 1e-6);

        assertEquals(0, in.getInterpolation(0), 1e-6);
        // Mirror of the first edge: in(7/11) = 1 - out(4/11) = 0.
        assertEquals(0, in.getInterpolation(7 / 11F), 1e-5);
        // in(5/11) = 1 - out(6/11) = 1 - 0.75 = 0.25.
        assertEquals(0.25, in.getInterpolation(5 / 11F), 1e-5);
        assertEquals(1, in.getInterpolation(1), 1e-6);
    }
}
