/*
 * Binds the item_vip_price layout, a RelativeLayout root holding a LinearLayout, four TextViews
 * and an ImageView, to typed fields. inflate builds the tree and passes its root to bind. bind
 * looks up the children in a fixed order and stops at the first missing one, throwing with its
 * resource name. The root is exposed both through getRoot and through the parent field, which bind
 * fills by cast rather than lookup.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVipPrice;

  /**
   * This is not a child view: it is the root RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvVipBottomMsg;

  @NonNull
  public final TextView tvVipOldPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Typed ImageView: the layout's tv_vip_tag view must be an ImageView, or the generic lookup in
   * bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvVipTag;

  @NonNull
  public final TextView tvVipTime;

  private ItemVipPriceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llVipPrice,
      @NonNull RelativeLayout parent, @NonNull TextView tvVipBottomMsg,
      @NonNull TextView tvVipOldPrice, @NonNull TextView tvVipPrice, @NonNull ImageView tvVipTag,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.llVipPrice = llVipPrice;
    this.parent = parent;
    this.tvVipBottomMsg = tvVipBottomMsg;
    this.tvVipOldPrice = tvVipOldPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTag = tvVipTag;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate parameter named parent is the container argument, unrelated to the parent field.
    // It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_vip_price;
      LinearLayout llVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrice == null) {
        break missingId;
      }

      // Taken from the root by cast, so it can never be reported missing; id still holds
      // R.id.ll_vip_price at this point.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_vip_bottom_msg;
      TextView tvVipBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_old_price;
      TextView tvVipOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      ImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      return new ItemVipPriceBinding((RelativeLayout) rootView, llVipPrice, parent, tvVipBottomMsg,
          tvVipOldPrice, tvVipPrice, tvVipTag, tvVipTime);
    }
    // Lookups run ll_vip_price, tv_vip_bottom_msg, tv_vip_old_price, tv_vip_price, tv_vip_tag,
    // then tv_vip_time. For example, if only tv_vip_price were absent, id would be
    // R.id.tv_vip_price and the two after it would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
