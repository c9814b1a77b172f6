/*
 * Retrofit interface whose login sends a POST with the map entries encoded as URL query parameters
 * and returns an Observable of the HttpResult envelope.
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.mode.HttpResult;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface ServiceApi {
    //用户登录
    @POST("api/users/***")
    Observable<HttpResult<Object>> login(@QueryMap Map<String, Object> params);

}
