/*
 * Wraps the item_difficulty layout, whose whole tree is one ImageView. No children are bound, so
 * bind only null-checks the root and casts it.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.news.wangyueche.R;

public final class ItemDifficultyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemDifficultyBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches to parent only on request. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static ItemDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifficultyBinding bind(@NonNull View rootView) {
    // No lookups follow, so this explicit check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    return new ItemDifficultyBinding((ImageView) rootView);
  }
}
