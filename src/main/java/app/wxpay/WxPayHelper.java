/*
 * Wraps the WeChat open SDK for app login and payment, holding the SDK handle, the current
 * activity and the pay listener in static fields that every call shares. init must run first,
 * since login and sendPayRequest call api directly. Login sends an auth request; the auth code
 * that comes back is traded for an access token and openid, then for the user profile, which goes
 * to the caller's listener. Payment builds a PayReq from a server-made order and hands the
 * caller's listener to WxPayResultActivity before sending.
 */
package app.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalbelia.basemodule.HostSetting;
import com.pay.wx.utils.WxHttpUtil;
import com.pay.wx.utils.WxLogUtils;
import com.pay.wx.utils.WxMD5;
import com.pay.wx.utils.WxOrderResult;
import com.pay.wx.utils.WxPayResultActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.SortedMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {
    /**
     * Null until init runs.
     */
    public static IWXAPI api;
    public static String appId = "YOUR_WX_APP_ID";//请填写你唯一的
    public static String appSecret = "YOUR_WX_APP_SECRET";//请填写你唯一的
    public static String partnerId = "YOUR_WX_MCH_ID";//请填写你唯一的
    /**
     * Set by pay and login; the HTTP and pay paths call activityRef.get() without a null check, so
     * one of those two must run first, and the activity must still be alive.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * Stored by pay, registered with WxPayResultActivity in sendPayRequest, and read directly when
     * an order has no prepay id.
     */
    public static WxPayResultActivity.IPayResult payResultListener;

    /**
     * 初始化微信API
     */
    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    /**
     * 使用微信支付
     */
    public static void pay(Activity activity, WxOrderResult order, WxPayResultActivity.IPayResult payResult) {
        activityRef = new WeakReference<>(activity);
        payResultListener = payResult;
        sendPayRequest(order);
    }

    /**
     * 使用微信登录
     */
    public static void login(Activity activity, final WxPayResultActivity.ILoginResult loginResultListener) {
        activityRef = new WeakReference<>(activity);
        // Registered before sendReq so the SDK callback finds it: on success the message is the
        // auth code and goes on to the token exchange, on failure it goes straight to the caller.
        WxPayResultActivity.setLoginResult(new WxPayResultActivity.ILoginResult() {
            @Override
            public void loginResult(boolean result, String message) {
                if (result) {
                    loginWithCode(message, loginResultListener);
                } else {
                    loginResultListener.loginResult(false, message);
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        // This scope grants the profile access that requestUserInfo needs later.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public static void loginWithCode(String code, WxPayResultActivity.ILoginResult loginResultListener) {
        requestAccessToken(code, loginResultListener);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(String openID, String token, WxPayResultActivity.ILoginResult loginResultListener) {
        requestUserInfo(openID, token, loginResultListener);
    }


    /**
     * 创建签名
     */
    public static String createSign(SortedMap<Object, Object> parameters) {
        // Entries come in the map's sorted key order; keys named sign or key and null or empty
        // values are skipped, and keys that aren't Strings throw ClassCastException. For example,
        // {appid=a, nonce=n, sign=s} gives "appid=a&nonce=n&key=…", which is MD5-hashed and
        // upper-cased.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + "YOUR_WX_API_KEY");
        return WxMD5.MD5Encode(sb.toString(), "UTF-8").toUpperCase();
    }

    public static void requestUserInfo(final String openID, String accessToken, final WxPayResultActivity.ILoginResult loginResultListener) {
        // The URL passes through HostSetting.of before the request is made.
        final String url = HostSetting.of("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openID);
        WxHttpUtil.baseGet(activityRef.get(), url, new WxHttpUtil.HttpRequestCallback() {
            @Override
            public void success(String message) {
                WxLogUtils.showLog("获取微信用户信息结果：" + message);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // openID is added to the profile JSON so the caller receives it with the
                    // profile.
                    jsonObject.put("openID", openID);
                    loginResultListener.loginResult(true, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparsable profile data still counts as a login success, with a string that
                    // carries only the openID.
                    loginResultListener.loginResult(true, "{'openID': '" + openID + "'}");
                }
            }

            @Override
            public void fail(String message) {
                // A failed profile request is also reported as success, with only the openID,
                // since the token step has already given a valid openid.
                loginResultListener.loginResult(true, "{'openID': '" + openID + "'}");
            }

            @Override
            public void complete() {

            }
        });
    }

    public static void requestAccessToken(final String code, final WxPayResultActivity.ILoginResult loginResultListener) {
        final String url = HostSetting.of("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code");
        WxHttpUtil.baseGet(activityRef.get(), url, new WxHttpUtil.HttpRequestCallback() {
            @Override
            public void success(String message) {
                // getString throws if a field is missing, so accessToken may be set while openID
                // stays null; only openID decides whether login goes on.
                String accessToken = null, openID = null;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    accessToken = jsonObject.getString("access_token");
                    openID = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null or empty openid means the exchange failed, and the caller gets a generic
                // retry message.
                if (TextUtils.isEmpty(openID))
                    loginResultListener.loginResult(false, "登录失败，请重试");
                else
                    getUserInfo(openID, accessToken, loginResultListener);
            }

            @Override
            public void fail(String message) {
                loginResultListener.loginResult(false, message);
            }

            @Override
            public void complete() {

            }
        });
    }

    public static void sendPayRequest(final WxOrderResult order) {
        // With no prepay id no SDK request is sent; the failure is reported on the UI thread, and
        // only if a listener is set.
        if (TextUtils.isEmpty(order.prepay_id)) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getPayResultListener() != null)
                        getPayResultListener().payResult(false, "订单繁忙，请重新下单");
                }
            });
            return;
        }
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.mch_id;
        req.prepayId = order.prepay_id;
        // Fixed package value that the SDK's app payment expects.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = order.nonce_str;
        // signed by the server, which alone holds the merchant key
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        // Registered right before sendReq so the pay result callback reaches this call's listener.
        WxPayResultActivity.setIPayResult(payResultListener);
        api.sendReq(req);
    }

    public static WxPayResultActivity.IPayResult getPayResultListener() {
        return payResultListener;
    }
}
