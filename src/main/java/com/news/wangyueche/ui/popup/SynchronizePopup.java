/*
 * Asks whether local data should overwrite the server's and later reports that syncing is done.
 * Subclasses supply what the server and local buttons do through the two abstract callbacks.
 * setSyncState switches between the question view and the done view.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupSynchronizeBinding;

import razerdp.basepopup.BasePopupWindow;

public abstract class SynchronizePopup extends BasePopupWindow {

    public PopupSynchronizeBinding binding;

    public SynchronizePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_synchronize);
    }

    public abstract void onServerSelected();

    public abstract void onLocalSelected();

    private void onLocalSyncClick(View view) {
        onLocalSelected();
    }

    private void onServerClick(View view) {
        onServerSelected();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Uses binding, so call it only after onViewCreated. State 0 shows the choice row and hides
     * the dismiss button; any other value shows the synced text with only the dismiss button.
     */
    public void setSyncState(int state) {
        if (state == 0) {
            binding.tvContent.setText("服务器有历史数据是否覆盖");
            binding.llUpdata.setVisibility(View.VISIBLE);
            binding.btDismiss.setVisibility(View.GONE);
        } else {
            binding.tvContent.setText("已同步到服务器");
            binding.llUpdata.setVisibility(View.GONE);
            binding.btDismiss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupSynchronizeBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(this::onDismissClick);
        binding.mpcTg.setPercent(1.0F);
        binding.btFwq.setOnClickListener(this::onServerClick);
        binding.btBd.setOnClickListener(this::onLocalSyncClick);
    }
}
