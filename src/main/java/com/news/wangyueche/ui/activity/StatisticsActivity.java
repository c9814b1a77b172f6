/*
 * Builds the score screen from the local database. Questions from chapters 401 to 405 are tallied
 * by status into undone, correct and wrong counts, which give an accuracy percentage and a rank
 * label. Stored exams fill the history list, and tapping a row opens ExamHeadingActivity with that
 * exam's id. Exams with result 1 are counted into tvHgsNum. initView wires the back, submit (opens
 * ExamActivity) and share buttons.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityStatisticsBinding;
import com.news.wangyueche.ui.adapter.HistoryAdapter;
import com.news.wangyueche.ui.popup.ShareAppPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.R;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.QuestionBean;
import bean.ExamBean;

/**
 * 功能：成绩统计页面
 */
public class StatisticsActivity extends BaseViewBindingActivity<ActivityStatisticsBinding> {
    /**
     * These counters start at zero for each instance and are only incremented in initData, never
     * reset there.
     */
    public int undoneCount = 0;
    public int correctCount = 0;
    public int wrongCount = 0;

    @Override
    public void initData() {
        List<QuestionBean> questionBeans = MyApplication.daoSession.getQuestionLocalBeanDao().loadAll();
        for (QuestionBean question : questionBeans) {
            // Only chapters 401 to 405 are counted. Status 0 counts as undone, 1 as correct and 2 as
            // wrong, and any other status is not counted.
            if ("401".equals(question.getCapterId()) || "402".equals(question.getCapterId()) ||
                    "403".equals(question.getCapterId()) || "404".equals(question.getCapterId()) ||
                    "405".equals(question.getCapterId())) {
                if (0 == question.getStatus()) {
                    undoneCount ++;
                }
                if (1 == question.getStatus()) {
                    correctCount++;
                }
                if (2 == question.getStatus()) {
                    wrongCount++;
                }
            }
        }

        // tvCtsNum shows the wrong count, tvWztNum the undone count and tvDdtNum the correct
        // count.
        binding.tvCtsNum.setText(wrongCount + "");
        binding.tvWztNum.setText(undoneCount + "");
        binding.tvDdtNum.setText(correctCount + "");
        String zql = "0";
        // Accuracy uses answered questions only, with one decimal: 7 correct and 3 wrong give
        // 70.0, trimmed to "70". With no correct answers, zql stays "0", which also avoids
        // dividing by zero when nothing has been answered.
        if (correctCount > 0) {
            zql = trimTrailingZeros(NumberUtils.format(correctCount / (double) (correctCount + wrongCount) * 100, 1));
        }
        binding.tvZqlNum.setText(zql);
        // Turns the percentage text into a fraction, for example "70" becomes 0.7, which both the
        // progress view and the rank thresholds use.
        float percent = Float.parseFloat(zql) / 100f;
        binding.mpcTg.setSmoothPercent(percent);
        String ts = "";
        // Below 0.6 gives 马路杀手, 0.6 up to below 0.8 gives 驾驶精英, and 0.8 or more gives 最强车神; 0.7
        // therefore shows 驾驶精英.
        if (percent < 0.6) {
            ts = "马路杀手";
        } else if (percent >= 0.6 && percent < 0.8) {
            ts = "驾驶精英";
        } else {
            ts = "最强车神";
        }
        binding.tvTs.setText(ts);

        List<ExamBean> examBeans = MyApplication.daoSession.getExamBeanDao().loadAll();
        HistoryAdapter adapter = new HistoryAdapter();
        binding.rvHistory.setAdapter(adapter);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The empty view appears when the exam table has no rows.
        adapter.setEmptyView(R.layout.base_kkry);
        adapter.setList(examBeans);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(StatisticsActivity.this, ExamHeadingActivity.class);
                // Position i indexes examBeans directly, which relies on the adapter holding this
                // same list in the same order.
                intent.putExtra("id",examBeans.get(i).getId());
                startActivity(intent);
            }
        });

        // Counts the exams whose result equals 1.
        int hgsNum = 0;
        for (ExamBean exam : examBeans) {
            if (exam.getResult() == 1) {
                hgsNum++;
            }
        }
        binding.tvHgsNum.setText(hgsNum + "");
    }

    @Override
    public void initView() {
        binding.title.titleTv.setText("成绩");
        binding.title.backBt.setOnClickListener(v -> onBackClick(v));
        binding.btSubmit.setOnClickListener(v -> onSubmitClick(v));
        binding.btShare.setOnClickListener(v -> {
                onShareClick(v);
            });
    }

    /**
     * 去掉小数末尾多余的0和小数点
     */
    public static String trimTrailingZeros(String s) {
        // Only strings with a dot after the first character are changed. Trailing zeros are
        // removed, then a dangling dot: "70.0" becomes "70", "12.50" becomes "12.5", and "100" is
        // left as is.
        return s.indexOf(".") > 0 ? s.replaceAll("0+?$", "").replaceAll("[.]$", "") : s;
    }

    private void onShareClick(View v) {
        ShareAppPopup shareAppPopup = new ShareAppPopup(this);
        shareAppPopup.showPopupWindow();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        startActivity(new Intent(this, ExamActivity.class));
    }
}
