package com.news.wangyueche.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.databinding.HeaderCarBinding;

import constant.ViewController;
import constant.SpinnerStyle;

import app.ui.contract.LayoutHost;
import app.ui.contract.SimpleContract;
import app.ui.contract.Presenter;

/**
 * 下拉刷新的Header布局
 */
public class CarHeader implements SimpleContract {

    public HeaderCarBinding binding;

    public CarHeader(Activity activity) {
        binding = HeaderCarBinding.inflate(activity.getLayoutInflater());
        // Same call the pull-down states make, so lottie starts in that state before any state
        // change.
        binding.lottie.自民主();
    }

    /**
     * 获取这个Header的Spinner样式
     */
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.正正文;
    }

    @Override
    @NonNull
    public View getView() {
        //返回Header的视图
        return binding.getRoot();
    }

    @Override
    public void onStateChanged(@NonNull LayoutHost refreshLayout,
                               @NonNull ViewController oldState,
                               @NonNull ViewController newState) {
        //Header状态变更时的回调
        switch (newState) {
            // None shares the pull-down branch, so going back to idle resets the prompt text and
            // calls 自民主 again.
            case None:
            case PullDownToRefresh:
                binding.tvSx.setText("下拉开始刷新");
                binding.lottie.自民主();
                binding.lottie.setVisibility(View.VISIBLE);
                break;
            // Only the text changes here; lottie stays as the last call on it left it.
            case Refreshing:
                binding.tvSx.setText("正在检查题库更新");
                break;
            case ReleaseToRefresh:
                binding.lottie.自民主();
                binding.lottie.setVisibility(View.VISIBLE);
                binding.tvSx.setText("释放立即刷新");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined here, and onHorizontalDrag is left empty.
        return false;
    }//是否支持水平拖动

    /**
     * Colors passed in are ignored; the header keeps its layout colors.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull Presenter kernel, int height, int extendHeight) {

    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(@NonNull LayoutHost refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull LayoutHost layout, int height, int extendHeight) {
        //开始刷新时的回调
        binding.lottie.主国公信强();
    }

    @Override
    public int onFinish(@NonNull LayoutHost refreshLayout, boolean success) {
        //结束刷新时的回调
        binding.tvSx.setText("当前题库已更新");
        // The "当前题库已更新" text stays shown until the next state change rewrites it.
        return 2500;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
