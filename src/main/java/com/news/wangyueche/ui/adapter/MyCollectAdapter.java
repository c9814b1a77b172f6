/*
 * Lists collected chapters, one per row, each showing a one-based index, the chapter title and the
 * number of questions it holds.
 */
package com.news.wangyueche.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.databinding.ItemCollectBinding;

import bean.CapterBean;

public class MyCollectAdapter extends BaseQuickAdapter<CapterBean, BaseViewHolder> {

    public ItemCollectBinding binding;

    public MyCollectAdapter() {
        super(R.layout.item_collect);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CapterBean capterBean) {
        binding = ItemCollectBinding.bind(baseViewHolder.itemView);

        // Integer addition happens before string concatenation, so position 2 shows "3" rather
        // than "21".
        binding.tvIndex.setText(baseViewHolder.getBindingAdapterPosition()+1+"");
        binding.tvTitle.setText(capterBean.getTitle());
        binding.tvNum.setText(capterBean.getQuestions().size()+"");


    }
}
