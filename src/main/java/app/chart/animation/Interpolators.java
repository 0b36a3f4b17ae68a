/*
 * Supplies three shared easing curves as TimeInterpolator instances that map animation progress to
 * output: a straight line, a bounce that settles at the end, and its mirror, which bounces at the
 * start.
 */
package app.chart.animation;

import android.animation.TimeInterpolator;

public class Interpolators {
    public static final Interpolators.CustomInterpolator BOUNCE_IN = new Interpolators.CustomInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Mirrors BOUNCE_OUT on both axes. BOUNCE_OUT is read only when this is called, after
            // class setup, so declaring it later does not matter.
            return 1.0F - Interpolators.BOUNCE_OUT.getInterpolation(1.0F - input);
        }
    };
    public static final Interpolators.CustomInterpolator BOUNCE_OUT = new Interpolators.CustomInterpolator() {
        @Override
        public float getInterpolation(float input) {
            float result;
            // Four parabolic pieces share the same curvature. Input 0 gives 0, input 1 gives about
            // 1, and input 0.5 falls in the second piece, giving roughly 0.7656.
            if (input < 0.36363637F) {
                result = 7.5625F * input * input;
            } else if (input < 0.72727275F) {
                result = 7.5625F * (input - 0.54545456F) * (input - 0.54545456F) + 0.75F;
            } else if (input < 0.90909094F) {
                result = 7.5625F * (input - 0.8181818F) * (input - 0.8181818F) + 0.9375F;
            } else {
                result = 7.5625F * (input - 0.95454544F) * (input - 0.95454544F) + 0.984375F;
            }

            return result;
        }
    };
    public static final Interpolators.CustomInterpolator LINEAR = new Interpolators.CustomInterpolator() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public interface CustomInterpolator extends TimeInterpolator {
    }
}
