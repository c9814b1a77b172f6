/*
 * Starts TTAdSdk with the app id from CsjAdIds and hands out the SDK's ad manager. AdConfig.init
 * calls init only when payment is needed.
 */
package admanager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import adcommon.CsjAdIds;

public class AdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(CsjAdIds.getAppId()).build());
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
