/*
 * Asks for confirmation when an exam is left with questions unanswered. Submitting closes this
 * popup and opens a TimeEndPopup with the same answer list. Cancelling only closes it.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupRealityBackBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;

/**
 * 未答完 再回来
 */
public class RealityBackPopup extends BasePopupWindow {

    public PopupRealityBackBinding binding;

    //未答完 关闭考试的弹窗提示
    public List<QuestionBean> answers = new ArrayList<>();

    public RealityBackPopup(Context context,List<QuestionBean> answers) {
        super(context);
        // The caller's list replaces the empty default and is handed unchanged to TimeEndPopup.
        this.answers = answers;
        setContentView(R.layout.popup_reality_back);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupRealityBackBinding.bind(contentView);

        binding.btSubmit.setOnClickListener(this::onSubmitClick);
        binding.btDismiss.setOnClickListener(this::onCancelClick);

    }

    private void onSubmitClick(View view) {
        // Dismissed before the next popup is shown, so the two are never on screen together.
        dismiss();
        new TimeEndPopup(getContext(),answers).showPopupWindow();

    }
    private void onCancelClick(View view) {
        dismiss();
    }


}
