/*
 * Shows one answered question with its options, the correct answer and the user's answer. It
 * closes after a ten second countdown or when submit is pressed, and any close opens the end popup
 * with the full question list if showEndPopup is set. A runnable sends countdownHandler a message
 * each second, and the handler updates the text and dismisses at the end.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.PopupTimeAnswerBinding;
import com.news.wangyueche.ui.adapter.RealityAnswerAdapter;
import com.news.wangyueche.utils.AnswerUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;

public class TimeAnswerPopup extends BasePopupWindow {

    public PopupTimeAnswerBinding binding;
    public QuestionBean question;
    public List<QuestionBean> questions = new ArrayList<>();
    public int countdown = 10;
    public boolean showEndPopup;
    /**
     * Bound to the looper of the thread that builds the popup, so ticks and text updates run
     * there.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Shows countdown, then decrements it. Starting at 10, the text reads 10 down to 0,
            // and after the 0 tick countdown is -1, which ends the timer.
            binding.tvTime.setText("页面将在" + countdown-- + "秒后自动关闭，返回主考试页面");
            if (countdown == -1) {
                // Removing all callbacks also drops the reposted runnable, which would otherwise
                // keep ticking.
                countdownHandler.removeCallbacksAndMessages(null);
                dismiss();
            }
        }
    };

    public TimeAnswerPopup(Context context, QuestionBean question, List<QuestionBean> questions, boolean showEndPopup) {
        super(context);
        this.question = question;
        this.questions = questions;
        this.showEndPopup = showEndPopup;
        setContentView(R.layout.popup_time_answer);
    }

    private void onSubmitClick(View view) {
        countdownHandler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs on every close path, submit and countdown alike.
        if (showEndPopup) {
            new RealityEndPopup(getContext(), questions, false).showPopupWindow();
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupTimeAnswerBinding.bind(contentView);
        binding.tvTitle.setText(question.getNumber() + "." + question.getQuestion());
        RealityAnswerAdapter adapter = new RealityAnswerAdapter();
        binding.rvAnswer.setAdapter(adapter);
        binding.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));

        boolean[] answers = AnswerUtils.getAnswers(question.getAnswer());
        List<IssueBean> list = buildIssues(question, answers);

        // True-or-false questions show no options, but list is still built because the correct
        // index comes from it.
        if (question.getType() == 0) {
            //判断题目
            adapter.setList(new ArrayList<>());
        } else {
            adapter.setList(list);
        }

        int index = 0;
        // Keeps the last flagged position, or 0 if none is flagged; with several correct options
        // only the last one is shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFlag()) {
                index = i;
            }
        }
        //这里加上一个判断题往用户那里只返回用户作何的判断的，选择与多选还是返回选择的那个选项
        if (question.getType() == 0) {
            //正确答案：   你的答案：
            binding.tvAnswer.setText("正确答案：" + formatChoice(index) + "  你的答案：" + formatChoice(Integer.parseInt(question.getUserAnswer())));
        } else {
            // getUserAnswer must hold an integer string, or parseInt throws.
            binding.tvAnswer.setText("正确答案：" + getType(index) + "  你的答案：" + getType(Integer.parseInt(question.getUserAnswer())));
        }
        binding.btSubmit.setOnClickListener(this::onSubmitClick);


        // The first run happens on the new thread; postDelayed then schedules each later run on
        // the handler's looper, once a second, until the callbacks are cleared.
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                countdownHandler.sendMessage(message);
                countdownHandler.postDelayed(this, 1000);
            }
        }).start();
    }

    /**
     * Collects non-empty options A to F in order and flags each from answers at its compacted
     * position, so answers must be at least as long as the result.
     */
    public final List<IssueBean> buildIssues(QuestionBean question, boolean[] answers) {
        List<IssueBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(question.getOptionA())) {
            list.add(new IssueBean(question.getOptionA(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionB())) {
            list.add(new IssueBean(question.getOptionB(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionC())) {
            list.add(new IssueBean(question.getOptionC(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionD())) {
            list.add(new IssueBean(question.getOptionD(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionE())) {
            list.add(new IssueBean(question.getOptionE(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionF())) {
            list.add(new IssueBean(question.getOptionF(), true));
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFlag(answers[i]);
        }
        return list;
    }

    //这里传一个数字吧字符串改一下
    public String getType(int number) {
        // Maps an option position to its letter, 0 to A through 5 to F; any other number gives GG.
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

    //处理判断题中的显示的选择
    public String formatChoice(int number) {
        // For true-or-false questions, position 0 reads √ and 1 reads ×; other values give GG.
        switch (number) {
            case 0:
                return "√";
            case 1:
                return "×";
            default:
                return "GG";
        }
    }
}
