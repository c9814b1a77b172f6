/*
 * Binds each MessageBean row by rebinding the item view and copying the title and the getTest text
 * into the two text views. The binding field keeps only the last row bound.
 */
package com.news.wangyueche.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.MessageBean;
import com.news.wangyueche.databinding.ItemMessageBinding;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public ItemMessageBinding binding;

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MessageBean messageBean) {
        binding = ItemMessageBinding.bind(baseViewHolder.itemView);

        binding.tvTitle.setText(messageBean.getTitle());
        binding.tvContent.setText(messageBean.getTest());
    }
}
