/*
 * Checks the start path from SplashActivity to MainActivity under Robolectric: consent, remote
 * switches and info from StandInServer, the update prompt, the splash ad, the bottom tabs and the
 * silent re-login. Each test first runs freshApp and serverDefaults, so a switch changed by one
 * test does not carry into the next. Tests change configSwitch or configInfo before building the
 * splash that reads them. The agreed and mainAfterConfig helpers skip the consent dialog by saving
 * "flag" as true and wait until the splash has started its next screen.
 */
package com.news.wangyueche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalbelia.ad.csj.CsjSplashBottomLogoActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.yhxy.YhxyWebShowActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ad.AdConfig;
import api.ApiService;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.news.wangyueche.TestSupport.nextStarted;
import static com.news.wangyueche.TestSupport.until;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path from the launcher to the main screen (consent, remote config, update prompt, splash
 * ad, bottom tabs, silent re-login), through the app's own classes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void serverDefaults() throws Exception {
        TestSupport.freshApp();
        TestSupport.serverDefaults();
    }

    @Test
    public void consentAgreeGoesOnAndIsNotAskedAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tvMessage);
        // The consent message contains the app's name.
        assertTrue(message.getText().toString().contains(splash.getString(R.string.app_name)));

        // the link on 《用户协议》 opens the agreement page of the server
        Spanned text = (Spanned) message.getText();
        // The first clickable span of the message is taken as the agreement link; clicking it
        // starts YhxyWebShowActivity with the server's yhxy.html page as its url extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        Intent page = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(YhxyWebShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StandInServer.url() + "yhxy.html", page.getStringExtra("url"));
        // Building that activity shows that it loads the url into its WebView with mixed content
        // blocked.
        WebView web = Robolectric.buildActivity(YhxyWebShowActivity.class, page).setup().get().findViewById(R.id.webView);
        assertEquals(StandInServer.url() + "yhxy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Agreeing saves "flag" as true and then starts MainActivity.
        dialog.findViewById(R.id.tvBtnAgreed).performClick();
        assertTrue(SharedPrefUtil.getBoolean("flag", false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // A second splash adds no shown dialog, because the saved flag skips the consent.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentExitClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnExit).performClick();
        // Exiting finishes the splash and leaves "flag" unset, so the consent is asked again on
        // the next start.
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefUtil.getBoolean("flag", false));
    }

    @Test
    public void payOnShowsFourTabsAndPayOffThree() {
        // With the default paySwitch the bottom bar has four children, and turning the switch off
        // leaves three.
        assertEquals(4, mainAfterConfig().binding.pnv.getChildCount());
        StandInServer.configSwitch().addProperty("paySwitch", false);
        assertEquals(3, mainAfterConfig().binding.pnv.getChildCount());
    }

    @Test
    public void aChangedPaySwitchLogsOut() {
        // A saved login with a user id comes first; after the splash reads paySwitch as false, the
        // login is cleared and the new switch value is stored as false.
        LoginBean user = new LoginBean();
        user.setUserId("1");
        SharedPrefUtil.saveLoginInfo(user);
        StandInServer.configSwitch().addProperty("paySwitch", false);
        agreed();
        assertFalse(SharedPrefUtil.getLoginInfo().isLogin());
        assertFalse(SharedPrefUtil.getBoolean("paySwitch", true));
    }

    @Test
    public void anUpdatePromptHoldsTheSplashUntilAnswered() throws Exception {
        // A server versionCode of 2 leads the splash to the update prompt instead of moving on.
        StandInServer.configInfo().addProperty("versionCode", 2);
        SharedPrefUtil.saveBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString().startsWith("检测到新版本"));
        // Sleeping and then idling the main looper lets any delayed step of the splash run; while
        // the prompt is still open, no activity may have been started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // On this prompt tvBtnExit reads 下次再说 and lets the start continue to MainActivity.
        TextView later = prompt.findViewById(R.id.tvBtnExit);
        assertEquals("下次再说", later.getText().toString());
        later.performClick();
        assertFalse(prompt.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void updateNowDownloadsTheApkAndOpensTheInstaller() {
        StandInServer.configInfo().addProperty("versionCode", 2);
        SharedPrefUtil.saveBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tvBtnCancel starts the download; once it is done, an install Intent with the APK MIME
        // type is started, and the file, named after versionCode 2 under DownloadUtils' path, is
        // not empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnCancel).performClick();

        until(() -> shadowOf(splash.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(com.dalbelia.basemodule.utils.DownloadUtils.getPath(splash) + "2.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void theSplashAdRunsThenMain() {
        // With needPay on, the splash starts the ad screen for a result with AdConfig.REQUEST_CODE
        // before going to the main screen.
        StandInServer.configSwitch().addProperty("needPay", true);
        SplashActivity splash = agreed();
        ShadowActivity.IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(CsjSplashBottomLogoActivity.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals(AdConfig.REQUEST_CODE, ad.requestCode);

        Activity adScreen = Robolectric.buildActivity(CsjSplashBottomLogoActivity.class, ad.intent).setup().get();
        // Six seconds of main-looper time lets the ad screen finish on its own; the splash then
        // receives RESULT_CANCELED and still goes to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(adScreen.isFinishing());
        shadowOf(splash).receiveResult(ad.intent, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withAdsOffTheSplashGoesStraightToMain() {
        // With needPay left at its default, no ad screen is started and the first Intent is
        // MainActivity.
        SplashActivity splash = agreed();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSilentReLoginStoresTheServersUser() throws Exception {
        // The server's user for code "0" is fetched first. A stale local login holding only that
        // user id then makes MainActivity log in again, and the wait ends once the stored
        // createTime matches the server's.
        LoginBean server = BackendTest.call((BaseObserver<LoginBean> o) -> ApiService.loginByCode("0", o)).data;
        LoginBean stale = new LoginBean();
        stale.setUserId(server.getUserId());
        SharedPrefUtil.saveLoginInfo(stale);

        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> server.getCreateTime().equals(SharedPrefUtil.getLoginInfo().getCreateTime()));
        // The stored name comes from the server's answer, not from the stale login.
        assertEquals(server.getName(), SharedPrefUtil.getLoginInfo().getName());
    }

    /** A splash whose agreement is accepted, once the config has been handled. */
    private static SplashActivity agreed() {
        SharedPrefUtil.saveBoolean("flag", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the started Intent in place, so mainAfterConfig and the tests can still take
        // it with nextStarted.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private static MainActivity mainAfterConfig() {
        // Builds MainActivity with the Intent the splash started, so the tab count reflects the
        // switches the splash stored.
        Intent main = nextStarted(agreed());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
