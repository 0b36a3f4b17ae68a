/*
 * Holds an animator update listener together with x and y scale factors that start at 1, meaning
 * unscaled.
 */
package app.chart.animation;

import android.animation.ValueAnimator;

public class ScaleAnimationState {
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public ScaleAnimationState(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        this.updateListener = animatorUpdateListener;
    }
}
