/*
 * Abstract BaseDialog with a close and an enter button; each one dismisses the dialog and then
 * calls onClose or onEnter, which subclasses implement. The message is built from three spans: a
 * hint-colored lead-in, then a bold instruction 1.2 times wider in the main text color, then a
 * hint-colored tail.
 */
package com.dalbelia.basemodule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.R;

public abstract class ExternalDataPermissionDialog extends BaseDialog {

    public ExternalDataPermissionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.base_dialog_external_data_permission);
        TextView tvMessage = findViewById(R.id.tvMessage);
        // Dismissal comes before the callback, so the callback runs after this dialog is closed.
        findViewById(R.id.imgClose).setOnClickListener(v -> {
            dismiss();
            onClose();
        });
        findViewById(R.id.tvBtnEnter).setOnClickListener(v -> {
            dismiss();
            onEnter();
        });
        int textColorHint = context.getResources().getColor(R.color.textColorHint);
        int textColor = context.getResources().getColor(R.color.textColor);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString("请在接下来的页面中，");
        // Each span covers only its own piece, from 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE
        // stops it from spreading onto text appended later.
        spannable.setSpan(new ForegroundColorSpan(textColorHint), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        spannable = new SpannableString("无需额外操作，直接点击‘使用此文件夹’");
        spannable.setSpan(new ForegroundColorSpan(textColor), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ScaleXSpan(1.2f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        spannable = new SpannableString("按钮进行授权");
        spannable.setSpan(new ForegroundColorSpan(textColorHint), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        tvMessage.setText(builder);
    }

    public abstract void onClose();

    public abstract void onEnter();
}
