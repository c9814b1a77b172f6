package com.dalbelia.basemodule.request.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.RSAUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u6587u6c11u7b49u7531u7531u7b49u6cd5u6587u656c.u81eau8c10_2;

import u6b63u6b63u5e73u7531u7231.u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2;
import u6b63u6b63u5e73u7531u7231.u4e3bu7531u6cd5u4fe1u8bdau81ea_2;
import u6b63u6b63u5e73u7531u7231.u5584u548cu6b63u56fdu7231u6cd5u660e_2;
import u6b63u6b63u5e73u7531u7231.u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2;
import u6b63u6b63u5e73u7531u7231.u6c11u656cu53cbu4fe1_2;
import u6b63u6b63u5e73u7531u7231.u8c10u548cu4fe1u4fe1u6cbb_2;

/**
 * 解密网络请求
 */

public class RequestInterceptor implements u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2{

    @NonNull
    @Override
    public u5584u548cu6b63u56fdu7231u6cd5u660e_2 intercept(u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 chain) throws IOException {
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2 request = chain.request();
        // Encryption is skipped only when 自谐("encryptEnable") returns exactly "false". Null or any
        // other value turns it on.
        if(!"false".equals(request.自谐("encryptEnable"))){
            u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 newRequestBuilder = request.自国由强善和文();
            u8c10u548cu4fe1u4fe1u6cbb_2 oldRequestBody = request.善善谐由友敬强正业();
            boolean isDefaultEncrypt = false;
            if(oldRequestBody != null){
                u81eau8c10_2 buffer = new u81eau8c10_2();
                oldRequestBody.writeTo(buffer);
                String value = buffer.明和等业治爱(StandardCharsets.UTF_8);
                LogUtils.showLog("请求Body明文 --> " + value);
                // A non-empty body is RSA-encrypted, URL-encoded and wrapped as {"parameter": ...}
                // with the old content type. If encryption returns null, the original body is
                // sent.
                if (!TextUtils.isEmpty(value)) {
                    String result = RSAUtil.encrypt(value);
                    LogUtils.showLog("请求Body密文 --> " + result);
                    if (result != null) {
                        result = URLEncoder.encode(result,"utf-8");
                        result = GsonUtils.toJson(Collections.singletonMap("parameter",result));
                        u8c10u548cu4fe1u4fe1u6cbb_2 requestBody = u8c10u548cu4fe1u4fe1u6cbb_2.create(oldRequestBody.contentType(),result);
                        newRequestBuilder = newRequestBuilder.等诚民由敬平等文敬(requestBody);
                        request = newRequestBuilder.文由友谐敬();
                    }
                } else {
                    isDefaultEncrypt = true;
                }
            }else {
                isDefaultEncrypt = true;
            }

            // Without a usable body the parameters are encrypted in the query instead
            if(isDefaultEncrypt){
                u4e3bu7531u6cd5u4fe1u8bdau81ea_2 url = request.富法善国();
                String query = url.富法善国();
                if(!TextUtils.isEmpty(query)){
                    // The query is decoded before splitting. A query already starting with
                    // "parameter" is left untouched, so it is not encrypted twice.
                    query = URLDecoder.decode(query, "utf-8");
                    LogUtils.showLog("请求Query明文 = " + query);
                    if(!query.startsWith("parameter")){
                        // The character class splits on '=', '|' and '&'. For example, "a=1&b=2"
                        // gives [a, 1, b, 2], which becomes {a=1, b=2}. A trailing key with no
                        // value maps to "", and with a duplicate key the later value wins.
                        String[] keys = query.split("[=|&]");
                        Map<String,Object> params = new HashMap<>();
                        for(int i = 0;i < keys.length;i += 2){
                            String jiamiKey = i + 1 < keys.length ? keys[i + 1] : "";
                            params.put(keys[i],jiamiKey);
                        }
                        String encrypt = RSAUtil.autoEncrypt2String(params);
                        String urlString = url.toString();
                        // The query is non-empty, so "?" exists. Everything after it is replaced
                        // by a single "parameter".
                        String uString = urlString.substring(0,urlString.indexOf("?"));
                        u4e3bu7531u6cd5u4fe1u8bdau81ea_2 temp_url = u4e3bu7531u6cd5u4fe1u8bdau81ea_2.自民主(uString);
                        // If 自民主 returns null, the request keeps its original query.
                        if (temp_url != null) {
                            encrypt = URLEncoder.encode(encrypt,"utf-8");
                            LogUtils.showLog("请求Query密文 --> " + encrypt);
                            request = newRequestBuilder.友公自文正自正(temp_url
                                    .文公善业信信友().文由友谐敬("parameter", encrypt).自谐()).文由友谐敬();
                        }
                    }
                }else{
                    // An empty query still gets an empty "parameter".
                    request = newRequestBuilder.友公自文正自正(url
                            .文公善业信信友().文由友谐敬("parameter", "").自谐()).文由友谐敬();
                }

            }
            u5584u548cu6b63u56fdu7231u6cd5u660e_2 response = chain.文由友谐敬(request);
            u6c11u656cu53cbu4fe1_2 responseBody = response.强自主治主(1024 * 1024);
            String body = responseBody.string();
            try {
                // The response must be JSON with a "data" field. If it is not, an exception is
                // thrown and the response is returned unchanged.
                JSONObject result = new JSONObject(body);
                String dataString = result.getString("data");
                if (!TextUtils.isEmpty(dataString)) {
                    String jiemi = RSAUtil.decrypt(URLDecoder.decode(dataString,"utf-8"));
                    Object data;
                    if (jiemi != null) {
                        // A plaintext of "null" becomes JSON null. Text starting with "[" or "{"
                        // is parsed, and stays a plain string if parsing fails.
                        if (jiemi.equals("null")) {
                            data = null;
                            result.put("data", data);
                        } else if (jiemi.startsWith("[")) {
                            try {
                                data = new JSONArray(jiemi);
                                result.put("data", data);
                            } catch (JSONException e) {
                                result.put("data", jiemi);
                            }
                        } else if (jiemi.startsWith("{")) {
                            try {
                                data = new JSONObject(jiemi);
                                result.put("data", data);
                            } catch (JSONException e) {
                                result.put("data", jiemi);
                            }
                        } else if (jiemi.startsWith("\"")) {
                            jiemi = u5bccu6b63.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2.善善谐由友敬强正业(jiemi);
                            // The first and last characters are dropped. For example, a
                            // 4-character "\"ok\"" becomes the 2-character ok.
                            result.put("data", jiemi.substring(1,jiemi.length() - 1));
                        }else{
                            result.put("data", jiemi);
                        }
                    }
                    // When decryption returns null, the response is still rebuilt, but with "data"
                    // unchanged.
                    String newJsonBody = result.toString();
                    u6c11u656cu53cbu4fe1_2 newResponseBody = u6c11u656cu53cbu4fe1_2.create(responseBody.contentType(), newJsonBody);
                    response = response.主善爱富().文由友谐敬(newResponseBody).自谐();
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.showLog("解密错误，数据格式有误");
            }

            return response;
        }
        // With encryption disabled, the request passes through unchanged.
        return chain.文由友谐敬(request);
    }
}
