/*
 * Binds eight views of the popup_exam layout, under a ShapeLinearLayout root, to public final
 * fields. Both inflate overloads lead to bind, which searches rootView's descendants for each ID
 * in turn. A binding is returned only when all eight are found. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class PopupExamBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvCtsNum;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWztNum;

  /**
   * Reached only through bind, which passes views already confirmed non-null.
   */
  private PopupExamBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btDismiss, @NonNull ShapeTextView btSubmit, @NonNull ImageView ivStart,
      @NonNull TextView tvCtsNum, @NonNull TextView tvFraction, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWztNum) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btSubmit = btSubmit;
    this.ivStart = ivStart;
    this.tvCtsNum = tvCtsNum;
    this.tvFraction = tvFraction;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWztNum = tvWztNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment, if wanted, follows as a separate
    // addView step.
    View root = inflater.inflate(R.layout.popup_exam, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fixed; if, say, both tv_time and tv_title are absent, only tv_time is
    // reported.
    missingId: {
      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_cts_num;
      TextView tvCtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtsNum == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wzt_num;
      TextView tvWztNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWztNum == null) {
        break missingId;
      }

      // Root must be a ShapeLinearLayout, or the cast throws.
      return new PopupExamBinding((ShapeLinearLayout) rootView, btDismiss, btSubmit, ivStart,
          tvCtsNum, tvFraction, tvTime, tvTitle, tvWztNum);
    }
    // The resource name of the missing ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
