/*
 * Lets the user pick one of two options on a wheel and stores the choice in shared preferences
 * under remove_type. The stored value, which defaults to the first option, preselects the wheel.
 * Scrolling changes only removeType in memory. Only the submit button saves it, and the back
 * button discards the choice.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupRemoveBinding;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

/**
 * 设置已移除弹窗
 */
public class RemovePopup extends BasePopupWindow {

    public PopupRemoveBinding binding;

    /**
     * Holds the option text itself, not its index, so the stored string must match an entry in
     * options exactly.
     */
    public String removeType = "";

    public RemovePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_remove);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupRemoveBinding.bind(contentView);


        binding.backBt.setOnClickListener(this::onBackClick);

        // Read each time the view is created, so a saved choice shows again the next time the
        // popup opens.
        removeType = SharedPrefUtil.getString("remove_type","不移出");

        List<String> options = new ArrayList<>();
        options.add("不移出");options.add("移出");

        binding.wvType.setData(options);

        LogUtils.showLog("index"+options.indexOf(removeType));

        // The position comes from matching the stored text, so the second option gives 1.
        binding.wvType.setDefaultPosition(options.indexOf(removeType));
        binding.wvType.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int position) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Maps the wheel position back to its text. Nothing is saved until submit.
                removeType = options.get(position);
            }
        });

        binding.btSubmit.setOnClickListener(this::onSubmitClick);

    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        //收到
        SharedPrefUtil.saveString("remove_type", removeType);

        dismiss();
    }

}
