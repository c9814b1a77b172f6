/*
 * Stand-in for WheelView (gzuliyujiang): a vertical wheel of text items (five rows shown, the
 * middle one chosen). Dragging turns it and it settles on the nearest item; tapping a row turns
 * to that row. It does not loop, so onWheelLoopFinished is never reported.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private OnWheelChangedListener listener;
    private float downY;
    private int offset;
    private boolean dragging;

    /**
     * Only the XML constructor is given, whereas WheelView can also be built in code from a
     * Context alone.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        currentPosition = Math.max(0, Math.min(currentPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - currentPosition) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int maxOffset = currentPosition * itemHeight;
                int minOffset = -(data.size() - 1 - currentPosition) * itemHeight;
                offset = Math.max(minOffset, Math.min(maxOffset, (int) (event.getY() - downY)));
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                    }
                }
                if (dragging) {
                    if (listener != null) {
                        listener.onWheelScrolled(this, offset);
                    }
                    invalidate();
                }
                return true;
            // The wheel jumps straight to the target with no fling or animation, so no scrolling
            // state between dragging and idle is reported, unlike WheelView, which keeps turning
            // after release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = currentPosition;
                if (dragging) {
                    target = currentPosition - Math.round((float) offset / itemHeight);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    target = currentPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                target = Math.max(0, Math.min(target, data.size() - 1));
                offset = 0;
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    }
                }
                if (target != currentPosition) {
                    currentPosition = target;
                    if (listener != null) {
                        listener.onWheelSelected(this, currentPosition);
                    }
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
