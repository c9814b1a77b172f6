package com.news.wangyueche.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a horizontal ViewPager2 that sits inside another scrolling parent (the main pager, a
 * vertical scroller). A sideways drag stays with the inner pager while it can still page that
 * way; a vertical drag, or one past the inner pager's first or last page, goes to the parents.
 */
public class NestedScrollableHost extends FrameLayout {

    private final int touchSlop;
    private float initialX, initialY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // ViewPager2 scrolls through its inner RecyclerView, so that is the view to ask.
        View target = child instanceof ViewPager2 ? ((ViewPager2) child).getChildAt(0) : child;
        if (target != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                initialX = e.getX();
                initialY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - initialX;
                float dy = e.getY() - initialY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    getParent().requestDisallowInterceptTouchEvent(
                            horizontal && target.canScrollHorizontally(dx > 0 ? -1 : 1));
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
