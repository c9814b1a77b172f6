/*
 * Binds popup_share to typed references to two text buttons, two LinearLayouts, a RecyclerView and
 * a title TextView. inflate creates the tree and passes its root to bind. bind looks up the six
 * ids in a fixed order and reaches the private constructor only once all of them are found, so
 * callers can use any field without a null check. getRoot returns the RelativeLayout that was
 * passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btDismiss;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvHeading;

  @NonNull
  public final TextView tvTitle;

  private PopupShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btDismiss,
      @NonNull TextView btShare, @NonNull LinearLayout llBottom, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvHeading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btShare = btShare;
    this.llBottom = llBottom;
    this.llShare = llShare;
    this.rvHeading = rvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached: with no parent there is nothing to add to and no parent layout
    // params, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params for the root
    // without adding it; the explicit addView below attaches only on request.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent, the one reported is
      // the earliest of bt_dismiss, bt_share, ll_bottom, ll_share, rv_heading and tv_title.
      id = R.id.bt_dismiss;
      TextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_heading;
      RecyclerView rvHeading = ViewBindings.findChildViewById(rootView, id);
      if (rvHeading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; calling bind on a root of another type
      // throws a ClassCastException here.
      return new PopupShareBinding((RelativeLayout) rootView, btDismiss, btShare, llBottom, llShare,
          rvHeading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
