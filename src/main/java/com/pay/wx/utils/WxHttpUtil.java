/*
 * Sends asynchronous GET and POST requests through one lazily built OkHttpClient and reports each
 * outcome to a HttpRequestCallback as fail or success, followed by complete. The variants that
 * take an Activity hold it only weakly and post their callbacks to its UI thread through
 * runOnUiThread. The basePost variant without an Activity calls back on OkHttp's own callback
 * thread. get and post read the body as JSON and decide success from its code field, while
 * basePost and baseGet decide from the HTTP status and whether the body text is empty. Every
 * request goes through getInstance, so all of them share its timeouts and logging.
 */
package com.pay.wx.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.dalbelia.basemodule.http.HttpLogInterceptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Call;
import okhttp3.RequestBody;

public class WxHttpUtil {

    private static final String BASE_URL = "";

    /**
     * Shared client, created on the first getInstance call and reused by every request method
     * afterwards; it stays null until then, so read it only through getInstance.
     */
    private static OkHttpClient okHttpClient;
    private static final String TAG = "HttpUtil";


    /**
     * Outcome listener for one request: in each path that reaches it, exactly one of success or
     * fail is called and then complete, so complete is the place for clean-up that must follow
     * either result.
     */
    public interface HttpRequestCallback {
        void success(String response);

        void fail(String error);

        void complete();
    }

    /**
     * Builds a GET for BASE_URL + url and enqueues it, returning at once and delivering the result
     * later. Success needs a JSON body whose code is 0; the HTTP status itself is not checked, so
     * a non-2xx reply with a JSON body is still parsed. The Activity is held weakly so that a
     * pending request does not keep it alive, and if it has been collected no callback is made.
     */
    public static void get(Activity activity, String url, final HttpRequestCallback httpRequestCallback) {
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request request = new Request.Builder().url(BASE_URL + url).get().build();
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Callbacks run only while the Activity still exists, because runOnUiThread needs
                // it to reach the main thread.
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    // string() reads and consumes the whole body on this background thread, and a
                    // body can be read only once, so the text is captured here and reused inside
                    // the lambda.
                    final String responseText = response.body().string();
                    if (weakReference.get() != null) {
                        if (!TextUtils.isEmpty(responseText)) {
                            try {
                                // Throws JSONException if the text is not a JSON object or lacks
                                // code or message; getInt also accepts a numeric string such as
                                // "0". Example: {"code":0,"message":"ok"} gives success with the
                                // full text, while {"code":1,"message":"denied"} gives
                                // fail("denied").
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
                                // A parse failure is reported as fail with a fixed message instead
                                // of the exception text, again on the UI thread.
                                e.printStackTrace();
                                weakReference.get().runOnUiThread(() -> {
                                    httpRequestCallback.fail("数据异常");
                                    httpRequestCallback.complete();
                                });
                            }
                        } else {
                            // An empty body is also reported as fail with a fixed message.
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

    /**
     * Lazily creates the shared client on first use and returns the same instance on later calls.
     * Bodies are logged only in debug builds; release builds use level NONE, so no traffic is
     * logged.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // HttpLogInterceptor is the logger that receives the lines HttpLoggingInterceptor
            // produces.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            interceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // 30 seconds, given in milliseconds
            okHttpClient = new OkHttpClient.Builder().connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(interceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Same flow as get, but sends requestBody as a POST to BASE_URL + url with the same JSON code
     * check. It differs in onFailure: when the Activity has been collected, fail and complete
     * still run, directly on OkHttp's callback thread instead of the UI thread.
     */
    public static void post(Activity activity, String url, RequestBody requestBody, final HttpRequestCallback httpRequestCallback) {
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request.Builder builder = new Request.Builder();
        builder.url(BASE_URL + url);
        builder.post(requestBody);
        getInstance().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                } else {
                    // With no Activity there is no handle to the UI thread, so these calls run on
                    // the background thread and must not touch views.
                    httpRequestCallback.fail(e.getMessage());
                    httpRequestCallback.complete();
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    final String responseText = response.body().string();
                    // As in get, a response produces no callback if the Activity is gone by the
                    // time the body has been read.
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

    /**
     * Posts to url exactly as given, without BASE_URL, and calls back directly on OkHttp's
     * callback thread, so it suits callers that have no Activity. Success means a 2xx status and a
     * non-empty body, and that body is passed through without parsing.
     */
    public static void basePost(String url, RequestBody requestBody, final HttpRequestCallback httpRequestCallback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // A null requestBody is replaced by an empty form body, so the request is still a POST
        // that carries a body.
        builder.post(requestBody == null ? new FormBody.Builder().build() : requestBody);
        getInstance().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // If OkHttp supplies no body, no callback is made.
                if (response.body() != null) {
                    final String responseText = response.body().string();
                    // A non-2xx status fails with response.message(), the reason phrase of the
                    // status line, and the body text read above is not reported.
                    if (!response.isSuccessful()) {
                        httpRequestCallback.fail(response.message());
                        httpRequestCallback.complete();
                    } else if (!TextUtils.isEmpty(responseText)) {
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


    /**
     * Activity variant of basePost, with the same status rules and absolute url, but results are
     * posted to the Activity's UI thread. On failure with the Activity collected it still calls
     * back on the background thread; on a response with the Activity collected it makes no
     * callback.
     */
    public static void basePost(Activity activity, String url, RequestBody requestBody, final HttpRequestCallback httpRequestCallback) {
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(requestBody == null ? new FormBody.Builder().build() : requestBody);
        getInstance().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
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
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    final String responseText = response.body().string();
                    if (weakReference.get() != null) {
                        // The lambda captures response but reads only its status and message,
                        // which stay available after the body has been consumed above.
                        weakReference.get().runOnUiThread(() -> {
                            //切换到主线程中执行
                            if (!response.isSuccessful()) {
                                httpRequestCallback.fail(response.message());
                                httpRequestCallback.complete();
                            } else if (!TextUtils.isEmpty(responseText)) {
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

    /**
     * GET to an absolute url with the same status and empty-body rules as basePost, delivered on
     * the UI thread. A null or empty url is only logged and returns without any callback, so
     * complete is never called for it.
     */
    public static void baseGet(Activity activity, String url, final HttpRequestCallback httpRequestCallback) {
        if (TextUtils.isEmpty(url)) {
            Log.d("http", "baseGet 地址为空");
            return;
        }
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);

        Request request = new Request.Builder().url(url).get().build();
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Unlike basePost, a failure that arrives after the Activity is gone is dropped
                // instead of being delivered on the background thread.
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> {
                        //切换到主线程中执行
                        httpRequestCallback.fail(e.getMessage());
                        httpRequestCallback.complete();
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() != null) {
                    final String responseText = response.body().string();
                    if (weakReference.get() != null) {
                        weakReference.get().runOnUiThread(() -> {
                            //切换到主线程中执行
                            if (!response.isSuccessful()) {
                                httpRequestCallback.fail(response.message());
                                httpRequestCallback.complete();
                            } else if (!TextUtils.isEmpty(responseText)) {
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
