/*
 * Draws the fraction kept by MagicProgressBar as a ring instead of a bar, reusing the parent's
 * percent and its set and animate methods. Only onDraw changes, and it does not call the parent's
 * drawing, so no bar appears.
 */
package com.news.wangyueche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.news.wangyueche.R;

/**
 * A ring that draws a fraction (0..1) of its circumference, starting at the top.
 */
public class MagicProgressCircle extends MagicProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the stroke is not clipped. A 100x60 view with a
        // 6px stroke gives size 60 and an oval from 23,3 to 77,57.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        paint.setColor(getContext().getColor(R.color.bgColor));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getContext().getColor(R.color.main_color));
        // The arc starts at -90 degrees, the top, and percent 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * percent, false, paint);
    }
}
