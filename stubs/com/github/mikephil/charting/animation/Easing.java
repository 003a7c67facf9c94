// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), which Maven Central does not serve.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** An easing curve for chart animations. */
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input < 0.5f ? 2 * input * input : 1 - (float) Math.pow(-2 * input + 2, 2) / 2;
        }
    };

    private Easing() {
    }
}
