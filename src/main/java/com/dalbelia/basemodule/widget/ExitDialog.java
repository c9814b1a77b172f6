/*
 * Dialog offering to leave the app: the exit button calls BaseApplication.exitClient and the
 * cancel button dismisses it, while getters let callers change the texts and buttons. show()
 * styles the window after it is shown.
 */
package com.dalbelia.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.R;

public class ExitDialog extends Dialog {
    private TextView tvTitle, tvMessage, tvBtnExit, tvBtnCancel;

    public ExitDialog(@NonNull Context context) {
        // Theme 0 makes Dialog use its default dialog theme.
        this(context, 0);
    }

    public ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
        // The views are looked up after setContentView; before it findViewById would return null.
        tvBtnExit.setOnClickListener(v -> BaseApplication.exitClient());
        tvBtnCancel.setOnClickListener(v -> dismiss());
    }

    public TextView getTvBtnCancel() {
        return tvBtnCancel;
    }

    public TextView getTvBtnExit() {
        return tvBtnExit;
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public void show() {
        // The window is styled after super.show(). The closing settings mean back presses and
        // outside taps never close the dialog, only its buttons or a dismiss() call.
        super.show();
        Window window = getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);
        //添加动画
        window.setWindowAnimations(R.style.TopInputTopOutput);
        // Full-screen size with a transparent background lets the layout's own drawing cover the
        // screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置窗口背景色透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //单击Dialog以外是否关闭Dialog
        setCanceledOnTouchOutside(false);
        //点击手机的返回按钮是否关闭Dialog
        setCancelable(false);
    }
}
