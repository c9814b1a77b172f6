/*
 * Exercises the practice screens reached from the national page of the home tab: skills, chapters,
 * sequential practice, the question pager in HeadingActivity, the wrong-answer book, favourites,
 * statistics and the answer sheet. Before each test, MainActivity is built on a fresh app and the
 * national page's binding is awaited. Each screen is then opened by clicking its button and
 * building the Intent that the click started, through open, started and clicked. settle moves the
 * main looper forward in 100 ms steps until a condition holds, and answer, page and popup all
 * depend on it. stored checks answers in the local question table after detaching cached entities.
 */
package com.news.wangyueche;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;
import com.dalbelia.yhxy.YhxyWebShowActivity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.news.wangyueche.databinding.ItemChapterBinding;
import com.news.wangyueche.databinding.ItemHeadingBinding;
import com.news.wangyueche.databinding.ItemPopupChapterBinding;
import com.news.wangyueche.ui.activity.ChapterActivity;
import com.news.wangyueche.ui.activity.CollectActivity;
import com.news.wangyueche.ui.activity.ExamHeadingActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.HeadingEndActivity;
import com.news.wangyueche.ui.activity.LearnActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.NoAnswerCollectActivity;
import com.news.wangyueche.ui.activity.OrderPractiseActivity;
import com.news.wangyueche.ui.activity.StatisticsActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.ui.fragment.HomeFragment;
import com.news.wangyueche.ui.fragment.NationalFragment;
import com.news.wangyueche.ui.fragment.SkillFragment;
import com.news.wangyueche.utils.AnswerUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.skills.SkillCatalog;
import bean.ExamBean;
import bean.QuestionBean;
import standin.StandInServer;

import static com.news.wangyueche.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Practice from the home screen's entry buttons, on the bundled question bank that the
 * national page copies into the local table on its first run.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    private MainActivity main;
    private NationalFragment national;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void home() {
        TestSupport.freshApp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The national page's binding is created after setup returns, so it is awaited before it
        // is read.
        settle(() -> home.fragments != null && ((NationalFragment) home.fragments.get(0)).binding != null);
        national = (NationalFragment) home.fragments.get(0);
    }

    @Test
    public void skillArticlesOpenTheirBundledPage() throws Exception {
        // Both the skill tab and the learn screen must list every entry of SkillCatalog.
        int skills = SkillCatalog.getSkills().size();
        main.setCurrentPage(1);
        SkillFragment tab = (SkillFragment) main.fragments.get(1);
        settle(() -> tab.skillAdapter != null);
        assertEquals(skills, tab.skillAdapter.getItemCount());

        LearnActivity learn = open(main, national.binding.btLearn, LearnActivity.class);
        assertEquals(skills, learn.binding.rvSkill.getAdapter().getItemCount());
        learn.binding.rvSkill.getChildAt(2).performClick();
        Intent page = nextStarted(learn);
        assertEquals(YhxyWebShowActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        learn.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void chaptersListDoneOverTotalAndTheVipGateOpensThePractice() throws Exception {
        ChapterActivity chapters = open(main, national.binding.btChapter, ChapterActivity.class);
        // The national list has five chapters, and the first shows 0 answered of its 14 questions.
        assertEquals(5, chapters.chapterAdapter.getItemCount());
        assertEquals("0/14题", ItemChapterBinding.bind(chapters.binding.rvSkill.getChildAt(0)).tvNum.getText().toString());
        // Without VIP, a chapter tap goes to VipActivity with a toast.
        chapters.binding.rvSkill.getChildAt(0).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(chapters).getComponent().getClassName());
        assertEquals("充值会员后可使用此功能", ShadowToast.getTextOfLatestToast());

        TestSupport.vipUser();
        chapters.binding.rvSkill.getChildAt(0).performClick();
        // As a VIP the same row opens type 1 with all 14 questions of the chapter.
        HeadingActivity heading = started(chapters, HeadingActivity.class);
        assertEquals(1, heading.headingType);
        assertEquals(14, heading.questionList.size());

        // an area's chapters, as the local page opens the list
        Intent area = new Intent(main, ChapterActivity.class).putExtra("ProvinceCode", "110000");
        // A ProvinceCode extra makes the list show that area's two chapters instead.
        assertEquals(2, Robolectric.buildActivity(ChapterActivity.class, area).setup().get().chapterAdapter.getItemCount());
    }

    @Test
    public void sequentialPracticeShowsTheFiguresAndResumesWhereItStopped() throws Exception {
        OrderPractiseActivity order = open(main, national.binding.btOrder, OrderPractiseActivity.class);
        // 70 questions are unanswered at the start, and without VIP the submit button goes to
        // VipActivity.
        assertEquals("70", order.binding.tvWztNum.getText().toString());
        order.binding.btSubmit.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(order).getComponent().getClassName());

        TestSupport.vipUser();
        HeadingActivity heading = open(order, order.binding.btSubmit, HeadingActivity.class);
        answer(heading, 0, true);
        answer(heading, 1, false);
        heading.finish();

        order = open(main, national.binding.btOrder, OrderPractiseActivity.class);
        // After one right and one wrong answer: 68 remain, 1 is wrong, 50% are right (1 of 2), and
        // 1.4% matches 1 right answer out of 70 (1.43 rounded).
        assertEquals("68", order.binding.tvWztNum.getText().toString());
        assertEquals("1", order.binding.tvCtsNum.getText().toString());
        assertEquals("50%", order.binding.tvZqlNum.getText().toString());
        assertEquals("1.4%", order.binding.tvTglNum.getText().toString());
        assertEquals("继续练习", order.binding.btSubmit.getText().toString());
        heading = open(order, order.binding.btSubmit, HeadingActivity.class);
        // Practice resumes at index 2, the first question past the two answered, and a toast says
        // so.
        assertEquals(2, heading.binding.vpHeading.getCurrentItem());
        assertEquals("已回到上次记忆位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersAreRecordedAndTheFavouriteAndModesToggle() throws Exception {
        HeadingActivity heading = chapter401();
        answer(heading, 0, true);
        answer(heading, 1, false);
        // Each answer moves the pager on, and the counters show one right and one wrong.
        assertEquals(2, heading.binding.vpHeading.getCurrentItem());
        assertEquals("1", heading.binding.tvCorrect.getText().toString());
        assertEquals("1", heading.binding.tvMistake.getText().toString());
        QuestionBean right = stored(heading.questionList.get(0));
        QuestionBean wrong = stored(heading.questionList.get(1));
        // A right answer is stored with status 1 and a wrong one with status 2.
        assertEquals(1, right.getStatus());
        assertEquals(2, wrong.getStatus());
        assertEquals("1", right.getPosition()); // both are true/false questions whose answer is B
        assertEquals("0", wrong.getPosition());
        // The wrong answer's stored date starts with today's date.
        assertTrue(wrong.getAnswer_date().startsWith(today()));

        // Favouriting applies to the current page, which is index 2 after two answers.
        heading.binding.btCollect.performClick();
        assertEquals(1, stored(heading.questionList.get(2)).getCollect());
        assertEquals(R.drawable.collection, shadowOf(heading.binding.ivCollect.getDrawable()).getCreatedFromResId());

        // recite mode shows the answer of an unanswered question; answer mode hides it again
        heading.binding.btBt.performClick();
        settle(() -> page(heading, 2).llAnswer.getVisibility() == View.VISIBLE);
        heading.binding.btDt.performClick();
        settle(() -> page(heading, 2).llAnswer.getVisibility() == View.GONE);

        // The unanswered entry opens type 3 and lists the 68 questions still unanswered.
        HeadingActivity undone = open(main, national.binding.btNoAnswer, HeadingActivity.class);
        assertEquals(3, undone.headingType);
        assertEquals(68, undone.questionList.size());

        // a multiple choice scored wrong (B) takes no more taps, so A and C don't make it right
        heading.binding.vpHeading.setCurrentItem(13, false);
        page(heading, 13).rvHeading.getChildAt(1).performClick();
        settle(() -> "2".equals(heading.binding.tvMistake.getText().toString()));
        page(heading, 13).rvHeading.getChildAt(0).performClick();
        page(heading, 13).rvHeading.getChildAt(2).performClick();
        // A second of looper time lets any delayed step run; the right count stays 1 and the
        // stored status stays wrong.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", heading.binding.tvCorrect.getText().toString());
        assertEquals(2, stored(heading.questionList.get(13)).getStatus());
    }

    @Test
    public void theAnswerSheetJumpsAndAQuestionIsSharedOrReported() throws Exception {
        HeadingActivity heading = chapter401();
        // The first row of the sheet holds chapter 401's numbers; tapping the fifth (index 4)
        // jumps there and closes the sheet.
        heading.binding.btDtNum.performClick();
        RecyclerView sheet = heading.answerPopup.binding.rvCapter;
        settle(() -> sheet.getChildCount() > 0);
        RecyclerView numbers = ItemPopupChapterBinding.bind(sheet.getChildAt(0)).rvContents;
        numbers.getChildAt(4).performClick();
        settle(() -> heading.binding.vpHeading.getCurrentItem() == 4 && !heading.answerPopup.isShowing());

        page(heading, 4).btShare.performClick();
        // The share card is a popup window, and a non-zero width shows it has been laid out before
        // its views are read.
        settle(() -> popup(R.id.ll_share) != null && popup(R.id.ll_share).getWidth() > 0);
        // the card marks the right options in white on green, the others in dark on white
        RecyclerView options = popup(R.id.rv_heading);
        // getAnswers gives one flag per option, and each option letter's colour is compared with
        // its flag.
        boolean[] right = AnswerUtils.getAnswers(heading.questionList.get(4).getAnswer());
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView letter = options.getChildAt(i).findViewById(R.id.tv_type);
            assertEquals(right[i] ? Color.WHITE : Color.parseColor("#393939"), letter.getCurrentTextColor());
        }
        // At least one of the first two options is right, so the colour check covers a right
        // option.
        assertTrue(right[0] || right[1]);
        popup(R.id.bt_share).performClick();
        assertSharesTheCard(heading);

        // btJc on the page opens the feedback detail screen.
        page(heading, 4).btJc.performClick();
        assertEquals(YhxyFanKuiDetailActivity.class.getName(), nextStarted(heading).getComponent().getClassName());
    }

    @Test
    public void aTypeWithNoQuestionsClosesWithItsToast() {
        HeadingActivity heading = open(main, national.binding.btMyNoAnswer, HeadingActivity.class);
        // A fresh database has no wrong answers, so this entry's screen finishes at once with its
        // toast.
        assertTrue(heading.isFinishing());
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSequentialPracticeShowsTheSessionAndAddsItsTime() throws Exception {
        TestSupport.vipUser();
        OrderPractiseActivity order = open(main, national.binding.btOrder, OrderPractiseActivity.class);
        HeadingActivity heading = open(order, order.binding.btSubmit, HeadingActivity.class);
        answer(heading, 0, true);
        answer(heading, 1, false);
        // The stored study time is read before leaving, and sleeping past a whole second makes the
        // session long enough for that time to grow.
        long before = MyApplication.daoSession.getMyVersionBeanDao().loadAll().get(0).getTime();
        Thread.sleep(1100);

        HeadingEndActivity end = open(heading, heading.binding.backBt, HeadingEndActivity.class);
        // The summary for 2 answers: 1 wrong, 50 percent right, 68 left, and a progress of 2 of 70
        // = 2.857% shown as 2.9%.
        assertEquals("1", end.binding.tvCtNum.getText().toString());
        assertEquals("2", end.binding.tvDtsNum.getText().toString());
        assertEquals("50", end.binding.tvZqlNum.getText().toString());
        assertEquals("2题", end.binding.tvDt.getText().toString());
        assertEquals("剩余未做68题", end.binding.tvWzt.getText().toString());
        assertEquals("做题进度：2.9%", end.binding.tvJd.getText().toString());
        MyApplication.daoSession.getMyVersionBeanDao().detachAll();
        assertTrue(MyApplication.daoSession.getMyVersionBeanDao().loadAll().get(0).getTime() > before);

        // btKs reviews this session's one wrong answer as type 8.
        HeadingActivity wrong = open(end, end.binding.btKs, HeadingActivity.class);
        assertEquals(8, wrong.headingType);
        assertEquals(1, wrong.questionList.size());
    }

    @Test
    public void theWrongBookListsFavouritedWrongAnswersAndRemovesOrClearsThem() throws Exception {
        HeadingActivity heading = chapter401();
        // Both first questions are answered wrong and then favourited, so they enter the
        // wrong-answer book.
        answer(heading, 0, false);
        answer(heading, 1, false);
        for (int i = 0; i < 2; i++) {
            heading.binding.vpHeading.setCurrentItem(i, false);
            heading.binding.btCollect.performClick();
        }
        ActivityController<NoAnswerCollectActivity> controller = Robolectric.buildActivity(NoAnswerCollectActivity.class,
                clicked(main, national.binding.btCuoAnswer)).setup();
        NoAnswerCollectActivity book = controller.get();
        // The total and today's count are both 2, and the list has a single row for chapter 401.
        assertEquals("2", book.binding.tvQbNum.getText().toString());
        assertEquals("2", book.binding.tvDayNum.getText().toString());
        assertEquals(1, book.adapter.getItemCount());
        book.binding.rvAnswer.getChildAt(0).performClick();
        // The chapter row opens type 7 with chapter id 401 and its two wrong questions; btDay
        // opens the same two as type 5.
        HeadingActivity chapter = started(book, HeadingActivity.class);
        assertEquals(7, chapter.headingType);
        assertEquals(401L, chapter.chapterId);
        assertEquals(2, chapter.questionList.size());
        HeadingActivity today = open(book, book.binding.btDay, HeadingActivity.class);
        assertEquals(5, today.headingType);
        assertEquals(2, today.questionList.size());

        // set "移出" on the wheel: a right answer in the review then leaves the book
        book.binding.btSet.performClick();
        WheelView wheel = book.removePopup.binding.wvType;
        settle(() -> wheel.getHeight() > 0);
        // For a wheel 180 px high this is 90 + 40 = 130 px, 40 px below the centre. A down and up
        // there with no movement between them counts as a tap below the selected item, and submit
        // then saves 移出 under remove_type.
        float below = wheel.getHeight() * 0.5f + wheel.getHeight() * 40f / 180f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, below, 0));
        book.removePopup.binding.btSubmit.performClick();
        assertEquals("移出", SharedPrefUtil.getString("remove_type", ""));
        HeadingActivity review = open(book, book.binding.btQb, HeadingActivity.class);
        // The review opens as type 6; answering its first question right removes that question
        // from the book, and the resume shows the total read again as 1.
        assertEquals(6, review.headingType);
        answer(review, 0, true);
        controller.pause().resume();
        assertEquals("1", book.binding.tvQbNum.getText().toString());

        // Confirming the dialog clears the book, and the remaining wrong question is stored with
        // status 0.
        book.binding.btDelect.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "0".equals(book.binding.tvQbNum.getText().toString()));
        assertEquals(0, stored(heading.questionList.get(1)).getStatus());
    }

    @Test
    public void aFavouriteIsFoundUnderFavouritesAndTheTabsAreBuiltOnce() throws Exception {
        HeadingActivity heading = chapter401();
        heading.binding.btCollect.performClick();
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class,
                clicked(main, national.binding.btCollect)).setup();
        CollectActivity favourites = controller.get();
        // The collect screen has two tabs, and a full stop and restart must not add them a second
        // time.
        assertEquals(2, favourites.binding.tlCollect.getTabCount());
        controller.pause().stop().restart().start().resume();
        assertEquals(2, favourites.binding.tlCollect.getTabCount());

        // the list is read again on the return
        settle(() -> favourites.findViewById(R.id.rv_collect) != null && ((RecyclerView) favourites.findViewById(R.id.rv_collect)).getChildCount() == 1);
        ((RecyclerView) favourites.findViewById(R.id.rv_collect)).getChildAt(0).performClick();
        HeadingActivity collected = started(favourites, HeadingActivity.class);
        // Tapping the only favourite opens type 4 with that one question.
        assertEquals(4, collected.headingType);
        assertEquals(heading.questionList.get(0).getId(), collected.questionList.get(0).getId());
        assertEquals(1, collected.questionList.size());
    }

    @Test
    public void statisticsCountTheLocalAnswersListExamsAndShareACard() throws Exception {
        HeadingActivity heading = chapter401();
        answer(heading, 0, true);
        answer(heading, 1, false);
        ExamBean exam = new ExamBean(today(), 45, 600, "[]", 1);
        MyApplication.daoSession.getExamBeanDao().insert(exam);

        StatisticsActivity statistics = open(main, national.binding.btStatistics, StatisticsActivity.class);
        // 68 are unanswered, 1 is right and 1 is wrong, giving 50 percent correct; the label and
        // the exam count follow from the one stored exam with score 45.
        assertEquals("68", statistics.binding.tvWztNum.getText().toString());
        assertEquals("1", statistics.binding.tvDdtNum.getText().toString());
        assertEquals("1", statistics.binding.tvCtsNum.getText().toString());
        assertEquals("50", statistics.binding.tvZqlNum.getText().toString());
        assertEquals("马路杀手", statistics.binding.tvTs.getText().toString());
        assertEquals("1", statistics.binding.tvHgsNum.getText().toString());
        // The first history row opens ExamHeadingActivity with that exam's id.
        statistics.binding.rvHistory.getChildAt(0).performClick();
        Intent review = nextStarted(statistics);
        assertEquals(ExamHeadingActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(exam.getId().longValue(), review.getLongExtra("id", 0));

        statistics.binding.btShare.performClick();
        settle(() -> popup(R.id.ll_share) != null && popup(R.id.ll_share).getWidth() > 0);
        // The card shows the highest score, 45.
        assertEquals("45", ((TextView) popup(R.id.tv_max_fs)).getText().toString());
        popup(R.id.bt_share).performClick();
        assertSharesTheCard(statistics);
    }

    @Test
    public void otherPracticeLeavesTheSequentialMemoryAndTheSheetFollowsThePage() throws Exception {
        HeadingActivity chapter = chapter401();
        answer(chapter, 0, true);
        chapter.binding.btDtNum.performClick();
        // The sheet takes the current question, which is index 1 after one answer.
        assertEquals(chapter.questionList.get(1), chapter.answerPopup.question);

        OrderPractiseActivity order = open(main, national.binding.btOrder, OrderPractiseActivity.class);
        HeadingActivity sequential = open(order, order.binding.btSubmit, HeadingActivity.class);
        // Chapter practice does not touch the sequential position, so sequential practice still
        // opens at index 0.
        assertEquals(0, sequential.binding.vpHeading.getCurrentItem());
    }

    @Test
    public void theFavouriteToggleKeepsTheAnswerAndItsIconFollowsTheRow() throws Exception {
        HeadingActivity heading = chapter401();
        answer(heading, 0, false);
        heading.binding.vpHeading.setCurrentItem(0, false);
        heading.binding.btCollect.performClick();
        // Moving away and back must redraw the favourite icon from the stored row.
        heading.binding.vpHeading.setCurrentItem(1, false);
        heading.binding.vpHeading.setCurrentItem(0, false);
        assertEquals(R.drawable.collection, shadowOf(heading.binding.ivCollect.getDrawable()).getCreatedFromResId());

        // the review shows the wrong question unanswered; unfavouriting it there keeps the wrong answer
        NoAnswerCollectActivity book = open(main, national.binding.btCuoAnswer, NoAnswerCollectActivity.class);
        HeadingActivity review = open(book, book.binding.btQb, HeadingActivity.class);
        // Unfavouriting in the review clears collect but keeps status 2.
        review.binding.btCollect.performClick();
        QuestionBean row = stored(heading.questionList.get(0));
        assertEquals(0, row.getCollect());
        assertEquals(2, row.getStatus());
    }

    @Test
    public void aNumberOnTheSheetLeadsToItsQuestionAcrossChapters() throws Exception {
        // Row 2 of the national list and row 0 of the area list give one wrong answer in each of
        // two chapters.
        HeadingActivity national403 = chapter(new Intent(main, ChapterActivity.class), 2);
        answer(national403, 0, false);
        HeadingActivity beijing501 = chapter(new Intent(main, ChapterActivity.class).putExtra("ProvinceCode", "110000"), 0);
        answer(beijing501, 0, false);

        HeadingActivity wrong = open(main, national.binding.btMyNoAnswer, HeadingActivity.class);
        wrong.binding.btDtNum.performClick();
        RecyclerView sheet = wrong.answerPopup.binding.rvCapter;
        // The wrong-answer sheet shows two rows, one per chapter.
        settle(() -> sheet.getChildCount() == 2);
        for (int row = 0; row < 2; row++) {
            RecyclerView numbers = ItemPopupChapterBinding.bind(sheet.getChildAt(row)).rvContents;
            numbers.getChildAt(0).performClick();
            QuestionBean numbered = wrong.chapterList.get(row).getQuestions().get(0);
            // Question numbers start at 1 and pager items at 0, so number 1 is item 0.
            settle(() -> wrong.binding.vpHeading.getCurrentItem() == numbered.getNumber() - 1);
            assertEquals(numbered.getId(), wrong.questionList.get(wrong.currentIndex).getId());
            // A tap closes the sheet, so it is reopened for the next row.
            wrong.binding.btDtNum.performClick();
        }
    }

    /**
     * The popup's card goes to a share chooser as an image. (Robolectric's default graphics hands
     * utilcode's view2Bitmap back the drawing cache it then recycles, so no pixels reach the file.)
     */
    private static void assertSharesTheCard(Activity from) {
        Intent chooser = nextStarted(from);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }

    /** Chapter 401 practised by a VIP, opened from the chapter list. */
    private HeadingActivity chapter401() throws Exception {
        return chapter(clicked(main, national.binding.btChapter), 0);
    }

    /** The practice of a row of the chapter list that the Intent opens, for a VIP. */
    private static HeadingActivity chapter(Intent list, int row) throws Exception {
        // vipUser is skipped when the saved login is already VIP.
        if (!SharedPrefUtil.getLoginInfo().isVip()) {
            TestSupport.vipUser();
        }
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, list).setup().get();
        // Row 0 of the list opened by btChapter is chapter 401.
        chapters.binding.rvSkill.getChildAt(row).performClick();
        return started(chapters, HeadingActivity.class);
    }

    private static QuestionBean stored(QuestionBean question) {
        // Detaching first makes load read the row the app wrote, not an entity cached earlier.
        MyApplication.daoSession.getQuestionLocalBeanDao().detachAll();
        return MyApplication.daoSession.getQuestionLocalBeanDao().load(question.getId());
    }

    private static String today() {
        // Same yyyy-MM-dd form as the start of the stored answer dates.
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
    }

    /** A view of the popup window shown last, or null. */
    private static <T extends View> T popup(int id) {
        View shown = TestSupport.shownPopup();
        return shown == null ? null : shown.findViewById(id);
    }

    /** The Intent that the button's screen built. */
    private static Intent clicked(Activity from, View button) {
        // Clicking and then taking the next started Intent lets the test build the screen itself,
        // for example through an ActivityController.
        button.performClick();
        return nextStarted(from);
    }

    /** Starts the screen that the last action of this one opened, with the Intent it built. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // A different screen from the one expected fails here, before it is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the button opens, with the Intent the caller built. */
    private static <T extends Activity> T open(Activity from, View button, Class<T> type) {
        button.performClick();
        return started(from, type);
    }

    /** Taps a right or a wrong option of the page's question, and waits for the pager to move on. */
    private static void answer(HeadingActivity heading, int page, boolean right) {
        QuestionBean question = heading.questionList.get(page);
        // The loop picks the first option whose flag equals right; if no option matches, the index
        // runs past the array and throws.
        boolean[] answers = AnswerUtils.getAnswers(question.getAnswer());
        int option = 0;
        while (answers[option] != right) {
            option++;
        }
        page(heading, page).rvHeading.getChildAt(option).performClick();
        // The wait ends when the pager has moved to the next page, which the app does after an
        // answer.
        settle(() -> heading.binding.vpHeading.getCurrentItem() == page + 1);
    }

    /** Lets the screens run on, frames and delays included, until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // At most 50 steps of 100 ms, about 5 s of looper time; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ItemHeadingBinding page(HeadingActivity heading, int page) {
        // ViewPager2 keeps its pages in a RecyclerView as its first child, and a page's holder
        // exists only once it is laid out, so settle waits for it.
        RecyclerView pages = (RecyclerView) heading.binding.vpHeading.getChildAt(0);
        settle(() -> pages.findViewHolderForAdapterPosition(page) != null);
        return ItemHeadingBinding.bind(pages.findViewHolderForAdapterPosition(page).itemView);
    }
}
