/*
 * Asks the user to start an update, then shows its progress and a finished state. The update
 * button calls startUpdate, which each subclass supplies. The update work reports back through
 * updateProgress with a fraction, where 1 means done, plus the item counts.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NumberUtils;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupAnswerUpdataBinding;
import com.dalbelia.basemodule.utils.LogUtils;

import razerdp.basepopup.BasePopupWindow;

public abstract class AnswerUpdataPopup extends BasePopupWindow {

    public PopupAnswerUpdataBinding binding;

    public AnswerUpdataPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_answer_updata);
    }

    public abstract void startUpdate();

    /**
     * Each call switches from the prompt layout to the progress layout and blocks outside taps and
     * back, so the popup cannot be closed mid-update. For example, progress 0.456 with 57 of 125
     * shows 45.6 and 57/125.
     */
    public void updateProgress(float progress, int nowNum, int totalNum) {
        LogUtils.showLog("" + progress);
        binding.mpcTg.setPercent(progress);

        binding.tvTglNum.setText(NumberUtils.format(progress * 100, 1));
        binding.tvContent.setText("更新进度: " + nowNum + "/" + totalNum);

        binding.btDismiss.setVisibility(View.GONE);
        binding.btUpdata.setVisibility(View.GONE);
        binding.llUpdata.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);

        setOutSideDismiss(false);
        setBackPressEnable(false);

        // At 1 or more, the done mark replaces the percent text and both buttons come back. The
        // update button is rebound to dismiss, so tapping it closes the popup instead of starting
        // another update.
        if (progress >= 1) {
            binding.tvTglNum.setVisibility(View.GONE);
            binding.ivWc.setVisibility(View.VISIBLE);
            binding.btDismiss.setVisibility(View.VISIBLE);
            binding.btUpdata.setVisibility(View.VISIBLE);
            binding.tvContent.setText("更新完成！");

            binding.btUpdata.setText("完成");
            binding.btUpdata.setOnClickListener(this::onFinishClick);
        }
        // the close button's word shows only with the button
        binding.getRoot().findViewById(R.id.tv_dismiss).setVisibility(binding.btDismiss.getVisibility());
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupAnswerUpdataBinding.bind(contentView);

        binding.btDismiss.setOnClickListener(this::onDismissClick);
        // Progress starts at zero until the first call to updateProgress.
        binding.mpcTg.setPercent(0);

        binding.btUpdata.setOnClickListener(this::onUpdataClick);

    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onUpdataClick(View view) {
        startUpdate();
    }

    private void onFinishClick(View view) {
        dismiss();
    }
}
