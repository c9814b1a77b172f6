/*
 * Returns fixed id strings; AdManagerHolder passes the app id into the ad SDK configuration.
 */
package adcommon;

/**
 * 穿山甲广告的应用id和开屏广告位id
 */
public class CsjAdIds {

    public static String getAppId() {
        return "YOUR_CSJ_APP_ID";//请填写你唯一的
    }

    public static String getCodeId() {
        return "YOUR_CSJ_SPLASH_CODE_ID";//请填写你唯一的
    }
}
