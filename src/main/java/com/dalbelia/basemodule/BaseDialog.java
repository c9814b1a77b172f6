/*
 * Dialog subclass that restyles its window on the first show: centred, wrap-content size,
 * transparent background, no decor padding, and an optional enter/exit animation chosen by the
 * InOutAnimation value given at construction. Only the third constructor sets that value; the
 * other two keep NO, which applies no custom window animation. Every show call also makes the
 * dialog closable by back but not by touching outside it.
 */
package com.dalbelia.basemodule;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * @Description 封装好的Dialog，可设置进入退出动画
 */
public class BaseDialog extends Dialog {

    private InOutAnimation inOutAnimation = InOutAnimation.NO;

    /**
     * Selects the window animation style applied in show. NO matches none of the branches there,
     * so the window keeps its default animation.
     */
    public enum InOutAnimation {
        TOP,
        BOTTOM,
        LEFT,
        ALPHA,
        NO
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, InOutAnimation inOutAnimation) {
        super(context);
        this.inOutAnimation = inOutAnimation;
    }

    @Override
    public void show() {
        // Captured before super.show() so the window setup runs only when the dialog goes from
        // hidden to shown, not when show is called again while it is already visible.
        boolean showing = isShowing();
        super.show();
        Window window = getWindow();
        if (window != null && !showing) {
            window.setGravity(Gravity.CENTER);
            //设置自定义进入退出动画
            if (inOutAnimation == InOutAnimation.TOP) {
                window.setWindowAnimations(R.style.TopInputTopOutput);
            } else if (inOutAnimation == InOutAnimation.LEFT) {
                window.setWindowAnimations(R.style.LeftInputLeftOutput);
            } else if (inOutAnimation == InOutAnimation.BOTTOM) {
                window.setWindowAnimations(R.style.BottomInputBottomOutput);
            } else if (inOutAnimation == InOutAnimation.ALPHA) {
                window.setWindowAnimations(R.style.InOutAlpha);
            }
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //去掉dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置dialog的宽高为包裹内容
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        //设置点击外部不能关闭弹窗
        setCanceledOnTouchOutside(false);
        setCancelable(true);

    }
}
