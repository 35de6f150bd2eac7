package com.calmetor.draw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One filled circle in the strokes' colour, showing a tool's value: its diameter the stroke width,
 * or its opacity the strokes' opacity. Until a diameter is set, the circle fills the view.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float diameter = -1;
    private int opacity = 255;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDiameter(float diameter) {
        this.diameter = diameter;
        invalidate();
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha(opacity);
        float size = diameter < 0 ? Math.min(getWidth(), getHeight()) : diameter;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, paint);
    }
}
