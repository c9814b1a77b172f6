/*
 * Renders answer option rows for a question: each row shows a letter taken from its position plus
 * the option text, and paints the letter badge from the adapter-wide mode and the row's checked
 * and flag values. Callers set the mode through setMode and every bind reads it. Each bind rebinds
 * the row view and replaces the shared binding field, so that field refers to the most recently
 * bound row.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.ItemIssueBinding;

public class IssueAdapter extends BaseQuickAdapter<IssueBean, BaseViewHolder> {

    public ItemIssueBinding binding;
    /**
     * Selects which IssueBean fields drive the badge colors: 0 uses checked only, 1 uses flag
     * only, and any other value combines flag and checked.
     */
    public int mode = 0;

    public IssueAdapter() {
        super(R.layout.item_issue);
    }

    /**
     * Stores the mode without notifying the adapter, so rows already on screen keep their colors
     * until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IssueBean issueBean) {
        binding = ItemIssueBinding.bind(baseViewHolder.itemView);

        // The letter comes from the row's bound position, so option 0 shows A and option 6 or
        // later shows GG.
        binding.tvType.setText(getType(baseViewHolder.getBindingAdapterPosition()));


        if (mode == 0){

            if (issueBean.isChecked()){

                binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#13C75B")).intoBackground();
            }else {
                binding.tvType.setTextColor(Color.parseColor("#393939"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
            }


        }else if (1 == mode){

            // In mode 1 the checked value is ignored, and a flagged row gets the same highlight
            // that a checked row gets in mode 0.
            if (issueBean.isFlag()){
                binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#13C75B")).intoBackground();
            }else {
                binding.tvType.setTextColor(Color.parseColor("#393939"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
            }

        }else if (2 == mode){
            // Flag is tested first, so a row that is both flagged and checked gets the first fill
            // rather than the second.
            if (issueBean.isFlag()){
                binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#13C75B")).intoBackground();
            }else if (issueBean.isChecked()){

                binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#F53D57")).intoBackground();
            }else {
                binding.tvType.setTextColor(Color.parseColor("#393939"));
                binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
            }

        }else {
            // These nested branches give the same result as mode 2 for every combination: flagged
            // rows get the first fill, checked but unflagged rows get the second fill, and the
            // rest get the plain style.
            if (issueBean.isChecked()){

                if (issueBean.isFlag()){
                    binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#13C75B")).intoBackground();
                }else {
                    binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#F53D57")).intoBackground();
                }


            }else {

                if (issueBean.isFlag()){
                    binding.tvType.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#13C75B")).intoBackground();
                }else {
                    binding.tvType.setTextColor(Color.parseColor("#393939"));
                    binding.tvType.getShapeDrawableBuilder().setShape(1).setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
                }
            }
        }



        binding.tvIssue.setText(issueBean.getIssue());


    }

    /**
     * Maps a zero-based position to a letter, 0 to A through 5 to F; any other value, including a
     * negative position, returns GG.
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
