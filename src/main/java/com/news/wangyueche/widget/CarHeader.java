/*
 * Provides the pull-to-refresh header for a SmartRefreshLayout list by inflating its layout once
 * and then reacting to the layout's callbacks. onStateChanged sets the prompt text and keeps the
 * Lottie animation visible but paused while the user pulls. onStartAnimator starts playback when
 * refreshing begins. onFinish shows the completion text and asks the layout to wait before
 * closing.
 */
package com.news.wangyueche.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.databinding.HeaderCarBinding;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新的Header布局
 */
public class CarHeader implements RefreshHeader {

    /**
     * Public so callers can reach tvSx and lottie, the same views every callback here updates.
     */
    public HeaderCarBinding binding;

    public CarHeader(Activity activity) {
        binding = HeaderCarBinding.inflate(activity.getLayoutInflater());
        // Pausing right after inflation keeps the animation still until onStartAnimator plays it.
        binding.lottie.pauseAnimation();
    }

    /**
     * 获取这个Header的Spinner样式
     */
    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header slides in with the content instead of being stretched or
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        //返回Header的视图
        return binding.getRoot();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                               @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        //Header状态变更时的回调
        switch (newState) {
            // None shares the pull-down branch, so going back to idle resets the prompt text and
            // calls pauseAnimation again.
            case None:
            case PullDownToRefresh:
                binding.tvSx.setText("下拉开始刷新");
                binding.lottie.pauseAnimation();
                binding.lottie.setVisibility(View.VISIBLE);
                break;
            // Only the text changes here, because playback is started separately in
            // onStartAnimator.
            case Refreshing:
                binding.tvSx.setText("正在检查题库更新");
                break;
            case ReleaseToRefresh:
                binding.lottie.pauseAnimation();
                binding.lottie.setVisibility(View.VISIBLE);
                binding.tvSx.setText("释放立即刷新");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }//是否支持水平拖动

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }


    /**
     * Left empty, so the drag percent does not scrub the animation; it stays paused until refresh
     * starts.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        //开始刷新时的回调
        binding.lottie.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        //结束刷新时的回调
        binding.tvSx.setText("当前题库已更新");
        // The layout waits this many milliseconds before springing back, so the completion text
        // stays visible for 2.5 seconds.
        return 2500;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
