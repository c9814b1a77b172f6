/*
 * The launch screen asks the user to accept the agreement dialog once, and remembers the answer in
 * the "flag" preference, before it fetches the remote config. The config result updates the stored
 * "paySwitch" and clears the login when that value changes. It then runs the update check when
 * update info is present. Only after the update answer does onUpdateAnswered set up WeChat pay,
 * ads and SDKs. Navigation to MainActivity happens directly when no splash ad starts, or later in
 * onActivityResult when the ad screen returns with AdConfig.REQUEST_CODE. A failed fetch only
 * shows a toast and leaves the user on the splash.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;

import com.news.wangyueche.R;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.bean.ConfigBean;
import com.news.wangyueche.databinding.ActivitySplashBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import api.ApiService;

import app.ui.dialog.UserAgreementDialog;

import ad.AdConfig;

import app.wxpay.WxPayHelper;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {

    public UserAgreementDialog agreementDialog;


    /**
     * Static helper that the anonymous listener uses to call fetchConfig on the outer activity.
     */
    public static void startConfigFetch(SplashActivity splashActivity) {
        splashActivity.fetchConfig();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // "flag" defaults to false, so the first launch always shows the agreement. Agreeing saves
        // it as true, and later launches go straight to fetchConfig.
        if (SharedPrefUtil.getBoolean("flag", false)){
            fetchConfig();
        } else {
            agreementDialog = new UserAgreementDialog(this);
            agreementDialog.setupContent(new UserAgreementDialog.Listener() {

                @Override
                public void onExit() {
                    // Declining closes the splash without fetching the config.
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPrefUtil.saveBoolean("flag", true);
                    startConfigFetch(SplashActivity.this);
                }
            }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, so only a return from the ad flow leads to the main
        // screen.
        if (requestCode == AdConfig.REQUEST_CODE) {
            goToMain();
        }
    }

    public void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in the main screen
        // does not return here.
        finish();
    }

    public final void fetchConfig() {
        ApiService.getConfig(new BaseObserver<ConfigBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(ConfigBean bean) {
                // The stored value defaults to true. For example, stored true and server false
                // logs the user out before the new value is saved.
                if (SharedPrefUtil.getBoolean("paySwitch", true) != bean.getSwatch().isPaySwitch()) {
                    SharedPrefUtil.outLogin();
                }
                SharedPrefUtil.saveBoolean("paySwitch", bean.getSwatch().isPaySwitch());
                // Without the info section there is no update to offer.
                if (bean.getInfo() == null) {
                    onUpdateAnswered(bean);
                    return;
                }
                // isBow is passed twice: as 1 or 0 in the first argument and as the boolean fourth
                // argument.
                AutoUpDataUtil.UpDataInfo upDataInfo = new AutoUpDataUtil.UpDataInfo(bean.getInfo().getIsBow() ? 1 : 0
                        , bean.getInfo().getVersionCode()
                        , bean.getInfo().getVersionName()
                        , bean.getInfo().getIsBow()
                        , bean.getInfo().getVersionMessage()
                        , bean.getInfo().getDownloadPath());

                AutoUpDataUtil.checkUpData(SplashActivity.this,upDataInfo, new AutoUpDataUtil.ICallback() {

                    @Override
                    public void complete(boolean b, String result) {
                        // Neither b nor result is inspected, so startup continues whatever the
                        // answer to the update prompt.
                        onUpdateAnswered(bean);
                    }
                });
            }

            // The splash goes on only once the update prompt is answered (or not needed).
            public void onUpdateAnswered(ConfigBean bean) {

                // WeChat pay fields are assigned only when info exists; otherwise the static
                // fields keep their previous values.
                if (bean.getInfo() != null) {
                    WxPayHelper.appId = bean.getInfo().getAppid();
                    WxPayHelper.appSecret = bean.getInfo().getAppsecret();
                    WxPayHelper.partnerId = bean.getInfo().getMchid();
                    WxPayHelper.init(SplashActivity.this);
                }
                // Logged-in VIP users get needPay cleared on the switch object before AdConfig
                // receives it.
                if (SharedPrefUtil.getLoginInfo().isLogin() && SharedPrefUtil.getLoginInfo().isVip()) {
                    bean.getSwatch().needPay = false;
                }
                AdConfig.init(getApplication(), bean.getSwatch());
                MyApplication.initSdks();
                // A false return means no ad flow started, so the main screen opens now; a true
                // return leaves navigation to onActivityResult.
                if (!AdConfig.showSplashAd(SplashActivity.this, R.layout.ad_custom_view, getResources().getString(R.string.app_name))) {
                    goToMain();
                }
            }

            @Override
            public void onComplete(boolean complete) {
            }
        });
    }
}
