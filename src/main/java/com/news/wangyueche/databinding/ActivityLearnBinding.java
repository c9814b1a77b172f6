/*
 * Binds the activity_learn layout: a RecyclerView and the included title section, the latter
 * wrapped in a LayoutTopTitleBinding. inflate creates the tree and calls bind. bind checks the
 * RecyclerView first, then the title view, and throws naming whichever id is missing first.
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

public final class ActivityLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final LayoutTopTitleBinding title;

  private ActivityLearnBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSkill,
      @NonNull LayoutTopTitleBinding title) {
    this.rootView = rootView;
    // rvSkill and title are final and checked non-null by bind before this runs.
    this.rvSkill = rvSkill;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_skill;
      // Must be a RecyclerView in the layout, or the implicit cast of the generic lookup throws
      // ClassCastException.
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      // The included title view must carry this id.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only with a non-null title view; the nested binding, not the view, is stored.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLearnBinding((LinearLayout) rootView, rvSkill, binding_title);
    }
    // If rv_skill and title are both absent, only rv_skill is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
