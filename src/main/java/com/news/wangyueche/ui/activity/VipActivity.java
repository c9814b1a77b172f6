/*
 * Lets a user pick a VIP price tier and pay for it with WeChat, logging in through WeChat first
 * when no one is logged in, then reports the resulting VIP state to whoever opened the page. The
 * purchase runs as a chain of asynchronous calls: submitOrder, then createOrder, payWithWechat and
 * loadUserInfo, which ends in finishWithResult. A not-logged-in user is detoured through
 * startWechatLogin and loginWithWechat, which re-enters submitOrder unless the account is already
 * VIP. Login and VIP state live in SharedPrefUtil's stored login info, which every step reads and
 * which login and refresh overwrite. The static callback set by start is shared state, read once
 * when the page finishes.
 */
package com.news.wangyueche.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m7.imkfsdk.KfHelp;
import com.m7.imkfsdk.KfStartHelper;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.VipPrice;
import com.news.wangyueche.bean.WxPayBean;
import com.news.wangyueche.databinding.ActivityVipBinding;
import com.news.wangyueche.ui.adapter.VipPriceAdapter;
import com.pay.wx.utils.WxPayResultActivity;
import com.pay.wx.utils.WxUserInfo;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;

import event.LoginEvent;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import app.wxpay.WxPayHelper;

/**
 * VIP 页面, 用于实现购买 VIP 功能
 */
public class VipActivity extends BaseViewBindingActivity<ActivityVipBinding> {

    /**
     * Holds the loaded price tiers and the current selection; submitOrder reads the selection from
     * it.
     */
    public VipPriceAdapter priceAdapter;

    public interface VipResultCallback {
        void onResult(boolean isVip);
    }

    /**
     * Static so start can set it before the activity exists; it stays stored until the next start
     * call replaces it.
     */
    public static VipResultCallback callback;

    public static void start(Context context, VipResultCallback callback) {
        //保存回调
        VipActivity.callback = callback;
        context.startActivity(new Intent(context, VipActivity.class));
    }

    @Override
    public void initData() {
        // Fills the grid and sets the pay button label from the first tier returned.
        ApiService.getVipPrices(new BaseObserver<List<VipPrice>>() {
            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(List<VipPrice> result) {
                priceAdapter.setList(result);
                VipPrice vipPrice = result.get(0);
                // For a first tier with priceInt 30 and time text T, the label reads "立即支付30元（T）".
                binding.btSubmit.setText("立即支付" + vipPrice.getPriceInt() + "元（" + vipPrice.getTimeMsg() + "）");
            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });

        // One helper is built here and reused on every customer-service tap.
        KfStartHelper helper = new KfStartHelper(this);
        binding.btKf.setOnClickListener(it -> {
            openCustomerService(helper, it);
        });
    }

    //打开客服界面
    private void openCustomerService(KfStartHelper helper, View v) {
        // The stored user id is passed for both id arguments; the leave-message callback opens the
        // feedback detail page instead.
        KfHelp.openKeFu(VipActivity.this, helper, SharedPrefUtil.getLoginInfo().getUserId(), SharedPrefUtil.getLoginInfo().getUserId(), new KfHelp.ICallback() {
            @Override
            public void openLiuYan() {
                YhxyFanKuiDetailActivity.start(VipActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.main_color);
        setStatusBarTextColor(false);

        // Anonymous subclass so a selection change rewrites the pay button with the same label
        // format used after loading.
        priceAdapter = new VipPriceAdapter() {
            @Override
            public void onSelectionChanged(VipPrice price) {
                // 刷新 提交按钮 提示用户支付
                binding.btSubmit.setText("立即支付" + price.getPriceInt() + "元（" + price.getTimeMsg() + "）");
            }
        };
        binding.rvPrice.setAdapter(priceAdapter);
        // Price tiers are laid out three per row.
        binding.rvPrice.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Tapping only logs the tapped tier as JSON; this listener does not change the selection
        // itself.
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                com.blankj.utilcode.util.LogUtils.json(GsonUtils.toJson(priceAdapter.getData().get(position)) + "");
            }
        });
        binding.loginBt.setOnClickListener(this::onLoginClick);
        binding.btSubmit.setOnClickListener(this::onSubmitClick);
        binding.btBack.setOnClickListener(this::onBackClick);
    }

    private void onLoginClick(View view) {
        // Runs the same branch as loginWithWechat's success: a VIP account finishes the page, and
        // anyone else moves straight on to ordering.
        LoginHwWxActivity.start(VipActivity.this, new LoginHwWxActivity.LoginCallback() {
            @Override
            public void onVipStatusChanged(boolean isLogin) {
                // The VIP state is read from the stored login info, so a logged-in non-VIP user
                // goes straight into ordering.
                if (isLogin) {
                    // 登录成功, 是 VIP 用户则提示并关闭页面, 否则开始购买流程
                    if (SharedPrefUtil.getLoginInfo().isVip()) {
                        ToastUtil.showToast("尊贵的VIP用户，欢迎您回来");
                        finishForVip(VipActivity.this);
                    } else {
                        startOrder(VipActivity.this);
                    }
                } else {
                    ToastUtil.showToast("登录取消");
                }
            }
        });
    }

    /**
     * On success, data is JSON parsed into WxUserInfo and sent to the server login. On failure,
     * the loading view shown by startWechatLogin is hidden here.
     */
    private void onWxLoginResult(boolean status, String data) {
        LogUtils.showLog("微信登录 " + status + " --> " + data);
        if (status) {
            WxUserInfo userInfo = GsonUtils.fromJson(data, WxUserInfo.class);
            loginWithWechat(userInfo);
        } else {
            ToastUtil.showToast("登录失败");
            hideLoadView();
        }
    }

    private void onSubmitClick(View view) {
        submitOrder();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Runs on each resume so the header reflects a login made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPrefUtil.getLoginInfo().isLogin()) {
            // Avatar and name are filled only while the button still shows the logged-out text, so
            // later resumes keep the first name shown.
            if ("登录/注册".equals(binding.loginBt.getText().toString())) {
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    // With no stored avatar, a random head image from BaseConstants is used
                    // instead.
                    GlideUtils.loadCircleBitmap(this, BaseConstants.getRandomHeadImg(BaseConstants.getRandomHeadImgIndex()), binding.txIv);
                } else {
                    GlideUtils.loadCircleBitmap(this, SharedPrefUtil.getLoginInfo().getImg(), binding.txIv);
                }
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getName())) {
                    binding.loginBt.setText(BaseConstants.getRandomName());
                } else {
                    binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getName());
                }
            }
            // The expiry date is visible only when paySwitch is on and the user is VIP; every
            // other case hides the description line.
            if (SharedPrefUtil.getBoolean("paySwitch")) {
                if (!SharedPrefUtil.getLoginInfo().isVip()) {
                    binding.loginDescribeTv.setVisibility(View.GONE);
                    binding.loginDescribeTv.setText("未开通会员");
                } else {
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    binding.loginDescribeTv.setText("会员到期时间：" + SharedPrefUtil.getLoginInfo().getVipEndTime());
                }
            } else {
                binding.loginDescribeTv.setVisibility(View.GONE);
                binding.loginDescribeTv.setText("未开通会员");
            }
            // Disabled while logged in so the header can't start another login; the logged-out
            // branch enables it again.
            binding.loginBt.setEnabled(false);
        } else {
            GlideUtils.load(this, R.mipmap.ic_login_bg, binding.txIv);
            binding.loginBt.setText("登录/注册");
            binding.loginDescribeTv.setText("登录后，可体验完整功能");
            binding.loginBt.setEnabled(true);
        }
    }

    /**
     * These static helpers forward to instance methods and are called from the anonymous
     * callbacks.
     */
    public static void finishForVip(VipActivity v) {
        v.finishWithResult();
    }

    public static void requestUserInfo(VipActivity v, String userId) {
        v.loadUserInfo(userId);
    }

    public static void startOrder(VipActivity v) {
        v.submitOrder();
    }

    public final void finishWithResult() {
        // The callback runs after finish and reads the stored VIP flag, so it sees whatever the
        // last saveLoginInfo wrote.
        finish();
        if (callback != null) {
            callback.onResult(SharedPrefUtil.getLoginInfo().isVip());
        }
    }

    public final void startWechatLogin() {
        // This loading view is hidden only by onWxLoginResult's failure branch or by
        // loginWithWechat's handlers.
        showLoadView("正在调起微信账号");
        WxPayHelper.login(VipActivity.this, (status, data) -> {
            onWxLoginResult(status, data);
        });
    }

    /**
     * Entry point for both the pay button and the post-login path; a logged-out user is sent to
     * WeChat login, which returns here for non-VIP accounts.
     */
    public final void submitOrder() {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            startWechatLogin();
            return;
        }
        VipPrice vipPrice = priceAdapter.getSelectedPrice();
        // no price to order while the price list failed to load
        if (vipPrice == null) return;
        showLoadView("正在创建订单");
        // The tier id goes to the server as a string; the returned WxPayBean carries the payment
        // order.
        ApiService.createOrder(vipPrice.getId() + "", new BaseObserver<WxPayBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
                hideLoadView();
            }

            @Override
            public void onSuccess(WxPayBean result) {
                // The created order is handed to payWithWechat, which shows its own loading view.
                startPay(VipActivity.this, result, vipPrice);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                hideLoadView();
            }
        });
    }

    public final void loginWithWechat(WxUserInfo userInfo) {
        showLoadView("登录中...");
        ApiService.wechatLogin(userInfo, new BaseObserver<LoginBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast("登录失败, 请重试");
                hideLoadView();
            }

            @Override
            public void onSuccess(LoginBean result) {
                // Saved before branching so finishWithResult and submitOrder read the new
                // account's login info.
                SharedPrefUtil.saveLoginInfo(result);
                if (result.isVip()) {
                    ToastUtil.showToast("尊敬的VIP会员，欢迎回来");
                    finishForVip(VipActivity.this);
                } else {
                    ToastUtil.showToast("登录成功");
                    startOrder(VipActivity.this);
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                hideLoadView();
            }
        });
    }

    public final void payWithWechat(WxPayBean bean, VipPrice vipPrice) {

        showLoadView("正在调起支付");
        // Only the order result inside the bean is passed to the WeChat payment call.
        WxPayHelper.pay(VipActivity.this, bean.getOrderResult(), new WxPayResultActivity.IPayResult() {
            @Override
            public void payResult(boolean status, String msg) {
                if (status) {
                    ToastUtil.showToast("恭喜你成为尊贵的VIP");
                    // On success the VIP state is not set locally; loadUserInfo fetches it from
                    // the server, and the loading view stays until the page closes.
                    String userId = SharedPrefUtil.getLoginInfo().getUserId();
                    VipActivity.requestUserInfo(VipActivity.this, userId);
                } else {
                    hideLoadView();
                }
            }
        });
    }

    public static void startPay(VipActivity vipActivity, WxPayBean bean, VipPrice vipPrice) {
        vipActivity.payWithWechat(bean, vipPrice);
    }

    /**
     * Failures only show a toast, and the stored login info is left unchanged. On success the
     * caller's callback gets the reloaded VIP state.
     */
    public final void loadUserInfo(String userId) {
        // Called only after a successful payment; the refreshed record replaces the stored login
        // info.
        ApiService.getUserInfo(userId, new BaseObserver<LoginBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(LoginBean result) {
                LogUtils.showLog(result.isLogin() + "");
                SharedPrefUtil.saveLoginInfo(result);
                // Posts LoginEvent so other subscribers pick up the new login info before this
                // page closes.
                EventBus.getDefault().post(new LoginEvent());
                finishWithResult();
            }

            @Override
            public void onComplete(boolean isSuccess) {

            }
        });
    }
}
