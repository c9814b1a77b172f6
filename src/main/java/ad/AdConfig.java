/*
 * Gates ads on configSwitch.needPay. init keeps the switch and starts the ad SDK only when payment
 * is needed. showSplashAd reads that same switch later, so init has to run first. The splash
 * screen is a separate activity started for a result under REQUEST_CODE. A nonzero layout resource
 * picks the bottom-logo variant.
 */
package ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;

import com.dalbelia.ad.csj.CsjSplashActivity;
import com.dalbelia.ad.csj.CsjSplashBottomLogoActivity;
import com.dalbelia.ad.csj.CsjStyleSetActivity;

import admanager.AdManagerHolder;
import config.ConfigSwitch;

/**
 * 广告配置：开屏广告与个性化广告设置
 */
public class AdConfig {
    public static final int REQUEST_CODE = 1001;
    // 底部LOGO开屏的图标、名称和说明
    public static int logoRes;
    public static String appName;
    public static String bottomMsg;

    /**
     * Set by init and read by showSplashAd; it stays null until init runs, so showSplashAd must
     * not be called before init.
     */
    private static ConfigSwitch configSwitch;

    public static void init(Application application, ConfigSwitch configSwitch) {
        AdConfig.configSwitch = configSwitch;
        if (configSwitch.needPay) {
            AdManagerHolder.init(application);
        }
    }

    /**
     * 不需付费（或VIP）时不展示广告，返回false；否则启动开屏广告并返回true，结束后回到REQUEST_CODE
     */
    public static boolean showSplashAd(Activity activity, @LayoutRes int layoutRes, String appName) {
        if (!configSwitch.needPay) {
            return false;
        }
        // Kept in a static field rather than put in the Intent, so the value lasts until the next
        // call overwrites it.
        AdConfig.appName = appName;
        // Only whether layoutRes is zero matters: any real layout id starts
        // CsjSplashBottomLogoActivity, and 0 starts CsjSplashActivity. The id itself is not passed
        // to the activity.
        activity.startActivityForResult(new Intent(activity, layoutRes != 0 ? CsjSplashBottomLogoActivity.class : CsjSplashActivity.class), REQUEST_CODE);
        return true;
    }

    public static void openAdSettings(Context context) {
        context.startActivity(new Intent(context, CsjStyleSetActivity.class));
    }
}
