/*
 * Stand-in for the CSJ (Pangle) ad SDK: init keeps the settings if they carry an app id; then
 * splash ad requests load at once a placeholder splash (see PlaceholderSplashAd), so the load
 * timeout is never reached. Without init, or without an ad code id, a request reports an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_NO_CODE_ID = -2;

    private static TTAdConfig config;

    private static final TTAdManager MANAGER = context -> (adSlot, listener, timeout) ->
            new Handler(Looper.getMainLooper()).post(() -> {
                if (config == null) {
                    listener.onError(ERROR_NOT_INIT, "TTAdSdk 未初始化");
                } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(ERROR_NO_CODE_ID, "广告代码位 ID 为空");
                } else {
                    listener.onSplashAdLoad(new PlaceholderSplashAd(context));
                }
            });

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        if (adConfig != null && !TextUtils.isEmpty(adConfig.appId)) {
            config = adConfig;
        }
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Takes the new data (e.g. personal_ads_type) into the settings init gave. */
    public static void updateAdConfig(TTAdConfig update) {
        if (config != null && update != null && update.data != null) {
            config.data = update.data;
        }
    }
}
