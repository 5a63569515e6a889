/*
 * Draws itself in onDraw from currentTemp and innerColor, and each setter calls invalidate to
 * redraw. A grey tube and bulb are drawn first. The fill is then painted over them as a column
 * half the tube's width plus a circle three quarters of the bulb's size.
 */
package com.ixnetro.deviceinfohw.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thermometer: a tube over a bulb, filled in the inner colour up to the current temperature on a
 * scale of 0 to 100 °C.
 */
public class Thermometer extends View {
    private static final float MAX_TEMP = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerColor = Color.RED;
    private float currentTemp;

    public Thermometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
        invalidate();
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // The bulb radius is capped by both dimensions: a 100 X 600 view gives min(50, 100) = 50,
        // with the bulb centred 550 down.
        float bulbRadius = Math.min(getWidth() / 2f, getHeight() / 6f);
        float bulbCenterY = getHeight() - bulbRadius;
        float tubeHalfWidth = bulbRadius / 2f;
        // The tube runs from the top of the view to the bulb's centre, so the fill scale spans
        // exactly that distance.
        float tubeHeight = bulbCenterY;

        paint.setColor(Color.LTGRAY);
        canvas.drawRect(centerX - tubeHalfWidth, 0, centerX + tubeHalfWidth, bulbCenterY, paint);
        canvas.drawCircle(centerX, bulbCenterY, bulbRadius, paint);

        // Temperatures outside the scale fill the tube to its bottom or top.
        float share = Math.max(0, Math.min(1, currentTemp / MAX_TEMP));
        paint.setColor(innerColor);
        // The fill top is tubeHeight × (1 − share): at 40 °C in a 300 px tube, the fill starts 180
        // px down.
        canvas.drawRect(centerX - tubeHalfWidth / 2f, tubeHeight * (1 - share), centerX + tubeHalfWidth / 2f, bulbCenterY, paint);
        canvas.drawCircle(centerX, bulbCenterY, bulbRadius * 0.75f, paint);
    }
}
