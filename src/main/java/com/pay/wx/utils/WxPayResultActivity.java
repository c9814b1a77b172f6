/*
 * Receives WeChat responses by handing each intent to WxPayHelper.api, which calls back onReq or
 * onResp, and then the activity finishes. Results go to whichever listeners the static setters set
 * last, and every instance shares them.
 */
package com.pay.wx.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wxpay.WxPayHelper;

/**
 * 接收微信登录、支付结果（wxapi.WXEntryActivity / WXPayEntryActivity 继承此类）
 */
public class WxPayResultActivity extends Activity implements IWXAPIEventHandler {
    /**
     * These are static, so a listener set before WeChat opens this activity is still there when
     * the response arrives. It stays set until it is replaced.
     */
    private static IPayResult payResult;
    private static ILoginResult loginResult;

    public static void setIPayResult(IPayResult result) {
        payResult = result;
    }

    public static void setLoginResult(ILoginResult result) {
        loginResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayHelper.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the intent keeps getIntent in step with the response now being handled.
        setIntent(intent);
        WxPayHelper.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (loginResult != null) {
                // For login, the second argument carries the auth code, not a message; for pay, it
                // carries errStr.
                loginResult.loginResult(resp.errCode == BaseResp.ErrCode.ERR_OK, ((SendAuth.Resp) resp).code);
            }
        } else if (resp instanceof PayResp) {
            if (payResult != null) {
                payResult.payResult(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr);
            }
        }
        finish();
    }

    public interface IPayResult {
        void payResult(boolean result, String message);
    }

    public interface ILoginResult {
        void loginResult(boolean result, String message);
    }
}
