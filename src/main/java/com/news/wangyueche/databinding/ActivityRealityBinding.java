/*
 * Wraps the activity_reality layout's three required views in typed fields. The inflate overloads
 * build the tree and pass it to bind. bind looks the views up in order and throws with the first
 * missing ID's resource name if one is absent.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityRealityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityRealityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ShapeTextView btSubmit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btSubmit = btSubmit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually, so the inflated root is returned even
    // when attaching; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_reality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealityBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if back_bt, bt_submit and tv_name were all found.
      return new ActivityRealityBinding((LinearLayout) rootView, backBt, btSubmit, tvName);
    }
    // The ID number becomes its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
