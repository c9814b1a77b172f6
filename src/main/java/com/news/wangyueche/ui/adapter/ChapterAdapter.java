/*
 * Binds each chapter row with a 1-based number in a cycling colour, its title and an
 * answered/total count, and opens the question screen for that chapter on tap. When the stored pay
 * switch is on and the logged-in user is not VIP, the tap goes through the VIP screen first, and
 * the question screen opens only from its success callback.
 */
package com.news.wangyueche.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.ItemChapterBinding;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import bean.CapterBean;
import bean.QuestionBean;

public class ChapterAdapter extends BaseQuickAdapter<CapterBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it refers to whichever row was bound most recently, not
     * to any one chapter.
     */
    public ItemChapterBinding binding;
    public String[] COLORS = new String[]{"#3881BD", "#46B991", "#9A4AE5", "#F76A72", "#ECBD6E"};

    public ChapterAdapter() {
        super(R.layout.item_chapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CapterBean capter) {
        binding = ItemChapterBinding.bind(holder.itemView);
        binding.tvIndex.setText((holder.getBindingAdapterPosition() + 1) + "");
        // The colour cycles through COLORS by position: position 5, shown as 6, takes the first
        // colour again.
        int color = Color.parseColor(COLORS[holder.getBindingAdapterPosition() % COLORS.length]);
        binding.tvIndex.setTextColor(color);
        binding.tvTitle.setText(capter.getTitle());
        int completed = 0;
        // Any question whose status is not 0 counts as done; the denominator comes from getTotal,
        // not from the size of this list.
        for (QuestionBean question : capter.getQuestions()) {
            if (question.getStatus() != 0) {
                completed++;
            }
        }
        binding.tvNum.setText(completed + "/" + capter.getTotal() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paySwitch defaults to true when nothing is stored, so the VIP gate applies
                // unless it was saved as false.
                if (SharedPrefUtil.getBoolean("paySwitch", true) && !SharedPrefUtil.getLoginInfo().isVip()) {
                    VipActivity.start(getContext(), new VipActivity.VipResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), HeadingActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("capter_id", capter.getId());
                            getContext().startActivity(intent);
                        }
                    });
                    // The toast appears as soon as the VIP screen is started, without waiting for
                    // its result.
                    ToastUtil.showToast("充值会员后可使用此功能");
                } else {
                    Intent intent = new Intent(getContext(), HeadingActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("capter_id", capter.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
