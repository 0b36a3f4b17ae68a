package app.chart.update;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.chart.animation.Interpolators;
import app.chart.animation.ScaleAnimationState;
import app.chart.api.dataset.ChartDataSet;
import app.chart.data.ChartEntry;
import app.chart.draw.LineBuilder;

/**
 * Draws one bar per entry of a data set, as {@link LineBuilder} builds them, inside the viewport
 * (the view less its padding); the bars grow in with a bounce.
 */
public class ChartView extends View implements ValueAnimator.AnimatorUpdateListener {
    public final ChartViewport viewport = new ChartViewport();
    public final ScaleAnimationState animationState = new ScaleAnimationState(this);
    /** Moves the origin to the bottom left of the viewport. */
    public final Matrix offsetMatrix = new Matrix();
    /** Scales values to pixels: x from the first to the last entry, y from the lowest value (or 0) to the highest. */
    public final Matrix valueMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ChartDataSet dataSet;
    public LineBuilder builder;
    /**
     * Same length as the builder's vertices, four floats a bar (left, top, right, bottom),
     * matching how onDraw reads them.
     */
    public float[] pixels;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Entries one x apart (e.g. hour 0 to 23); the bars then grow in. */
    public void setDataSet(ChartDataSet dataSet) {
        this.dataSet = dataSet;
        // Four floats per entry, one rectangle each. A new data set replaces both the builder and
        // the pixel buffer, so their lengths always match.
        builder = new LineBuilder(dataSet.getEntryCount() * 4, 1, false);
        builder.lineWidth = 0.8F;
        pixels = new float[builder.vertices.length];
        // Fits the value matrix to the new entries using the viewport as it stands at this moment.
        refreshValues();
        // Animates from 0 to 1 over one second, and the bounce curve makes the bars grow in.
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(1000);
        animator.setInterpolator(Interpolators.BOUNCE_OUT);
        animator.addUpdateListener(animationState.updateListener);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is the fraction onDraw passes to the builder as valueScale on the next frame.
        animationState.scaleY = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height must be stored before applyOffsets subtracts the padding from them.
        viewport.width = w;
        viewport.height = h;
        // The padding is read now, but the task runs on a later turn of the main thread.
        post(new LayoutUpdateTask(this, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()));
    }

    public void refreshOffsets() {
        // The content rectangle's bottom-left becomes the origin. The value matrix's negative y
        // scale then makes higher values go up from it.
        offsetMatrix.setTranslate(viewport.content.left, viewport.content.bottom);
    }

    public void refreshValues() {
        if (dataSet == null) {
            return;
        }
        // The y range starts at 0, so the baseline stays inside even when all values share a sign.
        // The x range starts inverted, so the first entry sets both of its ends.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            ChartEntry entry = dataSet.getEntryForIndex(i);
            if (entry != null) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
            }
        }
        // Half a step of room left and right of the outer bars
        xMin -= 0.5F;
        // With x from 0 to 23 the span is -0.5 to 23.5, 24 units, and a 480 px content width gives
        // 20 px per hour.
        xMax += 0.5F;
        // Translate first, then scale. With y from -5 to 15 on 200 px, one degree is -10 px, so 15
        // lands 150 px above the bottom. A span of at least 1 avoids dividing by zero when every y
        // is 0.
        valueMatrix.setTranslate(-xMin, -yMin);
        valueMatrix.postScale(viewport.content.width() / (xMax - xMin),
                -viewport.content.height() / Math.max(yMax - yMin, 1F));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (builder == null) {
            return;
        }
        // The bars are rebuilt every frame so the animated scale reaches them.
        builder.valueScale = animationState.scaleY;
        builder.build(dataSet);
        // Values go to content units first and are then shifted by the pixel offset. Swapping the
        // two steps would scale the offset as well.
        valueMatrix.mapPoints(pixels, builder.vertices);
        offsetMatrix.mapPoints(pixels);
        // Slots of null entries stay zero and draw nothing.
        for (int i = 0; i < pixels.length; i += 4) {
            canvas.drawRect(pixels[i], pixels[i + 1], pixels[i + 2], pixels[i + 3], paint);
        }
    }
}
