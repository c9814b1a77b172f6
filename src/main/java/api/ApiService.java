/*
 * Wraps each AppApi endpoint in a static method that subscribes the caller's BaseObserver. Each
 * method builds its request, passes it to request and returns at once, and the result arrives
 * later through the observer. Every call shares one AppApi instance, which HttpRetrofit creates on
 * first use. wechatLogin is a second name for loginByWx and sends the identical request.
 */
package api;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofit;
import com.news.wangyueche.bean.ConfigBean;
import com.news.wangyueche.bean.MessageBean;
import com.news.wangyueche.bean.SyncQuestionBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.bean.UpdateVersionBean;
import com.news.wangyueche.bean.VipPrice;
import com.news.wangyueche.bean.WxPayBean;
import com.pay.wx.utils.WxUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Server calls in the shape of HttpRetrofitHelp: each runs on the io scheduler and reports to its
 * observer on the Android main thread.
 */
public class ApiService {

    static private AppApi appApi;

    /**
     * Builds the Retrofit proxy lazily on the first call; later calls return the cached instance.
     */
    static private AppApi getInstance() {
        if (appApi == null) {
            appApi = HttpRetrofit.getInstance().getApi(AppApi.class);
        }
        return appApi;
    }

    /**
     * subscribeOn moves the network call onto the io pool wherever it sits in the chain. observeOn
     * hands each result to the observer on the main thread.
     */
    private static <T> void request(Observable<HttpResult<T>> observable, BaseObserver<T> observer) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void getConfig(BaseObserver<ConfigBean> observer) {
        request(getInstance().getConfig(), observer);
    }

    /**
     * One login call serves loginByCode, login and getUserInfo. A userId of "0" signs in a new
     * guest.
     */
    public static void login(String userId, BaseObserver<LoginBean> observer) {
        // singletonMap gives a one-entry read-only map, which AppApi sends as the query parameter
        // userId.
        request(getInstance().login(Collections.singletonMap("userId", userId)), observer);
    }

    public static void loginByCode(String userId, BaseObserver<LoginBean> observer) {
        login(userId, observer);
    }

    public static void getUserInfo(String userId, BaseObserver<LoginBean> observer) {
        login(userId, observer);
    }

    public static void loginByWx(WxUserInfo userInfo, BaseObserver<LoginBean> observer) {
        request(getInstance().loginByWx(userInfo), observer);
    }

    public static void wechatLogin(WxUserInfo userInfo, BaseObserver<LoginBean> observer) {
        // Sends the same request as loginByWx under another name.
        loginByWx(userInfo, observer);
    }

    public static void deleteAccount(BaseObserver<Object> observer) {
        request(getInstance().deleteAccount(), observer);
    }

    public static void getMessages(BaseObserver<List<MessageBean>> observer) {
        request(getInstance().getMessages(), observer);
    }

    public static void checkVersion(int version, BaseObserver<List<UpdateVersionBean>> observer) {
        // version is boxed to an Integer inside the map and sent as the query parameter version.
        request(getInstance().checkVersion(Collections.singletonMap("version", version)), observer);
    }

    /**
     * mode "" lets the server choose, "0" uploads the local records, "1" takes the server's; a
     * conflict fails with code 100.
     */
    public static void sync(List<SyncQuestionBean> answerRecord, List<?> teamRecord, String versionCode, String mode, long time, BaseObserver<SynchronousBean> observer) {
        // Gathers the five values into one map, so the set goes as a single JSON body; these key
        // names are the ones the server receives.
        Map<String, Object> params = new HashMap<>();
        params.put("answerRecord", answerRecord);
        params.put("teamRecord", teamRecord);
        params.put("versionCode", versionCode);
        params.put("mode", mode);
        params.put("time", time);
        request(getInstance().sync(params), observer);
    }

    public static void getVipPrices(BaseObserver<List<VipPrice>> observer) {
        request(getInstance().getVipPrices(), observer);
    }

    public static void createOrder(String vipPriceId, BaseObserver<WxPayBean> observer) {
        // vipPriceId goes as a query parameter, and the reply is parsed as WxPayBean.
        request(getInstance().createOrder(Collections.singletonMap("vipPriceId", vipPriceId)), observer);
    }
}
