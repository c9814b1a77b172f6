/*
 * Binds the item_voice_contents layout, a LinearLayout root with a LinearLayout and two TextViews,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind, which can
 * also take a root built elsewhere. bind searches for ll_tiao, tv_da and tv_title in turn and
 * throws, naming the first absent one, before any binding is created.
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

import com.news.wangyueche.R;

public final class ItemVoiceContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTiao;

  @NonNull
  public final TextView tvDa;

  @NonNull
  public final TextView tvTitle;

  private ItemVoiceContentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTiao,
      @NonNull TextView tvDa, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTiao = llTiao;
    this.tvDa = tvDa;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceContentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_tiao;
      LinearLayout llTiao = ViewBindings.findChildViewById(rootView, id);
      if (llTiao == null) {
        break missingId;
      }

      id = R.id.tv_da;
      TextView tvDa = ViewBindings.findChildViewById(rootView, id);
      if (tvDa == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children are found by this point. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemVoiceContentsBinding((LinearLayout) rootView, llTiao, tvDa, tvTitle);
    }
    // id is the lookup that broke out; with ll_tiao missing, it is R.id.ll_tiao even if the others
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
