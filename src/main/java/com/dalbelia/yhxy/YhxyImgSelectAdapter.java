/*
 * Keeps the list of chosen image paths for a horizontal picker, ending with an "add" marker item
 * that draws an add tile instead of a loaded image. Each image item shows a delete button;
 * deleting removes that row, puts the marker back at the end if it is missing, and reports the
 * number of real images (list size minus one) before redrawing the whole list.
 */
package com.dalbelia.yhxy;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class YhxyImgSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OnImageDeleteListener deleteListener;

    public YhxyImgSelectAdapter(@NonNull Activity activity, @NonNull OnImageDeleteListener deleteListener) {
        super(R.layout.yhxy_item_img, null);
        // The list starts with just the marker, so the real image count begins at zero.
        getData().add("add");
        this.deleteListener = deleteListener;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imgView);
        ImageView imgBtnDel = helper.getView(R.id.imgBtnDel);
        imgBtnDel.setOnClickListener(v -> {
            getData().remove(helper.getAdapterPosition());
            // With four images and no marker, deleting one leaves three, re-adds the marker and
            // reports 3.
            if (!getData().get(getData().size() - 1).equals("add")) {
                getData().add("add");
            }
            deleteListener.onDelete(getData().size() - 1);
            notifyDataSetChanged();
        });
        if (item.equals("add")) {
            imgBtnDel.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.yhxy_fk_tianjia);
            imageView.setOnClickListener(v -> openImagePicker());
            return;
        }
        imgBtnDel.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(item).into(imageView);
        // Cleared because a recycled view may still hold the add tile's click listener.
        imageView.setOnClickListener(null);
    }

    public final void openImagePicker() {
    }

    public interface OnImageDeleteListener {
        /**
         * size is the number of real images, not counting the marker.
         */
        void onDelete(int size);
    }
}
