/*
 * Binds fragment_skill: inflate makes the tree, optionally attaches it, and calls bind. bind finds
 * the one RecyclerView under the LinearLayout root and throws NullPointerException with the
 * resource name if rv_skill is absent.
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

/**
 * Holds the root of R.layout.fragment_skill and its one RecyclerView.
 */
public final class FragmentSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSkill;

  private FragmentSkillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSkill) {
    this.rootView = rootView;
    this.rvSkill = rvSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attaching is requested, it is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_skill, parent, false);
    if (attachToParent) {
      // Requires a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id still holds rv_skill when the block is left, so the error names it.
    missingId: {
      id = R.id.rv_skill;
      // The assignment casts the found view, so rv_skill must be a RecyclerView.
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new FragmentSkillBinding((LinearLayout) rootView, rvSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
