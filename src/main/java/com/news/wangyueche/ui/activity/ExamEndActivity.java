/*
 * Shows the result of the most recent exam. initData treats the last stored ExamBean as that exam
 * and decodes its JSON question list to count answered, right and wrong questions. It then scans
 * all records for the best score, the average score and the pass rate. It also sets examRecord,
 * which the review button reads to reopen ExamHeadingActivity with that record's id; the retry
 * button opens the same screen without an id.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NumberUtils;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityExamEndBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GsonUtils;

import java.util.List;

import bean.QuestionBean;
import bean.ExamBean;

public class ExamEndActivity extends BaseViewBindingActivity<ActivityExamEndBinding> {
    @Override
    public void initView() {
        binding.title.titleTv.setText("考试成绩");
        binding.title.backBt.setOnClickListener(this::onBackClick);
        binding.btKs.setOnClickListener(this::onRetryClick);
        binding.btReview.setOnClickListener(this::onReviewClick);
    }

    private void onReviewClick(View view) {
        Intent intent = new Intent(this, ExamHeadingActivity.class);
        // Passes the record id under the key "id"; onRetryClick sends no extra.
        intent.putExtra("id",examRecord.getId());
        startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRetryClick(View view) {
        startActivity(new Intent(this, ExamHeadingActivity.class));
    }

    public ExamBean examRecord;
    @Override
    public void initData() {
        List<ExamBean> list = MyApplication.daoSession.getExamBeanDao().loadAll();
        // The last element of loadAll is taken as the exam just finished.
        examRecord = list.get(list.size() - 1);
        List<QuestionBean> questions = GsonUtils.fromJsonList(examRecord.getContent(), QuestionBean.class);
        int correctCount = 0, wrongCount = 0, answerCount = 0;
        for (QuestionBean item : questions) {
            // Status 0 counts as unanswered, 1 as right and 2 as wrong; any other nonzero status
            // counts only as answered.
            if (item.getStatus() != 0)
                answerCount++;
            if (item.getStatus() == 1)
                correctCount++;
            if (item.getStatus() == 2)
                wrongCount++;
        }
        // The share of questions answered right: 45 of 50 gives 0.9, none gives 0.
        float passRate= (float) correctCount / questions.size();
        binding.mpcTg.setSmoothPercent(passRate);
        String tippy = "";
        // The bands are below 0.6, from 0.6 up to but not including 0.8, and 0.8 or more; only the
        // top band shows "合格". For example, 42 of 50 gives 0.84.
        if (passRate < 0.6) {
            binding.tvHg.setText("不合格");
            tippy="马路杀手";
        } else if (passRate >= 0.6 && passRate < 0.8) {
            binding.tvHg.setText("不合格");
            tippy="驾驶精英";
        } else {
            binding.tvHg.setText("合格");
            tippy="最强车神";
        }
        binding.tvFsNum.setText(examRecord.getScore() + "分");
        binding.tvTs.setText(tippy);
        binding.tvKsTime.setText(ExamHeadingActivity.formatDuration(examRecord.getDuration()));
        binding.tvCtsNum.setText(wrongCount + "");
        binding.tvDtsNum.setText(answerCount + "");
        // Gives the average seconds per answered question to one decimal place: 300 s over 40
        // answers shows 7.5s. With no answers, the whole duration is shown instead.
        if (answerCount != 0){
            binding.tvPjTime.setText("平均单题耗时：" + NumberUtils.format((float)examRecord.getDuration() / answerCount, 1) + "s");
        }else {
            binding.tvPjTime.setText("平均单题耗时：" + examRecord.getDuration() + "s");
        }
        int max = 0;
        int count = 0;
        int num = 0;
        for (ExamBean item:list){
            // Using <= means ties also overwrite max, which leaves the same maximum.
            if (max<=item.getScore())
                max = item.getScore();
            count = count +item.getScore();
            if (item.getResult() == 1)
                num++;
        }
        binding.tvFsMax.setText("历史最高分："+max);
        // Integer division truncates: scores 90, 85 and 82 sum to 257 and give 85.
        binding.tvFsPj.setText("近十次考试平均分："+ count / list.size());
        // The text shows a truncated whole percent while the chart gets the exact fraction: 2
        // passes in 3 give "66%" and about 0.667.
        binding.tvTgl.setText(num * 100 / list.size()+"%");
        binding.mpcTgl.setSmoothPercent((float)num / list.size());
    }
}
