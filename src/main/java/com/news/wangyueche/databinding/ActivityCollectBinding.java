/*
 * Binds the activity_collect layout and gives typed access to a title binding, a TabLayout and a
 * ViewPager2 under a LinearLayout root. Both inflate overloads end in bind. bind looks the three
 * views up in the order title, tl_collect, vp_collect and throws NullPointerException naming the
 * first missing id.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.news.wangyueche.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTopTitleBinding title;

  @NonNull
  public final TabLayout tlCollect;

  @NonNull
  public final ViewPager2 vpCollect;

  private ActivityCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTopTitleBinding title, @NonNull TabLayout tlCollect,
      @NonNull ViewPager2 vpCollect) {
    this.rootView = rootView;
    this.title = title;
    this.tlCollect = tlCollect;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // The root is attached only here, after inflation with attachment off. A null parent with
    // attachToParent true therefore fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before tl_collect and vp_collect are searched. If
      // LayoutTopTitleBinding.bind throws, that exception surfaces instead of any missing-view
      // error for the later two.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      id = R.id.tl_collect;
      TabLayout tlCollect = ViewBindings.findChildViewById(rootView, id);
      if (tlCollect == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager2 vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other type throws
      // ClassCastException here, even after all three lookups succeed.
      return new ActivityCollectBinding((LinearLayout) rootView, binding_title, tlCollect,
          vpCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
