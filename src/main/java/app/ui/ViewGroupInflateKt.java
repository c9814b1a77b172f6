package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupInflateKt {
    public static final View inflate(ViewGroup group, @LayoutRes int layoutResId) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        // attachToRoot is false: the parent only supplies layout params, and the returned view is
        // not added to it, so the caller must add it.
        View view = LayoutInflater.from(group.getContext()).inflate(layoutResId, group, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(this.context).infla\u2026layoutResId, this, false)");
        return view;
    }
}
