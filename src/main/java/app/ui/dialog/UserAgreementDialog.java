/*
 * Builds a full-screen, non-cancellable dialog asking the user to accept the user agreement and
 * privacy policy. setupContent inflates the layout, puts the app name into the message, turns the
 * two bracketed titles in it into blue links and wires four buttons. Two buttons open the
 * agreement or policy page in YhxyWebShowActivity, and two dismiss the dialog and report exit or
 * agreement to the Listener. setupContent returns this so it can be chained before show(), which
 * sizes the window and clears its background.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.yhxy.R;
import com.dalbelia.yhxy.YhxyWebShowActivity;

public class UserAgreementDialog extends Dialog {
    public UserAgreementDialog(Context context) {
        // Theme id 0 is passed on to the two-argument constructor.
        this(context, 0);
    }

    private void onUserAgreementClick(View v) {
        YhxyWebShowActivity.start(getContext(), "用户协议", BaseConstants.YHXY);
    }

    private void onExitClick(Listener listener, View v) {
        dismiss();
        listener.onExit();
    }

    private void onPrivacyPolicyClick(View v) {
        YhxyWebShowActivity.start(getContext(), "隐私政策", BaseConstants.YSZC);
    }

    private void onAgreeClick(Listener listener, View v) {
        dismiss();
        listener.onAgree();
    }

    @Override
    public void show() {
        super.show();
        // 设置window属性标签
        Window window = getWindow();
        // These window settings come after super.show(), so they are applied again on every show.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 整体尺寸 充满

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * 设置内容
     */
    public UserAgreementDialog setupContent(Listener listener) {
        // 加载布局
        setContentView(R.layout.yhxy_dialog_userxy);
        // 初始化
        TextView ysButton = findViewById(R.id.tvBtnYs);
        TextView xyButton = findViewById(R.id.tvBtnXy);
        TextView exitButton = findViewById(R.id.tvBtnExit);
        TextView agreeButton = findViewById(R.id.tvBtnAgreed);
        TextView message =  findViewById(R.id.tvMessage);



        // Every "s%" in the string resource becomes the app name before any span is placed, so the
        // indexes below are measured on the final text.
        String str = getContext().getResources().getString(R.string.appXyNsg2).replaceAll("s%", LazyUtils.getAppName(getContext()));
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        //设置协议和隐私政策的点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                YhxyWebShowActivity.start(getContext(), "用户协议", BaseConstants.YHXY);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the span gets only this colour and none of
                // ClickableSpan's default underline.
                ds.setColor(Color.parseColor("#3699FF"));
            }
        }, str.indexOf("《用户协议》") , str.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same six-character span, placed on "《隐私政策》" and opening the privacy policy page.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                YhxyWebShowActivity.start(getContext(), "隐私政策", BaseConstants.YSZC);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3699FF"));
            }
        }, str.indexOf("《隐私政策》") , str.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(builder);
        // 设置事件
        UserAgreementDialog dialog = this;
        // The separate buttons open the same two pages as the links in the message.
        xyButton.setOnClickListener(v -> dialog.onUserAgreementClick(v));
        ysButton.setOnClickListener(v -> dialog.onPrivacyPolicyClick(v));
        // Both closing buttons dismiss first and then call the listener, so setupContent needs a
        // non-null listener.
        exitButton.setOnClickListener(v -> dialog.onExitClick(listener,v));
        agreeButton.setOnClickListener(v -> dialog.onAgreeClick(listener,v));
        return this;
    }

    public UserAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public interface Listener {
        void onExit();
        void onAgree();
    }
}
