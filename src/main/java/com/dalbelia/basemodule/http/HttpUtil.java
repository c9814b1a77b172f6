/*
 * Sends GET and POST requests through one shared, lazily built OkHttpClient and hands the response
 * text to an HttpRequestCallback. The activity-bound methods register a lifecycle observer that
 * cancels the call when the activity is destroyed. When a result arrives, they remove that
 * observer and post fail or success, then complete, onto the activity's UI thread. The POST
 * without an activity calls the callback directly on OkHttp's worker thread. A 200 response with a
 * non-empty body goes to success; an empty body, any other status code or an IOException goes to
 * fail.
 */
package com.dalbelia.basemodule.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.blankj.utilcode.util.AppUtils;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    /**
     * Created by the first getInstance call and then reused by every request method here.
     */
    private static OkHttpClient okHttpClient = null;


    /**
     * On ON_DESTROY the observer cancels the call, and OkHttp then reports it through onFailure
     * instead of onResponse. The observer is returned so the caller can remove it once a result
     * arrives.
     */
    private static LifecycleEventObserver addLifecycle(AppCompatActivity context, Call call) {
        LifecycleEventObserver observer = (source, event) -> {
            if(event== Lifecycle.Event.ON_DESTROY)
            {
                call.cancel();
            }
        };
        context.getLifecycle().addObserver(observer);
        return observer;
    }

    private static void removeLifecycle(AppCompatActivity context,LifecycleEventObserver observer) {
        context.getLifecycle().removeObserver(observer);
    }

    /**
     * A null requestBody becomes an empty form body, so the request is always sent as a POST with
     * a body.
     */
    public static void basePost(AppCompatActivity activity,String url, RequestBody requestBody,HttpRequestCallback httpRequestCallback){
        // Each call keeps its own activity, so its results go to the screen that asked.
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        if(requestBody==null)
            requestBody = new FormBody.Builder().build();
        // Headers are added with the activity as context, while the other two request methods pass
        // the application.
        HeaderInterceptor.addHead(activity,BaseConstants.MARKET,requestBuilder);
        requestBuilder.post(requestBody);
        // The call object is created before enqueue so the lifecycle observer can hold it and
        // cancel it.
        Call call = getInstance().newCall(requestBuilder.build());
        //为保证回调时，Activity存在
        LifecycleEventObserver lifecycleEventObserver = addLifecycle(activity, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // If the activity has been collected or is finishing, the result is dropped, and
                // neither fail nor complete runs.
                if(weakReference.get()==null||weakReference.get().isFinishing())
                    return;
                //移除观察者
                removeLifecycle(activity,lifecycleEventObserver);
                // OkHttp calls back on a worker thread, so delivery moves to the activity's UI
                // thread, with fail before complete.
                weakReference.get().runOnUiThread(()->{
                    httpRequestCallback.fail(e.getMessage());
                    httpRequestCallback.complete();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if(weakReference.get()==null||weakReference.get().isFinishing()) {
                    // Closing the response releases its connection when the body will not be read.
                    response.close();
                    return;
                }
                //移除观察者
                removeLifecycle(activity,lifecycleEventObserver);
               // Only an exact 200 counts as success; any other code, including other 2xx codes
               // such as 204, goes to fail with the status message.
               if(response.code()==200&&response.body()!=null)
               {
                   // The body is read here on the worker thread, before switching threads;
                   // string() also closes the body.
                   String s = response.body().string();
                   weakReference.get().runOnUiThread(()->{
                       if(TextUtils.isEmpty(s))
                       {
                           // A 200 response with an empty body is reported as a failure, not as
                           // success with an empty string.
                           httpRequestCallback.fail("暂无内容");
                       }
                       else {
                           httpRequestCallback.success(s);
                       }
                       httpRequestCallback.complete();
                   });
               }
               else {
                   // The status message comes from the status line, not the body, so it can still
                   // be read after close.
                   response.close();
                   weakReference.get().runOnUiThread(()->{
                       httpRequestCallback.fail(response.message());
                       httpRequestCallback.complete();
                   });
               }

            }
        });
    }

    /**
     * An empty URL returns at once without any callback. Unlike basePost, only a collected
     * activity stops delivery.
     */
    public static void baseGet(AppCompatActivity activity,String url,HttpRequestCallback httpRequestCallback){
        if(TextUtils.isEmpty(url))
        {
            Log.d("http","baseGet 地址为空");
            return;
        }
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        Request.Builder requestBuilder = new Request.Builder();
        // Headers here use the application context rather than the activity.
        HeaderInterceptor.addHead(BaseApplication.getApp(),BaseConstants.MARKET,requestBuilder);
        requestBuilder.url(url);
        Call call = getInstance().newCall(requestBuilder.get().build());
        //为保证回调时，Activity存在
        LifecycleEventObserver lifecycleEventObserver = addLifecycle(activity, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if(weakReference.get()==null)
                    return;
                //移除观察者
                removeLifecycle(activity,lifecycleEventObserver);
                weakReference.get().runOnUiThread(()->{
                    httpRequestCallback.fail(e.getMessage());
                    httpRequestCallback.complete();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if(weakReference.get()==null) {
                    response.close();
                    return;
                }
                //移除观察者
                removeLifecycle(activity,lifecycleEventObserver);
                // Uses the same outcome rules as basePost: exact 200 with a non-empty body for
                // success, otherwise fail, and complete last.
                if(response.code()==200&&response.body()!=null)
                {
                    String s = response.body().string();
                    weakReference.get().runOnUiThread(()->{
                        if(TextUtils.isEmpty(s))
                        {
                            httpRequestCallback.fail("暂无内容");
                        }
                        else {
                            httpRequestCallback.success(s);
                        }
                        httpRequestCallback.complete();
                    });
                }
                else {
                    response.close();
                    weakReference.get().runOnUiThread(()->{
                        httpRequestCallback.fail(response.message());
                        httpRequestCallback.complete();
                    });
                }

            }
        });
    }
    /**
     * post  请求
     */
    public static void basePost(String url, RequestBody requestBody,HttpRequestCallback httpRequestCallback){
        // With no activity, nothing cancels this call, and the callbacks run on OkHttp's worker
        // thread, so any view work must switch threads itself.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        if(requestBody==null)
            requestBody = new FormBody.Builder().build();
        HeaderInterceptor.addHead(BaseApplication.getApp(),BaseConstants.MARKET,requestBuilder);
        requestBuilder.post(requestBody);
        Call call = getInstance().newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                httpRequestCallback.fail(e.getMessage());
                httpRequestCallback.complete();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reaches the same outcomes as the activity methods, but delivers them without a
                // thread switch.
                if(response.code()==200&&response.body()!=null)
                {
                    String s = response.body().string();
                    if(TextUtils.isEmpty(s))
                    {
                        httpRequestCallback.fail("暂无内容");
                    }
                    else {
                        httpRequestCallback.success(s);
                    }
                    httpRequestCallback.complete();
                }
                else {
                    response.close();
                    httpRequestCallback.fail(response.message());
                    httpRequestCallback.complete();
                }

            }
        });
    }


    /**
     * The client is built once on first use, with 30-second connect and read timeouts, the logging
     * interceptor, and Proxy.NO_PROXY so any system proxy setting is bypassed.
     */
    public static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            // In a debuggable build, BODY level logs full headers and bodies through
            // HttpLogInterceptor, which splits long lines; a release build logs nothing.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
            //设置日志内容级别
            httpLoggingInterceptor.setLevel(AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 判断是否是json格式
     */
    public static boolean isJsonString(String str){
        // Only a JSON object counts: input such as "[1]" or plain text throws JSONException, which
        // is printed before false is returned.
        try {
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * When a result is delivered, either success or fail is called once, and complete follows it.
     */
    public interface HttpRequestCallback{
        //成功回调
        void success(String json);
        //失败回调
        void fail(String message);

        /**
         * Called after success or fail on each delivered path, so it is the single place for
         * end-of-request work.
         */
        void complete();
    }



}
