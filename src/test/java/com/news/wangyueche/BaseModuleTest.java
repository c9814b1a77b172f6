/*
 * Exercises base-library helpers by calling them directly or through small concrete subclasses
 * declared here: Host (a bare screen), Camera, Page, and Login. The server is started once for the
 * class and TestSupport.freshApp runs before each test. Asynchronous work is awaited by polling
 * with TestSupport.until, and answer wraps HttpUtil and WxHttpUtil callbacks so each call can be
 * waited on. Tests share the server's configInfo object, so the update test sets versionCode back
 * after use. The events list fills only while the login test has this instance registered with
 * EventBus.
 */
package com.news.wangyueche;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseCameraActivity;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.FileBean;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofitHelp;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.MarketManager;
import com.dalbelia.basemodule.utils.MediaHelp;
import com.dalbelia.basemodule.utils.PermissionUtils;
import com.dalbelia.basemodule.utils.RSAUtil;
import com.dalbelia.basemodule.utils.RecorderHelp;
import com.dalbelia.basemodule.widget.ClearEditText;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;
import com.dalbelia.basemodule.widget.MessageDialog;
import com.dalbelia.basemodule.widget.SimpleDividerItemDecoration;
import com.dalbelia.user.BaseUserLoginActivity;
import com.dalbelia.yhxy.YhxyWebShowActivity;
import com.pay.wx.utils.WxHttpUtil;
import com.pay.wx.utils.WxPayBuild;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Consumer;

import app.wxpay.WxPayHelper;
import event.UserLoginEvent;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

import static com.news.wangyueche.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base library's parts that no screen uses yet, called as a caller would call them: camera,
 * recorder and player on Robolectric's devices, dialogs and widgets, the abstract login screen, the
 * HTTP helpers against the stand-in server, and the utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModuleTest {

    /** The smallest screen on the base class; it hands its results to PermissionUtils as the helper asks. */
    public static class Host extends BaseActivity {
        /**
         * The FrameLayout returned as content, kept so tests can attach pagers, fields, lists and
         * images to a live screen.
         */
        FrameLayout root;

        @Override
        public int getContentView() {
            // No layout id; the content is built in code by getContentBindingView.
            return 0;
        }

        @Override
        public View getContentBindingView() {
            // Assigning while returning makes the field and the screen's content the same
            // FrameLayout.
            return root = new FrameLayout(this);
        }

        @Override
        public void init() {
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // super runs first, then the result goes to PermissionUtils; without this forward the
            // folder-picker and install-settings results never reach the callbacks, and the
            // permission test's list would stop growing.
            super.onActivityResult(requestCode, resultCode, data);
            PermissionUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Camera screen whose only view is the preview; it records where the base class says the photo
     * went.
     */
    public static class Camera extends BaseCameraActivity {
        TextureView preview;
        /**
         * Null until takePhotoCallback runs; the camera test polls for it to become non-null.
         */
        String saved;

        @Override
        public int getContentView() {
            return 0;
        }

        @Override
        public View getContentBindingView() {
            return preview = new TextureView(this);
        }

        @Override
        public void init() {
        }

        @Override
        public TextureView getTextureView() {
            // Hands the base class the same TextureView that is the content.
            return preview;
        }

        @Override
        public void takePhotoCallback(String savePath) {
            saved = savePath;
        }
    }

    /** A page that loads on its first resume, as BaseFragment recommends. */
    public static class Page extends BaseFragment {
        /**
         * Counts lazyLoadResume calls; the pager test expects exactly 1.
         */
        int loads;

        @Override
        public int getContentView() {
            return 0;
        }

        @Override
        public View getContentBindingView() {
            return new View(getContext());
        }

        @Override
        public void initData() {
        }

        @Override
        public void initView(View view) {
        }

        @Override
        public void lazyLoadResume() {
            loads++;
        }
    }

    /**
     * Login screen that only counts how many clicks the base class lets through to onLoginClick.
     */
    public static class Login extends BaseUserLoginActivity {
        int clicks;

        @Override
        public void onLoginClick() {
            clicks++;
        }
    }

    /** An answer of HttpUtil or WxHttpUtil. */
    static class Answer implements HttpUtil.HttpRequestCallback, WxHttpUtil.HttpRequestCallback {
        /**
         * volatile so a value written by a callback on another thread is seen by the polling loop.
         */
        volatile String success, fail;
        /**
         * answer waits on this alone, so success or fail must already be set when complete runs
         * for the test to read it.
         */
        volatile boolean done;

        @Override
        public void success(String json) {
            success = json;
        }

        @Override
        public void fail(String message) {
            fail = message;
        }

        @Override
        public void complete() {
            done = true;
        }
    }

    /**
     * Filled by onLogin only between register and unregister in the login test.
     */
    private final List<UserLoginEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(UserLoginEvent event) {
        events.add(event);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void theCameraPreviewsAndWritesACaptureToItsFile() {
        // A back-facing camera offering two output sizes; the capture below is expected at
        // 1280x720, not 640x480.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 480)).build());
        // Registered as camera id "0" with the shadow CameraManager, which is what the screen will
        // find when it opens a camera.
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);

        // Granted before setup so opening the camera is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera camera = Robolectric.buildActivity(Camera.class).setup().get();
        // the flash pressed before the camera has opened switches nothing
        assertTrue(camera.changeFlash());
        // Tells the listener the base class installed that a portrait 720x1280 surface is ready;
        // the idle that follows runs what that call posted.
        camera.preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        // A path under the app's external files folder in a photo subfolder, set as the output
        // before the shot.
        File photo = new File(camera.getExternalFilesDir(null), "photo/shot.jpg");
        camera.setOutPath(photo.getPath());
        camera.takePhoto();
        // takePhoto finishes asynchronously; the callback setting saved marks the end.
        until(() -> camera.saved != null);

        assertEquals(photo.getPath(), camera.saved);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the JPEG header into outWidth and outHeight, so the check shows a real
        // 1280x720 landscape image was written even though the surface was portrait.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), size);
        assertEquals(1280, size.outWidth);
        assertEquals(720, size.outHeight);
    }

    @Test
    public void aRecordingAndAPlaybackStartAndStop() {
        Host host = host();
        String voice = new File(host.getCacheDir(), "voice.3gp").getPath();
        RecorderHelp.startRecord(voice);
        // Read from RecorderHelp's static field mMediaRecorder by reflection, so its shadow can
        // report state, source and output path.
        MediaRecorder recorder = ReflectionHelpers.getStaticField(RecorderHelp.class, "mMediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        assertEquals(voice, shadowOf(recorder).getOutputPath());
        // stopRecord hands back the path it recorded to and leaves the recorder released.
        assertEquals(voice, RecorderHelp.stopRecord());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());

        String song = new File(host.getCacheDir(), "song.mp3").getPath();
        // a player that refuses calls in the wrong state, as a device's does
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Registers a 60000 ms clip for the song's path; the late file below shows that a path
        // without such info fails to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<String> heard = new ArrayList<>();
        MediaHelp player = MediaHelp.getInstance(host, new MediaHelp.IMediaHelpCallback() {
            @Override
            public void playStart() {
                heard.add("start");
            }

            @Override
            public void playProgress(long progress) {
                heard.add("progress");
            }

            @Override
            public void playComplete() {
                heard.add("complete");
            }
        });
        player.playMedia(song, 0);
        // Polls until a progress report has arrived; by then start must be the first event heard.
        until(() -> heard.contains("progress"));
        assertTrue(player.isPlay());
        assertEquals("start", heard.get(0));
        player.stopMedia();
        assertFalse(player.isPlay());
        // Playing the same path after stopMedia starts again.
        player.playMedia(song, 0);
        assertTrue(player.isPlay());
        player.stopMedia();

        // a file that failed to load is loaded again when it is asked for again
        String late = new File(host.getCacheDir(), "late.mp3").getPath();
        // No media info exists yet for this path, so loading fails and nothing plays.
        player.playMedia(late, 0);
        assertFalse(player.isPlay());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(late), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // After registration the same path plays, so the helper does not reuse its failed attempt.
        player.playMedia(late, 0);
        assertTrue(player.isPlay());
        player.stopMedia();
    }

    @Test
    public void eachDialogsButtonsDoTheirPart() {
        Host host = host();
        List<String> taps = new ArrayList<>();
        MessageDialog message = new MessageDialog(host).setTitle("提示").setMessage("确定删除吗？")
                .setLeftBtn("取消", v -> taps.add("left")).setRightBtn("删除", v -> taps.add("right"));
        message.show();
        assertEquals("确定删除吗？", ((TextView) message.findViewById(R.id.tvMessage)).getText().toString());
        // The recorded order shows tvBtnExit is the left button and tvBtnCancel the right one.
        message.findViewById(R.id.tvBtnExit).performClick();
        message.findViewById(R.id.tvBtnCancel).performClick();
        assertEquals(Arrays.asList("left", "right"), taps);

        LoadingDialog loading = new LoadingDialog(host);
        loading.showLoadView("正在下载...");
        assertTrue(loading.isShowing());
        loading.hideLoadView();
        assertFalse(loading.isShowing());

        ExitDialog exit = new ExitDialog(host);
        exit.show();
        // Cancel only dismisses the dialog; the host stays open.
        exit.findViewById(R.id.tvBtnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(host.isFinishing());
        exit.show();
        // Exit finishes the host and kills the process, which Robolectric records instead of
        // ending the test run.
        exit.findViewById(R.id.tvBtnExit).performClick();
        assertTrue(host.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void theDataFolderGrantIsAskedForOnceAndKeptAndTheInstallGrantReported() {
        Host host = host();
        List<Boolean> granted = new ArrayList<>();
        // The first request shows an asking dialog; closing it reports false.
        PermissionUtils.startForRoot(host, granted::add);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.imgClose).performClick();
        assertFalse(ask.isShowing());
        assertEquals(Arrays.asList(false), granted);

        PermissionUtils.startForRoot(host, granted::add);
        // Picking the Download folder with only read access reports false: the grant must be the
        // right folder with read and write.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnEnter).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(Arrays.asList(false, false), granted);

        PermissionUtils.startForRoot(host, granted::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnEnter).performClick();
        picker = shadowOf(host).getNextStartedActivityForResult();
        // The picker opened is the system document-tree chooser.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Intent folder = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The Android/data tree with read and write flags reports true.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, folder);
        assertEquals(Arrays.asList(false, false, true), granted);

        int dialogs = ShadowDialog.getShownDialogs().size();
        // A fourth request reports true at once and shows no new dialog, as the unchanged dialog
        // count proves.
        PermissionUtils.startForRoot(host, granted::add);
        assertEquals(Arrays.asList(false, false, true, true), granted);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // With installs not allowed the helper opens the unknown-sources settings screen.
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(false);
        PermissionUtils.requestInstallPermissionWithO(host, granted::add);
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Allowed before the result returns, so the check made on return reports true.
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(false, false, true, true, true), granted);
    }

    @Test
    public void aPagersCurrentPageLoadsOnItsFirstResume() {
        Host host = host();
        Page page = new Page();
        ViewPager pager = new ViewPager(host);
        // FragmentPagerAdapter places its pages into the pager by the pager's id, so the pager
        // needs a real one.
        pager.setId(View.generateViewId());
        // the adapter hands the current page its visible hint before the page resumes
        pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // Attaching to the live screen lets the pager lay out and ask the adapter for its page.
        host.root.addView(pager);
        until(page::isResumed);
        // One load, although the page both got its visible hint and resumed.
        assertEquals(1, page.loads);
    }

    @Test
    public void fileBeansSortLatestFirstByTheirGivenTimes() throws IOException {
        // Both beans name the same file, so only the times passed in can order them.
        File file = File.createTempFile("note", ".txt");
        FileBean earlier = new FileBean(file.getPath(), java.sql.Timestamp.valueOf("2024-05-01 10:00:00").getTime());
        FileBean later = new FileBean(file.getPath(), java.sql.Timestamp.valueOf("2024-05-02 10:00:00").getTime());
        List<FileBean> files = new ArrayList<>(Arrays.asList(earlier, later));
        Collections.sort(files);
        // The later time sorts first, so comparison uses the given times in descending order.
        assertEquals(Arrays.asList(later, earlier), files);
    }

    @Test
    public void theClearButtonEmptiesItsFieldAndTheDividerSpacesTheRows() {
        Host host = host();
        ClearEditText phone = new ClearEditText(host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A divider 6 px tall between rows.
        list.addItemDecoration(new SimpleDividerItemDecoration(host, 6));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new TextView(parent.getContext());
                // Rows 40 px tall, so three rows fit in the 300 px list.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        host.root.addView(phone, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        host.root.addView(list, new FrameLayout.LayoutParams(300, 300));
        phone.requestFocus();
        // Focus plus text makes the clear icon appear in the right-hand compound drawable slot,
        // index 2.
        phone.setText("13800000000");
        // Waits until the field has a width and all three rows are laid out.
        until(() -> phone.getWidth() > 0 && list.getChildCount() == 3);

        // With the first row at top 0: bottom 40, and the next row's top is 40 + 6 = 46.
        assertEquals(list.getChildAt(0).getBottom() + 6, list.getChildAt(1).getTop());
        assertNotNull(phone.getCompoundDrawables()[2]);
        // x lands on the centre of the clear icon: field width minus right padding minus half the
        // icon's width.
        float x = phone.getWidth() - phone.getPaddingRight() - phone.getCompoundDrawables()[2].getBounds().width() / 2f;
        // An ACTION_UP there empties the field, and the empty field drops the icon.
        phone.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, phone.getHeight() / 2f, 0));
        assertEquals("", phone.getText().toString());
        assertNull(phone.getCompoundDrawables()[2]);
    }

    @Test
    public void theLoginScreenNeedsTheAgreementAndReportsItsResult() {
        // Registered so the login event lands in events.
        EventBus.getDefault().register(this);
        List<Boolean> results = new ArrayList<>();
        // The static callback is set before the screen is built and receives the login result.
        BaseUserLoginActivity.callback = results::add;
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        View button = login.findViewById(R.id.tvBtnLogin);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        // Two clicks with the agreement ticked reach onLoginClick once.
        button.performClick();
        button.performClick();
        assertEquals(1, login.clicks);
        // finishLogin(true) finishes the screen with isLogin true in the result, tells the
        // callback true and posts a TYPE_LOGIN event.
        login.finishLogin(true);
        assertTrue(login.isFinishing());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("isLogin", false));
        assertEquals(Arrays.asList(true), results);
        assertEquals(UserLoginEvent.TYPE_LOGIN, events.get(0).type);
        // Unregistered so events from later screens do not reach this test instance.
        EventBus.getDefault().unregister(this);

        Login other = Robolectric.buildActivity(Login.class).setup().get();
        // Without the agreement ticked the click does not reach onLoginClick; a toast asks for the
        // agreement instead.
        other.findViewById(R.id.tvBtnLogin).performClick();
        assertEquals(0, other.clicks);
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        other.findViewById(R.id.tvYhxy).performClick();
        Intent page = shadowOf(other).getNextStartedActivity();
        assertEquals(YhxyWebShowActivity.class.getName(), page.getComponent().getClassName());
        // The agreement page is the server's yhxy.html.
        assertEquals(StandInServer.url() + "yhxy.html", page.getStringExtra("url"));
        other.findViewById(R.id.imgBtnBack).performClick();
        // The default passed is true, so reading false proves back put isLogin false into the
        // result.
        assertFalse(shadowOf(other).getResultIntent().getBooleanExtra("isLogin", true));
    }

    @Test
    public void httpUtilCarriesRsaParametersToTheServerAndReportsFailures() throws Exception {
        Host host = host();
        LoginBean user = TestSupport.loggedIn();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getUserId());
        // The parameters are encrypted by RSAUtil.autoEncrypt and sent as a JSON body.
        String body = new JSONObject(RSAUtil.autoEncrypt(params)).toString();
        Answer login = answer(a -> HttpUtil.basePost(host, StandInServer.url() + "app/api/users/login", RequestBody.create(MediaType.parse("application/json"), body), a));
        JSONObject reply = new JSONObject(login.success);
        assertEquals(0, reply.getInt("code"));
        // The reply's data field is URL-encoded ciphertext: decode first, then decrypt.
        JSONObject data = new JSONObject(RSAUtil.decrypt(URLDecoder.decode(reply.getString("data"), "UTF-8")));
        assertEquals(user.getUserId(), data.getString("userId"));
        // autoSignEncrypt puts the fields plus a sign of 32 upper-case hex characters inside the
        // encrypted parameter.
        JSONObject signed = new JSONObject(RSAUtil.decrypt((String) RSAUtil.autoSignEncrypt(params).get("parameter")));
        assertEquals(user.getUserId(), signed.getString("userId"));
        assertTrue(signed.getString("sign").matches("[0-9A-F]{32}"));

        assertTrue(answer(a -> HttpUtil.baseGet(host, StandInServer.url() + "yszc.html", a)).success.contains("隐私政策"));
        // The overload without a screen reports a 404 as fail with the status text.
        assertEquals("Not Found", answer(a -> HttpUtil.basePost(StandInServer.url() + "app.apk", null, a)).fail);
        assertEquals("Not Found", answer(a -> HttpUtil.baseGet(host, StandInServer.url() + "app.apk", a)).fail);
        // A refused connection yields some failure message; its wording is not fixed.
        assertNotNull(answer(a -> HttpUtil.baseGet(host, unreachable(), a)).fail);
        // a release build writes no header or body to the log
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());

        // a later call from a closing screen leaves the earlier call's answer to its own screen
        Host closing = host();
        // The closing screen is finished before its own call starts.
        closing.finish();
        Answer first = new Answer();
        HttpUtil.basePost(host, StandInServer.url() + "app/api/config", null, first);
        HttpUtil.basePost(closing, StandInServer.url() + "app/api/config", null, new Answer());
        // Only the first screen's answer is waited for; the closing screen's answer is not
        // checked.
        until(() -> first.done);
    }

    @Test
    public void retrofitLoginFindsTheUserOrReportsTheRefusal() throws Exception {
        LoginBean user = TestSupport.loggedIn();
        // This helper takes a numeric id, so the string id is parsed; its data arrives untyped,
        // here as a Map.
        BackendTest.Result<Object> found = BackendTest.call((BaseObserver<Object> o) -> HttpRetrofitHelp.login(Integer.parseInt(user.getUserId()), o));
        assertEquals(user.getUserId(), ((Map<?, ?>) found.data).get("userId"));

        // A refusal carries the server's code 1 and message, as through ApiService.
        BackendTest.Result<Object> refused = BackendTest.call((BaseObserver<Object> o) -> HttpRetrofitHelp.login(99999999, o));
        assertEquals(Integer.valueOf(1), refused.code);
        assertEquals("用户不存在", refused.message);
    }

    @Test
    public void theUpdateCheckByUrlPromptsOrOffersARetry() {
        // The server now reports version 2 named 1.1, newer than the app, so a prompt appears.
        StandInServer.configInfo().addProperty("versionCode", 2);
        StandInServer.configInfo().addProperty("versionName", "1.1");
        Host host = host();
        List<String> answers = new ArrayList<>();
        AutoUpDataUtil.checkUpData(host, StandInServer.url() + "update.json", false, (ok, message) -> answers.add(ok + " " + message));
        until(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog);
        // Set back once the prompt is up, so later checks against the server find no newer
        // version.
        StandInServer.configInfo().addProperty("versionCode", 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString().startsWith("检测到新版本 1.1"));
        // tvBtnExit here is the "later" choice: the callback gets true with that message.
        prompt.findViewById(R.id.tvBtnExit).performClick();
        assertEquals(Arrays.asList("true 下次再说"), answers);

        // A failed lookup offers a retry in an AlertDialog instead of the prompt.
        AutoUpDataUtil.checkUpData(host, unreachable(), false, (ok, message) -> answers.add(ok + " " + message));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(retry).getMessage().toString().startsWith("查询更新信息失败"));
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the callback posted by the negative button, which reports false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("true 下次再说", "false 未查询到更新信息"), answers);
    }

    @Test
    public void wxHttpUtilReadsTheEnvelopeAndWxPayBuildSignsTheOrder() {
        Host host = host();
        // get returns the raw envelope text, here with code 0.
        assertTrue(answer(a -> WxHttpUtil.get(host, StandInServer.url() + "app/api/config", a)).success.contains("\"code\":0"));
        // A post needing a login fails with the server's message instead of an HTTP error.
        assertEquals("请先登录", answer(a -> WxHttpUtil.post(host, StandInServer.url() + "app/api/messages", new FormBody.Builder().build(), a)).fail);
        assertTrue(answer(a -> WxHttpUtil.basePost(StandInServer.url() + "app/api/vip/prices", null, a)).success.contains("\"data\""));
        assertNotNull(answer(a -> WxHttpUtil.basePost(host, unreachable(), null, a)).fail);
        // A 404 comes back as the status text, as with HttpUtil.
        assertEquals("Not Found", answer(a -> WxHttpUtil.baseGet(host, StandInServer.url() + "app.apk", a)).fail);

        // Order number, body text, total fee 1800 and notify URL; the nonce is generated and read
        // back below.
        WxPayBuild order = new WxPayBuild(host, "WX1001", "VIP", 1800, StandInServer.url() + "notify");
        // TreeMap keeps keys in sorted order; the sign matches only if it covers exactly these
        // eight fields and values, with body being the app name, a hyphen and the given text.
        SortedMap<Object, Object> fields = new TreeMap<>();
        fields.put("appid", WxPayHelper.appId);
        fields.put("body", LazyUtils.getAppName(host) + "-VIP");
        fields.put("mch_id", WxPayHelper.partnerId);
        fields.put("nonce_str", order.getNonce_str());
        fields.put("notify_url", StandInServer.url() + "notify");
        fields.put("out_trade_no", "WX1001");
        fields.put("total_fee", 1800);
        fields.put("trade_type", "APP");
        assertEquals(WxPayHelper.createSign(fields), order.sign());
    }

    @Test
    public void glideShowsTheImageCroppedWithRoundCorners() {
        Host host = host();
        ImageView avatar = new ImageView(host);
        // A 120x80 slot: the bitmap shown must match it exactly, cropped with 16 px corners.
        host.root.addView(avatar, new FrameLayout.LayoutParams(120, 80));
        GlideUtils.loadBitmap(host, com.dalbelia.basemodule.R.drawable.tx1, 16f, avatar);
        until(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(80, shown.getHeight());
        // The loaded bitmap uses ARGB_4444, two bytes per pixel.
        assertEquals(Bitmap.Config.ARGB_4444, shown.getConfig());
    }

    @Test
    public void gsonReadsPagesAndFallsBackToAnEmptyObject() {
        // userId comes as the number 7 in one entry and the string "8" in the other; both read
        // back as strings.
        HttpResult<PageResult<LoginBean>> page = GsonUtils.fromJsonPagerList(new StringReader(
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"total\":12,\"list\":[{\"userId\":7,\"name\":\"张三\"},{\"userId\":\"8\"}]}}"), LoginBean.class);
        assertTrue(page.isSuccess());
        assertEquals(12, page.getData().getTotal());
        assertEquals("7", page.getData().getList().get(0).getUserId());
        assertEquals("张三", page.getData().getList().get(0).getName());
        assertEquals("8", page.getData().getList().get(1).getUserId());
        // Non-JSON input yields an empty object and an empty list instead of throwing.
        assertNotNull(GsonUtils.fromJson("<html>", LoginBean.class));
        assertEquals(0, GsonUtils.fromJsonList("<html>", LoginBean.class).size());
    }

    @Test
    public void theMarketOpensThisAppsPage() {
        Host host = host();
        MarketManager.toAutoMarket(host, host.getPackageName());
        Intent market = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + host.getPackageName(), market.getDataString());
        assertTrue(MarketManager.isPackageExist(host, host.getPackageName()));
        // Only packages installed in the test environment are found; this store package is not.
        assertFalse(MarketManager.isPackageExist(host, "com.xiaomi.market"));
    }

    private static Host host() {
        // Every call builds a fresh screen through the whole setup.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Makes the call and runs the main looper until its callback has completed. */
    private static Answer answer(Consumer<Answer> call) {
        // If the utility never calls complete, done stays false and the wait does not succeed.
        Answer answer = new Answer();
        call.accept(answer);
        until(() -> answer.done);
        return answer;
    }

    /** A URL on this machine where nothing listens. */
    private static String unreachable() {
        // Port 0 lets the system pick a free port; the socket closes on leaving the try, so the
        // URL points where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
