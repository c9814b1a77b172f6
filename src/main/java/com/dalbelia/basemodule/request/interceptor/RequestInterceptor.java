/*
 * Encrypts each outgoing request and decrypts the "data" field of its JSON response, unless the
 * request carries encryptEnable "false". A non-empty body is RSA-encrypted, URL-encoded and
 * wrapped as {"parameter": cipher}. Otherwise the query parameters are gathered into a map and
 * encrypted into a single "parameter" query value. On the way back, "data" is URL-decoded,
 * decrypted and parsed into an array, object, string or null, and a new body is built from the
 * result.
 */
package com.dalbelia.basemodule.request.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.JsonEscapeUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.RSAUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;

import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/**
 * 解密网络请求
 */

public class RequestInterceptor implements Interceptor{

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Encryption is skipped only when header("encryptEnable") returns exactly "false". Null or any
        // other value turns it on.
        if(!"false".equals(request.header("encryptEnable"))){
            Request.Builder newRequestBuilder = request.newBuilder();
            RequestBody oldRequestBody = request.body();
            // Set when the body is missing or empty, so that the query is encrypted instead.
            boolean isDefaultEncrypt = false;
            if(oldRequestBody != null){
                Buffer buffer = new Buffer();
                oldRequestBody.writeTo(buffer);
                String value = buffer.readString(StandardCharsets.UTF_8);
                LogUtils.showLog("请求Body明文 --> " + value);
                if (!TextUtils.isEmpty(value)) {
                    String result = RSAUtil.encrypt(value);
                    LogUtils.showLog("请求Body密文 --> " + result);
                    // If encryption yields null, the plaintext body is sent as is. The query is
                    // not used as a fallback, because the flag stays false.
                    if (result != null) {
                        result = URLEncoder.encode(result,"utf-8");
                        result = GsonUtils.toJson(Collections.singletonMap("parameter",result));
                        // The new body keeps the original content type. post() switches the method
                        // to POST whatever it was before.
                        RequestBody requestBody = RequestBody.create(oldRequestBody.contentType(),result);
                        newRequestBuilder = newRequestBuilder.post(requestBody);
                        request = newRequestBuilder.build();
                    }
                } else {
                    isDefaultEncrypt = true;
                }
            }else {
                isDefaultEncrypt = true;
            }

            // Without a usable body the parameters are encrypted in the query instead
            if(isDefaultEncrypt){
                HttpUrl url = request.url();
                // encodedQuery is null when the URL has no "?". That leads to the else branch,
                // where for example ".../path" becomes ".../path?parameter=".
                String query = url.encodedQuery();
                if(!TextUtils.isEmpty(query)){
                    // The query is decoded for the log and this check. A query already starting
                    // with "parameter" is left untouched, so it is not encrypted twice.
                    query = URLDecoder.decode(query, "utf-8");
                    LogUtils.showLog("请求Query明文 = " + query);
                    if(!query.startsWith("parameter")){
                        // Each parameter is read whole, decoded by itself, so a value may hold '|',
                        // '&' or '='. For example, "a=1&b=2" becomes {a=1, b=2}. A key with no
                        // value maps to "", and with a duplicate key the later value wins.
                        Map<String,Object> params = new HashMap<>();
                        for(String key : url.queryParameterNames()){
                            List<String> values = url.queryParameterValues(key);
                            String lastValue = values.get(values.size() - 1);
                            params.put(key,lastValue == null ? "" : lastValue);
                        }
                        String encrypt = RSAUtil.autoEncrypt2String(params);
                        String urlString = url.toString();
                        String baseUrlString = urlString.substring(0,urlString.indexOf("?"));
                        HttpUrl baseUrl = HttpUrl.parse(baseUrlString);
                        // If parse returns null, the request keeps its original query.
                        if (baseUrl != null) {
                            // addQueryParameter percent-encodes again, so the ciphertext is
                            // URL-encoded twice in the final URL.
                            encrypt = URLEncoder.encode(encrypt,"utf-8");
                            LogUtils.showLog("请求Query密文 --> " + encrypt);
                            request = newRequestBuilder.url(baseUrl
                                    .newBuilder().addQueryParameter("parameter", encrypt).build()).build();
                        }
                    }
                }else{
                    request = newRequestBuilder.url(url
                            .newBuilder().addQueryParameter("parameter", "").build()).build();
                }

            }
            Response response = chain.proceed(request);
            // Peeking leaves the original body readable, so the catch below can still return the
            // untouched response. A body over 1 MiB is cut short, its JSON parse fails, and the
            // response passes through undecrypted.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            String body = responseBody.string();
            try {
                JSONObject result = new JSONObject(body);
                // getString throws when "data" is missing, and the catch then returns the original
                // response.
                String dataString = result.getString("data");
                if (!TextUtils.isEmpty(dataString)) {
                    String jiemi = RSAUtil.decrypt(URLDecoder.decode(dataString,"utf-8"));
                    Object data;
                    // A null decryption leaves "data" as it was, but the body is still rebuilt
                    // from the parsed object.
                    if (jiemi != null) {
                        if (jiemi.equals("null")) {
                            data = null;
                            // With org.json, putting a null value removes the key, so "data"
                            // disappears from the rebuilt body.
                            result.put("data", data);
                        } else if (jiemi.startsWith("[")) {
                            try {
                                data = new JSONArray(jiemi);
                                result.put("data", data);
                            } catch (JSONException e) {
                                // Text that starts like an array but does not parse is kept as the
                                // raw decrypted string.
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
                            jiemi = JsonEscapeUtils.unescape(jiemi);
                            // Drops the first and last characters, the quotes. For example, the
                            // unescaped text "abc" (5 characters) becomes abc via substring(1, 4).
                            result.put("data", jiemi.substring(1,jiemi.length() - 1));
                        }else{
                            // Any other text, such as 123 or true, is stored as a JSON string
                            // rather than as a number or boolean.
                            result.put("data", jiemi);
                        }
                    }
                    String newJsonBody = result.toString();
                    // The peeked copy carries the original content type, so the rebuilt body keeps
                    // it.
                    ResponseBody newResponseBody = ResponseBody.create(responseBody.contentType(), newJsonBody);
                    response = response.newBuilder().body(newResponseBody).build();
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.showLog("解密错误，数据格式有误");
            }

            return response;
        }
        // Requests with encryptEnable "false" are passed on untouched, and so is their response.
        return chain.proceed(request);
    }
}
