/*
 * Draws a plain divider between the items of a RecyclerView whose layout manager is a
 * LinearLayoutManager: below each item when vertical, to its right when horizontal. getItemOffsets
 * reserves mDividerHeight pixels after every item, and onDrawOver paints mDivider into that gap
 * after the children are drawn. Other layout managers get neither space nor divider. setPadding
 * shortens the divider at both ends along the cross axis.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.R;

/**
 * 实现recycleView 布局分隔线 设置
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Thickness in pixels, used both as the reserved gap and as the drawn size, so the two always
     * match.
     */
    private int mDividerHeight;
    /**
     * Insets at the two ends of the divider: left and right when vertical, top and bottom when
     * horizontal.
     */
    private int paddingStart = 0;
    private int paddingEnd = 0;

    public SimpleDividerItemDecoration(Context context, Drawable divider, int dividerHeight) {
        if (divider == null) {
            // A null drawable falls back to a solid fill in the bgColor resource.
            this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.bgColor));
        } else {
            this.mDivider = divider;
        }

        this.mDividerHeight = dividerHeight;
    }

    public SimpleDividerItemDecoration(Context context, int dividerHeight) {
        this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.bgColor));
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The gap is added after every item, including the last, though onDrawOver leaves the
            // last gap unpainted.
            if (((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL) {
                //竖向布局
                outRect.set(0, 0, 0, mDividerHeight);
            } else {
                //横向布局
                outRect.set(0, 0, mDividerHeight, 0);
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) {
                //竖向布局
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                int childSize = parent.getChildCount();
                // The loop stops before the last attached child, so the last visible view gets no
                // divider. With 5 children, 4 dividers are drawn.
                for (int i = 0; i < childSize - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts below the child's bottom margin. A child ending at 200
                    // with margin 8 and a height of 2 gets a divider from 208 to 210.
                    int top = child.getBottom() + layoutParams.bottomMargin;
                    int bottom = top + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            } else {
                //横向布局
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                int childSize = parent.getChildCount();
                for (int i = 0; i < childSize - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Same placement on the horizontal axis: the divider starts after the right
                    // margin and spans mDividerHeight pixels in width.
                    int left = child.getRight() + layoutParams.rightMargin;
                    int right = left + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * 设置两断的间距
     */
    public void setPadding(int paddingLeft,int paddingRight){
        this.paddingStart = paddingLeft;
        this.paddingEnd = paddingRight;
    }
}
