/*
 * Static helpers that send requests through a ServiceApi cached on first use and deliver the
 * results to a BaseObserver; login wraps the user id in a parameter map.
 */
package com.dalbelia.basemodule.request;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpRetrofitHelp {

    static private ServiceApi serviceApi;

    static private ServiceApi getInstance() {
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(ServiceApi.class);
        }
        return serviceApi;
    }

    public static void login(int userId, BaseObserver<Object> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // subscribeOn runs the network call on the io scheduler and observeOn delivers the
        // callbacks on the Android main thread; subscribeOn works from any position in the chain.
        getInstance().login(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
