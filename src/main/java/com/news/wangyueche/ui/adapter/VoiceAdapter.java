/*
 * Shows a list of chapters, each holding its own inner list of questions, and keeps one selected
 * question shared by every chapter. Each chapter row builds a fresh VoiceContentsAdapter and hands
 * it the current selection, which it matches against each question's getIndex. Tapping a question
 * stores that index, posts it on EventBus and rebinds all rows so the highlight moves. Tapping a
 * chapter header posts that chapter's position, but only while the lists are collapsed.
 */
package com.news.wangyueche.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.VoiceIndexEvent;
import com.news.wangyueche.databinding.ItemVoiceBinding;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.CapterBean;

import event.ChapterPositionEvent;

public class VoiceAdapter extends BaseQuickAdapter<CapterBean, BaseViewHolder> {

    /**
     * Decides whether each row shows its question list. setExpanded does not refresh, so rows
     * change only on their next bind.
     */
    public boolean expanded = true;

    /**
     * Holds a question's getIndex value, not an adapter position, and is passed to every chapter's
     * inner list.
     */
    public int selectedPosition = 1;

    /**
     * Reassigned on every bind, so it refers to the row bound most recently.
     */
    public ItemVoiceBinding binding;

    public VoiceAdapter() {
        super(R.layout.item_voice);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CapterBean item) {

        binding = ItemVoiceBinding.bind(holder.itemView);

        // The chapter number is position plus one. A row at position 0 with 12 questions reads
        // "第1章 <title> (12题)".
        binding.tvTitle.setText("第" + (holder.getBindingAdapterPosition() + 1) + "章 " + item.getTitle() + " (" + item.getQuestions().size() + "题)");

        if (expanded) {
            binding.rvContents.setVisibility(View.VISIBLE);
        } else {
            binding.rvContents.setVisibility(View.GONE);
        }

        // A new inner adapter and layout manager are created on each bind.
        VoiceContentsAdapter voiceContentsAdapter = new VoiceContentsAdapter();
        binding.rvContents.setAdapter(voiceContentsAdapter);
        binding.rvContents.setLayoutManager(new LinearLayoutManager(getContext()));

        // The selection is set before setList so the first bind of the questions already uses it.
        voiceContentsAdapter.setSelectedIndex(selectedPosition);
        voiceContentsAdapter.setList(item.getQuestions());

        voiceContentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                // Stores the tapped question's own index rather than i. Rebinding every chapter
                // then clears an older highlight that sits in another chapter.
                selectedPosition = item.getQuestions().get(i).getIndex();
                EventBus.getDefault().post(new VoiceIndexEvent(selectedPosition));
                notifyDataSetChanged();
            }
        });

        binding.llTitle.setOnClickListener(view -> onTitleClick(holder, view));
    }

    // Only a collapsed list reports which chapter header was tapped
    private void onTitleClick(BaseViewHolder holder, View view) {
        if (!expanded) {
            EventBus.getDefault().post(new ChapterPositionEvent(holder.getBindingAdapterPosition()));
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds all rows so each inner list picks up the new selection.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
