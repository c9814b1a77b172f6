package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ (Pangle) ad SDK: loads ads. */
public interface TTAdNative {

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);
}
