/*
 * Adapts RxJava's Observer to the HttpResult envelope. Each result is routed to onSuccess with its
 * data, or to onFailure with its code and message, and onComplete(boolean) follows in both cases.
 * Transport errors reach onFailure with code -1, followed by onComplete(false).
 */
package com.dalbelia.basemodule.request;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.utils.LogUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    public abstract void onSuccess(T data);
    public abstract void onFailure(int code, Throwable e);
    public abstract void onComplete(boolean isSuccess);

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.showLog("Observer --> onSubscribe");
    }

    @Override
    public void onNext(HttpResult<T> result) {
        LogUtils.showLog("Observer --> onNext");
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getCode(), new Throwable(result.getMsg()));
        }
        // Runs after either branch, so subclasses can put shared cleanup here; a failed result
        // passes false.
        onComplete(result.isSuccess());
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.showLog("Observer --> onError");
        e.printStackTrace();
        onFailure(-1,e);
        onComplete(false);
    }

    @Override
    public void onComplete() {
        LogUtils.showLog("Observer --> onComplete");
    }
}
