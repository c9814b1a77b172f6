package app.ui.contract;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface ViewController {
    @NonNull
    View getView();
    boolean isActive();

    void setVisibleState(boolean show);
    @NonNull
    View getTargetView();

    void dispatchTouch(MotionEvent event);
    void onOffsetChanged(int imageHeight, int scrollHeight, int verticalOffset);

    void setStateListener(ScrollBoundaryDecider stateListener);
    boolean isScrollable();
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int targetColor);
    void bindViews(Presenter presenter, View target, View content);
}
