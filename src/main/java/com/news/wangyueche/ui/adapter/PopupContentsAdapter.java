/*
 * Draws one question-number cell per QuestionBean and picks its text and outline colors from the
 * question's status. For status 0 only, the colors also depend on whether the cell is the current
 * question.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.databinding.ItemPopupContentsBinding;

import bean.QuestionBean;

public class PopupContentsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public ItemPopupContentsBinding binding;
    /**
     * Compared against one-based question numbers, so the default 0 marks question 1.
     */
    public int selectedIndex = 0;

    public PopupContentsAdapter() {
        super(R.layout.item_popup_contents);
    }

    /**
     * Triggers no refresh, so it must be set before setList for the first bind to use it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, QuestionBean questionBean) {
        binding = ItemPopupContentsBinding.bind(baseViewHolder.itemView);

        binding.tvIndex.setText(questionBean.getNumber()+"");

        // Status 0 keeps the neutral text color and changes only the outline. Status 1 gives text
        // and outline one color. Any other status value, not just 2, falls to the last branch.
        if (questionBean.getStatus() == 0){

            if ((selectedIndex+1) == questionBean.getNumber()){
                binding.tvIndex.setTextColor(Color.parseColor("#3F3F3F"));
                binding.tvIndex.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#0DA2EC")).intoBackground();
            }else {
                binding.tvIndex.setTextColor(Color.parseColor("#3F3F3F"));
                binding.tvIndex.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#C7C7C7")).intoBackground();
            }
        }else if (questionBean.getStatus() == 1){
            binding.tvIndex.setTextColor(Color.parseColor("#13C75B"));
            binding.tvIndex.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#13C75B")).intoBackground();
        }else {
            binding.tvIndex.setTextColor(Color.parseColor("#F53D57"));
            binding.tvIndex.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F53D57")).intoBackground();
        }
    }
}
