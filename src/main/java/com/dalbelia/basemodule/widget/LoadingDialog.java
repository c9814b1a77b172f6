/*
 * Loading dialog whose view is built in code: a full-screen centered container holds a square box
 * with an indeterminate spinner and a message below it. showLoadView sets the message, "加载中..." by
 * default, and shows the dialog; hideLoadView dismisses it. The back key can cancel it but outside
 * taps cannot.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LazyUtils;

public class LoadingDialog extends BaseDialog {
    private TextView textView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading);
        init();
    }

    public LoadingDialog(@NonNull Context context, BaseDialog.InOutAnimation inOutAnimation) {
        super(context, inOutAnimation);
        init();
    }

    private void init() {
        // One unit is 40dp turned into pixels by LazyUtils.dp2px; the spinner is one unit square
        // and the box three.
        int size = LazyUtils.dp2px(getContext(), 40f);
        //  根布局
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        //  背景View
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(size * 3, size * 3));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.bg_loading);
        // These paddings and the text's top padding of 40 are raw pixels, not dp, so their size on
        // screen changes with density.
        linearLayout.setPadding(8, 8, 8, 8);
        //  ProgressBar
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        progressBar.setIndeterminate(true);
        linearLayout.addView(progressBar);
        //  TextView
        textView = new TextView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 40, 0, 0);
        linearLayout.addView(textView);
        layout.addView(linearLayout);
        setContentView(layout);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void hideLoadView() {
        dismiss();
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    public void showLoadView(String msg) {
        // Both constructors call init, so textView exists here; the text is set before show so the
        // first frame already shows the new message.
        textView.setText(msg);
        show();
    }
}
