/*
 * Shows one question in a popup with its options and explanation, and marks which options are
 * correct. The constructor stores the QuestionBean and inflates the layout. onViewCreated then
 * binds the views and decodes the question's answer integer through AnswerUtils.getAnswers. It
 * feeds the list from buildIssues into an IssueAdapter.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.PopupVoiceDtBinding;
import com.news.wangyueche.ui.adapter.IssueAdapter;
import com.news.wangyueche.utils.AnswerUtils;

import java.util.ArrayList;
import java.util.List;

import bean.QuestionBean;
import razerdp.basepopup.BasePopupWindow;

public class VoiceDtPopup extends BasePopupWindow {

    /**
     * Null until onViewCreated binds the inflated layout.
     */
    public PopupVoiceDtBinding binding;

    public QuestionBean question;

    public VoiceDtPopup(Context context, QuestionBean question) {
        super(context);
        this.question = question;
        // question is assigned before the content view is set, so it is already in place when
        // onViewCreated reads it.
        setContentView(R.layout.popup_voice_dt);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupVoiceDtBinding.bind(contentView);

        binding.btDismiss.setOnClickListener(this::onDismissClick);

        // 问题
        binding.tvQuestion.setText(question.getQuestion());

        IssueAdapter adapter = new IssueAdapter();
        adapter.setMode(3);
        //添加布局器
        binding.rvAnswer.setAdapter(adapter);
        binding.rvAnswer.setLayoutManager(new LinearLayoutManager(getContext()));

        // 获取真实的答案
        boolean[] answers = AnswerUtils.getAnswers(question.getAnswer());
        // answers always has eight entries, more than the six options, so buildIssues never
        // indexes past its end.
        List<IssueBean> issues = buildIssues(question, answers);

        adapter.setList(issues);

        binding.tvJx.setText(question.getExplains());
    }

    @NonNull
    public final List<IssueBean> buildIssues(QuestionBean question, boolean[] answers) {
        List<IssueBean> issues = new ArrayList<>();
        if (!TextUtils.isEmpty(question.getOptionA())) {
            issues.add(new IssueBean(question.getOptionA(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionB())) {
            issues.add(new IssueBean(question.getOptionB(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionC())) {
            issues.add(new IssueBean(question.getOptionC(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionD())) {
            issues.add(new IssueBean(question.getOptionD(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionE())) {
            issues.add(new IssueBean(question.getOptionE(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionF())) {
            issues.add(new IssueBean(question.getOptionF(), true));
        }
        // Every IssueBean starts out with true, which this loop overwrites with the decoded flag.
        for (int i = 0; i < issues.size(); i++) {
            issues.get(i).setFlag(answers[i]);
        }
        return issues;
    }
}
