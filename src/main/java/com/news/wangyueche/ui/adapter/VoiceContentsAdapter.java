/*
 * Shows one chapter's questions as numbered rows and highlights the question whose getIndex equals
 * selectedIndex. For each row, buildIssues collects the non-empty options A to F in order and
 * flags each one from the boolean array that AnswerUtils derives from the item's answer. The
 * flagged options are then joined into an answer line under the question title.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.ItemVoiceContentsBinding;
import com.news.wangyueche.utils.AnswerUtils;

import java.util.ArrayList;
import java.util.List;

import bean.QuestionBean;

public class VoiceContentsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Compared with each question's getIndex, not with its row position. The outer adapter sets it
     * before the list is filled.
     */
    public int selectedIndex = 1;

    public ItemVoiceContentsBinding binding;

    public VoiceContentsAdapter() {
        super(R.layout.item_voice_contents);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QuestionBean item) {

        binding = ItemVoiceContentsBinding.bind(holder.itemView);

        // The row number is position plus one, so the first row reads "1.<question>".
        binding.tvTitle.setText((holder.getBindingAdapterPosition() + 1) + "." + item.getQuestion());

        if (item.getIndex() == selectedIndex) {
            binding.tvTitle.setTextColor(Color.parseColor("#0DA2EC"));
            binding.tvDa.setTextColor(Color.parseColor("#0DA2EC"));
            // The bar is made INVISIBLE rather than GONE when not selected, so it keeps its space
            // and rows stay aligned.
            binding.llTiao.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#3F3F3F"));
            binding.tvDa.setTextColor(Color.parseColor("#3F3F3F"));
            binding.llTiao.setVisibility(View.INVISIBLE);
        }

        List<IssueBean> issueBeanList = buildIssues(item, AnswerUtils.getAnswers(item.getAnswer()));

        StringBuilder da = new StringBuilder();

        da.append("答案：");

        // The letter comes from i, the position in the list of non-empty options. With flags
        // [false, true, false, true] the text becomes "答案：B.<second>D.<fourth>", with no
        // separator. The switch covers positions 0 to 5, one for each of the six options.
        for (int i = 0; i < issueBeanList.size(); i++) {
            if (issueBeanList.get(i).isFlag()) {
                String option = "";

                switch (i) {
                    case 0:
                        option = "A.";
                        break;

                    case 1:
                        option = "B.";
                        break;

                    case 2:
                        option = "C.";
                        break;

                    case 3:
                        option = "D.";
                        break;

                    case 4:
                        option = "E.";
                        break;

                    case 5:
                        option = "F.";
                        break;
                }

                da.append(option + issueBeanList.get(i).getIssue());
            }
        }
        binding.tvDa.setText(da.toString());
    }

    // Collects the non-empty options and marks each with its answer flag by position
    @NonNull
    public final List<IssueBean> buildIssues(QuestionBean item, boolean[] answers) {
        // Options are checked A to F in order. TextUtils.isEmpty skips both null and empty
        // strings, so the list holds 0 to 6 entries.
        List<IssueBean> issueBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getOptionA())) {
            issueBeanList.add(new IssueBean(item.getOptionA(), true));
        }
        if (!TextUtils.isEmpty(item.getOptionB())) {
            issueBeanList.add(new IssueBean(item.getOptionB(), true));
        }
        if (!TextUtils.isEmpty(item.getOptionC())) {
            issueBeanList.add(new IssueBean(item.getOptionC(), true));
        }
        if (!TextUtils.isEmpty(item.getOptionD())) {
            issueBeanList.add(new IssueBean(item.getOptionD(), true));
        }
        if (!TextUtils.isEmpty(item.getOptionE())) {
            issueBeanList.add(new IssueBean(item.getOptionE(), true));
        }
        if (!TextUtils.isEmpty(item.getOptionF())) {
            issueBeanList.add(new IssueBean(item.getOptionF(), true));
        }

        // The initial true flags are overwritten by position, so answers must have at least as
        // many entries as there are non-empty options.
        for (int i = 0; i < issueBeanList.size(); i++) {
            issueBeanList.get(i).setFlag(answers[i]);
        }

        return issueBeanList;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
