/*
 * Lists answer options as single lines made of a position letter, a dot and the option text, using
 * the same position-to-letter table as the other option adapters.
 */
package com.news.wangyueche.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.ItemRealityAnswerBinding;

public class RealityAnswerAdapter extends BaseQuickAdapter<IssueBean, BaseViewHolder> {

    public ItemRealityAnswerBinding binding;

    public RealityAnswerAdapter() {
        super(R.layout.item_reality_answer);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IssueBean issueBean) {
        binding = ItemRealityAnswerBinding.bind(baseViewHolder.itemView);

        // Position 1 with text "yes" gives "B.yes", and positions past 5 get the GG prefix.
        binding.tvAnswer.setText(getType(baseViewHolder.getBindingAdapterPosition())+"."+issueBean.getIssue());

    }

    /**
     * Returns A to F for positions 0 to 5 and GG for any other value, including a negative
     * position.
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
