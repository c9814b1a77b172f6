package app.ui.contract;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import app.ui.state.UiState;

/**
 * Configuring methods return the Presenter for chaining, and getLayoutHost never returns null.
 */
public interface Presenter {
    Presenter reset();
    Presenter setDelay(int delayTime, boolean smooth);

    ValueAnimator createAnimator(int targetColor);

    @NonNull
    LayoutHost getLayoutHost();

    Presenter setViewController(@NonNull UiState state);
    Presenter bindTo(@NonNull ApiClient target, int location);
}
