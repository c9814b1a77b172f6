package com.news.wangyueche;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.Utils;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.news.wangyueche.bean.WxPayBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import api.ApiService;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting on the main looper, and users made at the stand-in server. */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * What a new process gives each test, which Robolectric's one JVM keeps from the test before:
     * utilcode's application (a device's file provider hands it over at start), no cached login,
     * and a new animation clock (an old one holds a pager's scrolling until it has passed).
     */
    static void freshApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SharedPrefUtil.outLogin();
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationUtils.class, "sAnimationState")).remove();
    }

    /** The stand-in server's config as the launch tests start from: pay switch on, no ads, no new version. */
    static void serverDefaults() throws Exception {
        StandInServer.start();
        StandInServer.configSwitch().addProperty("paySwitch", true);
        StandInServer.configSwitch().addProperty("needPay", false);
        StandInServer.configInfo().addProperty("versionCode", 1);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not within 10 s", condition.getAsBoolean());
    }

    /** The next activity that this one started, once it has started one. */
    static Intent nextStarted(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The content of the popup window shown last, or null when none is showing. */
    static View shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** A new server user, stored as the app's login. */
    static LoginBean loggedIn() throws Exception {
        StandInServer.start();
        LoginBean user = BackendTest.call((BaseObserver<LoginBean> o) -> ApiService.loginByCode("0", o)).data;
        SharedPrefUtil.saveLoginInfo(user);
        return user;
    }

    /**
     * The test's own call that makes a VIP: a new server user orders the first price, the test marks
     * that order paid at the stand-in server, and the user as the server then answers is stored.
     */
    static LoginBean vipUser() throws Exception {
        LoginBean user = loggedIn();
        BackendTest.call((BaseObserver<WxPayBean> o) -> ApiService.createOrder("1", o));
        assertTrue(StandInServer.markPaid(StandInServer.lastPrepayId()));
        LoginBean vip = BackendTest.call((BaseObserver<LoginBean> o) -> ApiService.getUserInfo(user.getUserId(), o)).data;
        assertTrue(vip.isVip());
        SharedPrefUtil.saveLoginInfo(vip);
        return vip;
    }
}
