/*
 * Wraps the fragment_vip layout, giving typed references to its root LinearLayout and eight child
 * views so callers don't repeat id lookups. Both inflate overloads end in bind. bind resolves
 * every child by id in a fixed order and builds an instance only when all eight are found;
 * otherwise it throws a NullPointerException naming the first id it could not find. All references
 * are final, so an instance stays tied to the one view tree it was bound to.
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

public final class FragmentVipBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the root to LinearLayout, so a
   * layout whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btKf,
      @NonNull ShapeTextView btSubmit, @NonNull LinearLayout llLogin, @NonNull TextView loginBt,
      @NonNull TextView loginDescribeTv, @NonNull RelativeLayout rlLogin,
      @NonNull RecyclerView rvPrice, @NonNull ImageView txIv) {
    this.rootView = rootView;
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
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards when asked. Passing
   * parent still lets the inflater build layout params for the root. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so only one missing view is ever
   * reported. For example, if rv_price is absent, the first six lookups succeed and id holds
   * R.id.rv_price when the break jumps out. The exception text then ends with that resource's full
   * name.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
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

      // Reached only when all eight lookups returned non-null views.
      return new FragmentVipBinding((LinearLayout) rootView, btKf, btSubmit, llLogin, loginBt,
          loginDescribeTv, rlLogin, rvPrice, txIv);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
