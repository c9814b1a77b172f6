/*
 * Binds the popup_answer layout, a LinearLayout root holding a LinearLayout, a RecyclerView and
 * two TextViews, to typed fields. Both inflate overloads funnel into bind, which also accepts a
 * root inflated elsewhere. bind resolves bt_dismiss, rv_capter, tv_correct and tv_mistake in that
 * order. The binding is built only after all four are found, and the first missing one ends the
 * method with an exception naming it.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class PopupAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btDismiss;

  @NonNull
  public final RecyclerView rvCapter;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvMistake;

  private PopupAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btDismiss,
      @NonNull RecyclerView rvCapter, @NonNull TextView tvCorrect, @NonNull TextView tvMistake) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.rvCapter = rvCapter;
    this.tvCorrect = tvCorrect;
    this.tvMistake = tvMistake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the popup's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.popup_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bt_dismiss;
      LinearLayout btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.rv_capter;
      RecyclerView rvCapter = ViewBindings.findChildViewById(rootView, id);
      if (rvCapter == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_mistake;
      TextView tvMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvMistake == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException otherwise.
      return new PopupAnswerBinding((LinearLayout) rootView, btDismiss, rvCapter, tvCorrect,
          tvMistake);
    }
    // For example, with bt_dismiss and rv_capter present but tv_correct absent, id is
    // R.id.tv_correct and tv_mistake is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
