/*
 * Shows the membership screen: a three-column grid of prices loaded from the server, a pay button
 * whose label follows the chosen price, a login header that is refreshed on every resume, and a
 * customer-service button. Paying runs as a chain of steps. startPurchase sends a logged-out user
 * to login and retries once the login succeeds, then creates an order for the selected price and
 * passes the result to launchWxPay. After a successful payment the app logs in again with the
 * stored user id, which saves fresh login info and posts a LoginEvent. Login state is read from
 * SharedPrefUtil at each use, not kept in fields.
 */
package com.news.wangyueche.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.m7.imkfsdk.KfHelp;
import com.m7.imkfsdk.KfStartHelper;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.VipPrice;
import com.news.wangyueche.bean.WxPayBean;
import com.news.wangyueche.databinding.FragmentVipBinding;
import com.news.wangyueche.ui.activity.LoginHwWxActivity;
import com.news.wangyueche.ui.adapter.VipPriceAdapter;
import com.pay.wx.utils.WxPayResultActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.wxpay.WxPayHelper;
import api.ApiService;
import event.LoginEvent;

public class VipFragment extends BaseViewBindingFragment<FragmentVipBinding> {

    /**
     * Created in initView; the price callback in initData and startPurchase both read it, so it
     * must exist before prices arrive or a purchase starts.
     */
    public VipPriceAdapter priceAdapter;

    @Override
    public void initData() {
        // Fills the price grid from the server and labels the pay button with the first entry's
        // integer price and time message; later picks in the grid relabel it through
        // onSelectionChanged.
        ApiService.getVipPrices(new BaseObserver<List<VipPrice>>() {
            @Override
            public void onSuccess(List<VipPrice> data) {
                priceAdapter.setList(data);
                binding.btSubmit.setText("立即支付" + data.get(0).getPriceInt() + "元（" + data.get(0).getTimeMsg() + "）");
            }

            @Override
            public void onFailure(int statusCode, Throwable error) {
                ToastUtil.showToast(error.getMessage());
            }

            @Override
            public void onComplete(boolean isSuccess) { }
        });

        // The user id is read when the button is clicked and is passed as both id arguments; the
        // leave-a-message callback opens the feedback screen.
        KfStartHelper kfStartHelper = new KfStartHelper(getActivity());
        binding.btKf.setOnClickListener(v -> KfHelp.openKeFu(getContext(), kfStartHelper,
                SharedPrefUtil.getLoginInfo().getUserId(),
                SharedPrefUtil.getLoginInfo().getUserId(), new KfHelp.ICallback(){
                    @Override
                    public void openLiuYan() {
                        YhxyFanKuiDetailActivity.start(getContext());
                    }
                }));
    }

    @Override
    public void initView(View view) {
        // An anonymous subclass, so that each selection change in the grid rewrites the pay button
        // label in the same format used after loading.
        this.priceAdapter = new VipPriceAdapter() {
            @Override
            public void onSelectionChanged(VipPrice price) {
                binding.btSubmit.setText("立即支付" + price.getPriceInt() + "元（" + price.getTimeMsg() + "）");
            }
        };
        binding.rvPrice.setAdapter(priceAdapter);
        binding.rvPrice.setLayoutManager(new GridLayoutManager(mContext, 3));

        binding.loginBt.setOnClickListener(this::onLoginClick);
        binding.btSubmit.setOnClickListener(this::onPayClick);

        KfStartHelper kfStartHelper = new KfStartHelper(getActivity());
        // This listener also sends a logged-out user to login first, but its login callback does
        // nothing, so the user must tap again after logging in.
        binding.btKf.setOnClickListener(v -> {
            if (!SharedPrefUtil.getLoginInfo().isLogin()) {
                LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
                    @Override
                    public void onVipStatusChanged(boolean isVip) {

                    }
                });
                return;
            }
            KfHelp.openKeFu(getContext(), kfStartHelper, SharedPrefUtil.getLoginInfo().getUserId(),
                    SharedPrefUtil.getLoginInfo().getUserId(), new KfHelp.ICallback(){
                        @Override
                        public void openLiuYan() {
                            YhxyFanKuiDetailActivity.start(getContext());
                        }
                    });
        });
    }

    /**
     * Opens login with an empty callback; any change to the header comes from onResume, not from
     * this callback.
     */
    private void onLoginClick(View view) {
        LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
            @Override
            public void onVipStatusChanged(boolean isVip) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the header goes back to the default background and prompt text, and the
        // button stays clickable.
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            //未登录
            GlideUtils.load(getContext(), R.mipmap.ic_login_bg, binding.txIv);
            binding.loginBt.setText("登录/注册");
            binding.loginDescribeTv.setText("登录后，可体验完整功能");
            binding.loginBt.setEnabled(true);
        } else {
            // The header is filled only while the button still shows the login prompt, which is
            // the first resume after logging in; later resumes keep the same random avatar and
            // name instead of drawing new ones.
            if ("登录/注册".equals(binding.loginBt.getText().toString())) {
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    //没有头像和昵称的充随机生成
                    GlideUtils.loadCircleBitmap(getContext(), BaseConstants.getRandomHeadImg(
                                    BaseConstants.getRandomHeadImgIndex()),
                            binding.txIv);
                } else {
                    //有头像加载
                    GlideUtils.loadCircleBitmap(getContext(), SharedPrefUtil.getLoginInfo().getImg(), binding.txIv);
                }

                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getName())) {
                    binding.loginBt.setText(BaseConstants.getRandomName());
                } else {
                    binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getName());
                }

            }

            // The paySwitch flag decides whether membership status is shown; when it is off, the
            // description line is hidden.
            if (SharedPrefUtil.getBoolean("paySwitch")) {
                //需要支付
                if (!SharedPrefUtil.getLoginInfo().isVip()) {
                    //未支付
                    binding.loginDescribeTv.setText("未开通会员");
                } else {
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    //已支付
                    binding.loginDescribeTv.setText("会员到期时间：" + SharedPrefUtil.getLoginInfo().getVipEndTime());
                }
            } else {
                binding.loginDescribeTv.setVisibility(View.GONE);
                binding.loginDescribeTv.setText("未开通会员");
            }
            // A logged-in user cannot start login again from the header.
            binding.loginBt.setEnabled(false);
        }
    }

    /**
     * A static wrapper that only calls loginWithUserId on the given fragment; resumePurchase and
     * continueWxPay follow the same pattern.
     */
    public static void loginAfterPay(VipFragment f, String userId) { f.loginWithUserId(userId); }

    /**
     * Logs in again with the account id. On success it saves the returned LoginBean and posts a
     * LoginEvent to subscribers; this is how the stored VIP status is refreshed after a payment.
     */
    public final void loginWithUserId(String accountId) {
        ApiService.login(accountId, new BaseObserver<LoginBean>(){
            @Override
            public void onSuccess(LoginBean data) {
                LogUtils.showLog(data.isLogin() + "");
                SharedPrefUtil.saveLoginInfo(data);
                EventBus.getDefault().post(new LoginEvent());
            }
            @Override
            public void onFailure(int statusCode, Throwable error) {
                ToastUtil.showToast(error.getMessage());
            }
            @Override
            public void onComplete(boolean isSuccess) { }
        });
    }

    private void onPayClick(View view) {
        startPurchase();
    }

    public static void resumePurchase(VipFragment f) { f.startPurchase(); }

    public final void startPurchase() {
        // A logged-out user is sent to login first. The purchase restarts only when the callback
        // reports a login; otherwise it ends with a cancel toast.
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginHwWxActivity.start(mContext, new LoginHwWxActivity.LoginCallback() {
                @Override
                public void onVipStatusChanged(boolean isLogin) {
                    if (isLogin) {
                        resumePurchase(VipFragment.this);
                    } else {
                        ToastUtil.showToast("登录取消");
                    }
                }
            });
            return;
        }
        VipPrice selectedPrice = priceAdapter.getSelectedPrice();
        // no price to order while the price list failed to load
        if (selectedPrice == null) return;
        // The loading view appears before the request. Both the failure path and onComplete hide
        // it, and the selected price's id is sent as a string.
        showLoadView("正在创建订单");
        ApiService.createOrder(String.valueOf(selectedPrice.getId()),
                new BaseObserver<WxPayBean>() {
                    @Override
                    public void onSuccess(WxPayBean data) {
                        // The order returned by the server goes on to the payment step, together
                        // with the chosen price.
                        continueWxPay(VipFragment.this, data, selectedPrice);
                    }
                    @Override
                    public void onFailure(int statusCode, Throwable error) {
                        ToastUtil.showToast(error.getMessage());
                        hideLoadView();
                    }
                    @Override
                    public void onComplete(boolean isSuccess) {
                        hideLoadView();
                    }
                });
    }

    public static void continueWxPay(VipFragment f, WxPayBean data, VipPrice selectedPrice) {
        f.launchWxPay(data, selectedPrice);
    }

    /**
     * Shows a second loading message and starts the payment through WxPayHelper with the order
     * result that createOrder returned.
     */
    public final void launchWxPay(WxPayBean data, VipPrice selectedPrice) {
        showLoadView("正在调起支付");
        WxPayHelper.pay(getActivity(), data.getOrderResult(), new WxPayResultActivity.IPayResult() {
            @Override
            public void payResult(boolean result, String msg) {
                // On success the current user id is used to log in again, so the saved login info
                // picks up the new membership; on failure only the loading view is hidden.
                if (result) {
                    ToastUtil.showToast("恭喜你成为尊贵的VIP");
                    String accountId = SharedPrefUtil.getLoginInfo().getUserId();
                    loginAfterPay(VipFragment.this, accountId);
                } else {
                    hideLoadView();
                }
            }
        });
    }
}
