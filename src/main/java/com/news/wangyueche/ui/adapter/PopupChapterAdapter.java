/*
 * Lists chapters in a popup, with each row titled by its question count and holding its own
 * six-column grid of question numbers. Every row passes the same selectedIndex to its grid.
 * Tapping a number posts a ChapterSelectEvent on the default EventBus and does not call back into
 * this adapter.
 */
package com.news.wangyueche.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.databinding.ItemPopupChapterBinding;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.CapterBean;

import bean.QuestionBean;

import event.ChapterSelectEvent;

public class PopupChapterAdapter extends BaseQuickAdapter<CapterBean, BaseViewHolder> {

    public ItemPopupChapterBinding binding;
    public int selectedIndex = 0;

    public PopupChapterAdapter(int selectedIndex) {
        super(R.layout.item_popup_chapter);
        this.selectedIndex = selectedIndex;
    }

    /**
     * Only stores the value; grids that already exist keep the old index until their chapter row
     * is bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CapterBean capterBean) {
        binding = ItemPopupChapterBinding.bind(baseViewHolder.itemView);
        binding.tvTitle.setText(capterBean.getTitle()+" ("+capterBean.getQuestions().size()+"题)");
        // A new inner adapter is built on every bind, so grid state does not carry over when a row
        // is recycled.
        PopupContentsAdapter contentsAdapter = new PopupContentsAdapter();
        // The inner grid highlights question number selectedIndex + 1.
        contentsAdapter.setSelectedIndex(selectedIndex);
        binding.rvContents.setAdapter(contentsAdapter);
        binding.rvContents.setLayoutManager(new GridLayoutManager(getContext(),6));
        contentsAdapter.setList(capterBean.getQuestions());
        contentsAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //获取当前的题目
                QuestionBean question = contentsAdapter.getData().get(position);
                // The posted value is the question number minus two, so tapping question 5 posts
                // 3.
                EventBus.getDefault().post(new ChapterSelectEvent(question.getNumber()-2));
            }
        });
    }
}
