/*
 * Wraps the header_car layout: a RelativeLayout root holding a LottieAnimationView and a TextView.
 * inflate builds the view tree and hands it to bind. bind looks up both children by id and
 * constructs the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.news.wangyueche.R;

public final class HeaderCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvSx;

  private HeaderCarBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvSx) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvSx = tvSx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind always receives the layout's own root, then adds that root
   * to parent only on request. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static HeaderCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * lottie is searched before tv_sx. If both are missing, id still holds R.id.lottie at the break,
   * so the message names lottie only.
   */
  @NonNull
  public static HeaderCarBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_sx;
      TextView tvSx = ViewBindings.findChildViewById(rootView, id);
      if (tvSx == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new HeaderCarBinding((RelativeLayout) rootView, lottie, tvSx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
