/*
 * Fills an answer-sheet grid in which each cell shows the user's answer to one question. The
 * current cell is matched by question number, not list position, and changing it through
 * setSelectedIndex redraws every cell. Cells of questions with status 1 get a text color that
 * overrides the highlight colors.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.databinding.ItemRealityExamBinding;

import bean.QuestionBean;

public class RealityExamAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public ItemRealityExamBinding binding;
    /**
     * Holds a question number; the default 1 highlights the cell whose getNumber() is 1.
     */
    public int selectedIndex = 1;

    public RealityExamAdapter() {
        super(R.layout.item_reality_exam);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, QuestionBean questionBean) {
        binding = ItemRealityExamBinding.bind(baseViewHolder.itemView);

        if (selectedIndex == questionBean.getNumber()){
            binding.tvAw.setBackgroundColor(Color.parseColor("#177ee9"));
            binding.tvAw.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            binding.tvAw.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.tvAw.setTextColor(Color.parseColor("#222222"));
        }


        // For type 1, userAnswer is parsed as a zero-based option index, so "2" shows C. It must
        // be a decimal integer string, because otherwise parseInt throws.
        if (questionBean.getType() == 1){ //答题
            if (!TextUtils.isEmpty(questionBean.getUserAnswer())){
                binding.tvAw.setText(getType(Integer.parseInt(questionBean.getUserAnswer())));
            }else {
                binding.tvAw.setText("");
            }
        }else { //判断
            if (!TextUtils.isEmpty(questionBean.getUserAnswer())){
                // Other types show √ for "0" and × for any other number.
                if (Integer.parseInt(questionBean.getUserAnswer()) == 0){
                    binding.tvAw.setText("√");
                }else {
                    binding.tvAw.setText("×");
                }
            }else {
                binding.tvAw.setText("");
            }

        }

        // Runs after the highlight colors, so a status 1 cell keeps this text color even when it
        // is the current cell.
        if (questionBean.getStatus() == 1){
            binding.tvAw.setTextColor(Color.parseColor("#FFFF0000"));
        }


    }

    /**
     * Uses the same table as the option adapters: 0 to 5 give A to F, and every other value gives
     * GG.
     */
    public String getType(int position){
        String mType = "";
        switch (position){
            case 0:
                mType = "A";
                break;
            case 1:
                mType = "B";
                break;
            case 2:
                mType = "C";
                break;
            case 3:
                mType = "D";
                break;
            case 4:
                mType = "E";
                break;
            case 5:
                mType = "F";
                break;
            default:
                mType = "GG";
                break;
        }
        return mType;
    }

}
