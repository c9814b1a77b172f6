/*
 * The settings screen shows the logged-in section only when the stored "paySwitch" flag is on and
 * the user is logged in. It also wires the about, user agreement and privacy policy buttons to
 * their pages. Logging out goes through a confirmation dialog. Cancelling the account shows a
 * toast for VIP users; for other users it opens AccountDeleteDialog, which may trigger the delete
 * API call. A confirmed logout and a successful deletion end the same way: the section is hidden
 * and SharedPrefUtil.outLogin clears the stored login.
 */
package com.news.wangyueche.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.news.wangyueche.databinding.ActivitySetupBinding;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.YhxyAboutActivity;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import api.ApiService;

import app.ui.dialog.AccountDeleteDialog;

/**
 * 功能：设置页
 */
public class SetUpActivity extends BaseViewBindingActivity<ActivitySetupBinding> {
    /**
     * Built on the first tap and reused afterwards, so later taps show the same dialog instance.
     */
    public AlertDialog logoutDialog;

    private void showLogoutDialog(View view) {
        // 实例化一个Builder来创建对话框
        if (logoutDialog == null) {
            logoutDialog = new AlertDialog.Builder(this).setTitle("系统提示").setMessage("是否退出登录")
                    .setPositiveButton("确定", this::doLogout)
                    .setNegativeButton("取消", SetUpActivity::onLogoutCancel).create();
        }
        logoutDialog.show();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击弹窗确定按钮
     */
    private void doLogout(DialogInterface dialog, int which) {
        // Hiding the section takes the logout and cancel buttons off screen along with the login
        // state.
        binding.llLogin.setVisibility(View.GONE);
        SharedPrefUtil.outLogin();
    }

    /**
     * 点击弹窗取消按钮
     */
    public static void onLogoutCancel(DialogInterface dialog, int which) {

    }

    private void openPrivacyPolicy(View view) {
        YhxyWebShowActivity.start(mContext, "隐私政策", BaseConstants.YSZC);
    }

    private void openAbout(View view) {
        YhxyAboutActivity.start(this);
    }

    private void openUserAgreement(View view) {
        YhxyWebShowActivity.start(mContext, "用户协议", BaseConstants.YHXY);
    }

    private void cancelAccount(View view) {
        // VIP members get only a toast and return here; only non-VIP accounts reach the deletion
        // dialog.
        if (SharedPrefUtil.getLoginInfo().isVip()) {
            ToastUtil.showToast("会员暂不能注销");
            return;
        }
        // deleteAccountFunc is handed to the dialog as its callback, so the network call runs only
        // when the dialog invokes it.
        AccountDeleteDialog accountDeleteDialog = new AccountDeleteDialog(this, this::deleteAccountFunc);
        accountDeleteDialog.show();
    }

    private void deleteAccountFunc() {
        ApiService.deleteAccount(new BaseObserver<Object>() {
            @Override
            public void onFailure(int code, Throwable e) {
                // On failure only the error message is shown, and the stored login stays as it
                // was.
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object bean) {
                // A successful deletion has the same local effect as a confirmed logout.
                binding.llLogin.setVisibility(View.GONE);
                SharedPrefUtil.outLogin();
            }

            @Override
            public void onComplete(boolean complete) {

            }
        });
    }

    @Override
    public void initData() {
        // The flag defaults to true when never saved; when it is false the section stays hidden
        // whatever the login state.
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            if (SharedPrefUtil.getLoginInfo().isLogin()) {
                binding.llLogin.setVisibility(View.VISIBLE);
            } else {
                binding.llLogin.setVisibility(View.GONE);
            }
        } else {
            binding.llLogin.setVisibility(View.GONE);
        }
        // btLoginOut starts the account-cancellation flow, while btTcLogin opens the logout
        // confirmation.
        binding.btLoginOut.setOnClickListener(v -> cancelAccount(v));
        binding.btTcLogin.setOnClickListener(v -> showLogoutDialog(v));
    }

    @Override
    public void initView() {
        binding.title.titleTv.setText("设置");
        binding.title.backBt.setOnClickListener(v -> onBackClick(v));
        binding.btGywm.setOnClickListener(v -> openAbout(v));
        binding.btYhxy.setOnClickListener(v -> openUserAgreement(v));
        binding.btYszc.setOnClickListener(v -> openPrivacyPolicy(v));
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
