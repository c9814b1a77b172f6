/*
 * Renders membership price cards as a single-choice list and reports the picked card to
 * subclasses. Each bind colors a card by comparing its position with selectedPosition. A tap on
 * the card's parent view updates that field, calls the abstract onSelectionChanged with the picked
 * VipPrice and redraws the list. The first card starts selected and is the only one that shows the
 * top tag image.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.bean.VipPrice;
import com.dalbelia.basemodule.R;

public abstract class VipPriceAdapter extends BaseQuickAdapter<VipPrice, BaseViewHolder> {

    /**
     * Index into getData(); the default 0 preselects the first card without calling
     * onSelectionChanged.
     */
    public int selectedPosition = 0;

    public VipPriceAdapter() {
        super(R.layout.item_vip_price);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPrice item) {
        View parent = helper.getView(R.id.parent);
        View llayout  = helper.getView(R.id.ll_vip_price);
        TextView tvTime  = helper.getView(R.id.tv_vip_time);
        TextView tvPrice  = helper.getView(R.id.tv_vip_price);
        TextView tvOldPrice  = helper.getView(R.id.tv_vip_old_price);
        TextView tvBottomTip  = helper.getView(R.id.tv_vip_bottom_msg);
        ImageView ivTopIcon  = helper.getView(R.id.tv_vip_tag);

        tvTime.setText(item.getTimeMsg());
        tvPrice.setText(item.getPriceInt());
        tvOldPrice.setVisibility(View.VISIBLE);
        tvOldPrice.setText("原价"+item.getOldPriceInt()+"元" );
        // 添加中划线
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tvBottomTip.setText(item.getBottomMsg());

        // Sets the final visibility of the old price: a value of zero or less hides it as
        // INVISIBLE, which still keeps its layout space.
        tvOldPrice.setVisibility(item.getOldPrice() > 0 ? View.VISIBLE : View.INVISIBLE);
        ivTopIcon.setVisibility(helper.getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        int adapterPosition = helper.getBindingAdapterPosition();
        int colorSelected = getContext().getResources().getColor(R.color.vip_price_text_selected);
        int colorUnselected = getContext().getResources().getColor(R.color.vip_price_time_unselected);
        int PriceUnselected = getContext().getResources().getColor(R.color.vip_price_old_unselected);

        if (selectedPosition == adapterPosition) {
            llayout.setBackgroundResource(R.drawable.vip_price_selected_bg);
            tvTime.setTextColor(colorSelected);
            tvOldPrice.setTextColor(colorSelected);
        } else {
            llayout.setBackgroundResource(R.drawable.vip_price_unselected_bg);
            tvTime.setTextColor(colorUnselected);
            tvOldPrice.setTextColor(PriceUnselected);
        }

        // The position is captured when the card is bound, so a click selects the index the card
        // had at that bind.
        parent.setOnClickListener(view -> selectPosition(adapterPosition, view));
    }

    private void selectPosition(int position, View view) {
        // Tapping the card that is already selected does nothing, so onSelectionChanged fires only
        // when the selection actually changes.
        if (selectedPosition != position) {
            selectedPosition = position;
            VipPrice selectedPrice = getSelectedPrice();

            // 通知选中项变化
            onSelectionChanged(selectedPrice);

            notifyDataSetChanged();
        }
    }

    public VipPrice getSelectedPrice() {
        // 根据当前的 selectedPosition 返回对应的 VipPrice
        if (selectedPosition < getData().size()) {
            return getData().get(selectedPosition);
        } else {

            return null; // 处理未选中的情况
        }
    }

    // 选中项变化时的回调
    public abstract void onSelectionChanged(VipPrice selectedPrice);
}
