/*
 * Drives the mock exam and the real-exam simulation end to end under Robolectric, building each
 * activity from the Intent that the previous one started and tapping its views. Setup starts from
 * a fresh app and keeps the home screen open until it has filled the local question table, then
 * saves a VIP login. The tests answer through the helpers choose and answer, which pick an option
 * by the flags that AnswerUtils.getAnswers returns, and they read popups through
 * TestSupport.shownPopup. The main looper only advances when a test idles it, so countdowns, pager
 * moves and timed popups happen only at those points.
 */
package com.news.wangyueche;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.news.wangyueche.ui.activity.ExamActivity;
import com.news.wangyueche.ui.activity.ExamEndActivity;
import com.news.wangyueche.ui.activity.ExamHeadingActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.RealityActivity;
import com.news.wangyueche.ui.activity.RealityExamActivity;
import com.news.wangyueche.ui.activity.StatisticsActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.utils.AnswerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import bean.ExamBean;
import bean.ExamRuleBean;
import standin.StandInServer;

import static com.news.wangyueche.TestSupport.nextStarted;
import static com.news.wangyueche.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock exam (ExamActivity, its notice, the paper in ExamHeadingActivity, the result in
 * ExamEndActivity) and the real-exam simulation (RealityActivity, RealityExamActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The VIP login saved in setup, kept so that the start screen's name can be compared with it.
     */
    private LoginBean vip;

    @Before
    public void vipWithQuestionBank() throws Exception {
        TestSupport.freshApp();
        StandInServer.start();
        // the home screen copies the bundled bank into the local question table
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the home screen has copied the bank, since every paper below is drawn from
        // that table.
        until(() -> MyApplication.daoSession.getQuestionLocalBeanDao().count() > 0);
        // The home screen is torn down before any exam screen is built.
        main.pause().stop().destroy();
        vip = TestSupport.vipUser();
        // A name is set so that the start screen and the real-exam entry have one to show.
        vip.setName("王师傅");
        SharedPrefUtil.saveLoginInfo(vip);
    }

    @Test
    public void anExamPartlyRightIsHandedInStoredShownAndReviewed() {
        ExamActivity start = Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)).setup().get();
        // The start screen shows the rule: 50 questions, 50 minutes and a pass mark of 40 out of
        // 50. With no stored exam, the predicted pass rate is 0%.
        assertEquals("50题", start.binding.tvNum.getText().toString());
        assertEquals("50分钟", start.binding.tvTime.getText().toString());
        assertEquals("40分及格（满分50分）", start.binding.tvJg.getText().toString());
        assertEquals(vip.getName(), start.binding.tvName.getText().toString());
        assertEquals("预测考试通过率0%", start.binding.tvTgl.getText().toString());

        start.binding.btKs.performClick();
        idle();
        // Starting opens a notice first, and dismissing that notice is what starts the paper.
        shownPopup().findViewById(R.id.bt_dismiss).performClick();
        Intent paper = nextStarted(start);
        assertEquals(ExamHeadingActivity.class.getName(), paper.getComponent().getClassName());
        ActivityController<ExamHeadingActivity> paperScreen = Robolectric.buildActivity(ExamHeadingActivity.class, paper).setup();
        ExamHeadingActivity exam = paperScreen.get();
        idle();
        // the rule: 20 judgement then 30 single-choice questions of chapters 401-405
        assertEquals(50, exam.questions.size());
        for (int i = 0; i < 50; i++) {
            assertEquals(i < 20 ? 0 : 1, exam.questions.get(i).getType());
            // Chapter ids are strings here, matched against 401 to 405.
            assertTrue(exam.questions.get(i).getCapter_id().matches("40[1-5]"));
        }
        // Two right answers and then ten wrong ones make 12 answered, so the pager rests on index
        // 12, which is shown as 13/50.
        answer(exam, true);
        answer(exam, true);
        for (int i = 0; i < 10; i++) {
            answer(exam, false);
        }
        assertEquals("2", exam.binding.tvCorrect.getText().toString());
        assertEquals("10", exam.binding.tvMistake.getText().toString());
        assertEquals("13/50", exam.binding.tvNum.getText().toString());

        // the eleventh wrong answer brings up the hand-in summary by itself, once
        answer(exam, false);
        View summary = shownPopup();
        assertEquals("2", text(summary, R.id.tv_fraction));
        assertEquals("37", text(summary, R.id.tv_wzt_num));
        assertEquals("11", text(summary, R.id.tv_cts_num));
        summary.findViewById(R.id.bt_dismiss).performClick();
        idle();
        assertFalse(popupShown());
        // A twelfth wrong answer doesn't bring the summary back.
        answer(exam, false);
        assertFalse(popupShown());

        // the answer sheet: a number jumps to its question
        exam.binding.btDtNum.performClick();
        idle();
        RecyclerView sheet = shownPopup().findViewById(R.id.rv_capter);
        // Position 19 holds number 20; tapping it moves the pager to index 19 and closes the
        // sheet.
        View cell = sheet.findViewHolderForAdapterPosition(19).itemView;
        assertEquals("20", text(cell, R.id.tv_index));
        cell.performClick();
        idle();
        assertEquals(19, exam.binding.vpHeading.getCurrentItem());
        assertFalse(popupShown());

        // leaving after an answer asks to hand in; handing in stores the exam
        exam.onBackPressed();
        idle();
        assertFalse(exam.isFinishing());
        shownPopup().findViewById(R.id.bt_dismiss).performClick();
        idle();
        exam.binding.btSubmit.performClick();
        idle();
        summary = shownPopup();
        // The summary's remaining time is formatted from remainSeconds, which is read before
        // hand-in so that the stored duration can be checked against it.
        assertEquals("剩余时间  " + ExamHeadingActivity.formatDuration(exam.remainSeconds), text(summary, R.id.tv_time));
        int left = exam.remainSeconds;
        summary.findViewById(R.id.bt_submit).performClick();
        assertTrue(exam.isFinishing());
        // Handing in finishes both the paper and the start screen that opened it.
        assertTrue(start.isFinishing());
        paperScreen.pause().stop().destroy();
        List<ExamBean> stored = MyApplication.daoSession.getExamBeanDao().loadAll();
        assertEquals(1, stored.size());
        ExamBean record = stored.get(0);
        // A score of 2 is below 40, so the result is 0; the duration is the 3000 s of 50 minutes
        // minus the time that was left.
        assertEquals(2, record.getScore());
        assertEquals(0, record.getResult());
        assertEquals(3000 - left, record.getDuration());

        Intent result = nextStarted(exam);
        ExamEndActivity end = Robolectric.buildActivity(ExamEndActivity.class, result).setup().get();
        assertEquals("2分", end.binding.tvFsNum.getText().toString());
        assertEquals("不合格", end.binding.tvHg.getText().toString());
        assertEquals("马路杀手", end.binding.tvTs.getText().toString());
        // Twelve answers were wrong in all, and 2 + 12 = 14 were answered.
        assertEquals("12", end.binding.tvCtsNum.getText().toString());
        assertEquals("14", end.binding.tvDtsNum.getText().toString());
        assertEquals(ExamHeadingActivity.formatDuration(record.getDuration()), end.binding.tvKsTime.getText().toString());
        // With one stored exam, the highest score and the ten-exam average are both its 2, and a
        // pass rate of 0 out of 1 is 0%.
        assertEquals("历史最高分：2", end.binding.tvFsMax.getText().toString());
        assertEquals("近十次考试平均分：2", end.binding.tvFsPj.getText().toString());
        assertEquals("0%", end.binding.tvTgl.getText().toString());

        // the review opens the same paper read-only: no countdown, nothing new stored
        end.binding.btReview.performClick();
        Intent review = nextStarted(end);
        // The review Intent carries the stored record's id, whereas the new-paper Intent below
        // carries none.
        assertEquals((long) record.getId(), review.getLongExtra("id", -1));
        ExamHeadingActivity reviewed = Robolectric.buildActivity(ExamHeadingActivity.class, review).setup().get();
        // The time field holds the review label instead of a countdown while two seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("回顾试卷", reviewed.binding.tvTime.getText().toString());
        assertEquals("2", reviewed.binding.tvCorrect.getText().toString());
        assertEquals("12", reviewed.binding.tvMistake.getText().toString());
        // There is still one record, so the review stored nothing.
        assertEquals(1, MyApplication.daoSession.getExamBeanDao().count());

        // "again" opens a new paper
        end.binding.btKs.performClick();
        Intent again = nextStarted(end);
        assertEquals(ExamHeadingActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(again.hasExtra("id"));
    }

    @Test
    public void fortyRightPassesTheExam() {
        ExamHeadingActivity exam = newPaper();
        // Forty right answers is exactly the pass mark.
        for (int i = 0; i < 40; i++) {
            answer(exam, true);
        }
        exam.binding.btSubmit.performClick();
        idle();
        View summary = shownPopup();
        assertEquals("考试合格", text(summary, R.id.tv_title));
        summary.findViewById(R.id.bt_submit).performClick();
        assertEquals(1, MyApplication.daoSession.getExamBeanDao().loadAll().get(0).getResult());

        ExamEndActivity end = Robolectric.buildActivity(ExamEndActivity.class, nextStarted(exam)).setup().get();
        assertEquals("40分", end.binding.tvFsNum.getText().toString());
        assertEquals("合格", end.binding.tvHg.getText().toString());
        assertEquals("最强车神", end.binding.tvTs.getText().toString());
        // One exam with one pass gives 100%, and a start screen built afterwards predicts the same
        // rate.
        assertEquals("100%", end.binding.tvTgl.getText().toString());
        ExamActivity start = Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)).setup().get();
        assertEquals("预测考试通过率100%", start.binding.tvTgl.getText().toString());
    }

    @Test
    public void aBlankPaperScoresZeroNotPassedAndItsTimeCountsFromTheRule() {
        ExamRuleBean rule = MyApplication.daoSession.getExamRuleBeanDao().loadAll().get(0);
        // The rule's time is changed before the paper opens, so its countdown starts from 1200 s
        // instead of 3000.
        rule.setTotalTime(1200);
        MyApplication.daoSession.getExamRuleBeanDao().update(rule);
        ExamHeadingActivity exam = newPaper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        exam.binding.btSubmit.performClick();
        idle();
        shownPopup().findViewById(R.id.bt_submit).performClick();
        ExamBean record = MyApplication.daoSession.getExamBeanDao().loadAll().get(0);
        // About 5 s of looper time passed, so the duration is small but still counted from 1200.
        assertEquals(1200 - exam.remainSeconds, record.getDuration());
        assertTrue(record.getDuration() < 10);

        ExamEndActivity end = Robolectric.buildActivity(ExamEndActivity.class, nextStarted(exam)).setup().get();
        assertEquals("0分", end.binding.tvFsNum.getText().toString());
        assertEquals("不合格", end.binding.tvHg.getText().toString());
        assertEquals("马路杀手", end.binding.tvTs.getText().toString());
    }

    @Test
    public void aNonVipIsSentToVipBeforeEitherExam() throws Exception {
        // Replaces the VIP login with a plain one.
        TestSupport.loggedIn();
        ExamActivity start = Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)).setup().get();
        start.binding.btKs.performClick();
        idle();
        assertEquals(VipActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // A non-VIP gets no notice popup; the VIP screen opens instead.
        assertFalse(popupShown());

        // The score-record button opens statistics without any VIP check.
        start.binding.btCjd.performClick();
        assertEquals(StatisticsActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        start.binding.btReality.performClick();
        Intent entry = nextStarted(start);
        RealityActivity reality = Robolectric.buildActivity(RealityActivity.class, entry).setup().get();
        reality.binding.btSubmit.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(reality).getComponent().getClassName());
    }

    /**
     * The screen height is set so that the option lists have room to lay out every row that is
     * tapped below.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height, room for the question's option texts
    public void theRealExamGradesRightAndWrongAndIsHandedIn() {
        RealityActivity entry = Robolectric.buildActivity(RealityActivity.class, new Intent(RuntimeEnvironment.getApplication(), RealityActivity.class)).setup().get();
        assertEquals("考生姓名：王师傅", entry.binding.tvName.getText().toString());
        entry.binding.btSubmit.performClick();
        RealityExamActivity exam = Robolectric.buildActivity(RealityExamActivity.class, nextStarted(entry)).setup().get();
        idle();
        assertEquals(50, exam.binding.rvReality.getAdapter().getItemCount());
        // The grid holds 50 numbered cells in rows of 5.
        assertEquals(5, ((GridLayoutManager) exam.binding.rvReality.getLayoutManager()).getSpanCount());
        assertEquals("1." + exam.questions.get(0).getQuestion(), exam.binding.tvTitle.getText().toString());
        // A judgement question offers √ and × in place of letters.
        assertEquals("√", text(exam.binding.rvSelect.getChildAt(0), R.id.tv_select));
        assertEquals("×", text(exam.binding.rvSelect.getChildAt(1), R.id.tv_select));

        // question 1 right, question 2 wrong: grading on "next" shows the right answer for 10 s
        choose(exam, true);
        exam.binding.btEnd.performClick();
        idle();
        // A right answer is graded on next without a popup, and its status is left at 0.
        assertEquals(0, exam.questions.get(0).getStatus());
        choose(exam, false);
        exam.binding.btEnd.performClick();
        idle();
        View wrong = shownPopup();
        // The first flag tells whether √ is the right answer.
        String right = AnswerUtils.getAnswers(exam.questions.get(1).getAnswer())[0] ? "√" : "×";
        assertTrue(text(wrong, R.id.tv_answer).startsWith("正确答案：" + right + "  你的答案："));
        // The answer popup closes by itself after 10 s, and 11 s of looper time covers that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(popupShown());

        // a single-choice question from the grid: lettered options and their texts
        exam.binding.rvReality.scrollToPosition(20);
        idle();
        exam.binding.rvReality.findViewHolderForAdapterPosition(20).itemView.performClick();
        idle();
        assertEquals("21." + exam.questions.get(20).getQuestion(), exam.binding.tvTitle.getText().toString());
        // Index 20 is the first single-choice question, because the 20 judgement questions come
        // first, so its options are lettered.
        assertEquals("C", text(exam.binding.rvSelect.getChildAt(2), R.id.tv_select));
        assertEquals("A." + exam.questions.get(20).getOption_a(), text(exam.binding.rvAnswer.getChildAt(0), R.id.tv_answer));

        // ten more wrong: closing the eleventh one's answer brings up the failure notice
        for (int i = 0; i < 10; i++) {
            choose(exam, false);
            exam.binding.btEnd.performClick();
            idle();
            // Each wrong answer's popup is closed with its button instead of waiting 10 s.
            shownPopup().findViewById(R.id.bt_submit).performClick();
            idle();
        }
        // That makes eleven wrong answers in all, one earlier plus these ten, which makes passing
        // impossible, so the failure notice follows.
        View notice = shownPopup();
        assertEquals("考试不合格提示", text(notice, R.id.tv_title));
        notice.findViewById(R.id.bt_dismiss).performClick();
        idle();

        exam.binding.btSubmit.performClick();
        idle();
        View handIn = shownPopup();
        // The counts are 1 right, 11 wrong and 50 - 12 = 38 unanswered.
        assertEquals("你当前考试答对1题，答错11题，未答38题", text(handIn, R.id.tv_answer));
        handIn.findViewById(R.id.bt_submit).performClick();
        idle();
        View score = shownPopup();
        // One right answer gives 1 point.
        assertEquals("您本次考试得分1分，考试不合格！祝你下次考试成功。", text(score, R.id.tv_answer));
        // The score popup closes after a delay, and then the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theRealExamEndsWhenTimeIsUp() {
        RealityExamActivity exam = Robolectric.buildActivity(RealityExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), RealityExamActivity.class)).setup().get();
        idle();
        choose(exam, true);
        // The countdown is 3000 s: at 2999 s the screen is still open, and 2 s later the time-up
        // score popup is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2999));
        assertFalse(exam.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View score = shownPopup();
        assertEquals("考试不合格", text(score, R.id.tv_title));
        // The right option chosen above was never followed by next, so the score stays at 0.
        assertEquals("您本次考试得分0分，考试不合格！祝你下次考试成功。", text(score, R.id.tv_answer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void leavingTheRealExamStopsItsCountdown() {
        ActivityController<RealityExamActivity> screen = Robolectric.buildActivity(RealityExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), RealityExamActivity.class)).setup();
        RealityExamActivity exam = screen.get();
        exam.onBackPressed();
        idle();
        // Confirming the leave and then pressing the score popup's button finishes the screen.
        shownPopup().findViewById(R.id.bt_submit).performClick();
        idle();
        shownPopup().findViewById(R.id.bt_submit).performClick();
        assertTrue(exam.isFinishing());
        screen.pause().stop().destroy();
        // After destroy, the time text must stay the same across 2 s, which shows that the
        // countdown was stopped.
        String shown = exam.binding.tvTime.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, exam.binding.tvTime.getText().toString());
    }

    /** Chooses a right or a wrong option of the real-exam question on screen. */
    private static void choose(RealityExamActivity exam, boolean right) {
        boolean[] flags = AnswerUtils.getAnswers(exam.questionBean.getAnswer());
        int pick = 0;
        // Scans for the first option whose flag matches the wanted outcome, assuming that such an
        // option exists.
        while (flags[pick] != right) {
            pick++;
        }
        exam.binding.rvSelect.getChildAt(pick).performClick();
        idle();
        // The user answer is stored as the tapped option's index, written as text.
        assertEquals(pick + "", exam.questionBean.getUserAnswer());
    }

    /** A new paper, opened as ExamActivity opens it when its notice closes. */
    private static ExamHeadingActivity newPaper() {
        // The Intent has no id extra, so it opens a new paper rather than a review.
        Intent paper = new Intent(RuntimeEnvironment.getApplication(), ExamHeadingActivity.class);
        ExamHeadingActivity exam = Robolectric.buildActivity(ExamHeadingActivity.class, paper).setup().get();
        idle();
        return exam;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a right or a wrong option of the page on screen, and waits for the pager to move on. */
    private static void answer(ExamHeadingActivity exam, boolean right) {
        int page = exam.binding.vpHeading.getCurrentItem();
        // The pager's first child is its RecyclerView, and the current page's view holder holds
        // that page's option list.
        RecyclerView pager = (RecyclerView) exam.binding.vpHeading.getChildAt(0);
        RecyclerView options = pager.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_heading);
        boolean[] flags = AnswerUtils.getAnswers(exam.questions.get(page).getAnswer());
        int pick = 0;
        while (flags[pick] != right) {
            pick++;
        }
        options.getChildAt(pick).performClick();
        // One second lets the pager move on to the next page after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean popupShown() {
        return TestSupport.shownPopup() != null;
    }

    private static View shownPopup() {
        // Fails the test if no popup is shown.
        assertTrue(popupShown());
        return TestSupport.shownPopup();
    }

    /** Runs the main looper past the next frame, so that changed lists are laid out. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
