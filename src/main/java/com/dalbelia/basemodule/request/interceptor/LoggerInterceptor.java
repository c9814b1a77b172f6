/*
 * Logs each request's URL and headers, plus the body of POST requests. It then passes the request
 * on unchanged and logs up to 1 MiB of the response text without consuming the response.
 */
package com.dalbelia.basemodule.request.interceptor;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import okhttp3.Request;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

/**
 * 描述：网络日志拦截
 */

public class LoggerInterceptor implements Interceptor{

    /**
     * Logs the URL, the headers, any POST body and the response text, then returns the response
     * from chain.proceed.
     */
    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requestUrl = request.url();
        Headers headers = request.headers();
        String requestType = request.method();

        LogUtils.showLog("requestUrl = " + requestUrl);
        LogUtils.showLog("requestHeaders = " + headers);
        // Only POST bodies are logged. Bodies of PUT, PATCH and other methods are skipped.
        if (requestType.equalsIgnoreCase("POST")) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // Writes the body into a separate buffer so the request still carries its own
                // body. The text is read as UTF-8 whatever the content type.
                requestBody.writeTo(buffer);
                String body = buffer.readString(StandardCharsets.UTF_8);
                LogUtils.i("requestBody = " + body);
            }
        }
        Response response = chain.proceed(request);
        // peekBody copies at most 1048576 bytes and leaves the real body unread for the caller.
        // Longer responses are logged truncated.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        String body = responseBody.string();
        LogUtils.showLog("requestResult --> " + body);
        return response;
    }
}
