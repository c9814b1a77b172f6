/*
 * Renders one question per page: a tag for its kind, the question text and its options. Once the
 * question is answered, or while answers are hidden, it also shows an answer panel with the
 * explanation, the wrong rate and a five-star difficulty row. Options come from buildIssues, and
 * earlier choices come from the question's comma-separated selected indices. Taps score the
 * question, then report the row index, the result (1 right, 2 wrong) and the choice string to
 * whichever activity the constructor received. With showAnswer off, taps on single-answer
 * questions are ignored and the correct answer is always shown.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.ItemHeadingBinding;
import com.news.wangyueche.ui.activity.ExamHeadingActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.popup.SharePopup;
import com.news.wangyueche.utils.AnswerUtils;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.amulyakhare.textdrawable.TextDrawable;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.QuestionBean;

public class HeadingVpAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    /**
     * Set by each convert call; showAnswerResult writes through it, so it must run right after
     * convert has bound the row it means to update.
     */
    public ItemHeadingBinding binding;
    /**
     * Read only while binding, so a change made through setShowAnswer shows on rows bound
     * afterwards.
     */
    public boolean showAnswer = true;
    /**
     * Only the constructor used sets one of these two; answers go to headingActivity when it is
     * set, otherwise to examActivity.
     */
    public HeadingActivity headingActivity;
    public ExamHeadingActivity examActivity;

    public HeadingVpAdapter(HeadingActivity headingActivity) {
        super(R.layout.item_heading);
        this.headingActivity = headingActivity;
    }

    public HeadingVpAdapter(ExamHeadingActivity examActivity) {
        super(R.layout.item_heading);
        this.examActivity = examActivity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final QuestionBean question) {
        binding = ItemHeadingBinding.bind(holder.itemView);
        // Type 0 is true/false, type 1 is single choice, and any other value is multiple choice;
        // the label becomes the grey tag in front of the question text.
        String type = question.getType() == 0 ? "判断题" : question.getType() == 1 ? "选择题" : "多选题";
        // answers is read in step with the list buildIssues returns, so it needs at least one
        // entry per non-empty option.
        boolean[] answers = AnswerUtils.getAnswers(question.getAnswer());
        SpanUtils.with(binding.tvTitle)
                .appendImage(createTagDrawable(type))
                .append("  ")
                .append(question.getQuestion())
                .create();
        IssueAdapter issueAdapter = new IssueAdapter();
        binding.rvHeading.setAdapter(issueAdapter);
        binding.rvHeading.setLayoutManager(new LinearLayoutManager(getContext()));
        final List<IssueBean> issues = buildIssues(question, answers);
        // The selection is option indices joined by commas: "0,2" checks the first and third
        // options. An empty string means nothing is chosen, and each entry must parse as an index
        // inside the option list.
        if (!"".equals(question.getSelected())) {
            for (String s : Arrays.asList(question.getSelected().split(","))) {
                int index = Integer.parseInt(s);
                issues.get(index).setChecked(true);
            }
        }
        // While answers are shown, the question's own status becomes the option display mode; with
        // answers hidden, every question uses mode 3 whatever its status.
        if (showAnswer) {
            issueAdapter.setMode(question.getStatus());
        } else {
            issueAdapter.setMode(3);
        }
        issueAdapter.setList(issues);
        issueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (question.getType() == 2) {//多选题
                    // A scored question takes no more taps. Tapping an option that is already
                    // chosen is ignored, so each index is recorded once.
                    if (question.getStatus() != 0)
                        return;
                    // An empty selection splits into one empty string, which never matches an
                    // index, so the first tap goes through.
                    List<String> selecteds = Arrays.asList(question.getSelected().split(","));
                    if (selecteds.contains(position + ""))
                        return;
                    // The new index is appended to the existing list: with "0" recorded, a tap on
                    // 2 passes "0,2" to setPosition.
                    if (TextUtils.isEmpty(question.getSelected())) {
                        question.setPosition(position + "");
                    } else {
                        question.setPosition(question.getSelected() + "," + position);
                    }
                    // A correct pick ends the question only when the selected entries number as
                    // many as the correct options. For correct options 0 and 2, the tap on 0 gives
                    // one entry against two and only redraws the row; the tap on 2 gives two and
                    // scores 1. Because a wrong tap scores at once, "right" is reached only with
                    // every correct option and no wrong one.
                    if (issues.get(position).isFlag()) {//正确的
                        int count = 0;
                        for (IssueBean issue : issues) {
                            if (issue.isFlag()) {
                                count++;
                            }
                        }
                        if (count == question.getSelected().split(",").length) {
                            question.setStatus(issues.get(position).isFlag() ? 1 : 2);
                            if (headingActivity != null) {
                                headingActivity.submitAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, question.getSelected());
                            } else {
                                examActivity.recordAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, question.getSelected());
                            }
                        } else {
                            notifyItemChanged(holder.getBindingAdapterPosition());
                        }
                    } else {//错误的
                        question.setStatus(issues.get(position).isFlag() ? 1 : 2);
                        if (headingActivity != null) {
                            headingActivity.submitAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, question.getSelected());
                        } else {
                            examActivity.recordAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, question.getSelected());
                        }
                    }
                } else {//判断题或者单选
                    // A single-answer question takes one tap, only while it is unanswered and
                    // answers are shown; the tapped index alone becomes the choice string.
                    if (question.getStatus() == 0 && HeadingVpAdapter.this.showAnswer) {
                        question.setStatus(issues.get(position).isFlag() ? 1 : 2);
                        question.setPosition(position + "");
                        if (headingActivity != null) {
                            headingActivity.submitAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, position + "");
                        } else {
                            examActivity.recordAnswer(holder.getBindingAdapterPosition(), issues.get(position).isFlag() ? 1 : 2, position + "");
                        }
                    }
                }
            }
        });

        // The panel is hidden only for an unanswered question while answers are shown. With
        // answers hidden it appears even at status 0, the branch that lists the correct answer
        // alone.
        if (question.getStatus() == 0 && showAnswer) {
            binding.llAnswer.setVisibility(View.GONE);
        } else {
            binding.llAnswer.setVisibility(View.VISIBLE);
            String answer = "";
            // Collects the label issueAdapter.getType gives for each correct option, separated by
            // spaces.
            for (int i = 0; i < issues.size(); i++) {
                if (issues.get(i).isFlag()) {
                    answer += issueAdapter.getType(i) + " ";
                }
            }
            if (question.getStatus() == 0) {//查看答案
                SpanUtils.with(binding.tvAnswer)
                        .append("答案：")
                        .append(answer)
                        .setForegroundColor(Color.parseColor("#13C75B"))
                        .create();
            } else {
                // Chosen indices are sorted as strings before labelling; with at most six options
                // each index is one digit, so this matches numeric order.
                List<String> selecteds = Arrays.asList(question.getSelected().split(","));
                Collections.sort(selecteds);
                String selectStr = "";
                for (String selected : selecteds) {
                    if (!"".equals(selected)) {
                        selectStr += issueAdapter.getType(Integer.parseInt(selected)) + " ";
                    }
                }
                showAnswerResult(question.getStatus() == 1, answer, selectStr);
            }
            binding.tvJx.setText(question.getExplains());
            // wrong_rate is a fraction: 0.234 is shown as 23.4%, with one decimal place.
            binding.tvDcl.setText("答错率：" + NumberUtils.format(question.getWrong_rate() * 100.0, 1) + "%");
            DifficultyAdapter difficultyAdapter = new DifficultyAdapter();
            binding.rvDifficulty.setAdapter(difficultyAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.rvDifficulty.setLayoutManager(layoutManager);
            List<Integer> maxNums = new ArrayList<>();
            // There are always five stars, and the first getDifficulty of them are filled:
            // difficulty 3 gives [1,1,1,0,0], and any value of 5 or more fills all five.
            for (int i = 0; i < 5; i++) {
                if (i < question.getDifficulty()) {
                    maxNums.add(1);
                } else {
                    maxNums.add(0);
                }
            }
            difficultyAdapter.setList(maxNums);
        }
        binding.btShare.setOnClickListener(v -> onShareClick(question, v));
        binding.btJc.setOnClickListener(this::onJcClick);
    }

    private void onJcClick(View v) {
        YhxyFanKuiDetailActivity.start(getContext());
    }

    /**
     * Shows the correct answer in green, and the user's choice in green when isHit or in red
     * otherwise; it writes into the row bound last.
     */
    public final void showAnswerResult(boolean isHit, String answer, String selectStr) {
        if (isHit) {
            SpanUtils.with(binding.tvAnswer)
                    .append("答案：")
                    .append(answer)
                    .setForegroundColor(Color.parseColor("#13C75B"))
                    .append("   您选择：")
                    .append(selectStr)
                    .setForegroundColor(Color.parseColor("#13C75B"))
                    .create();
        } else {
            SpanUtils.with(binding.tvAnswer)
                    .append("答案：")
                    .append(answer)
                    .setForegroundColor(Color.parseColor("#13C75B"))
                    .append("   您选择：")
                    .append(selectStr)
                    .setForegroundColor(Color.parseColor("#F53D57"))
                    .create();
        }
    }

    private void onShareClick(QuestionBean question, View v) {
        SharePopup sharePopup = new SharePopup(getContext(), question);
        sharePopup.showPopupWindow();
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    /**
     * Builds a fixed 44x20 dp rounded grey tag. The bounds are set from its minimum size because
     * the image span draws the drawable within its bounds.
     */
    public final Drawable createTagDrawable(String text) {
        Drawable drawable = TextDrawable.builder()
                .beginConfig().width(SizeUtils.dp2px(44))
                .height(SizeUtils.dp2px(20))
                .textColor(Color.parseColor("#656565"))
                .fontSize(SizeUtils.dp2px(11))
                .endConfig()
                .buildRoundRect(text, Color.parseColor("#EFEFEF"), SizeUtils.dp2px(1.5f));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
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
        for (int i = 0; i < issues.size(); i++) {
            issues.get(i).setFlag(answers[i]);
        }
        return issues;
    }
}
