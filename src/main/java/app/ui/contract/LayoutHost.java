package app.ui.contract;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/**
 * Setters return the host so calls can be chained.
 */
public interface LayoutHost {
    @NonNull
    ViewGroup getLayout();

    LayoutHost setTintColors(@ColorRes int... colorIds);
    LayoutHost setCancelable(boolean c);
}
