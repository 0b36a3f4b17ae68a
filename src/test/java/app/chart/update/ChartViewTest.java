/*
 * Checks that ChartView, once laid out in a 200 by 100 frame, turns its padding into the
 * viewport's content rectangle and runs its vertical scale from 0 to 1. It then checks that the
 * bars of a three-entry data set, whose middle entry is null, are drawn as white pixels where that
 * mapping puts them. The main looper is run first, then the view is rendered into a bitmap and
 * single pixels are probed.
 */
package app.chart.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.FrameLayout;

import app.chart.data.ChartEntry;
import app.chart.draw.LineBuilderTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartViewTest {
    @Test
    public void layoutUpdateTaskAppliesTheOffsetsAndTheBuiltBarsAreDrawnThere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChartView chart = new ChartView(activity);
        chart.setPadding(20, 10, 0, 10);
        chart.setDataSet(LineBuilderTest.dataSet(new ChartEntry(0, 10), null, new ChartEntry(2, -10)));
        // Before layout the vertical scale is 0. The later check for 1 shows that the animation
        // has run to its end.
        assertEquals(0, chart.animationState.scaleY, 0);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(chart, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(frame);
        // Layout posts the LayoutUpdateTask; the bounce runs for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The content rectangle is the view minus its padding: left 20, top 10, right 200 - 0,
        // bottom 100 - 10.
        assertEquals(new RectF(20, 10, 200, 90), chart.viewport.content);
        assertEquals(1, chart.animationState.scaleY, 0);

        // The bitmap is the size of the view, so pixel coordinates equal view coordinates.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // x -0.5..2.5 over 180 px from 20, y -10..10 over 80 px from 90 up: bars (26,10)-(74,50) and (146,50)-(194,90)
        int[][] white = {{27, 11}, {73, 49}, {147, 51}, {193, 89}};
        // With 60 px per x unit, entries 0 and 2 centre at 50 and 170. The null entry 1 would sit
        // at 110, so that spot and the probes just outside each bar edge must stay fully
        // transparent (0).
        int[][] clear = {{25, 30}, {75, 30}, {50, 9}, {50, 51}, {110, 50}, {170, 49}, {195, 70}};
        for (int[] p : white) {
            assertEquals(p[0] + "," + p[1], Color.WHITE, bitmap.getPixel(p[0], p[1]));
        }
        for (int[] p : clear) {
            assertEquals(p[0] + "," + p[1], 0, bitmap.getPixel(p[0], p[1]));
        }
    }
}
