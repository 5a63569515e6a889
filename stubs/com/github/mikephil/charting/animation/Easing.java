// Stand-in for the chart library's easing functions (not available here): only the linear one.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {}

    public static final TimeInterpolator Linear = new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) { return input; }
    };
}
