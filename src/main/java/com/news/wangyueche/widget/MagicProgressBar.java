package com.news.wangyueche.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.news.wangyueche.R;

/**
 * A horizontal bar that fills a fraction (0..1) of its width from the left; the fraction is set at
 * once or animated (MagicProgressCircle draws the same fraction as a ring).
 */
public class MagicProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    protected float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        if (animator != null) {
            animator.cancel();
        }
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    /**
     * Moves from the current fraction to the new one over a short animation.
     */
    public void setSmoothPercent(float percent) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.percent, Math.max(0f, Math.min(1f, percent)));
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            this.percent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(getContext().getColor(R.color.bgColor));
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.right = getWidth() * percent;
        paint.setColor(getContext().getColor(R.color.main_color));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
