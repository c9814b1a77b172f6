/*
 * Runs the login screen. Once the agreement box is ticked, the login button asks WxPayHelper for a
 * WeChat authorization, parses the returned JSON into WxUserInfo and sends it to the server
 * through ApiService.loginByWx. A successful server login saves the LoginBean and closes the
 * screen. The caller's LoginCallback sits in a static field set by start. The overridden finish
 * reports the saved login state to it on every close, whether after login or from the back arrow.
 */
package com.news.wangyueche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pay.wx.utils.WxUserInfo;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import api.ApiService;
import app.wxpay.WxPayHelper;

public class LoginHwWxActivity extends BaseActivity {

    /**
     * The callback must be stored before the activity starts, because finish reads it from the
     * static field, not from the intent.
     */
    public static void start(Context context, LoginCallback callback) {
        loginCallback = callback;
        context.startActivity(new Intent(context, LoginHwWxActivity.class));
    }

    /**
     * Shared by every instance and left set after the screen closes; each call to start overwrites
     * it.
     */
    public static LoginCallback loginCallback;

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /** Told when this screen closes: true when the user is logged in, false when not. */
    public interface LoginCallback {
        void onVipStatusChanged(boolean isLogin);
    }

    @Override
    public int getContentView() {
        setStatusBarColor(R.color.white);
        setStatusBarTextColor(true);
        return R.layout.act_login_hw_wx;
    }

    @Override
    public void init() {
        findViewById(R.id.imgBtnBack).setOnClickListener(this::onBackClick);
        TextView btnLoginOrBind = findViewById(R.id.tvBtnLogin);
        TextView tvAccount = findViewById(R.id.tvLogoName);
        View tvYhxy = findViewById(R.id.tv_yhxy);
        View tvYszc = findViewById(R.id.tv_yszc);
        CheckBox cbXy = findViewById(R.id.cb_agree);
        tvYhxy.setOnClickListener(this::onUserAgreementClick);
        tvYszc.setOnClickListener(this::onPrivacyClick);
        // Only the label depends on isHuawei; the login button follows the same WeChat path either
        // way.
        tvAccount.setText(BaseConstants.isHuawei ? "华为帐号" : "微信账号");
        btnLoginOrBind.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                // Nothing is requested until the agreement checkbox is ticked; otherwise a toast
                // asks the user to agree first.
                if (cbXy.isChecked()) {
                    startWxLogin(LoginHwWxActivity.this);
                } else {
                    ToastUtil.showToast("请先勾选同意《用户协议》和《隐私政策》");
                }
            }
        });
    }

    private void onUserAgreementClick(View view) {
        YhxyWebShowActivity.start(mContext, "用户协议", BaseConstants.YHXY);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPrivacyClick(View view) {
        YhxyWebShowActivity.start(mContext, "隐私政策", BaseConstants.YSZC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onWxLoginResult hides this loading view when authorization fails; after success the
     * server-login callbacks hide it.
     */
    public final void requestWxAccount() {
        showLoadView("正在调起微信账号");
        WxPayHelper.login(this, this::onWxLoginResult);
    }

    /**
     * userInfo is a JSON string from WxPayHelper. It is parsed and passed to the server login only
     * when authorization succeeded; otherwise the user sees a failure toast and the loading view
     * closes.
     */
    private void onWxLoginResult(boolean isAuthSuccess, String userInfo) {
        LogUtils.showLog("微信登录 " + isAuthSuccess + " --> " + userInfo);
        if (isAuthSuccess) {
            loginWithServer(GsonUtils.fromJson(userInfo, WxUserInfo.class));
        } else {
            ToastUtil.showToast("登录失败");
            hideLoadView();
        }
    }

    /**
     * Login info is saved before anything else. Every success returns RESULT_OK with isLogin=true
     * and closes this screen, which tells the callback.
     */
    public final void loginWithServer(WxUserInfo userInfo) {
        showLoadView("登录中...");
        ApiService.loginByWx(userInfo, new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                SharedPrefUtil.saveLoginInfo(result);
                if (result.isVip()) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                } else {
                    ToastUtil.showToast("登录成功");
                }
                Intent intent = new Intent();
                intent.putExtra("isLogin", true);
                LoginHwWxActivity.this.setResult(RESULT_OK, intent);
                LoginHwWxActivity.this.finish();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                // On failure the screen stays open so the user can retry; the loading view is
                // hidden here and also in onComplete.
                ToastUtil.showToast("登录失败, 请重试");
                hideLoadView();
            }

            @Override
            public void onComplete(boolean result) {
                hideLoadView();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (getLoginCallback() != null) {
            getLoginCallback().onVipStatusChanged(SharedPrefUtil.getLoginInfo().isLogin());
        }
    }

    /**
     * Used by the button's click listener; it only forwards to requestWxAccount on the given
     * instance.
     */
    public static void startWxLogin(LoginHwWxActivity context) {
        context.requestWxAccount();
    }
}
