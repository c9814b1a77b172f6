/*
 * Shows a splash ad above a branded footer whose logo, app name and message come from AdConfig,
 * closing the activity when the ad ends, fails or never arrives. onCreate fills the footer from
 * the layout resource, starts a 5000 ms fallback timer and calls requestSplashAd; its listener
 * puts the ad view into the frameLayout container. adLoaded is shared by the listener and the
 * timer, so the timer only acts when no load callback has come. All exits run through
 * finishSplash.
 */
package com.dalbelia.ad.csj;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalbelia.ad.R;

import adcommon.AdLog;

import admanager.AdManagerHolder;

import adcommon.CsjAdIds;

import ad.AdConfig;

/**
 * 穿山甲底部带LOGO的开屏广告屏显示活动类。
 */
public class CsjSplashBottomLogoActivity extends Activity {

    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 4000;
    /**
     * Set by every load callback; the fallback timer checks it before closing the screen.
     */
    public boolean adLoaded = false;
    /**
     * Comes from the layout's frameLayout, not from code, so only the ad area is cleared when the
     * ad is added or the screen closes.
     */
    public FrameLayout splashContainer;
    public TTAdNative adNative;
    /**
     * Bound to the main looper because it is created during construction; message 0 is the
     * fallback close.
     */
    public Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Does nothing once any load callback has run, even though onError and onTimeout leave
            // this message queued.
            if (msg.what == 0 && !adLoaded) {
                AdLog.log("广告已超时，跳到主页面");
                finishSplash();
            }
            return false;
        }
    });


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_act_csj_splash_b_logo);

        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView tvAppName = findViewById(R.id.tvAppName);
        TextView tvBottomMsg = findViewById(R.id.tvBottomMsg);

        int logoRes = AdConfig.logoRes;
        // A resource id of 0 or less means no logo is configured, so the logo view is hidden.
        if (logoRes > 0) {
            imgLogo.setImageResource(logoRes);
            imgLogo.setVisibility(View.VISIBLE);
        } else imgLogo.setVisibility(View.GONE);

        // The app name row is shown only when AdConfig.appName is non-empty; null also counts as
        // empty.
        if (!TextUtils.isEmpty(AdConfig.appName)) {
            tvAppName.setText(AdConfig.appName);
            tvAppName.setVisibility(View.VISIBLE);
        } else tvAppName.setVisibility(View.GONE);

        // With a message the view keeps the visibility set in the layout; without one it is
        // hidden.
        if (!TextUtils.isEmpty(AdConfig.bottomMsg)) {
            tvBottomMsg.setText(AdConfig.bottomMsg);
        } else tvBottomMsg.setVisibility(View.GONE);

        // Looked up after setContentView, which must come first or this would be null.
        splashContainer = findViewById(R.id.frameLayout);
        adNative = AdManagerHolder.getAdManager().createAdNative(this);
        // 4000 + 1000 = 5000 ms, one second past the SDK load timeout, so the SDK's own onTimeout
        // normally arrives first.
        timeoutHandler.sendEmptyMessageDelayed(0, AD_TIME_OUT + 1000);// 开屏广告加载计时
        requestSplashAd();
    }

    public final void finishSplash() {
        // Removes the ad view before finishing; used by the timer, load failures, skip and
        // countdown end.
        splashContainer.removeAllViews();
        finish();
    }

    public final void requestSplashAd() {
        // Slot id from CsjAdIds, with a requested image size of 1080x1920 pixels and deep links
        // allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdIds.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        AdLog.log("开屏广告加载：" + CsjAdIds.getAppId() + " -- " + CsjAdIds.getCodeId());
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                adLoaded = true;
                AdLog.log("开屏广告加载失败：" + code + " -- " + message);
                finishSplash();
            }

            @MainThread
            @Override
            public void onTimeout() {
                adLoaded = true;
                AdLog.log("开屏广告加载超时");
                finishSplash();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {

                AdLog.log("开屏广告请求成功");
                adLoaded = true;
                // Clears the fallback message so the timer cannot close a screen whose ad is
                // showing.
                timeoutHandler.removeCallbacksAndMessages(null);

                // A load that reports success without an ad is handled like a failure.
                if (ad == null) {
                    finishSplash();
                    return;
                }

                //获取SplashView
                View view = ad.getSplashView();
                //把SplashView 添加到ViewGroup中
                splashContainer.removeAllViews();
                // Replaces whatever the container held with the ad view.
                splashContainer.addView(view);
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdLog.log("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.log("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        AdLog.log("开屏广告跳过");
                        // The screen closes when the user skips or the countdown ends; clicks and
                        // shows are only logged.
                        finishSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        AdLog.log("开屏广告倒计时结束");
                        finishSplash();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

}
