/*
 * Shows a fixed message layout that closes when its dismiss button is tapped. It holds no data of
 * its own.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupMessageBinding;

import razerdp.basepopup.BasePopupWindow;

public class MessagePopup extends BasePopupWindow {

    public PopupMessageBinding binding;

    public MessagePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_message);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // binding stays null until this runs, so outside code that reads it must wait until the
        // view is created.
        binding = PopupMessageBinding.bind(contentView);

        binding.btDismiss.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        dismiss();
    }
}
