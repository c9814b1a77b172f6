/*
 * Robolectric tests that drive the real activities and fragments through clicks and check what the
 * screens show, what they start and what StandInServer holds afterwards. Each test enters through
 * main(), which runs the splash screen and builds the MainActivity it starts. The helpers page,
 * settings and weChatLogin move between screens the way a user would. TestSupport.until waits on a
 * condition so that server calls and WeChatApp callbacks can finish before the assertions run.
 */
package com.news.wangyueche;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.dalbelia.ad.csj.CsjStyleSetActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.yhxy.YhxyAboutActivity;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.activity.CollectActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.LoginHwWxActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.MessageActivity;
import com.news.wangyueche.ui.activity.SetUpActivity;
import com.news.wangyueche.ui.activity.SplashActivity;
import com.news.wangyueche.ui.activity.StatisticsActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.ui.fragment.MyFragment;
import com.news.wangyueche.ui.fragment.VipFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import api.ApiService;

import app.ui.dialog.AccountDeleteDialog;
import app.wxpay.WxPayHelper;
import bean.ExamBean;
import bean.QuestionBean;
import bean.VersionBean;
import standin.StandInServer;
import standin.WeChatApp;

import static com.news.wangyueche.TestSupport.nextStarted;
import static com.news.wangyueche.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from the My page, the 会员 tab and the VIP page, against the stand-in server and
 * the WeChat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before each test. The tests rely on it to start logged out unless they log in
     * themselves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        TestSupport.serverDefaults();
    }

    @Test
    public void theMyPageShowsTheLocalStudyAndTheStoredVip() throws Exception {
        LoginBean vip = TestSupport.vipUser();
        MainActivity main = main();
        // Two exams scored 90 and 85 give the count 2次 and an average of 87.5, shown as 87.
        MyApplication.daoSession.getExamBeanDao().insert(new ExamBean("2024-05-01", 90, 1500, "", 1));
        MyApplication.daoSession.getExamBeanDao().insert(new ExamBean("2024-05-02", 85, 1500, "", 1));
        QuestionLocalBeanDao questions = MyApplication.daoSession.getQuestionLocalBeanDao();
        List<QuestionBean> answered = questions.queryBuilder().limit(4).list();
        // Marks four questions as answered, three with status 1 and one with status 2. The
        // expected 4 answered and 75.0% count only the status-1 rows as correct.
        for (int i = 0; i < 4; i++) {
            answered.get(i).setStatus(i < 3 ? 1 : 2);
            questions.update(answered.get(i));
        }
        VersionBean version = MyApplication.daoSession.getMyVersionBeanDao().loadAll().get(0);
        // Sets 3725 seconds of study, shown as 01:02:05. Divided over 4 answered questions that is
        // 931.25, shown as 931.3s.
        version.setTime(3725);
        MyApplication.daoSession.getMyVersionBeanDao().update(version);

        // Index 3 of the main pager is the My page.
        MyFragment my = page(main, 3);
        assertEquals("2次", my.binding.tvKsNum.getText().toString());
        assertEquals("87", my.binding.tvPj.getText().toString());
        assertEquals("4", my.binding.tvDts.getText().toString());
        assertEquals("75.0%", my.binding.tvZqlNum.getText().toString());
        assertEquals("01:02:05", my.binding.tvTime.getText().toString());
        assertEquals("931.3s", my.binding.tvSd.getText().toString());
        assertNotEquals("登录/注册", my.binding.loginBt.getText().toString());
        assertNotEquals("", my.binding.loginBt.getText().toString());
        assertEquals("会员到期时间：" + vip.getVipEndTime(), my.binding.loginDescribeTv.getText().toString());
    }

    @Test
    public void theMyPageButtonsOpenTheirScreens() {
        MainActivity main = main();
        MyFragment my = page(main, 3);
        assertEquals("登录/注册", my.binding.loginBt.getText().toString());
        // Each row pairs a button with the activity it must start. While logged out, both feedback
        // and customer service lead to the login screen.
        Object[][] buttons = {{my.binding.btSet, SetUpActivity.class}, {my.binding.btCollect, CollectActivity.class},
                {my.binding.btNoAnswer, HeadingActivity.class}, {my.binding.btCjd, StatisticsActivity.class},
                {my.binding.btMessage, MessageActivity.class}, {my.binding.btGxh, CsjStyleSetActivity.class},
                {my.binding.btFk, LoginHwWxActivity.class}, {my.binding.btKf, LoginHwWxActivity.class}};
        for (Object[] button : buttons) {
            ((View) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
        my.binding.btZc.performClick();
        // The rating button opens the market link for this package.
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted(main).getDataString());
        my.binding.btVip.performClick();
        // The VIP button switches the main pager to the VipFragment page at index 2 instead of
        // starting an activity.
        assertEquals(2, main.binding.mainVp.getCurrentItem());
    }

    @Test
    public void aWeChatLoginFromTheMyPageIsStored() throws Exception {
        MainActivity main = main();
        MyFragment my = page(main, 3);
        my.binding.loginBt.performClick();
        // Builds the login activity from the intent that the My page just started.
        LoginHwWxActivity login = Robolectric.buildActivity(LoginHwWxActivity.class, nextStarted(main)).setup().get();

        login.findViewById(R.id.tv_yhxy).performClick();
        assertEquals(StandInServer.url() + "yhxy.html", nextStarted(login).getStringExtra("url"));
        login.findViewById(R.id.tvBtnLogin).performClick();
        // Without the agreement ticked, tapping login only shows a toast.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        weChatLogin(login, "o-wang", "小王");
        // The nickname that WeChatApp returns becomes the stored login name.
        assertEquals("小王", SharedPrefUtil.getLoginInfo().getName());

        // Calling onResume again makes the page read the stored login afresh.
        my.onResume();
        assertEquals("小王", my.binding.loginBt.getText().toString());
        assertEquals("未开通会员", my.binding.loginDescribeTv.getText().toString());
    }

    @Test
    public void anUnpaidPurchaseFromTheVipTabLeavesTheUserNonVip() throws Exception {
        MainActivity main = main();
        VipFragment vip = page(main, 2);
        // The price list loads from the server, and the button text shows that the first of the
        // three prices is selected by default.
        until(() -> vip.priceAdapter.getData().size() == 3);
        assertEquals(3, ((GridLayoutManager) vip.binding.rvPrice.getLayoutManager()).getSpanCount());
        assertEquals("立即支付18元（1个月）", vip.binding.btSubmit.getText().toString());

        // logged out: login first, then the order goes on for this non-VIP user
        String before = StandInServer.lastPrepayId();
        vip.binding.btSubmit.performClick();
        weChatLogin(Robolectric.buildActivity(LoginHwWxActivity.class, nextStarted(main)).setup().get(), "o-li", "小李");
        until(() -> main.loadView == null && !Objects.equals(before, StandInServer.lastPrepayId()));
        // WeChatApp pays while the server never marks the order paid, so both the local login and
        // the server's user must stay non-VIP.
        WeChatApp.pay();
        assertFalse(StandInServer.isPaid(StandInServer.lastPrepayId()));
        assertFalse(SharedPrefUtil.getLoginInfo().isVip());
        LoginBean server = BackendTest.call((BaseObserver<LoginBean> o) ->
                ApiService.getUserInfo(SharedPrefUtil.getLoginInfo().getUserId(), o)).data;
        assertFalse(server.isVip());
    }

    @Test
    public void aPaidPurchaseMakesTheUserVipAndCallsTheGateBack() throws Exception {
        LoginBean user = TestSupport.loggedIn();
        MainActivity main = main();
        // An array holds the callback's answer because the lambda cannot assign a local variable;
        // null means the callback has not been called yet.
        Boolean[] result = {null};
        VipActivity.start(main, isVip -> result[0] = isVip);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, nextStarted(main)).setup().get();
        until(() -> vip.binding.rvPrice.getChildCount() == 3);
        // Picks the second price, at index 1.
        vip.binding.rvPrice.getChildAt(1).findViewById(R.id.parent).performClick();
        assertEquals("立即支付38元（3个月）", vip.binding.btSubmit.getText().toString());

        // Keeps the real api and swaps in a proxy that records each PayReq passed to sendReq and
        // forwards every call to the real api.
        IWXAPI wechat = WxPayHelper.api;
        List<PayReq> sent = new ArrayList<>();
        WxPayHelper.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((PayReq) args[0]);
            return method.invoke(wechat, args);
        });
        vip.binding.btSubmit.performClick();
        until(() -> vip.loadView == null);
        // the pay request carries the server's sign, made with the merchant key the app doesn't hold
        PayReq req = sent.get(0);
        // Rebuilds the signed fields under the parameter names the server signs, so the sign can
        // be recomputed and compared.
        Map<String, String> fields = new HashMap<>();
        fields.put("appid", req.appId);
        fields.put("noncestr", req.nonceStr);
        fields.put("package", req.packageValue);
        fields.put("partnerid", req.partnerId);
        fields.put("prepayid", req.prepayId);
        fields.put("timestamp", req.timeStamp);
        assertEquals(StandInServer.paySign(fields), req.sign);
        // The server marks the order paid before WeChatApp reports success, so the app's check
        // finds it paid.
        assertTrue(StandInServer.markPaid(StandInServer.lastPrepayId()));
        WeChatApp.pay();
        until(() -> result[0] != null);
        // A paid purchase calls the gate back with true and closes the VIP page.
        assertTrue(result[0]);
        assertTrue(vip.isFinishing());
        assertTrue(SharedPrefUtil.getLoginInfo().isVip());
        assertEquals(user.getUserId(), SharedPrefUtil.getLoginInfo().getUserId());
        // the selected price's 90 days
        long end = java.sql.Timestamp.valueOf(SharedPrefUtil.getLoginInfo().getVipEndTime()).getTime();
        assertEquals(90, Math.round((end - System.currentTimeMillis()) / 86400000.0));
    }

    @Test
    public void messagesAreListed() throws Exception {
        LoginBean user = TestSupport.loggedIn();
        // Puts one message for this user on the server, and the list must show its title and
        // content.
        StandInServer.addMessage(user.getUserId(), "系统通知", "题库已更新");
        MainActivity main = main();
        MyFragment my = page(main, 3);
        my.binding.btMessage.performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted(main)).setup().get();
        // until the row replaces the empty view shown while the list loads
        until(() -> messages.binding.rvMessage.getChildCount() == 1 && messages.binding.rvMessage.getChildAt(0).findViewById(R.id.tv_title) != null);
        TextView title = messages.binding.rvMessage.getChildAt(0).findViewById(R.id.tv_title);
        TextView text = messages.binding.rvMessage.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("系统通知", title.getText().toString());
        assertEquals("题库已更新", text.getText().toString());
    }

    @Test
    public void settingsLogOut() throws Exception {
        TestSupport.loggedIn();
        SetUpActivity setUp = settings();
        setUp.binding.btGywm.performClick();
        YhxyAboutActivity about = Robolectric.buildActivity(YhxyAboutActivity.class, nextStarted(setUp)).setup().get();
        // The about page shows the version as v 1.0.
        assertEquals("v 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        setUp.binding.btYszc.performClick();
        assertEquals(StandInServer.url() + "yszc.html", nextStarted(setUp).getStringExtra("url"));

        assertEquals(View.VISIBLE, setUp.binding.llLogin.getVisibility());
        // Logging out asks for confirmation, and the dialog's positive button confirms it. After
        // the login clears, the login section hides.
        setUp.binding.btTcLogin.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !SharedPrefUtil.getLoginInfo().isLogin());
        assertEquals(View.GONE, setUp.binding.llLogin.getVisibility());
    }

    @Test
    public void deleteAccountAfterTheCountdownAndTheTick() throws Exception {
        LoginBean user = TestSupport.loggedIn();
        SetUpActivity setUp = settings();
        // btLoginOut starts account deletion, not logout. Its dialog counts down from 10s with the
        // button disabled.
        setUp.binding.btLoginOut.performClick();
        AccountDeleteDialog dialog = (AccountDeleteDialog) ShadowDialog.getLatestDialog();
        until(() -> "10s".equals(dialog.btnLeft.getText().toString()));
        assertFalse(dialog.btnLeft.isEnabled());
        // The countdown runs in real time, so the test sleeps through most of it and then waits
        // for the rest.
        Thread.sleep(9000);
        until(() -> dialog.btnLeft.isEnabled());
        assertEquals("注销", dialog.btnLeft.getText().toString());

        // Without the agreement ticked, the tap is refused and the dialog stays open.
        dialog.btnLeft.performClick();
        assertEquals("请勾选同意后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.agreeCheckBox.setChecked(true);
        dialog.btnLeft.performClick();
        until(() -> !SharedPrefUtil.getLoginInfo().isLogin());
        assertEquals(View.GONE, setUp.binding.llLogin.getVisibility());
        // After deletion, the server no longer knows the user.
        assertEquals("用户不存在", BackendTest.call((BaseObserver<LoginBean> o) -> ApiService.getUserInfo(user.getUserId(), o)).message);
    }

    @Test
    public void feedbackFromCustomerServiceIsRefusedEmptyAndSent() throws Exception {
        LoginBean user = TestSupport.loggedIn();
        MainActivity main = main();
        MyFragment my = page(main, 3);
        my.binding.btKf.performClick();
        Intent form = nextStarted(main);
        assertEquals(YhxyFanKuiDetailActivity.class.getName(), form.getComponent().getClassName());
        YhxyFanKuiDetailActivity feedback = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class, form).setup().get();

        // Records the feedback count before submitting, so the new entry can be found at this
        // index.
        int sent = StandInServer.feedbacks().size();
        // Submitting with an empty description is refused.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        feedback.messageEdit.setText("第三章答案有误");
        feedback.contactEdit.setText("13800000000");
        // The second type button is posted as type 2.
        feedback.findViewById(R.id.rBtn2).performClick();
        // a refusal of the server is offered again, not thanked for
        StandInServer.feedbackDown(true);
        feedback.findViewById(R.id.btnSubmit).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog);
        ExitDialog retry = (ExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络异常，是否重新提交？", retry.getTvMessage().getText().toString());
        // The refused submit stored nothing on the server.
        assertEquals(sent, StandInServer.feedbacks().size());
        StandInServer.feedbackDown(false);
        // Tapping the retry dialog's cancel-side button resubmits, and this time the server
        // accepts it.
        retry.getTvBtnCancel().performClick();
        // Waits for a second, different ExitDialog, which is the thanks.
        until(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog && ShadowDialog.getLatestDialog() != retry);
        Map<String, String> posted = StandInServer.feedbacks().get(sent);
        assertEquals("第三章答案有误", posted.get("content"));
        assertEquals("2", posted.get("type"));
        assertEquals("13800000000", posted.get("contactInfo"));
        assertEquals(user.getUserId(), posted.get("userId"));
        ExitDialog thanks = (ExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("非常感谢您的支持，我们会尽快处理。", thanks.getTvMessage().getText().toString());
        thanks.getTvBtnCancel().performClick();
        // Closing the thanks dialog finishes the feedback screen.
        assertTrue(feedback.isFinishing());

        feedback.findViewById(R.id.llCall).performClick();
        // The call option opens a tel: intent for the support number, and the WeChat option copies
        // the support id to the clipboard.
        assertEquals("tel:" + BaseConstants.KF_TELL, shadowOf(feedback.getApplication()).getNextStartedActivity().getDataString());
        feedback.findViewById(R.id.llCallWx).performClick();
        assertEquals(BaseConstants.KF_WX, ClipboardUtils.getText().toString());
    }

    /** The VIP page's login: leaving it without logging in tells the caller, which cancels. */
    @Test
    public void leavingTheLoginScreenReportsNoLogin() throws Exception {
        MainActivity main = main();
        // The gate callback is ignored here; only the login screen's back behaviour is checked.
        VipActivity.start(main, isVip -> { });
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, nextStarted(main)).setup().get();
        vip.binding.loginBt.performClick();
        LoginHwWxActivity login = Robolectric.buildActivity(LoginHwWxActivity.class, nextStarted(vip)).setup().get();
        login.findViewById(R.id.imgBtnBack).performClick();
        assertTrue(login.isFinishing());
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipCannotDeleteTheAccount() throws Exception {
        TestSupport.vipUser();
        SetUpActivity setUp = settings();
        // Counts the dialogs shown before the tap, to prove that a VIP gets only a toast and no
        // deletion dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        setUp.binding.btLoginOut.performClick();
        assertEquals("会员暂不能注销", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** The app as it starts: the agreed splash, the config, then the main screen. */
    private static MainActivity main() {
        // With flag saved as true, the splash does not stop for agreement and starts the main
        // screen.
        SharedPrefUtil.saveBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T page(MainActivity main, int index) {
        // Switches the pager and waits until that fragment's view exists. The cast to the caller's
        // type is unchecked, so a wrong type fails with ClassCastException where the result is
        // used.
        main.setCurrentPage(index);
        until(() -> main.fragments.get(index).getView() != null);
        return (T) main.fragments.get(index);
    }

    private static SetUpActivity settings() {
        MainActivity main = main();
        MyFragment my = page(main, 3);
        // Settings are reached through the My page's set button, as a user would reach them.
        my.binding.btSet.performClick();
        return Robolectric.buildActivity(SetUpActivity.class, nextStarted(main)).setup().get();
    }

    /** The agreement ticked, the WeChat user signs in on this login screen, which closes. */
    private static void weChatLogin(LoginHwWxActivity login, String openid, String nickname) throws Exception {
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Taps login, then WeChatApp answers as the given user, and the screen finishing marks the
        // login as done.
        login.findViewById(R.id.tvBtnLogin).performClick();
        WeChatApp.login(openid, nickname);
        until(login::isFinishing);
    }
}
