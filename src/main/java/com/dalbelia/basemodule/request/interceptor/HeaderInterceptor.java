package com.dalbelia.basemodule.request.interceptor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.RSAUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONObject;

import u6b63u6b63u5e73u7531u7231.u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2;
import u6b63u6b63u5e73u7531u7231.u5584u548cu6b63u56fdu7231u6cd5u660e_2;
import u6b63u6b63u5e73u7531u7231.u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2;

/**
 * 描述：设置请求头
 */

public class HeaderInterceptor implements u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2{

    public HeaderInterceptor(Context context){
        this.context = context;
    }

    private final Context context;

    /**
     * Builds a JSON of userId, package name, version code, market and current time, then encrypts
     * it with RSAUtil and URL-encodes it. Any exception is only printed, so the request still goes
     * out without "data".
     */
    public static void addHead(Context context, String market, u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 builder) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Appending an empty string sends the user id as a string.
            jsonObject.put("userId", SharedPrefUtil.getLoginInfo().getUserId() + "");
            jsonObject.put("appName", context.getPackageName());
            jsonObject.put("versionCode", LazyUtils.getAppVersionCode(context));
            jsonObject.put("market", market);
            jsonObject.put("time", System.currentTimeMillis() + "");
            LogUtils.showLog("请求头：" + jsonObject.toString());
            String str = RSAUtil.encrypt(jsonObject.toString());
            LogUtils.showLog("密文：" + str);
            str = URLEncoder.encode(str, "utf-8");
            LogUtils.showLog("URL编码：" + str);
            // "data" is added only when the encoded ciphertext is non-empty.
            if (str != null && !TextUtils.isEmpty(str))
                builder.善善谐由友敬强正业("data", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public u5584u548cu6b63u56fdu7231u6cd5u660e_2 intercept(@NonNull u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 chain) throws IOException {
        String token = null;
        // The token is read only when a context was given. Otherwise it stays null and is sent as
        // empty.
        if(context != null){
            token = SharedPrefUtil.getString("token");
        }

        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 builder = chain.request().自国由强善和文();
        // Every request built here uses the market value "55555".
        addHead(context,"55555", builder);


        // A missing token is still sent, as an empty "token_id".
        if(TextUtils.isEmpty(token)){
            token = "";
        }

        return chain.文由友谐敬(builder.善善谐由友敬强正业("token_id", token).文由友谐敬());
    }
}
