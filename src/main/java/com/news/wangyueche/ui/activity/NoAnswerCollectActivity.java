/*
 * Shows the questions that have status 2 and are collected, grouped into chapter rows, with counts
 * for today and in total. Every onResume reruns loadWrongList. It queries the question table,
 * counts the questions answered today, looks up one chapter for each distinct chapter id and hands
 * the chapter list to the adapter. The buttons open HeadingActivity with different type extras,
 * show a RemovePopup, or reset every listed question after a confirmation dialog. The popup and
 * the dialog are each built on first use and reused after that.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityNoAnswerBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.MyCollectAdapter;
import com.news.wangyueche.ui.popup.RemovePopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.CapterBean;
import bean.QuestionBean;

public class NoAnswerCollectActivity extends BaseViewBindingActivity<ActivityNoAnswerBinding> {

    /**
     * Holds the result of the last loadWrongList query. The clear dialog reads this field when its
     * button is pressed, so it resets the list from the latest load rather than the one present
     * when the dialog was built.
     */
    public List<QuestionBean> wrongList;
    public QuestionLocalBeanDao questionDao;
    public CapterBeanDao capterDao;
    public MyCollectAdapter adapter;

    public RemovePopup removePopup;
    public AlertDialog clearDialog;

    @Override
    public void initView() {
        binding.backBt.setOnClickListener(v -> onBackClick(v));
        binding.btDay.setOnClickListener(v -> onDayClick(v));
        binding.btQb.setOnClickListener(v -> onAllClick(v));
        binding.btDelect.setOnClickListener(v -> onDeleteClick(v));
        binding.btSet.setOnClickListener(v -> onSetClick(v));
    }

    @Override
    public void initData() {
        // loadWrongList uses adapter, questionDao and capterDao without null checks, so it depends
        // on this method having set them first.
        adapter = new MyCollectAdapter();
        binding.rvAnswer.setAdapter(adapter);
        binding.rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(R.layout.base_kkry);
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        capterDao = MyApplication.daoSession.getCapterBeanDao();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWrongList();
    }

    // Loads the wrong, collected questions and groups them by chapter
    public final void loadWrongList() {

        wrongList = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Status.eq(2)).where(QuestionLocalBeanDao.Properties.Collect.eq(1)).list();

        // The set keeps each chapter id once. Because it is a HashSet, the iteration order, and so
        // the order of the chapter rows, is not defined.
        Set<String> wrongChapterIds = new HashSet<>();
        List<CapterBean> capterList = new ArrayList<>();
        int dayNum = 0;
        for (QuestionBean questionBean : wrongList) {
            wrongChapterIds.add(questionBean.getCapterId());
            LogUtils.showLog(questionBean.getAnswer_date() + "    " + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            // Using contains rather than equals lets a stored value that carries more than the
            // day, such as a time, still count, as long as it includes today's yyyy-MM-dd text.
            if (questionBean.getAnswer_date().contains(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")))) {
                dayNum++;
            }
        }
        binding.tvDayNum.setText("" + dayNum);
        binding.tvQbNum.setText("" + wrongList.size());


        // For each distinct chapter the whole list is scanned again and one chapter row is
        // queried, so the work grows with chapters times questions. Each chapter gets only its own
        // questions attached before it is added.
        for (String s : wrongChapterIds) {


            List<QuestionBean> questions = new ArrayList<>();
            for (QuestionBean questionBean : wrongList) {
                if (s.equals(questionBean.getCapterId())) {
                    questions.add(questionBean);
                }
            }
            CapterBean capterBean = capterDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(s)).unique();
            capterBean.setQuestions(questions);
            capterList.add(capterBean);
        }


        adapter.setList(capterList);

        // The listener is replaced on every load and captures this call's capterList, so a clicked
        // position maps to the same list just given to the adapter. A row sends type 7 together
        // with its chapter id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NoAnswerCollectActivity.this, HeadingActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("capter_id", capterList.get(position).getId());
                startActivity(intent);

            }
        });


    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAllClick(View view) {
        Intent intent = new Intent(NoAnswerCollectActivity.this, HeadingActivity.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }

    private void onSetClick(View view) {
        // The popup is created on the first tap and reused on later taps.
        if (removePopup == null) {
            removePopup = new RemovePopup(this);
        }
        removePopup.showPopupWindow();
    }

    private void onDeleteClick(View view) {

        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(this)
                    .setTitle("系统提示")
                    .setMessage("是否清空全部错题")
                    .setPositiveButton("确定", (dialogInterface, i) -> {

                        // Setting status to 0 drops these questions out of the status-2 query,
                        // while their collect flag is left unchanged. updateInTx writes all of
                        // them in one transaction.
                        for (QuestionBean questionBean : wrongList) {
                            questionBean.setStatus(0);
                            questionBean.setUserAnswer("");
                        }
                        questionDao.updateInTx(wrongList);

                        // The counters and the list are cleared directly instead of running the
                        // query again.
                        binding.tvDayNum.setText("0");
                        binding.tvQbNum.setText("0");
                        adapter.setList(new ArrayList<>());


                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {

                    })
                    .create();
        }

        clearDialog.show();


    }

    /**
     * Sends type 5 with no chapter id, unlike type 6 from onAllClick and type 7 from a chapter
     * row.
     */
    private void onDayClick(View view) {

        Intent intent = new Intent(NoAnswerCollectActivity.this, HeadingActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }


}
