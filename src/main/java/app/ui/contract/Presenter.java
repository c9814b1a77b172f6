package app.ui.contract;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Configuring methods return the Presenter for chaining, and getLayoutHost never returns null.
 */
public interface Presenter {
    Presenter reset();
    Presenter setDelay(int delayTime, boolean smooth);

    ValueAnimator createAnimator(int targetColor);

    @NonNull
    LayoutHost getLayoutHost();

    Presenter setViewController(@NonNull RefreshState state);
    Presenter bindTo(@NonNull RefreshComponent target, int location);
}
