/*
 * Shows a full-screen splash ad inside a container built in code, then closes the activity when
 * the ad ends, fails or never arrives. onCreate shows a gray placeholder, starts a 5000 ms
 * fallback timer on timeoutHandler and calls requestSplashAd, whose listener swaps the placeholder
 * for the ad view. The adLoaded flag is shared by the load listener and the timer: every load
 * callback sets it, so a late timer message does nothing. Every exit path goes through
 * finishSplash.
 */
package com.dalbelia.ad.csj;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import adcommon.AdLog;

import admanager.AdManagerHolder;

import adcommon.CsjAdIds;

/**
 * 穿山甲开屏广告屏显示活动类。
 */
public class CsjSplashActivity extends Activity {

    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 4000;
    /**
     * Root view given to setContentView; it holds the gray placeholder until the ad view replaces
     * it.
     */
    public FrameLayout splashContainer;
    /**
     * Set by every load callback and read by the fallback timer to decide whether the screen still
     * needs closing.
     */
    public boolean adLoaded = false;
    public TTAdNative adNative;
    /**
     * Created while the activity is constructed, so it runs on the main thread's looper, the same
     * thread as the load callbacks. Message 0 is the fallback close.
     */
    public Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Acts only if no load callback has arrived yet; onError and onTimeout leave this
            // message queued, and this check is what makes it harmless.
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

        splashContainer = new FrameLayout(this);
        splashContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View bottomView = new View(this);
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomView.setBackground(new ColorDrawable(Color.GRAY));
        splashContainer.addView(bottomView);

        this.setContentView(splashContainer);
        adNative = AdManagerHolder.getAdManager().createAdNative(this);
        // The fallback fires at 4000 + 1000 = 5000 ms, one second after the load timeout passed to
        // loadSplashAd, so it only acts if the SDK has reported nothing by then.
        timeoutHandler.sendEmptyMessageDelayed(0, AD_TIME_OUT + 1000);// 开屏广告加载计时
        requestSplashAd();

    }

    public final void finishSplash() {
        // Drops the ad view before finishing; this is the single exit used by the timer, load
        // failures, skip and countdown end.
        splashContainer.removeAllViews();
        finish();
    }

    public final void requestSplashAd() {
        // Requests an ad for the slot id from CsjAdIds, sized 1080x1920 pixels, with deep links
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
                // Cancels the pending fallback so it cannot close the screen while the ad is
                // showing.
                timeoutHandler.removeCallbacksAndMessages(null);

                // A successful load without an ad object is handled like a failure.
                if (ad == null) {
                    finishSplash();
                    return;
                }

                // 获取SplashView
                View view = ad.getSplashView();
                // 把SplashView 添加到ViewGroup中
                splashContainer.removeAllViews();
                // The placeholder was removed just before, so the ad view is the container's only
                // child.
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
                        // Skipping and the countdown ending both close the screen; clicks and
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
