/*
 * Binds the activity_vip layout to typed fields. Either inflate overload builds the tree from that
 * layout and passes its root to bind. bind finds each of nine required children by ID in a fixed
 * order and returns a binding only when all of them exist; otherwise it throws with the name of
 * the first ID not found. The binding keeps the LinearLayout root and the children as final
 * fields, each set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btKf;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginDescribeTv;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final ImageView txIv;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btKf, @NonNull ShapeTextView btSubmit, @NonNull LinearLayout llLogin,
      @NonNull TextView loginBt, @NonNull TextView loginDescribeTv,
      @NonNull RelativeLayout rlLogin, @NonNull RecyclerView rvPrice, @NonNull ImageView txIv) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btKf = btKf;
    this.btSubmit = btSubmit;
    this.llLogin = llLogin;
    this.loginBt = loginBt;
    this.loginDescribeTv = loginDescribeTv;
    this.rlLogin = rlLogin;
    this.rvPrice = rvPrice;
    this.txIv = txIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the XML root's layout parameters are
   * not applied.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, and attachment is done below only
    // on request.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break always carries the ID that
      // failed. For example, if every view is present except rl_login, the first six lookups
      // succeed and id holds R.id.rl_login.
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_kf;
      ImageView btKf = ViewBindings.findChildViewById(rootView, id);
      if (btKf == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_describe_tv;
      TextView loginDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDescribeTv == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tx_iv;
      ImageView txIv = ViewBindings.findChildViewById(rootView, id);
      if (txIv == null) {
        break missingId;
      }

      // The cast assumes activity_vip's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityVipBinding((LinearLayout) rootView, btBack, btKf, btSubmit, llLogin,
          loginBt, loginDescribeTv, rlLogin, rvPrice, txIv);
    }
    // Reached only through a break, so id names the missing view, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
