/*
 * Builds one process-wide Retrofit client over OkHttp, with proxies disabled, a connect timeout,
 * three interceptors, Gson conversion and RxJava2 call adaptation. getInstance creates it lazily
 * from the application object. getApi returns the prebuilt ServiceApi, or creates any other
 * interface on the same Retrofit.
 */
package com.dalbelia.basemodule.request;

import android.content.Context;

import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.HostSetting;
import com.dalbelia.basemodule.request.interceptor.HeaderInterceptor;
import com.dalbelia.basemodule.request.interceptor.LoggerInterceptor;
import com.dalbelia.basemodule.request.interceptor.RequestInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class HttpRetrofit {
    /**
     * In seconds, and applied only to connecting; read and write timeouts keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 5;

    private final ServiceApi serviceApi;
    private final Retrofit retrofit;

    private static HttpRetrofit httpRetrofit;

    private HttpRetrofit(Context context) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //不要用代理
        httpClientBuilder.proxy(Proxy.NO_PROXY);
        //请求超时时间
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor()).addInterceptor(new HeaderInterceptor(context)).addInterceptor(new LoggerInterceptor());
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(HostSetting.of("https://api.example/app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Created once, so getApi() hands out the same proxy every time.
        serviceApi = retrofit.create(ServiceApi.class);
    }

    public static HttpRetrofit getInstance() {
        if (httpRetrofit == null) {
            synchronized (HttpRetrofit.class) {
                httpRetrofit = new HttpRetrofit(BaseApplication.getApp());
            }
        }
        return httpRetrofit;
    }

    public ServiceApi getApi() {
        return serviceApi;
    }

    /**
     * Each call creates a new proxy, which shares this client and base URL.
     */
    public <T> T getApi(Class<T> service) {
        return retrofit.create(service);
    }
}
