/*
 * Runs a timed practice exam in a ViewPager2, or replays a saved one read-only when an "id" extra
 * is given. initData builds the question list, either drawn at random per the stored exam rule or
 * parsed from the saved exam's JSON, and hands that same list to the pager adapter and the popups.
 * Answers come back through recordAnswer, which updates the shared counters and moves to the next
 * page. A main-looper handler counts remainSeconds down and calls finishExam at zero, which stores
 * the result as a new exam record.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.RuleBean;
import com.news.wangyueche.databinding.ActivityExamHeadingBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.HeadingVpAdapter;
import com.news.wangyueche.ui.popup.ExamAnswerPopup;
import com.news.wangyueche.ui.popup.ExamPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import bean.CapterBean;
import bean.ExamBean;
import bean.ExamRuleBean;
import bean.QuestionBean;
import event.ChapterSelectEvent;

public class ExamHeadingActivity extends BaseViewBindingActivity<ActivityExamHeadingBinding> {

    public HeadingVpAdapter vpAdapter;
    /**
     * Seconds left on the countdown; the 50-minute default is replaced in initData by the rule's
     * total time, which totalSeconds also keeps.
     */
    public int remainSeconds = 50 * 60;
    public int totalSeconds;
    /**
     * The single list shown by the adapter and passed to both popups, so answer state written here
     * is what they display and what gets saved.
     */
    public List<QuestionBean> questions = new ArrayList<>();

    public CapterBeanDao capterDao;
    public QuestionLocalBeanDao questionLocalDao;

    public List<CapterBean> usedChapters = new ArrayList<>();
    public List<CapterBean> chapters = new ArrayList<>();
    public int currentIndex = 0;
    public int correctCount = 0, wrongCount = 0;
    public ExamPopup examPopup;
    public ShapeTextView dtNumButton;
    public ShapeTextView submitButton;
    /**
     * -1 means a live exam; any other value is the id of a saved exam being reviewed.
     */
    public long examId = -1;
    public ExamAnswerPopup answerPopup;
    /**
     * One-shot flag so the eleven-mistake submit popup opens at most once.
     */
    public boolean enable = true;

    @Override
    public void initData() {
        examId = getIntent().getLongExtra("id", -1);
        vpAdapter = new HeadingVpAdapter(this);
        binding.vpHeading.setAdapter(vpAdapter);

        //取出考试规则
        ExamRuleBeanDao examRuleBeanDao = MyApplication.daoSession.getExamRuleBeanDao();
        // unique() expects exactly one rule row for this car type; examRule is dereferenced below
        // without a null check.
        ExamRuleBean examRule = examRuleBeanDao.queryBuilder().where(ExamRuleBeanDao.Properties.Car_type.eq("wangyue")).unique();

        //获取考试规则
        remainSeconds = totalSeconds = examRule.getTotalTime();

        List<RuleBean> ruleBeans = GsonUtils.fromJsonList(examRule.getRuleJson(), RuleBean.class);
        questionLocalDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        capterDao = MyApplication.daoSession.getCapterBeanDao();

        List<QuestionBean> judgeQuestions = new ArrayList<>();
        List<QuestionBean> choiceQuestions = new ArrayList<>();
        if (examId == -1) {
            //实际考试
            chapters = capterDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401), CapterBeanDao.Properties.Id.eq(402), CapterBeanDao.Properties.Id.eq(403), CapterBeanDao.Properties.Id.eq(404), CapterBeanDao.Properties.Id.eq(405)).list();
            for (int i = 0; i < chapters.size(); i++) {
                List<QuestionBean> questions = questionLocalDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(chapters.get(i).getId())).list();
                for (int j = 0; j < questions.size(); j++) {
                    // Clears status and user answer so earlier attempts stored on these beans do
                    // not show as already answered.
                    questions.get(j).setStatus(0);
                    questions.get(j).setUserAnswer("");
                }
                // Chapters with no questions are left out of usedChapters and add nothing to the
                // pool.
                if (questions.size() != 0) {
                    chapters.get(i).setQuestions(questions);
                    this.usedChapters.add(chapters.get(i));
                    this.questions.addAll(questions);
                }
            }
            LogUtils.d(ruleBeans.size());
            // With rules, questions are split into two pools by type 0 and type 1 and drawn per
            // rule; without rules, 50 are drawn from the whole pool.
            if (ruleBeans.size() > 0) {
                for (QuestionBean question : this.questions) {
                    if (question.getType() == 0) {
                        judgeQuestions.add(question);
                    }
                    if (question.getType() == 1) {
                        choiceQuestions.add(question);
                    }
                }
                // Empties the list so it can be refilled in rule order from the two pools.
                this.questions.removeAll(this.questions);
                for (RuleBean rule : ruleBeans) {
                    if (rule.getOptionType() == 1) {
                        // Rules are applied in list order, so for rules {type 0, count 20} then
                        // {type 1, count 30} the first 20 pages are type 0 questions and the next
                        // 30 are type 1.
                        this.questions.addAll(pickRandom(choiceQuestions, rule.getCount()));
                    }
                    if (rule.getOptionType() == 0) {
                        this.questions.addAll(pickRandom(judgeQuestions, rule.getCount()));
                    }
                }
            } else {
                this.questions = pickRandom(this.questions, 50);
            }

            // Numbers questions from 1 in their final order, so they read 1..n instead of by
            // chapter.
            for (int j = 1; j <= this.questions.size(); j++) {
                this.questions.get(j - 1).setIndex(j);
            }
        } else {
            //回看试卷
            ExamBeanDao examBeanDao = MyApplication.daoSession.getExamBeanDao();
            ExamBean examBean = examBeanDao.queryBuilder().where(ExamBeanDao.Properties.Id.eq(examId)).unique();
            List<QuestionBean> beanList = GsonUtils.fromJsonList(examBean.getContent(), QuestionBean.class);
            questions = beanList;
            LogUtils.d(examBean.getDuration());
            // Review mode: counts stored results instead of recording new ones, and hides the
            // timer and submit button.
            vpAdapter.setShowAnswer(false);

            for (QuestionBean bean : beanList) {
                if (bean.getResult() == 1) {
                    correctCount++;
                }
                if (bean.getResult() == 2) {
                    wrongCount++;
                }
            }
            binding.tvCorrect.setText(correctCount + "");
            binding.tvMistake.setText(wrongCount + "");

            timerHandler.removeCallbacksAndMessages(null);
            binding.tvTime.setText("回顾试卷");
            binding.ivTime.setVisibility(View.GONE);
            binding.btSubmit.setVisibility(View.GONE);
        }
        vpAdapter.setList(questions);
        binding.tvNum.setText(1 + "/" + questions.size());
        // The popup's own buttons are wired here: one only closes it, the other ends the exam
        // through finishExam.
        examPopup = new ExamPopup(this, questions, remainSeconds);
        dtNumButton = examPopup.getContentView().findViewById(R.id.bt_dismiss);
        submitButton = examPopup.getContentView().findViewById(R.id.bt_submit);

        dtNumButton.setOnClickListener(this::onDtNumClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Scores, saves and leaves; called from the popup submit button and from the timer at zero.
     */
    public final void finishExam() {
        ExamBeanDao examBeanDao = MyApplication.daoSession.getExamBeanDao();
        int rightCount = 0;
        for (QuestionBean bean : questions) {
            if (bean.getResult() == 1) {
                rightCount++;
            }
        }
        int result = 0;
        // Pass mark is 80 percent: 40 of 50 right gives exactly 0.8 and result 1, 39 of 50 gives
        // 0.78 and result 0.
        if ((float) rightCount / questions.size() < 0.8) {
            result = 0;
        } else {
            result = 1;
        }
        // The used time is the rule's time less what is left: of 3000 s, 1200 s left records 1800.
        int duration = totalSeconds - remainSeconds;
        // The record holds the day as yyyy-MM-dd, the right count, time used, every question as
        // JSON and the pass flag.
        ExamBean examBean = new ExamBean(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")), rightCount, duration, com.blankj.utilcode.util.GsonUtils.toJson(questions), result);
        examBeanDao.insert(examBean);
        startActivity(new Intent(ExamHeadingActivity.this, ExamEndActivity.class));
        // Also closes ExamActivity, so leaving the result screen does not return to the exam
        // screens.
        ActivityUtils.finishActivity(ExamActivity.class);
        finish();
    }

    private void onSubmitClick(View view) {
        finishExam();
    }

    private void onDtNumClick(View view) {
        examPopup.dismiss();
    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDestroy, so ChapterSelectEvent reaches startIndex
        // only while this screen exists.
        EventBus.getDefault().register(this);
        binding.backBt.setOnClickListener(this::onBackClick);
        binding.btDtNum.setOnClickListener(this::showAnswerPopup);
        binding.btSubmit.setOnClickListener(this::onExamPopupClick);
        binding.btCollect.setOnClickListener(this::onCollectClick);
        binding.vpHeading.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Refreshes the collect icon and the "n/total" counter for the page now shown.
                QuestionBean questionBean = questions.get(position);
                if (questionBean.getCollect() == 0) {
                    binding.ivCollect.setImageResource(R.mipmap.question_uncollected);
                } else {
                    binding.ivCollect.setImageResource(R.mipmap.question_collected);
                }
                binding.tvNum.setText((position + 1) + "/" + questions.size());
                // Keeps an open answer popup in step with the page, giving the current question
                // its 1-based index.
                if (answerPopup != null) {
                    questions.get(position).setIndex(currentIndex + 1);
                    answerPopup.updateStats(correctCount, wrongCount, questions.get(position), currentIndex);
                }
            }
        });

        // The thread only sends the first tick. postDelayed hands this runnable to timerHandler's
        // looper, so every later tick runs on that looper once per second and never on this
        // thread. A review (an "id" extra) has no countdown.
        if (getIntent().getLongExtra("id", -1) == -1) new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                timerHandler.sendMessage(msg);
                timerHandler.postDelayed(this, 1000);//延时1秒发送
            }
        }).start();

    }

    /**
     * 收藏题目
     *
     * @param view
     */
    private void onCollectClick(View view) {
        // Toggles the collect flag between 0 and 1 and writes the bean back through the question
        // DAO.
        QuestionBean questionBean = questions.get(currentIndex);
        if (questionBean.getCollect() == 0) {
            binding.ivCollect.setImageResource(R.mipmap.question_collected);
        } else {
            binding.ivCollect.setImageResource(R.mipmap.question_uncollected);
        }
        questionBean.setCollect(questionBean.getCollect() == 0 ? 1 : 0);
        questionLocalDao.update(questionBean);
    }

    private void showAnswerPopup(View view) {
        // The popup is built once with the counts at that moment; later page changes reach it
        // through updateStats.
        if (answerPopup == null) {
            answerPopup = new ExamAnswerPopup(this, correctCount, wrongCount, currentIndex, questions);
        }
        answerPopup.showPopupWindow();
    }

    private void onExamPopupClick(View view) {
        if (examPopup != null) {
            examPopup.updateData(questions, remainSeconds);
            examPopup.showPopupWindow();
        }
    }

    private void onBackClick(View view) {
        // In a live exam with at least one answer, back opens the submit popup instead of leaving;
        // otherwise the screen just closes.
        if (examId == -1 && (correctCount > 0 || wrongCount > 0)) {
            if (examPopup != null) {
                examPopup.updateData(questions, remainSeconds);
                examPopup.showPopupWindow();
            }
        } else {
            finish();
        }
    }

    /**
     * Bound to the looper of the thread creating the activity, so handleMessage can touch views
     * even though the first message comes from a worker thread.
     */
    public Handler timerHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            {
                // Shows the value before decrementing: 3000 is shown as 50:00 and leaves 2999, so
                // the tick that shows 00:01 brings it to 0 and ends the exam.
                binding.tvTime.setText(formatDuration(remainSeconds--));
                if (remainSeconds == 0) {
                    // Removes both pending tick messages and the rescheduling runnable so nothing
                    // fires after finishExam.
                    timerHandler.removeCallbacksAndMessages(null);
                    finishExam();
                }
            }
        }
    };


    /**
     * Splits seconds into fields and omits hours when zero: 3000 gives "50:00", 3725 gives
     * "01:02:05".
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long remainingSeconds = seconds % 3600;
        long minutes = remainingSeconds / 60;
        long secs = remainingSeconds % 60;
        if (hours > 0) {
            return padTime(hours) + ":" + padTime(minutes) + ":" + padTime(secs);
        } else {
            return padTime(minutes) + ":" + padTime(secs);
        }
    }

    public static String padTime(long time) {
        // Pads only 0 to 9 with a leading zero; negative values are not padded.
        return time < 10 && time >= 0 ? "0" + time : "" + time;
    }


    /**
     * Draws count distinct questions by removing each pick from the given list, so the caller's
     * list shrinks by count; nextInt throws once the list is empty, so count must not exceed its
     * size.
     */
    public final List<QuestionBean> pickRandom(List<QuestionBean> questions, int count) {
        List<QuestionBean> picked = new ArrayList<>();
        for (int i = count; i >= 1; i--) {
            Random random = new Random();
            Math.random();
            int index = random.nextInt(questions.size());
            picked.add(questions.get(index));
            questions.remove(index);
        }
        return picked;
    }


    /**
     * 记录用户的答题结果
     *
     * @param position
     * @param result
     */
    public void recordAnswer(int position, int result, String options) {
        // Stores the outcome on the shared bean, so the adapter, popups and finishExam see it;
        // result 1 counts as correct and any other value as wrong.
        QuestionBean questionBean = questions.get(position);
        questionBean.setStatus(result);
        questionBean.setUserAnswer(options);
        questionBean.setAnswer_date(TimeUtils.getNowString());

        if (result == 1) {
            correctCount++;
        } else {
            wrongCount++;
        }
        binding.tvCorrect.setText(correctCount + "");
        binding.tvMistake.setText(wrongCount + "");

        // 错题达到11道时弹出交卷窗口，只弹一次
        if (wrongCount >= 11 && enable) {
            if (examPopup != null) {
                examPopup.updateData(questions, remainSeconds);
                examPopup.showPopupWindow();
            } else {
                //如果没有就自动出现
                examPopup = new ExamPopup(this, questions, remainSeconds);
                examPopup.showPopupWindow();

            }
            enable = false;
        }

        // Redraws the answered page, then moves to the next one after one second so the marked
        // answer stays visible.
        vpAdapter.notifyItemChanged(position);
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.vpHeading.setCurrentItem(position + 1);
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {

        // Same rule as the back button in the toolbar, applied to the system back key.
        if (examId == -1 && (correctCount > 0 || wrongCount > 0)) {
            if (examPopup != null) {
                examPopup.updateData(questions, remainSeconds);
                examPopup.showPopupWindow();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot run finishExam after the screen is gone.
        timerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void startIndex(ChapterSelectEvent event) {
        // Jumps to the page picked in the answer popup and closes it; answerPopup must already
        // exist, which showAnswerPopup ensures before the popup can send the event.
        binding.vpHeading.setCurrentItem(event.getPosition());
        answerPopup.dismiss();
    }

}
