/*
 * Binds four views of the popup_reality_back layout under a LinearLayout root. These are two
 * ShapeTextView buttons and two TextViews. inflate creates the tree and passes it to bind. bind
 * checks the IDs in order and builds the binding only when all of them are found, so every public
 * field is non-null.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class PopupRealityBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the arguments only after all four lookups succeed.
   */
  private PopupRealityBackBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btDismiss, @NonNull ShapeTextView btSubmit,
      @NonNull TextView tvAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btSubmit = btSubmit;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRealityBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRealityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only to shape the root's
    // layout params.
    View root = inflater.inflate(R.layout.popup_reality_back, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRealityBackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails it names that view.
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

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PopupRealityBackBinding((LinearLayout) rootView, btDismiss, btSubmit, tvAnswer,
          tvTitle);
    }
    // Reports the missing view by resource name instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
