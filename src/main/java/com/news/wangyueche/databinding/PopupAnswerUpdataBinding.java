/*
 * Holds typed references to the views of the popup_answer_updata layout, so callers need no
 * lookups of their own. Both inflate overloads end in bind. bind looks up eight child views by ID
 * in a fixed order and stops at the first one that is absent. Only when every lookup succeeds does
 * it build the binding, with a ShapeLinearLayout as its root.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;
import com.news.wangyueche.widget.MagicProgressCircle;

public final class PopupAnswerUpdataBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btDismiss;

  @NonNull
  public final ShapeTextView btUpdata;

  @NonNull
  public final ImageView ivWc;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUpdata;

  @NonNull
  public final MagicProgressCircle mpcTg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTglNum;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so each field gets a non-null
   * view from rootView's tree.
   */
  private PopupAnswerUpdataBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView btDismiss, @NonNull ShapeTextView btUpdata, @NonNull ImageView ivWc,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llUpdata,
      @NonNull MagicProgressCircle mpcTg, @NonNull TextView tvContent,
      @NonNull TextView tvTglNum) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btUpdata = btUpdata;
    this.ivWc = ivWc;
    this.llContent = llContent;
    this.llUpdata = llUpdata;
    this.mpcTg = mpcTg;
    this.tvContent = tvContent;
    this.tvTglNum = tvTglNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params for that parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.popup_answer_updata, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerUpdataBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the ID of the view
    // that was missing.
    int id;
    // A null result breaks out of this labeled block to the throw; the block otherwise ends in
    // return, so the throw is reached only on a miss.
    missingId: {
      id = R.id.bt_dismiss;
      ImageView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_updata;
      ShapeTextView btUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btUpdata == null) {
        break missingId;
      }

      id = R.id.iv_wc;
      ImageView ivWc = ViewBindings.findChildViewById(rootView, id);
      if (ivWc == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_updata;
      LinearLayout llUpdata = ViewBindings.findChildViewById(rootView, id);
      if (llUpdata == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tgl_num;
      TextView tvTglNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTglNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new PopupAnswerUpdataBinding((ShapeLinearLayout) rootView, btDismiss, btUpdata, ivWc,
          llContent, llUpdata, mpcTg, tvContent, tvTglNum);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
