/*
 * Binds the layout_top_title layout, a RelativeLayout root holding a RelativeLayout and a
 * TextView, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * back_bt and then title_tv and builds the binding only when both exist; otherwise it throws with
 * the missing one's resource name.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class LayoutTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a RelativeLayout child, distinct from the root, found by R.id.back_bt.
   */
  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final TextView titleTv;

  private LayoutTopTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is this layout's root. If attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutTopTitleBinding((RelativeLayout) rootView, backBt, titleTv);
    }
    // Reached only through a break, with id set to back_bt or title_tv, whichever was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
