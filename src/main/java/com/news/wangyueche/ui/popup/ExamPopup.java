/*
 * Shows the result of a self-test: a pass or fail title and image, the remaining time, and the
 * counts of unanswered, wrong and right questions. All of these come from the status of each
 * QuestionBean. onViewCreated binds the layout and fills it once, and updateData replaces the list
 * and the time and then fills it again.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupExamBinding;
import com.news.wangyueche.ui.activity.ExamHeadingActivity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;

/**
 * 自测考试结果
 */
public class ExamPopup extends BasePopupWindow {

    public PopupExamBinding binding;
    //所有的问题答案对象
    public List<QuestionBean> answers;
    //剩余时间
    public long remainingTime;

    public ExamPopup(Context context, List<QuestionBean> answers, long remainTime) {
        super(context);
        this.answers = answers;
        this.remainingTime = remainTime;
        setContentView(R.layout.popup_exam);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupExamBinding.bind(contentView);

        refreshStats();
    }

    /**
     * 刷新
     */
    public final void refreshStats() {
        int rightCount = 0;
        int nullCount = 0;
        int erroCount = 0;

        // Status 1 counts as right, 0 as unanswered and 2 as wrong. Any other value falls into
        // none of the counts.
        for (QuestionBean questionBean : answers) {
            if (questionBean.getStatus() == 1) rightCount++;
            if (questionBean.getStatus() == 0) nullCount++;
            if (questionBean.getStatus() == 2) erroCount++;
        }

        //答对40题及以上为合格
        if (rightCount >= 40) {
            binding.tvTitle.setText("考试合格");
            binding.ivStart.setImageResource(R.mipmap.exam_pass);
        } else {
            binding.tvTitle.setText("考试不合格");
            binding.ivStart.setImageResource(R.mipmap.exam_fail);
        }

        // remainingTime goes unchanged to ExamHeadingActivity.formatDuration, so it must be in the
        // unit that method expects.
        binding.tvTime.setText("剩余时间  " + ExamHeadingActivity.formatDuration(remainingTime));
        binding.tvWztNum.setText(nullCount + "");
        binding.tvCtsNum.setText(erroCount + "");
        binding.tvFraction.setText(rightCount + "");
    }

    /**
     * 更新新的数据
     * @param answers 答案列表
     * @param remainTime 剩余时间
     */
    public void updateData(List<QuestionBean> answers, long remainTime) {
        // Calls refreshStats, which uses binding, so call this only after onViewCreated has run.
        this.answers = answers;
        this.remainingTime = remainTime;
        refreshStats();
    }
}
