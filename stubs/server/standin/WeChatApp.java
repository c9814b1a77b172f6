package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the WeChat app. The served OpenSDK stays, but its sendReq returns false here (no
 * WeChat is installed), so after the app has asked WeChat to sign in or to pay, a test calls this to
 * answer the way WeChat does: it starts the app's entry activity (<package>.wxapi.WXEntryActivity,
 * or WXPayEntryActivity for a payment) with an Intent that holds the response's toBundle and the
 * extras WeChat adds, so IWXAPI.handleIntent reads it.
 */
public class WeChatApp {
    /**
     * The WeChat user with this openid (made at the stand-in server on first use, with this
     * nickname) agrees to sign in: the app gets an auth code the server issued for that user.
     */
    public static Activity login(String openid, String nickname) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = StandInServer.issueAuthCode(openid, nickname);
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return deliver("WXEntryActivity", resp);
    }

    /**
     * Answers the app's last pay request: paid only if a test's own call marked that order paid
     * (StandInServer.markPaid); otherwise the user cancelled and nothing was paid.
     */
    public static Activity pay() throws Exception {
        PayResp resp = new PayResp();
        resp.prepayId = StandInServer.lastPrepayId();
        resp.errCode = StandInServer.isPaid(resp.prepayId) ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        return deliver("WXPayEntryActivity", resp);
    }

    private static Activity deliver(String entry, BaseResp resp) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi." + entry).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME)
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME));
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
