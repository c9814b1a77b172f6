/*
 * Binds the popup_remove layout to typed references: inflate builds the view tree and hands its
 * root to bind, and bind resolves the back button, the submit container and the WheelView by id
 * before it calls the private constructor. Only bind calls that constructor, so each field of a
 * returned instance holds a view found in the tree.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.news.wangyueche.R;

public final class PopupRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btSubmit;

  @NonNull
  public final WheelView wvType;

  private PopupRemoveBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull RelativeLayout btSubmit, @NonNull WheelView wvType) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btSubmit = btSubmit;
    this.wvType = wvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the real parent lets the parent supply layout
    // params for the root, while attaching stays under this method's control; with a null parent
    // the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.popup_remove, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRemoveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      RelativeLayout btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.wv_type;
      WheelView wvType = ViewBindings.findChildViewById(rootView, id);
      if (wvType == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new PopupRemoveBinding((LinearLayout) rootView, backBt, btSubmit, wvType);
    }
    // id still holds the last id tried, because each step assigns it before its lookup; for
    // example, if back_bt resolves but bt_submit does not, the message names bt_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
