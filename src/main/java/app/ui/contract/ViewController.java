package app.ui.contract;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.listener.StateListener;

public interface ViewController {
    @NonNull
    View getView();
    boolean isActive();

    void setVisibleState(boolean show);
    @NonNull
    View getTargetView();

    void dispatchTouch(MotionEvent event);
    void onOffsetChanged(int imageHeight, int scrollHeight, int verticalOffset);

    void setStateListener(StateListener stateListener);
    boolean isScrollable();
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int targetColor);
    void bindViews(Presenter presenter, View target, View content);
}
