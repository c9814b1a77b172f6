/*
 * Extends AppCompatEditText with a clear button in the right compound drawable slot, shown only
 * while the field has focus and holds text. The icon is the layout's right drawable, or a drawn
 * circled cross when there is none. A touch-up inside its area empties the text. The focus and
 * text listeners registered in init keep its visibility current, and a static helper builds a
 * horizontal shake animation.
 */
package com.dalbelia.basemodule.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements  View.OnFocusChangeListener,TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;

    /**
     * Pixel size of the drawn fallback icon; initDrawable copies it into the bounds once, while
     * draw reads it on every call.
     */
    public float w = 64;
    public float h = 64;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //利用系统默认的EditText样式
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 一系列监听的设置
     */
    private void init() {
        //取得删除按钮，布局给出的右侧图标优先
        initDrawable();
        //隐藏删除按钮
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里的内容发生改变的监听
        addTextChangedListener(this);

    }

    /**
     * 自定义删除按钮
     */
    private void initClearDrawable() {
        mClearDrawable = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                int line_X = 2;
                paint.setStrokeWidth(line_X);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawColor(Color.TRANSPARENT);
                // With w and h at 64 the oval fills the bounds and each diagonal runs from 16 to
                // 48 on both axes, as a 2-pixel black stroke.
                canvas.drawOval(new RectF(0, 0, w, h), paint);
                //左上方到右下角
                canvas.drawLine(w / 4, h / 4, w - w / 4, h - h / 4, paint);
                //右上方到左下角
                canvas.drawLine(w - w / 4, h / 4, w / 4, h - h / 4, paint);
            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
    }

    /**
     * 初始化删除按钮
     */
    private void initDrawable() {
        // Index 2 is the right drawable, so a right icon set in the layout takes the place of the
        // drawn one.
        mClearDrawable = getCompoundDrawables()[2];

        int h, w;
        if (mClearDrawable == null) {
            initClearDrawable();
            h = (int) this.h;
            w = (int) this.w;
        }else {
             // A layout icon is shown at half its intrinsic size; 48 by 48 becomes 24 by 24.
             w = mClearDrawable.getIntrinsicWidth() / 2;
             h = mClearDrawable.getIntrinsicHeight() / 2;
        }
        // setCompoundDrawables uses these bounds as given; with empty bounds the icon would take
        // no space.
        mClearDrawable.setBounds(0, 0, w, h);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * <p/>
     * 当我们按下的位置 在  EditText的宽度 - (清除按钮的宽度 + 到控件最右边的内边距)
     * 到 EditText的宽度 - 内边距 间,就视为点击了 清除按钮
     *
     * @param event
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A null right drawable means the icon is hidden, so taps there do nothing. Example:
            // width 500, paddingRight 20 and a 64-pixel icon with no drawable padding make
            // getTotalPaddingRight 84, so x between 416 and 480 counts as a tap on the icon.
            if (getCompoundDrawables()[2] != null) {
                //此处为得到控件宽度
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    // Clearing fires onTextChanged, which hides the icon while focused.
                    setText("");
                }
            }
        }
        // The event still reaches the EditText, so cursor placement and focus behave as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 因为我们不能为EditText设置点击事件，所以只能通过对它设置OnFocusChangeListener，
     * 在获得焦点时，设置删除按钮的显示
     *
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Kept so onTextChanged only changes the icon while focused; another
        // setOnFocusChangeListener call would replace this listener and the icon would stop
        // following focus.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 当输入框里面内容发生变化的时候，设置删除按钮的显示
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 当删除按钮显示与隐藏
     *
     * @param clearVisible
     */
    public void setClearIconVisible(boolean clearVisible) {
        Drawable right = clearVisible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    /**
     * 设置晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public void setShakeAnimation(int counts) {
        this.setAnimation(shakeAnimation(counts));
    }

    /**
     * 晃动动画
     */
    public static Animation shakeAnimation(int counts) {
        // Moves between 0 and 10 pixels on x; CycleInterpolator runs the sine curve counts times
        // over 1000 ms, so counts 5 gives five swings between -10 and 10 pixels in one second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
