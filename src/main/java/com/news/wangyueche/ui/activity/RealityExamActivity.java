/*
 * Runs a timed exam screen. It loads the questions of chapters 401 to 405 from the local database,
 * draws a random paper by the per-type counts in the stored exam rule (or 50 from the whole pool
 * when the rule list is empty), and shows one question at a time. The number grid, the
 * previous/next buttons and the option list all move through the shared questions list, with
 * questionBean and currentIndex pointing at the question on screen. Each move calls checkAnswer
 * before showQuestion, so the question being left is graded (if answered) before the pointers
 * change. A main-thread handler counts down once per second and opens the time-up popup at zero.
 */
package com.news.wangyueche.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.bean.RuleBean;
import com.news.wangyueche.databinding.ActivityRealityExamBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.RealityAnswerAdapter;
import com.news.wangyueche.ui.adapter.RealityExamAdapter;
import com.news.wangyueche.ui.adapter.RealitySelectAdapter;
import com.news.wangyueche.ui.popup.RealityBackPopup;
import com.news.wangyueche.ui.popup.RealityEndPopup;
import com.news.wangyueche.ui.popup.TimeAnswerPopup;
import com.news.wangyueche.ui.popup.TimeEndPopup;
import com.news.wangyueche.utils.AnswerUtils;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.CapterBean;
import bean.QuestionBean;
import bean.ExamRuleBean;

public class RealityExamActivity extends BaseViewBindingActivity<ActivityRealityExamBinding> {

    //适配器
    public RealityExamAdapter examAdapter;
    /**
     * Holds the options of the shown question and the index the user picked.
     */
    public RealitySelectAdapter selectAdapter;
    /**
     * Lists the options again for single-choice questions; it is given an empty list for judgement
     * questions.
     */
    public RealityAnswerAdapter answerAdapter;

    //数据库
    public QuestionLocalBeanDao questionDao;
    /**
     * Chapters 401 to 405 as queried, including any with no questions.
     */
    public List<CapterBean> capters = new ArrayList<>();
    public List<CapterBean> chaptersWithQuestions = new ArrayList<>();//有数据的章节
    /**
     * The drawn paper in display order; showQuestion(i) shows the entry at position i - 1.
     */
    public List<QuestionBean> questions = new ArrayList<>();
    /**
     * The question on screen; grading and the option click listener both act on this field, not on
     * a captured copy.
     */
    public QuestionBean questionBean = null;//题目
    public Handler handler;//倒计时
    /**
     * Replaced in initData by the rule's total time, then decremented once per countdown tick.
     */
    public int remainSeconds = 3000;//计时时间
    /**
     * 0-based position of questionBean in questions, set by showQuestion and used by checkAnswer
     * to write the graded question back.
     */
    public int currentIndex = -1;
    public boolean showLimitTip = true;//错题达到上限的提示只弹一次
    public CapterBeanDao capterBeanDao;

    @Override
    public void initData() {
        // Needs initView to have run already, because the end of this method fills examAdapter and
        // showQuestion uses the other adapters.
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        capterBeanDao = MyApplication.daoSession.getCapterBeanDao();
        // Reads the single rule row for this car type; its total time seeds the countdown and its
        // JSON holds RuleBean entries, each an option type and a count.
        ExamRuleBean ruleBean = MyApplication.daoSession.getExamRuleBeanDao().queryBuilder().where(ExamRuleBeanDao.Properties.Car_type.eq("wangyue")).unique();
        remainSeconds = ruleBean.getTotalTime();
        List<RuleBean> rules = GsonUtils.fromJsonList(ruleBean.getRuleJson(), RuleBean.class);
        capters = capterBeanDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401), CapterBeanDao.Properties.Id.eq(402), CapterBeanDao.Properties.Id.eq(403), CapterBeanDao.Properties.Id.eq(404), CapterBeanDao.Properties.Id.eq(405)).list();
        for (int i = 0; i < capters.size(); i++) {
            List<QuestionBean> questionBeans = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(capters.get(i).getId())).list();
            for (int j = 0; j < questionBeans.size(); j++) {
                // Answer state is cleared in memory so every sitting starts unanswered (-1).
                questionBeans.get(j).setStatus(-1);
                questionBeans.get(j).setUserAnswer("");
            }
            // Chapters without questions never enter chaptersWithQuestions or the pool.
            if(questionBeans.size()!=0){
                capters.get(i).setQuestions(questionBeans);
                chaptersWithQuestions.add(capters.get(i));
                questions.addAll(questionBeans);
            }
        }
        // With rules, the paper is built per type; without any, 50 questions are drawn from the
        // whole pool.
        if(rules.size()>0){
            List<QuestionBean> choiceQuestions = new ArrayList<>();//单选
            List<QuestionBean> judgeQuestions = new ArrayList<>();//判断
            for (QuestionBean b : questions) {
                // Type 0 is a judgement question and type 1 a single-choice one; questions of any
                // other type are dropped when rules exist.
                if (b.getType() == 0) {
                    judgeQuestions.add(b);
                }
                if (b.getType() == 1) {
                    choiceQuestions.add(b);
                }
            }
            // Empties the same list in place so it can be refilled by rule order.
            questions.removeAll(questions);
            // Example: rules [{type 1, count 40}, {type 0, count 10}] give 40 single-choice then
            // 10 judgement questions; randomQuestion shrinks each pool, so two rules of one type
            // never draw the same question.
            for(RuleBean rule:rules){
                if(rule.getOptionType()==1){
                    questions.addAll(randomQuestion(choiceQuestions, rule.getCount()));
                }
                if(rule.getOptionType()==0){
                    questions.addAll(randomQuestion(judgeQuestions, rule.getCount()));
                }
            }
        }else {
            // Needs at least 50 pooled questions, since randomQuestion draws exactly count items.
            questions = randomQuestion(questions, 50);
        }
        // Numbers the paper 1..n in its final order.
        for (int i = 1; i <= questions.size(); i++) {
            questions.get(i - 1).setIndex(i);
        }
        examAdapter.setList(questions);
        currentIndex = 0;
        // The paper must not be empty, or get(0) throws.
        questionBean = questions.get(0);
        showQuestion(1);
    }


    @Override
    public void initView() {
        // Hides the status bar; the window flags below let content draw into the cutout and behind
        // the system bars.
        BarUtils.setStatusBarVisibility( this, false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        examAdapter = new RealityExamAdapter();
        binding.rvReality.setAdapter(examAdapter);
        // The question grid has five numbers per row.
        binding.rvReality.setLayoutManager(new GridLayoutManager(this, 5));
        selectAdapter = new RealitySelectAdapter();
        binding.rvSelect.setAdapter(selectAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSelect.setLayoutManager(layoutManager);
        answerAdapter = new RealityAnswerAdapter();
        binding.rvAnswer.setAdapter(answerAdapter);
        binding.rvAnswer.setLayoutManager(new LinearLayoutManager(this));

        examAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // checkAnswer must run first: it grades through questionBean and currentIndex, which
                // showQuestion then moves to the new question.
                checkAnswer();
                // The grid's selected index is passed straight to showQuestion, which treats it as
                // 1-based.
                examAdapter.setSelectedIndex(questions.get(position).getNumber());
                showQuestion(examAdapter.getSelectedIndex());
            }
        });

        binding.btUp.setOnClickListener(v -> {
            //上一题
            checkAnswer();
            // Can't go below 1: showQuestion disables this button on the first question.
            examAdapter.setSelectedIndex(examAdapter.getSelectedIndex() - 1);
            showQuestion(examAdapter.getSelectedIndex());
        });
        binding.btEnd.setOnClickListener(v -> {
            //下一题
            checkAnswer();
            // Can't run past the end: showQuestion disables this button on the last question.
            examAdapter.setSelectedIndex(examAdapter.getSelectedIndex() + 1);
            showQuestion(examAdapter.getSelectedIndex());
        });
        binding.btSubmit.setOnClickListener(v -> {
            //交卷
            new RealityEndPopup(this, questions, true).showPopupWindow();
        });
        binding.backBt.setOnClickListener(v -> {
            new RealityBackPopup(RealityExamActivity.this, questions).showPopupWindow();
        });
        // Bound to the looper of the thread running initView, so handleMessage runs there and may
        // touch views.
        handler = new Handler(Looper.myLooper()) {//倒计时
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Shows the value, then decrements. Example: from 2 it shows 00:02 and becomes 1,
                // then shows 00:01 and becomes 0, which stops the timer and opens the time-up
                // popup.
                binding.tvTime.setText(calculateTime(remainSeconds--));
                if (remainSeconds == 0) {
                    // Also removes the pending runnable, which ends the once-per-second loop.
                    handler.removeCallbacksAndMessages(null);
                    new TimeEndPopup(RealityExamActivity.this, questions).showPopupWindow();
                }
            }
        };
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                handler.sendMessage(message);
                // The first run happens on the new thread, but postDelayed queues every later run
                // on the handler's looper, so the thread ends after one pass and each later tick
                // posts one message from there.
                handler.postDelayed(this, 1000); // 等待秒执行下一个消息
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
        // Name and avatar come from the stored login info.
        binding.tvName.setText("姓名：" + SharedPrefUtil.getLoginInfo().getName());
        GlideUtils.loadCircleBitmap(this, SharedPrefUtil.getLoginInfo().getImg(), binding.ivTx);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key opens the popup instead of closing the screen.
        new RealityBackPopup(RealityExamActivity.this, questions).showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Example: 3725 gives 1 hour, 125 left, 2 minutes, 5 seconds, so 01:02:05; 3000 gives 50:00
     * with no hour part.
     */
    public static String calculateTime(long timeInSeconds) {
        // 计算小时数和剩余秒数
        long hours = timeInSeconds / 3600;
        long remainingSeconds = timeInSeconds % 3600;

        // 计算分钟数
        long minutes = remainingSeconds / 60;

        // 剩余秒数
        long seconds = remainingSeconds % 60;

        // 使用补零函数将每个时间段的值补到两位
        String formattedHours = hours > 0 ? padTwoDigits(hours) : "";
        String formattedMinutes = padTwoDigits(minutes);
        String formattedSeconds = padTwoDigits(seconds);

        // 构建时间字符串
        if (hours > 0) {
            return formattedHours + ":" + formattedMinutes + ":" + formattedSeconds;
        } else {
            return formattedMinutes + ":" + formattedSeconds;
        }
    }

    public static String padTwoDigits(long number) {
        // Only values 0 to 9 get a leading zero; negatives and larger values are printed as they
        // are.
        return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
    }

    public final void checkAnswer() {
        // Only ungraded questions (status -1) are graded; a status of 0 or 1 stays fixed.
        if (questionBean.getStatus() == -1) {
            boolean[] chose;//答案
            int answerIndex = 0;//序号
            chose = AnswerUtils.getAnswers(questionBean.getAnswer());
            // answerIndex becomes the position of the first true flag, or chose.length if none is
            // true.
            for (boolean b : chose) {
                if (b) break;
                else answerIndex++;
            }
            // A blank answer leaves status -1, so the question can still be answered later and is
            // not counted wrong.
            if (!TextUtils.isEmpty(questionBean.getUserAnswer())) {
                // Example: flags [false, true, false, false] give answerIndex 1; a stored answer
                // of 1 sets status 0 (right), and 2 sets status 1 (wrong).
                if (answerIndex != Integer.parseInt(questionBean.getUserAnswer())) {
                    //做错了
                    questionBean.setStatus(1);
                } else {
                    //做对了
                    questionBean.setStatus(0);
                }
            }
            // Relies on currentIndex still pointing at questionBean, which holds because
            // showQuestion sets both together.
            questions.set(currentIndex, questionBean);
            if (questionBean.getStatus() == 1) {
                //显示解析 从第一个解析
                int wrongCount = 0;
                // Counts wrong answers across the whole paper, this one included.
                for (QuestionBean b : questions) {
                    if (b.getStatus() == 1) {
                        wrongCount++;
                    }
                }
                if (showLimitTip) {
                    // Example: the answer that brings the wrong count to 11 gets the popup with
                    // true and clears showLimitTip; every later wrong answer gets the plain popup.
                    if (wrongCount >= 11) {
                        //累计错误 第一次弹的
                        new TimeAnswerPopup(RealityExamActivity.this, questionBean, questions, true).showPopupWindow();
                        showLimitTip = false;
                    } else {
                        //普通弹窗
                        new TimeAnswerPopup(RealityExamActivity.this, questionBean, questions, false).showPopupWindow();
                    }
                } else {
                    new TimeAnswerPopup(RealityExamActivity.this, questionBean, questions, false).showPopupWindow();
                }
            }
        }
    }

    /**
     * Draws random distinct entries and removes each one from pool, so the caller's list
     * shrinks by count. Needs count no greater than pool.size(); nextInt throws on an
     * empty list.
     */
    public final List<QuestionBean> randomQuestion(List<QuestionBean> pool, int count) {
        // Example: from a pool of 5 with count 2, the first draw picks an index in 0..4 and
        // removes it, and the second picks from the remaining 0..3.
        List<QuestionBean> questionSelect = new ArrayList<>();
        while (count >= 1) {
            Random r = new Random();
            Math.random();
            int index = r.nextInt(pool.size());
            questionSelect.add(pool.get(index));
            pool.remove(index);
            count--;
        }
        return questionSelect;
    }

    public final List<IssueBean> createList(QuestionBean questionBean, boolean[] chose) {
        // Keeps only non-empty options from A to F, in order; each flag starts true and is then
        // overwritten.
        List<IssueBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(questionBean.getOptionA()))
            list.add(new IssueBean(questionBean.getOptionA(), true));
        if (!TextUtils.isEmpty(questionBean.getOptionB()))
            list.add(new IssueBean(questionBean.getOptionB(), true));
        if (!TextUtils.isEmpty(questionBean.getOptionC()))
            list.add(new IssueBean(questionBean.getOptionC(), true));
        if (!TextUtils.isEmpty(questionBean.getOptionD()))
            list.add(new IssueBean(questionBean.getOptionD(), true));
        if (!TextUtils.isEmpty(questionBean.getOptionE()))
            list.add(new IssueBean(questionBean.getOptionE(), true));
        if (!TextUtils.isEmpty(questionBean.getOptionF()))
            list.add(new IssueBean(questionBean.getOptionF(), true));
        // chose is read by list position, so a blank option moves later options onto lower
        // indices; chose must be at least as long as the list.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFlag(chose[i]);
        }
        return list;
    }

    //显示题目
    public final void showQuestion(int i) {
        // i is 1-based, matching the grid's selected index.
        questionBean = questions.get(i - 1);
        binding.tvTitle.setText(questionBean.getNumber() + "." + questionBean.getQuestion());
        binding.tvTs.setText(questionBean.getType() == 0 ? "操作提示：判断题" : "操作提示：单选题");
        binding.tvTs2.setText(questionBean.getType() == 0 ? "本题为判断题，请判断对错" : "本题为单选题，请在备选答案中选择一个你认为正确的答案");
        // The previous button is disabled and greyed on the first question, and next on the last,
        // which keeps the buttons' index moves in range.
        if (questionBean.getNumber() <= 1) {
            binding.btUp.setEnabled(false);
            binding.btUp.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#C0C4CD")).intoBackground();
            binding.btUp.setTextColor(Color.parseColor("#C0C4CD"));
        } else {
            binding.btUp.setEnabled(true);
            binding.btUp.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#222222")).intoBackground();
            binding.btUp.setTextColor(Color.parseColor("#222222"));
        }
        if (questionBean.getNumber() >= questions.size()) {
            binding.btEnd.setEnabled(false);
            binding.btEnd.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#C0C4CD")).intoBackground();
            binding.btEnd.setTextColor(Color.parseColor("#C0C4CD"));
        } else {
            binding.btEnd.setEnabled(true);
            binding.btEnd.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#222222")).intoBackground();
            binding.btEnd.setTextColor(Color.parseColor("#222222"));
        }
        boolean[] chose;//答案
        chose = AnswerUtils.getAnswers(questionBean.getAnswer());
        List<IssueBean> list = createList(questionBean, chose);
        selectAdapter.setList(list);
        // Restores a saved answer, so revisiting a question shows the earlier pick.
        if (!TextUtils.isEmpty(questionBean.getUserAnswer())) {
            if (questionBean.getType() == 0) {
                // For judgement questions, position 0 shows one mark and any other position shows
                // the other; single-choice questions show the letter from getType.
                if (Integer.parseInt(questionBean.getUserAnswer()) == 0)
                    binding.tvSelect.setText("√");
                else binding.tvSelect.setText("×");
            } else {
                binding.tvSelect.setText(getType(Integer.parseInt(questionBean.getUserAnswer())));
            }
            selectAdapter.setSelectedIndex(Integer.parseInt(questionBean.getUserAnswer()));
        } else {
            binding.tvSelect.setText("");
            selectAdapter.setSelectedIndex(-1);
        }
        // Set again on every call; it reads the field questionBean at click time, so it always
        // acts on the question on screen.
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Once graded, the question ignores further option clicks.
                if (questionBean.getStatus() == -1) {
                    selectAdapter.setSelectedIndex(position);
                    if (questionBean.getType() == 0) {
                        if (position == 0)
                            binding.tvSelect.setText("√");
                        else binding.tvSelect.setText("×");
                    } else binding.tvSelect.setText(getType(position));
                    // Stored as text; checkAnswer and showQuestion parse it back to an int.
                    questionBean.setUserAnswer(position + "");
                    // Redraws the grid after the answer changes.
                    examAdapter.notifyDataSetChanged();
                }
            }
        });
        if (questionBean.getType() == 0) {
            answerAdapter.setList(new ArrayList<>());
        } else {
            answerAdapter.setList(list);
        }
        // From here, checkAnswer grades this question on the next move.
        currentIndex = i - 1;
        // Coming back to a wrongly answered question opens its answer popup again.
        if (questionBean.getStatus() == 1) {
            new TimeAnswerPopup(RealityExamActivity.this, questionBean, questions, false).showPopupWindow();
        }
    }


    /**
     * Maps positions 0 to 5 onto the option letters A to F; any other number gives "GG".
     */
    public String getType(int number) {
        switch (number) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
            default:
                return "GG";
        }
    }
}
