/*
 * Builds a modal message dialog from the base_dialog_exit layout, with a title, a message and two
 * text buttons, left and right. The constructor inflates the layout and keeps the four views. The
 * chained setters fill in text and listeners and return the dialog, and show() then stretches the
 * window over the screen and blocks cancelling. Nothing here dismisses the dialog, so each button
 * listener has to call dismiss() itself.
 */
package com.dalbelia.basemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.R;

public class MessageDialog extends Dialog {
    private TextView tvTitle, tvMessage, tvBtnExit, tvBtnCancel;

    public MessageDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to its default dialog theme.
        this(context, 0);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.base_dialog_exit);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvBtnExit = findViewById(R.id.tvBtnExit);
        tvBtnCancel = findViewById(R.id.tvBtnCancel);
    }

    /**
     * GONE removes the right button from layout entirely, so only the left button remains.
     */
    public MessageDialog hideRightBtn() {
        tvBtnCancel.setVisibility(View.GONE);
        return this;
    }

    public MessageDialog setLeftBtn(String text, View.OnClickListener onClickListener) {
        tvBtnExit.setText(text);
        tvBtnExit.setOnClickListener(onClickListener);
        return this;
    }

    public MessageDialog setLeftBtnClickListener(View.OnClickListener onClickListener) {
        tvBtnExit.setOnClickListener(onClickListener);
        return this;
    }

    public MessageDialog setLeftBtnText(String text) {
        tvBtnExit.setText(text);
        return this;
    }

    public MessageDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public MessageDialog setRightBtn(String text, View.OnClickListener onClickListener) {
        tvBtnCancel.setText(text);
        tvBtnCancel.setOnClickListener(onClickListener);
        return this;
    }

    public MessageDialog setRightBtnClickListener(View.OnClickListener onClickListener) {
        tvBtnCancel.setOnClickListener(onClickListener);
        return this;
    }

    public MessageDialog setRightBtnText(String text) {
        tvBtnCancel.setText(text);
        return this;
    }

    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show(), once the window exists. MATCH_PARENT with
        // a transparent background lets the layout's own root view decide the look across the
        // whole screen.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close the dialog, so it only closes when code
        // such as a button listener calls dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
