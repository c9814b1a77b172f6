/*
 * Binds one past exam per row: the score, the formatted duration, the date, a rank title worked
 * out from the score, and a colour chosen by the result.
 */
package com.news.wangyueche.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.ItemHistoryBinding;

import bean.ExamBean;

public class HistoryAdapter extends BaseQuickAdapter<ExamBean, BaseViewHolder> {
    public ItemHistoryBinding binding;

    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ExamBean item) {
        binding = ItemHistoryBinding.bind(holder.itemView);
        binding.tvFs.setText(item.getScore() + "分");
        binding.tvTime.setText(formatDuration(item.getDuration()));
        binding.tvDate.setText(item.getDate());
        // The score is read against 50: below 30 gives 马路杀手, 30 up to but not including 40 gives
        // 驾驶精英, and 40 or more gives 最强车神. For example, 35 gives 0.7, which is 驾驶精英.
        float scale = item.getScore() / 50f;
        String levelText;
        if (scale < 0.6) {
            levelText = "马路杀手";
        } else if (scale >= 0.6 && scale < 0.8) {
            levelText = "驾驶精英";
        } else {
            levelText = "最强车神";
        }
        binding.tvTs.setText(levelText);
        // A result of 1 colours the score and title blue; any other result colours them red.
        if (item.getResult() == 1) {
            binding.tvFs.setTextColor(Color.parseColor("#0DA2EC"));
            binding.tvTs.setTextColor(Color.parseColor("#0DA2EC"));
        } else {
            binding.tvFs.setTextColor(Color.parseColor("#EF4343"));
            binding.tvTs.setTextColor(Color.parseColor("#EF4343"));
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds, and shows hours only when they are
     * non-zero: 3725 gives 01时02分05秒, and 125 gives 02分05秒.
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        if (hours > 0) {
            return padTwo(hours) + "时" + padTwo(minutes) + "分" + padTwo(secs) + "秒";
        } else {
            return padTwo(minutes) + "分" + padTwo(secs) + "秒";
        }
    }

    /**
     * Pads only 0 to 9 with a leading zero; negative numbers and numbers of two or more digits
     * pass through unchanged.
     */
    public static String padTwo(long num) {
        return (num < 10 && num >= 0) ? ("0" + num) : ("" + num);
    }
}
