package com.news.wangyueche;

import android.os.Looper;

import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.news.wangyueche.bean.ConfigBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import api.ApiService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend through the app's own classes (ApiService -> HttpRetrofit -> RequestInterceptor and
 * HeaderInterceptor) against the running stand-in server: the parameters go up encrypted, the data
 * comes back encrypted, and a refusal reaches onFailure with the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void fetchesTheConfig() throws Exception {
        StandInServer.configInfo().addProperty("versionMessage", "修复问题");
        StandInServer.configSwitch().addProperty("paySwitch", true);
        Result<ConfigBean> result = call(ApiService::getConfig);

        assertNull(result.message);
        assertEquals("修复问题", result.data.getInfo().getVersionMessage());
        assertEquals(StandInServer.configInfo().get("APPID").getAsString(), result.data.getInfo().getAppid());
        assertTrue(result.data.getSwatch().isPaySwitch());
        assertFalse(StandInServer.lastResponse.contains("APPID"));
    }

    @Test
    public void logsAUserInByIdBothWaysEncrypted() throws Exception {
        LoginBean guest = call((BaseObserver<LoginBean> o) -> ApiService.loginByCode("0", o)).data;
        assertTrue(guest.isLogin());

        Result<LoginBean> again = call((BaseObserver<LoginBean> o) -> ApiService.getUserInfo(guest.getUserId(), o));
        assertEquals(guest.getUserId(), again.data.getUserId());
        assertEquals(guest.getCreateTime(), again.data.getCreateTime());
        assertFalse(again.data.isVip());
        // on the wire: only the encrypted "parameter" goes up, and "data" comes back encrypted
        assertTrue(StandInServer.lastRequest.contains("parameter="));
        assertFalse(StandInServer.lastRequest.contains(guest.getUserId()));
        assertFalse(StandInServer.lastResponse.contains(guest.getUserId()));
        // a value holding '|' goes up whole, not cut into the guest's id and another parameter
        assertEquals("用户不存在", call((BaseObserver<LoginBean> o) -> ApiService.getUserInfo(guest.getUserId() + "|1", o)).message);
    }

    @Test
    public void aRefusedCallReachesOnFailureWithTheServersCodeAndMessage() throws Exception {
        Result<LoginBean> result = call((BaseObserver<LoginBean> o) -> ApiService.login("99999999", o));

        assertNull(result.data);
        assertEquals(Integer.valueOf(1), result.code);
        assertEquals("用户不存在", result.message);
    }

    static class Result<T> {
        T data;
        Integer code;
        String message;
        boolean done;
    }

    /** Makes the call and runs the main looper until the observer has completed. */
    static <T> Result<T> call(Consumer<BaseObserver<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        request.accept(new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
            }

            @Override
            public void onFailure(int code, Throwable e) {
                result.code = code;
                result.message = e.getMessage();
            }

            @Override
            public void onComplete(boolean isSuccess) {
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer within 10 s", result.done);
        return result;
    }
}
