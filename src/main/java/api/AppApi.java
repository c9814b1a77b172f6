package api;

import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.LoginBean;
import com.news.wangyueche.bean.ConfigBean;
import com.news.wangyueche.bean.MessageBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.bean.UpdateVersionBean;
import com.news.wangyueche.bean.VipPrice;
import com.news.wangyueche.bean.WxPayBean;
import com.pay.wx.utils.WxUserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

/**
 * The app's server calls, relative to HttpRetrofit's base URL. QueryMap puts the parameters in the
 * URL query string of the POST, Body sends them as JSON; calls without a user id act for the user
 * of the "data" header.
 */
public interface AppApi {
    //配置信息
    @POST("api/config")
    Observable<HttpResult<ConfigBean>> getConfig();

    //用户登录
    @POST("api/users/login")
    Observable<HttpResult<LoginBean>> login(@QueryMap Map<String, Object> params);

    //微信登录
    @POST("api/users/wxLogin")
    Observable<HttpResult<LoginBean>> loginByWx(@Body WxUserInfo userInfo);

    //注销账号
    @POST("api/users/delete")
    Observable<HttpResult<Object>> deleteAccount();

    //我的消息
    @POST("api/messages")
    Observable<HttpResult<List<MessageBean>>> getMessages();

    //题库版本
    @POST("api/question/version")
    Observable<HttpResult<List<UpdateVersionBean>>> checkVersion(@QueryMap Map<String, Object> params);

    //同步答题和考试记录
    @POST("api/record/sync")
    Observable<HttpResult<SynchronousBean>> sync(@Body Map<String, Object> params);

    //会员价格
    @POST("api/vip/prices")
    Observable<HttpResult<List<VipPrice>>> getVipPrices();

    //创建订单
    @POST("api/order/create")
    Observable<HttpResult<WxPayBean>> createOrder(@QueryMap Map<String, Object> params);
}
