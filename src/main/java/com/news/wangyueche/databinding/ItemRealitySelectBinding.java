/*
 * Binds the item_reality_select layout, whose ShapeLinearLayout root contains a TextView, to typed
 * fields. The root is exposed twice, through getRoot and through llBg, which bind takes from the
 * root by cast rather than by lookup. Only tv_select is searched for, and if it is missing, bind
 * throws before construction.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.news.wangyueche.R;

public final class ItemRealitySelectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This is the same object as rootView, so changes made through llBg affect the root itself.
   */
  @NonNull
  public final ShapeLinearLayout llBg;

  @NonNull
  public final TextView tvSelect;

  private ItemRealitySelectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llBg, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reality_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealitySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // No lookup happens here: the root itself is llBg, so it cannot be reported missing, and id
      // is first set below.
      ShapeLinearLayout llBg = (ShapeLinearLayout) rootView;

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ItemRealitySelectBinding((ShapeLinearLayout) rootView, llBg, tvSelect);
    }
    // Only tv_select can reach this line, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
