/*
 * Shows the selectable options for an exam question, highlighting the row at selectedIndex and
 * labelling rows either as a √/× pair or by letter. The selection is held as a list position, and
 * setSelectedIndex redraws all rows. This adapter never changes the selection itself when a row is
 * tapped.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.ItemRealitySelectBinding;

public class RealitySelectAdapter extends BaseQuickAdapter<IssueBean, BaseViewHolder> {

    public ItemRealitySelectBinding binding;

    /**
     * Starts at -1, which matches no valid row position, so no row is highlighted until a caller
     * picks one.
     */
    public int selectedIndex = -1;

    public RealitySelectAdapter() {
        super(R.layout.item_reality_select);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IssueBean issueBean) {
        binding = ItemRealitySelectBinding.bind(baseViewHolder.itemView);


        // Compares against the row's current position, so inserting or removing rows moves the
        // highlight to whatever option now sits at that index.
        if (selectedIndex == baseViewHolder.getBindingAdapterPosition()){
            binding.llBg.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#0DA2EC")).intoBackground();
            binding.tvSelect.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            binding.llBg.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
            binding.tvSelect.setTextColor(Color.parseColor("#222222"));
        }

        // When getData() holds exactly two entries, the rows read √ then ×. With any other count,
        // rows are lettered by position.
        if (getData().size() == 2){
            if (baseViewHolder.getBindingAdapterPosition() == 0){
                binding.tvSelect.setText("√");
            }else {
                binding.tvSelect.setText("×");
            }

        }else {
            // With six or fewer options the rows read A to F, and a seventh row or later reads GG.
            binding.tvSelect.setText(getType(baseViewHolder.getBindingAdapterPosition()));
        }


    }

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
