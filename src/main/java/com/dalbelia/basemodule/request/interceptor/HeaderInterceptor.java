/*
 * Adds two headers to each outgoing request. One is "data": a JSON object holding the user id,
 * package name, version code, market and current time, RSA-encrypted and then URL-encoded. The
 * other is "token_id", holding the saved token. addHead is public and static, so it can also stamp
 * a builder outside the interceptor chain.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.RSAUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 描述：设置请求头
 */

public class HeaderInterceptor implements Interceptor{

    /**
     * The context supplies the package name and version code for the data header, and gates the
     * token lookup.
     */
    public HeaderInterceptor(Context context){
        this.context = context;
    }

    private final Context context;

    /**
     * Any failure while building, encrypting or encoding is caught, and the builder is then left
     * without a data header. A null context fails this way at getPackageName.
     */
    public static void addHead(Context context, String market, Request.Builder builder) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", SharedPrefUtil.getLoginInfo().getUserId());
            jsonObject.put("appName", context.getPackageName());
            jsonObject.put("versionCode", LazyUtils.getAppVersionCode(context));
            jsonObject.put("market", market);
            jsonObject.put("time", System.currentTimeMillis() + "");
            LogUtils.showLog("请求头：" + jsonObject.toString());
            String str = RSAUtil.encrypt(jsonObject.toString());
            LogUtils.showLog("密文：" + str);
            str = URLEncoder.encode(str, "utf-8");
            LogUtils.showLog("URL编码：" + str);
            if (str != null && !TextUtils.isEmpty(str))
                builder.header("data", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        String token = null;
        // Without a context no token is read, so the request goes out with an empty token_id.
        if(context != null){
            token = SharedPrefUtil.getString(SharedPrefUtil.KEY_TOKEN);
        }

        Request.Builder builder = chain.request().newBuilder();
        // Every request built here uses the market number BaseConstants.MARKET.
        addHead(context,BaseConstants.MARKET, builder);


        // An empty or missing token is sent as "", so the token_id header is set on every request.
        if(TextUtils.isEmpty(token)){
            token = "";
        }

        return chain.proceed(builder.header("token_id", token).build());
    }
}
