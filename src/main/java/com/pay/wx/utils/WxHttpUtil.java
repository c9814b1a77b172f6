package com.pay.wx.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import u5f3au7531u7231u53cbu5e73u6cbbu6c11u7531u53cb.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2;

import u6b63u6b63u5e73u7531u7231.u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2;
import u6b63u6b63u5e73u7531u7231.u53cbu8bdau5f3au8bda_2;
import u6b63u6b63u5e73u7531u7231.u5584u548cu6b63u56fdu7231u6cd5u660e_2;
import u6b63u6b63u5e73u7531u7231.u5bccu656cu7231u660eu53cbu5f3au6cbb_2;
import u6b63u6b63u5e73u7531u7231.u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2;
import u6b63u6b63u5e73u7531u7231.u6cbbu81eau5bccu5f3au81ea_2;
import u6b63u6b63u5e73u7531u7231.u8c10u548cu4fe1u4fe1u6cbb_2;

public class WxHttpUtil {

    private static final String BASE_URL = "";

    private static u53cbu8bdau5f3au8bda_2 okHttpClient;
    private static final String TAG = "HttpUtil";
    private static WeakReference<Activity> weakReference;


    public interface HttpRequestCallback {
        void success(String response);

        void fail(String error);

        void complete();
    }

    public static void get(Activity activity, String url, final HttpRequestCallback httpRequestCallback) {
        weakReference = new WeakReference<>(activity);
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2 request = new u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2().业强公等(BASE_URL + url).自谐().文由友谐敬();
        getInstant().善善谐由友敬强正业(request).谐和信信治(new u5bccu656cu7231u660eu53cbu5f3au6cbb_2() {
            @Override
            public void onFailure(u6cbbu81eau5bccu5f3au81ea_2 call, IOException e) {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(u6cbbu81eau5bccu5f3au81ea_2 call, u5584u548cu6b63u56fdu7231u6cd5u660e_2 response) throws IOException {
                if (response.谐和信信治() != null) {
                    final String responseText = response.谐和信信治().string();
                    if (weakReference.get() != null) {
                        if (!TextUtils.isEmpty(responseText)) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseText);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("message");
                                weakReference.get().runOnUiThread(() -> {
                                    //切换到主线程中执行
                                    if (code == 0) {
                                        httpRequestCallback.success(responseText);
                                    } else {
                                        httpRequestCallback.fail(msg);
                                    }
                                    httpRequestCallback.complete();
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                weakReference.get().runOnUiThread(() -> {
                                    httpRequestCallback.fail("数据异常");
                                    httpRequestCallback.complete();
                                });
                            }
                        } else {
                            weakReference.get().runOnUiThread(() -> {
                                httpRequestCallback.fail("暂无内容");
                                httpRequestCallback.complete();
                            });
                        }
                    }
                }
            }
        });
    }

    public static u53cbu8bdau5f3au8bda_2 getInstant() {
        if (okHttpClient == null) {
            u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 interceptor = new u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2(new WxHttpLogInterceptor());
            interceptor.自谐(u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_3.BODY);
            // 30 seconds, given in milliseconds
            okHttpClient = new u53cbu8bdau5f3au8bda_2.u6587u7531u53cbu8c10u656c_2().正正文(30 * 1000L, TimeUnit.MILLISECONDS)
                    .友公自文正自正(30 * 1000L, TimeUnit.MILLISECONDS)
                    .文由友谐敬(interceptor)
                    .自谐();
        }
        return okHttpClient;
    }

    public static void post(Activity activity, String url, u8c10u548cu4fe1u4fe1u6cbb_2 requestBody, final HttpRequestCallback httpRequestCallback) {
        weakReference = new WeakReference<>(activity);
        String urls = BASE_URL + url;
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 builder = new u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2();
        builder.业强公等(urls);
        builder.等诚民由敬平等文敬(requestBody);
        getInstant().善善谐由友敬强正业(builder.文由友谐敬()).谐和信信治(new u5bccu656cu7231u660eu53cbu5f3au6cbb_2() {
            @Override
            public void onFailure(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull IOException e) {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                } else {
                    httpRequestCallback.fail(e.getMessage());
                    httpRequestCallback.complete();
                }

            }

            @Override
            public void onResponse(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull u5584u548cu6b63u56fdu7231u6cd5u660e_2 response) throws IOException {
                if (response.谐和信信治() != null) {
                    final String responseText = response.谐和信信治().string();
                    if (weakReference.get() != null) {
                        if (!TextUtils.isEmpty(responseText)) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseText);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("message");
                                weakReference.get().runOnUiThread(() -> {
                                    //切换到主线程中执行
                                    if (code == 0) {
                                        httpRequestCallback.success(responseText);
                                    } else {
                                        httpRequestCallback.fail(msg);
                                    }
                                    httpRequestCallback.complete();
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                weakReference.get().runOnUiThread(() -> {
                                    httpRequestCallback.fail("数据异常");
                                    httpRequestCallback.complete();
                                });
                            }
                        } else {
                            weakReference.get().runOnUiThread(() -> {
                                httpRequestCallback.fail("暂无内容");
                                httpRequestCallback.complete();
                            });
                        }
                    }
                }
            }
        });
    }

    public static void basePost(String url, u8c10u548cu4fe1u4fe1u6cbb_2 requestBody, final HttpRequestCallback httpRequestCallback) {
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 builder = new u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2();
        builder.业强公等(url);
        builder.等诚民由敬平等文敬(requestBody == null ? new u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2().自谐() : requestBody);
        getInstant().善善谐由友敬强正业(builder.文由友谐敬()).谐和信信治(new u5bccu656cu7231u660eu53cbu5f3au6cbb_2() {
            @Override
            public void onFailure(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull u5584u548cu6b63u56fdu7231u6cd5u660e_2 response) throws IOException {
                if (response.谐和信信治() != null) {
                    final String responseText = response.谐和信信治().string();
                    if (!TextUtils.isEmpty(responseText)) {
                        httpRequestCallback.success(responseText);
                        httpRequestCallback.complete();
                    } else {
                        httpRequestCallback.fail("暂无内容");
                        httpRequestCallback.complete();
                    }
                }
            }
        });
    }


    public static void basePost(Activity activity, String url, u8c10u548cu4fe1u4fe1u6cbb_2 requestBody, final HttpRequestCallback httpRequestCallback) {
        weakReference = new WeakReference<>(activity);
        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2 builder = new u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2();
        builder.业强公等(url);
        builder.等诚民由敬平等文敬(requestBody == null ? new u660eu6c11u7231u660eu8bdau7531u81eau6c11u4e1a_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2().自谐() : requestBody);
        getInstant().善善谐由友敬强正业(builder.文由友谐敬()).谐和信信治(new u5bccu656cu7231u660eu53cbu5f3au6cbb_2() {
            @Override
            public void onFailure(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull IOException e) {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                } else {
                    httpRequestCallback.fail(e.getMessage());
                    httpRequestCallback.complete();
                }
            }

            @Override
            public void onResponse(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull u5584u548cu6b63u56fdu7231u6cd5u660e_2 response) throws IOException {
                if (response.谐和信信治() != null) {
                    final String responseText = response.谐和信信治().string();
                    if (weakReference.get() != null) {
                        weakReference.get().runOnUiThread(() -> {
                            //切换到主线程中执行
                            if (!TextUtils.isEmpty(responseText)) {
                                httpRequestCallback.success(responseText);
                                httpRequestCallback.complete();
                            } else {
                                httpRequestCallback.fail("暂无内容");
                                httpRequestCallback.complete();
                            }
                        });
                    }
                }
            }
        });
    }

    public static void baseGet(Activity activity, String url, final HttpRequestCallback httpRequestCallback) {
        if (TextUtils.isEmpty(url)) {
            Log.d("http", "baseGet 地址为空");
            return;
        }
        weakReference = new WeakReference<>(activity);

        u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2 request = new u4e1au6587u5bccu8bdau6cd5u6cd5u8c10_2.u5584u5584u8c10u7531u53cbu656cu5f3au6b63u4e1a_2().业强公等(url).自谐().文由友谐敬();
        getInstant().善善谐由友敬强正业(request).谐和信信治(new u5bccu656cu7231u660eu53cbu5f3au6cbb_2() {
            @Override
            public void onFailure(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull IOException e) {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(@NonNull u6cbbu81eau5bccu5f3au81ea_2 call, @NonNull u5584u548cu6b63u56fdu7231u6cd5u660e_2 response) throws IOException {
                if (response.谐和信信治() != null) {
                    final String responseText = response.谐和信信治().string();
                    if (weakReference.get() != null) {
                        weakReference.get().runOnUiThread(() -> {
                            //切换到主线程中执行
                            if (!TextUtils.isEmpty(responseText)) {
                                httpRequestCallback.success(responseText);
                                httpRequestCallback.complete();
                            } else {
                                httpRequestCallback.fail("暂无内容");
                                httpRequestCallback.complete();
                            }
                        });
                    }
                }
            }
        });
    }

}
