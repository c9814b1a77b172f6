/*
 * Binds popup_synchronize to typed references: three ShapeTextView buttons, a LinearLayout, a
 * MagicProgressCircle and a content TextView under a ShapeLinearLayout root. inflate builds the
 * tree and forwards its root to bind. bind checks the six ids in turn and constructs the binding
 * only when each one is present; otherwise it throws before any instance exists. The fields are
 * final and are set once, in the private constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;
import com.news.wangyueche.widget.MagicProgressCircle;

public final class PopupSynchronizeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btBd;

  @NonNull
  public final ShapeTextView btDismiss;

  @NonNull
  public final ShapeTextView btFwq;

  @NonNull
  public final LinearLayout llUpdata;

  @NonNull
  public final MagicProgressCircle mpcTg;

  @NonNull
  public final TextView tvContent;

  private PopupSynchronizeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btBd, @NonNull ShapeTextView btDismiss,
      @NonNull ShapeTextView btFwq, @NonNull LinearLayout llUpdata,
      @NonNull MagicProgressCircle mpcTg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btBd = btBd;
    this.btDismiss = btDismiss;
    this.btFwq = btFwq;
    this.llUpdata = llUpdata;
    this.mpcTg = mpcTg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment; the root then has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.popup_synchronize, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSynchronizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.bt_bd;
      ShapeTextView btBd = ViewBindings.findChildViewById(rootView, id);
      if (btBd == null) {
        break missingId;
      }

      id = R.id.bt_dismiss;
      ShapeTextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_fwq;
      ShapeTextView btFwq = ViewBindings.findChildViewById(rootView, id);
      if (btFwq == null) {
        break missingId;
      }

      id = R.id.ll_updata;
      LinearLayout llUpdata = ViewBindings.findChildViewById(rootView, id);
      if (llUpdata == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      // The lookup is generic, so its result is assigned to the declared MagicProgressCircle type;
      // a view of a different class under this id fails with a ClassCastException at this
      // assignment.
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to ShapeLinearLayout throws a
      // ClassCastException if the root is another type.
      return new PopupSynchronizeBinding((ShapeLinearLayout) rootView, btBd, btDismiss, btFwq,
          llUpdata, mpcTg, tvContent);
    }
    // id holds whichever lookup failed, because break leaves the labeled block right after that id
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
