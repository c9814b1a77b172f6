/*
 * Lists tips with a title and summary, and opens a tip's URL in an in-app web page titled 技巧详情
 * when its row is tapped.
 */
package com.news.wangyueche.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.SkillBean;
import com.news.wangyueche.databinding.ItemSkillBinding;
import com.dalbelia.yhxy.YhxyWebShowActivity;

public class SkillAdapter extends BaseQuickAdapter<SkillBean, BaseViewHolder> {

    public ItemSkillBinding binding;

    public SkillAdapter() {
        super(R.layout.item_skill);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SkillBean skillBean) {
        binding = ItemSkillBinding.bind(baseViewHolder.itemView);

        binding.tvTitle.setText(skillBean.getTitle());
        binding.tvContent.setText(skillBean.getContent());

        // The listener is replaced on each bind, so a recycled row always opens the bean it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(view -> {

            showDetail(skillBean,view);
        });


    }

    /**
     * Only the bean's URL and the adapter context are passed on to the started page.
     */
    private void showDetail(SkillBean skillBean, View view) {

        YhxyWebShowActivity.start(getContext(),"技巧详情",skillBean.getUrl());
    }
}
