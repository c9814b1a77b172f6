/*
 * Shows a full-screen page with the user's name and starts RealityExamActivity from its submit
 * button. When paySwitch is on and the user is not VIP, it goes through the same VIP check as the
 * practice screen.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.news.wangyueche.databinding.ActivityRealityBinding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

public class RealityActivity extends BaseViewBindingActivity<ActivityRealityBinding> {

    @Override
    public void initView() {
        BarUtils.setStatusBarVisibility(this, false);


        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Cutout mode only exists from API 28, so older devices keep their default and get only
        // the flags below. Short-edges mode lets the window draw into a cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {

            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                    LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;


        }
        getWindow().setAttributes(layoutParams);
        // These flags lay the content out behind the system bars while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        binding.backBt.setOnClickListener(v -> onBackClick(v));

        binding.btSubmit.setOnClickListener(v -> onSubmitClick(v));

        // Only a null name falls back to the default text; an empty name is shown as empty.
        binding.tvName.setText("考生姓名：" + (SharedPrefUtil.getLoginInfo().getName() == null ? "小北北" : SharedPrefUtil.getLoginInfo().getName()));



    }

    private void onBackClick(View view) {

        finish();
    }

    private void onSubmitClick(View view) {
        // When the gate applies, the toast appears right after VipActivity.start, and
        // RealityExamActivity opens only if the callback reports true.
        if (SharedPrefUtil.getBoolean("paySwitch", true) && !SharedPrefUtil.getLoginInfo().isVip()) {
            VipActivity.start(this, new VipActivity.VipResultCallback() {
                @Override
                public void onResult(boolean b) {
                    if (b) {
                        startActivity(new Intent(RealityActivity.this, RealityExamActivity.class));
                    }
                }
            });
            ToastUtil.showToast("充值会员后可使用此功能");
        } else {
            startActivity(new Intent(RealityActivity.this, RealityExamActivity.class));
        }
    }

    @Override
    public void initData() {

    }

}
