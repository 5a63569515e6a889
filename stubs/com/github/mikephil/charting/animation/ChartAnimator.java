// Stand-in for the chart library's chart animator (not available here): x/y reveal phases.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * This class only stores phases; the library's animateX and animateY methods, which drive them,
 * are absent here.
 */
public class ChartAnimator {
    public ValueAnimator.AnimatorUpdateListener mListener;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { mListener = listener; }

    public float getPhaseX() { return mPhaseX; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }
}
