/*
 * Wraps the activity_order_practise layout in typed fields, including a nested binding for an
 * included title layout. The inflate overloads create the view tree and hand it to bind. bind
 * looks up eight views plus the title root in a fixed order. It wraps the title root with
 * LayoutTopTitleBinding.bind, so the title field is a binding object rather than a plain view. If
 * a lookup finds nothing, the labeled block is left early and the missing ID's resource name goes
 * into a NullPointerException.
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

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;
import com.news.wangyueche.widget.MagicProgressCircle;

public final class ActivityOrderPractiseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's root must be a LinearLayout or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final MagicProgressCircle mpcTg;

  /**
   * Views inside the included title are reached through this nested binding's own fields, not
   * through this class.
   */
  @NonNull
  public final LayoutTopTitleBinding title;

  @NonNull
  public final TextView tvCtsNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTglNum;

  @NonNull
  public final TextView tvWztNum;

  @NonNull
  public final TextView tvZqlNum;

  /**
   * Private so that construction only happens in bind, after all nine references are known to be
   * non-null.
   */
  private ActivityOrderPractiseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btSubmit, @NonNull ImageView ivTx,
      @NonNull MagicProgressCircle mpcTg, @NonNull LayoutTopTitleBinding title,
      @NonNull TextView tvCtsNum, @NonNull TextView tvName, @NonNull TextView tvTglNum,
      @NonNull TextView tvWztNum, @NonNull TextView tvZqlNum) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivTx = ivTx;
    this.mpcTg = mpcTg;
    this.title = title;
    this.tvCtsNum = tvCtsNum;
    this.tvName = tvName;
    this.tvTglNum = tvTglNum;
    this.tvWztNum = tvWztNum;
    this.tvZqlNum = tvZqlNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned root is the inflated
    // layout, not the parent; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPractiseBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so after a break it identifies the first ID that was
    // not found; e.g. if mpc_tg is absent, id equals R.id.mpc_tg.
    int id;
    missingId: {
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      // The lookup succeeds only if the layout gives the included title view this ID.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title root is checked for existence here; resolving the views inside it is left
      // to LayoutTopTitleBinding.bind.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      id = R.id.tv_cts_num;
      TextView tvCtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtsNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tgl_num;
      TextView tvTglNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTglNum == null) {
        break missingId;
      }

      id = R.id.tv_wzt_num;
      TextView tvWztNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWztNum == null) {
        break missingId;
      }

      id = R.id.tv_zql_num;
      TextView tvZqlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlNum == null) {
        break missingId;
      }

      // The nested title binding is passed in place of the raw title view.
      return new ActivityOrderPractiseBinding((LinearLayout) rootView, btSubmit, ivTx, mpcTg,
          binding_title, tvCtsNum, tvName, tvTglNum, tvWztNum, tvZqlNum);
    }
    // The numeric ID is converted to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
