/*
 * Binds the activity_message layout: a RecyclerView plus the included title section, wrapped in a
 * LayoutTopTitleBinding. inflate builds the tree and calls bind, which looks up rv_message and
 * then title. It returns a binding only when both exist and otherwise throws naming the missing
 * id.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final LayoutTopTitleBinding title;

  /**
   * Private, so every instance has passed bind's checks and all fields are non-null.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMessage,
      @NonNull LayoutTopTitleBinding title) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. With attachToParent true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_message;
      // The layout's view with this id must be a RecyclerView, or the implicit cast throws
      // ClassCastException here.
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // The included title view must carry this id.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only a found title view reaches this call; the resulting nested binding is what the title
      // field holds.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      // All lookups passed. The root must be a LinearLayout for this cast.
      return new ActivityMessageBinding((LinearLayout) rootView, rvMessage, binding_title);
    }
    // Names the first missing id in lookup order, so rv_message wins if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
