package com.dalbelia.basemodule.request.interceptor;

import androidx.annotation.NonNull;

import com.dalbelia.basemodule.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import u6587u6c11u7b49u7531u7531u7b49u6cd5u6587u656c.u81eau8c10_2;

import u6b63u6b63u5e73u7531u7231.u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2;
import u6b63u6b63u5e73u7531u7231.u4e3bu56fdu516cu4fe1u5f3a_2;
import u6b63u6b63u5e73u7531u7231.u4e3bu7531u6cd5u4fe1u8bdau81ea_2;
import u6b63u6b63u5e73u7531u7231.u5584u548cu6b63u56fdu7231u6cd5u660e_2;
import u6b63u6b63u5e73u7531u7231.u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2;
import u6b63u6b63u5e73u7531u7231.u6c11u656cu53cbu4fe1_2;
import u6b63u6b63u5e73u7531u7231.u8c10u548cu4fe1u4fe1u6cbb_2;

/**
 * 描述：网络日志拦截
 */

public class LoggerInterceptor implements u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2{

    /**
     * Logs the URL, the headers, any POST body and the response text, then returns the response
     * from chain.文由友谐敬.
     */
    @NonNull
    @Override
    public u5584u548cu6b63u56fdu7231u6cd5u660e_2 intercept(u6b63u81eau56fdu5bccu6c11u7231u5bccu7231u81ea_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 chain) throws IOException {
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2 request = chain.request();
        u4e3bu7531u6cd5u4fe1u8bdau81ea_2 requestUrl = request.富法善国();
        u4e3bu56fdu516cu4fe1u5f3a_2 headers = request.正正文();
        String requestType = request.富敬爱明友强治();

        LogUtils.showLog("requestUrl = " + requestUrl);
        LogUtils.showLog("requestHeaders = " + headers);
        // The method is compared without regard to case. Only POST bodies are copied into a buffer
        // and logged as UTF-8.
        if (requestType.equalsIgnoreCase("POST")) {
            u8c10u548cu4fe1u4fe1u6cbb_2 requestBody = request.善善谐由友敬强正业();
            if (requestBody != null) {
                u81eau8c10_2 buffer = new u81eau8c10_2();
                requestBody.writeTo(buffer);
                String body = buffer.明和等业治爱(StandardCharsets.UTF_8);
                LogUtils.i("requestBody = " + body);
            }
        }
        u5584u548cu6b63u56fdu7231u6cd5u660e_2 response = chain.文由友谐敬(request);
        // The argument is 1024 * 1024 = 1,048,576. The logged text comes from the returned body,
        // while `response` itself is returned.
        u6c11u656cu53cbu4fe1_2 responseBody = response.强自主治主(1024 * 1024);
        String body = responseBody.string();
        LogUtils.showLog("requestResult --> " + body);
        return response;
    }
}
