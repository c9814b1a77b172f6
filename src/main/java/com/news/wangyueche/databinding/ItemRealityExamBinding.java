/*
 * Binds the item_reality_exam layout, a LinearLayout root holding one TextView, to typed fields.
 * Both inflate overloads funnel into bind, which also accepts a root inflated elsewhere and throws
 * before construction if the tv_aw child cannot be found.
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

import com.news.wangyueche.R;

public final class ItemRealityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAw;

  private ItemRealityExamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAw) {
    this.rootView = rootView;
    this.tvAw = tvAw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reality_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealityExamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_aw;
      TextView tvAw = ViewBindings.findChildViewById(rootView, id);
      if (tvAw == null) {
        break missingId;
      }

      // rootView is cast without a check, so it must be this layout's LinearLayout root.
      return new ItemRealityExamBinding((LinearLayout) rootView, tvAw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here marks a layout without the required child, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
