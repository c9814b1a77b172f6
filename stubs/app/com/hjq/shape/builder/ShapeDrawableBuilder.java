/*
 * Stand-in for ShapeView (com.hjq.shape): builds a view's shape background (a GradientDrawable:
 * shape, fill, stroke, corner radius). The layout attributes shape_type (enum rectangle=0, oval=1,
 * line=2, ring=3), shape_solidColor, shape_strokeColor, shape_strokeWidth and shape_radius are read
 * when the app declares them as attrs; code changes the shape with the setters and intoBackground().
 */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {
    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float radius;
    private boolean fromLayout;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a;
        if ((a = attribute(attrs, "shape_type")) != null) {
            shape = a.getInt(0, shape);
            a.recycle();
        }
        if ((a = attribute(attrs, "shape_solidColor")) != null) {
            solidColor = a.getColor(0, solidColor);
            a.recycle();
        }
        if ((a = attribute(attrs, "shape_strokeColor")) != null) {
            strokeColor = a.getColor(0, strokeColor);
            a.recycle();
        }
        if ((a = attribute(attrs, "shape_strokeWidth")) != null) {
            strokeWidth = a.getDimensionPixelSize(0, strokeWidth);
            a.recycle();
        }
        if ((a = attribute(attrs, "shape_radius")) != null) {
            radius = a.getDimension(0, radius);
            a.recycle();
        }
    }

    /** The attribute's value in the layout, or null if the layout (or the app) does not have it. */
    private TypedArray attribute(AttributeSet attrs, String name) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        fromLayout = true;
        return a;
    }

    /** Whether the layout gave any shape attribute (then the view draws its shape at once). */
    public boolean isFromLayout() {
        return fromLayout;
    }

    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
