/*
 * Base login screen that wires the back button, the two agreement links and a debounced login
 * button, and leaves the actual login to subclasses through onLoginClick. A subclass reports the
 * outcome through finishLogin. On success that posts a UserLoginEvent. In either case it fires the
 * static LoginCallback once, returns an isLogin extra as the activity result and closes the
 * screen. The back button closes the screen the same way, with a failed result.
 */
package com.dalbelia.user;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.R;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import org.greenrobot.eventbus.EventBus;

import event.UserLoginEvent;

public abstract class BaseUserLoginActivity extends BaseActivity {
    /**
     * Static, so it is shared by all instances; finishLogin calls it at most once and then clears
     * it.
     */
    public static LoginCallback callback;

    @Override
    public int getContentView() {
        // Styles the status bar white before returning the layout id.
        setStatusBarColor(R.color.white);
        setStatusBarTextColor(true);
        return R.layout.user_act_user_login;
    }

    @Override
    public void init() {
        findViewById(R.id.imgBtnBack).setOnClickListener(this::cancelLogin);
        TextView loginBtn = findViewById(R.id.tvBtnLogin);
        TextView logoName = findViewById(R.id.tvLogoName);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        View yhxyView = findViewById(R.id.tvYhxy);
        View yszcView = findViewById(R.id.tvYszc);
        CheckBox cbAgree = findViewById(R.id.cbAgree);

        yhxyView.setOnClickListener(this::openUserAgreement);
        yszcView.setOnClickListener(this::openPrivacyPolicy);
        // Repeated taps within 1000 ms are ignored, so onLoginClick cannot fire twice from a
        // double tap.
        loginBtn.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Login proceeds only while the agreement box is ticked; otherwise a toast asks
                // the user to tick it.
                if (cbAgree.isChecked()) {
                    onLoginClick();
                    return;
                }
                ToastUtil.showToast("请先勾选同意《用户协议》和《隐私政策》");
            }
        });




    }


    public abstract void onLoginClick();

    /**
     * 关闭登录页面
     *
     * @param isLogin 是否在登录成功
     */
    public void finishLogin(boolean isLogin) {
        if (isLogin) {
            /**
             * 发所有的登录状态注册事件
             */
            EventBus.getDefault().post(new UserLoginEvent(UserLoginEvent.TYPE_LOGIN, "登录成功"));
        }
        if (callback != null) {
            callback.onResult(isLogin);
            // Cleared so a callback registered for one login attempt is not fired again by a later
            // one.
            callback = null;
        }

        Intent i = new Intent();
        i.putExtra("isLogin", isLogin);
        // RESULT_OK is returned for both outcomes, so callers have to read the isLogin extra to
        // tell them apart.
        setResult(RESULT_OK, i);
        finish();
    }

    private void cancelLogin(View v) {
        finishLogin(false);
    }

    /**
     * 用户协议
     */
    private void openUserAgreement(View v) {
        YhxyWebShowActivity.start(mContext, "用户协议", BaseConstants.YHXY);
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy(View v) {
        YhxyWebShowActivity.start(mContext, "隐私政策", BaseConstants.YSZC);
    }


    public interface LoginCallback{
        void onResult(boolean isLogin);
    }
}
