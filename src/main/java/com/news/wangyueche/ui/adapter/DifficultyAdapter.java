/*
 * Shows one star image per Integer item as a difficulty row: 1 gives icon_star1, and every other
 * value gives icon_star2.
 */
package com.news.wangyueche.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;

public class DifficultyAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    public DifficultyAdapter(){
        super(R.layout.item_difficulty);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer maxNum) {
        // The row layout's root view must be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) holder.itemView;
        if(maxNum==1){
            imageView.setImageResource(R.mipmap.icon_star1);
        }else {
            imageView.setImageResource(R.mipmap.icon_star2);
        }
    }
}
