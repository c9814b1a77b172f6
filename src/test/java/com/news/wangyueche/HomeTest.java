/*
 * Drives MainActivity's home tab under Robolectric against the bundled question database and
 * StandInServer. The tab covers picking or locating a city, the entry buttons, the question-bank
 * update popup and the answer and exam sync popups. Each test gets a fresh app in init and then
 * calls start(), which caches the home, national and area fragments that every other helper reads,
 * so start() must run before them. Database checks go through the DaoSession taken in init, and
 * they detach cached entities first wherever the app may have written rows behind the test's back.
 * What the server holds is read back with ApiService.sync through BackendTest.call.
 */
package com.news.wangyueche;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalbelia.basemodule.request.BaseObserver;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.news.wangyueche.bean.SyncQuestionBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.activity.ChapterActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.OrderPractiseActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.ui.activity.VoiceActivity;
import com.news.wangyueche.ui.fragment.AreaFragment;
import com.news.wangyueche.ui.fragment.HomeFragment;
import com.news.wangyueche.ui.fragment.MyFragment;
import com.news.wangyueche.ui.fragment.NationalFragment;
import com.news.wangyueche.ui.popup.SynchronizePopup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ApiService;
import app.db.DaoSession;
import bean.ExamBean;
import bean.QuestionBean;
import bean.VersionBean;
import standin.StandInServer;

import static com.news.wangyueche.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab as MainActivity hosts it: city and area, the national and area pages, the bank update
 * and the sync, on the bundled database and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Insert template for one question row: the three placeholders are id, text and chapter id,
     * and every other column is fixed, so each published row is a two-option question with the
     * same answer, type, difficulty and wrong rate. The test uses the int that publishBank returns
     * as the bank version carrying that row.
     */
    private static final String QUESTION = "INSERT INTO t_question (ID, QUESTION, OPTION_A, OPTION_B, CAPTER_ID, ANSWER, OPTION_TYPE, EXPLAINS, DIFFICULTY, WRONG_RATE) VALUES (?, ?, '对', '错', ?, 16, 0, '', 1, 0.1)";

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;
    private NationalFragment national;
    private AreaFragment area;
    /**
     * Taken from MyApplication.daoSession after freshApp in every init, so each test reads and
     * writes the session that call leaves in place.
     */
    private DaoSession db;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; each test then publishes its own bank versions or records on
        // it.
        StandInServer.start();
    }

    @Before
    public void init() {
        TestSupport.freshApp();
        db = MyApplication.daoSession;
    }

    @Test
    public void aPickedCityShowsItsLocalTabWithItsChapters() {
        start();
        // Before any city is picked, the local tab strip is hidden and its background is a
        // MaterialShapeDrawable filled with main_color.
        assertEquals(View.GONE, home.binding.tlTopic.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.main_color), ((MaterialShapeDrawable) home.binding.tlTopic.getBackground()).getFillColor().getDefaultColor());

        pickCity("北京");
        assertEquals(View.VISIBLE, home.binding.tlTopic.getVisibility());
        // Tab index 1 is the area page, and selecting it must move the pager to the same index.
        home.binding.tlTopic.getTabAt(1).select();
        assertEquals(1, home.binding.vpTopic.getCurrentItem());
        // The picked city's local chapters hold 10 questions, and none of them is answered on a
        // fresh database.
        assertEquals("共10题 已做0题", area.binding.tvTmNum.getText().toString());

        // a city without chapters of its own hides the strip and goes back to the national page
        pickCity("杭州");
        assertEquals(View.GONE, home.binding.tlTopic.getVisibility());
        assertEquals(0, home.binding.vpTopic.getCurrentItem());
    }

    @Test
    public void thePickerLocatesTheDeviceInItsCity() {
        // The permissions and the GPS fix are put in place before initSdks and start, so a fix is
        // already there when the picker asks for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.12);
        fix.setLongitude(113.27);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // as the splash does once the user has agreed to the privacy terms
        MyApplication.initSdks();
        start();

        home.binding.btArea.performClick();
        // Locating finishes asynchronously, so the test waits until both the address and the
        // visible local strip show the result; the area code checked next is the one the test
        // expects for that city.
        until(() -> "广州".equals(home.binding.tvAddress.getText().toString()) && home.binding.tlTopic.getVisibility() == View.VISIBLE);
        assertEquals("440100", home.areaCode);
    }

    @Test
    public void theFirstRunCopiesTheBankAndCountsIt() {
        start();
        // On the first run the bundled question table is copied into the local table, so the two
        // row counts are equal.
        assertEquals(db.getQuestionBeanDao().count(), db.getQuestionLocalBeanDao().count());
        // A fresh bank gives 70 questions, none answered, and with no exam stored the last score
        // reads 0.
        assertEquals("共70题 已做0题", national.binding.tvTmNum.getText().toString());
        assertEquals("上次模拟分：0分", national.binding.tvFsExam.getText().toString());

        // One answered question in chapter 401 and one stored exam, followed by a pause and
        // resume, show that the counts and the last score are read again on resume and not only
        // when the page is created.
        answer("401", 1);
        db.getExamBeanDao().insert(new ExamBean("2024-05-01", 45, 1200, "[]", 1));
        controller.pause().resume();
        assertEquals("共70题 已做1题", national.binding.tvTmNum.getText().toString());
        assertEquals("上次模拟分：45分", national.binding.tvFsExam.getText().toString());
    }

    @Test
    public void theEntryButtonsOpenTheirScreensTheAreaPageWithItsCode() throws Exception {
        start();
        // Without VIP, the national btNoAnswer entry goes to VipActivity, and so does the area one
        // below.
        national.binding.btNoAnswer.performClick();
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        pickCity("北京");
        home.binding.tlTopic.getTabAt(1).select();
        area.binding.btNoAnswer.performClick();
        assertEquals(VipActivity.class.getName(), next().getComponent().getClassName());
        // btMyNoAnswer is not gated: it opens its screen straight away with type 8.
        area.binding.btMyNoAnswer.performClick();
        assertEquals(8, next().getIntExtra("type", 0));

        // After vipUser, each of the four area buttons opens its own screen, and every Intent
        // carries the ProvinceCode that picking 北京 set; the loop keeps the last Intent, from
        // btNoAnswer, to check its type 3.
        TestSupport.vipUser();
        View[] buttons = {area.binding.btChapter, area.binding.btOrder, area.binding.btVoice, area.binding.btNoAnswer};
        Class<?>[] screens = {ChapterActivity.class, OrderPractiseActivity.class, VoiceActivity.class, HeadingActivity.class};
        Intent opened = null;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            opened = next();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("110000", opened.getStringExtra("ProvinceCode"));
        }
        assertEquals(3, opened.getIntExtra("type", 0));
    }

    @Test
    public void anUpdateIsDownloadedAndMerged() throws Exception {
        // Three bank versions are published in order: a new area chapter, a question in that
        // chapter, and a revised text for question 1 of chapter 401. The device is then set one
        // version before the first, so the update has to fetch and merge all three.
        int first = StandInServer.publishBank("INSERT INTO t_capter (_id, TITLE, AREA_CODE, CITY_CODE, CODE, TOTAL) VALUES (?, ?, ?, ?, ?, 1)",
                new Object[]{9001, "杭州市区域科目", "330100", "0571", "9001"});
        int second = StandInServer.publishBank(QUESTION, new Object[]{9101, "杭州的网约车须有本地许可", "9001"});
        // a question the bank already holds, in a new version
        int third = StandInServer.publishBank(QUESTION, new Object[]{1, "题目1（修订）", "401"});
        onVersion(first - 1);
        start();
        // The popup appears without a tap, once the version check on start has found newer banks.
        until(() -> home.updatePopup.isShowing());
        home.updatePopup.binding.btUpdata.performClick();
        // The wait needs both the finished message and the stored bank version equal to the last
        // published one. Otherwise the assertions could run while later versions are still being
        // merged.
        until(() -> "更新完成！".equals(home.updatePopup.binding.tvContent.getText().toString()) && currentVersion().getQuestionVersionCode() == third);
        // An id the bank already held takes the revised text.
        assertEquals("题目1（修订）", db.getQuestionLocalBeanDao().load(1L).getQuestion());

        QuestionBean merged = db.getQuestionLocalBeanDao().load(9101L);
        assertEquals("9001", merged.getCapterId());
        assertEquals("杭州市区域科目", db.getCapterBeanDao().load(9001L).getTitle());
        // 杭州 had no local chapters before; after the merge its area page counts the one new
        // question.
        pickCity("杭州");
        home.binding.tlTopic.getTabAt(1).select();
        assertEquals("共1题 已做0题", area.binding.tvTmNum.getText().toString());
    }

    @Test
    public void aFailedDownloadIsReportedNotMerged() throws Exception {
        int version = StandInServer.publishBank(QUESTION, new Object[]{9201, "丢失的题", "401"});
        // The file of the only newer version is removed from the server, so its download fails.
        StandInServer.loseBankFile(version);
        onVersion(version - 1);
        start();
        until(() -> home.updatePopup.isShowing());
        home.updatePopup.binding.btUpdata.performClick();

        // Once the popup closes, the toast reports the failure, the question is missing from the
        // local table and the stored bank version has stayed one below the published one.
        until(() -> !home.updatePopup.isShowing());
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
        assertNull(db.getQuestionLocalBeanDao().load(9201L));
        assertEquals(version - 1, currentVersion().getQuestionVersionCode());
    }

    @Test
    public void aSyncUploadsTheAnsweredQuestionsAndExams() throws Exception {
        TestSupport.loggedIn();
        start();
        QuestionBean answered = answer("402", 2);
        db.getExamBeanDao().insert(new ExamBean("2024-05-01", 45, 1200, "[]", 1));

        // A sync from the national page uploads the local answer and the exam, and the local sync
        // versionCode becomes 2.
        national.binding.btUpdata.performClick();
        until(() -> national.syncPopup.isShowing());
        assertEquals("已同步到服务器", national.syncPopup.binding.tvContent.getText().toString());
        assertEquals(2, currentVersion().getVersionCode());

        // The server keeps the answer's id, its status 2 and its position "1", and keeps the
        // exam's score of 45 and duration of 1200.
        SynchronousBean stored = serverRecords();
        assertEquals(answered.getId(), stored.getAnswerRecord().get(0).getId());
        assertEquals(2, stored.getAnswerRecord().get(0).getStatus());
        assertEquals("1", stored.getAnswerRecord().get(0).getPosition());
        assertEquals(45, stored.getTeamRecord().get(0).getScore());
        assertEquals(1200, stored.getTeamRecord().get(0).getDuration());
    }

    @Test
    public void aConflictTakenFromTheServerFillsTheLocalTables() throws Exception {
        // conflict() leaves records on the server that this device has never synced.
        Long id = conflict();
        // the exam went up from this device before, so it is stored here too
        db.getExamBeanDao().insert(new ExamBean(7L, "2024-05-02", 38, 1500, "[]", 0));
        pickCity("北京");
        home.binding.tlTopic.getTabAt(1).select();
        area.binding.btUpdata.performClick();
        until(() -> area.syncPopup.isShowing());
        // Because the server holds records that this device never synced, the sync asks which side
        // wins instead of uploading.
        assertEquals("服务器有历史数据是否覆盖", area.syncPopup.binding.tvContent.getText().toString());

        // btFwq takes the server's side.
        area.syncPopup.binding.btFwq.performClick();
        until(() -> !area.syncPopup.isShowing());
        assertEquals("已更新到本地", ShadowToast.getTextOfLatestToast());
        // Without detachAll, load could return the entity already cached in the session rather
        // than the row the import wrote.
        db.getQuestionLocalBeanDao().detachAll();
        QuestionBean imported = db.getQuestionLocalBeanDao().load(id);
        assertEquals(2, imported.getStatus());
        assertEquals(1, imported.getCollect());
        assertEquals("2", imported.getPosition());
        assertEquals("2024-05-02 09:00:00", imported.getAnswer_date());
        // Exam 7 is still the only exam and now holds the server's score and duration.
        assertEquals(1, db.getExamBeanDao().count());
        ExamBean exam = db.getExamBeanDao().load(7L);
        assertEquals(38, exam.getScore());
        assertEquals(1500, exam.getDuration());
        assertEquals(2, currentVersion().getVersionCode());
    }

    @Test
    public void aConflictKeptLocalGoesToTheServer() throws Exception {
        conflict();
        // The local answer is in chapter 403, while the server's answer is in chapter 404, so the
        // two sides differ.
        QuestionBean local = answer("403", 1);
        // Page 3 is the My tab, whose own sync button leads to the same popup flow.
        main.setCurrentPage(3);
        MyFragment my = (MyFragment) main.fragments.get(3);
        until(() -> my.getView() != null);
        my.binding.btUpdata.performClick();
        SynchronizePopup popup = my.syncPopup;
        until(popup::isShowing);

        // btBd keeps the local side. Afterwards the server holds exactly this device's one answer
        // and no exam, because the local exam table is empty.
        popup.binding.btBd.performClick();
        until(() -> "已同步到服务器".equals(popup.binding.tvContent.getText().toString()));
        assertEquals(2, currentVersion().getVersionCode());
        SynchronousBean stored = serverRecords();
        assertEquals(1, stored.getAnswerRecord().size());
        assertEquals(local.getId(), stored.getAnswerRecord().get(0).getId());
        assertEquals(0, stored.getTeamRecord().size());
    }

    /** MainActivity as the launcher opens it, once both pages of the home tab are built. */
    private void start() {
        // setup() runs the activity up to resume, but the home fragment builds its two pages
        // later, so the wait stops the fields below from being read while their views are still
        // null.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = (HomeFragment) main.fragments.get(0);
        until(() -> home.fragments != null && home.fragments.get(1).getView() != null && home.fragments.get(0).getView() != null);
        national = (NationalFragment) home.fragments.get(0);
        area = (AreaFragment) home.fragments.get(1);
    }

    /** Taps the address and picks the city from the picker's list, then waits for its POI search. */
    private void pickCity(String name) {
        // The picker is a dialog, and its ListView is found by walking the dialog's decor view.
        // Clicking the row whose item equals the name selects the city; a name that is not in the
        // list selects nothing, and the address assertion then fails.
        home.binding.btArea.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = find((ViewGroup) picker.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        assertEquals(name, home.binding.tvAddress.getText().toString());
        // cityName is set only after the POI search returns, and it may be longer than the picked
        // name, so a prefix match is enough.
        until(() -> home.cityName.startsWith(name));
    }

    /**
     * Depth-first search that returns the first ListView under the group, or null if there is
     * none.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ListView found = child instanceof ListView ? (ListView) child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    private Intent next() {
        // Robolectric removes the Intent it returns, so each call takes the next started activity
        // in order.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The first local question of the chapter, answered with this status and option "1". */
    private QuestionBean answer(String chapter, int status) {
        // limit(1) with unique() gives the first row of the chapter, or null if it has none, in
        // which case setStatus throws.
        QuestionBean question = db.getQuestionLocalBeanDao().queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(chapter)).limit(1).unique();
        question.setStatus(status);
        question.setPosition("1");
        question.setAnswer_date("2024-05-01 08:00:00");
        db.getQuestionLocalBeanDao().update(question);
        return question;
    }

    private VersionBean currentVersion() {
        // detachAll makes loadAll read the rows the app has written since they were cached; the
        // code expects at least one version row and uses the first.
        db.getMyVersionBeanDao().detachAll();
        return db.getMyVersionBeanDao().loadAll().get(0);
    }

    /** The device already holds this version of the question bank. */
    private void onVersion(int version) {
        // Only questionVersionCode changes; the other fields of the row stay as they were.
        VersionBean row = currentVersion();
        row.setQuestionVersionCode(version);
        db.getMyVersionBeanDao().update(row);
    }

    /**
     * Another device of a logged-in user has synced an answer and an exam; this device starts with
     * nothing synced. Returns the id of the question answered there.
     */
    private Long conflict() throws Exception {
        // Logs in and starts the app, then uploads an answer for chapter 404's first question
        // (status 2, collect 1, position "2") and exam 7 straight through ApiService.sync. The
        // test expects a null response code from that upload.
        TestSupport.loggedIn();
        start();
        Long id = db.getQuestionLocalBeanDao().queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq("404")).limit(1).unique().getId();
        List<SyncQuestionBean> answers = Collections.singletonList(new SyncQuestionBean(id, 2, 1, "2", "2024-05-02 09:00:00"));
        List<ExamBean> exams = Collections.singletonList(new ExamBean(7L, "2024-05-02", 38, 1500, "[]", 0));
        assertNull(BackendTest.call((BaseObserver<SynchronousBean> o) -> ApiService.sync(answers, exams, "1", "", 0, o)).code);
        return id;
    }

    /** What the server holds for the logged-in user. */
    private static SynchronousBean serverRecords() throws Exception {
        // A sync with empty lists and these arguments returns the server's stored records as its
        // data; a null data fails the test here instead of in the caller.
        SynchronousBean stored = BackendTest.call((BaseObserver<SynchronousBean> o) -> ApiService.sync(new ArrayList<>(), new ArrayList<>(), "", "1", 0, o)).data;
        assertNotNull(stored);
        return stored;
    }
}
