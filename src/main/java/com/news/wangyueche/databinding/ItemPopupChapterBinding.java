/*
 * Binds the item_popup_chapter layout, whose LinearLayout root holds a RecyclerView and a
 * TextView, to typed fields. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. It resolves every child before the private constructor runs, so a built
 * binding never holds a null view.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class ItemPopupChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView tvTitle;

  private ItemPopupChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContents, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContents = rvContents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root rather than the parent;
    // parent only lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupChapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPopupChapterBinding((LinearLayout) rootView, rvContents, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, it is
    // R.id.tv_title when rv_contents was found but tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
