/*
 * Binds the activity_chapter layout and exposes a RecyclerView and a nested title binding as final
 * fields under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * finds rv_skill and then title, and throws as soon as either one is absent.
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

public final class ActivityChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final LayoutTopTitleBinding title;

  private ActivityChapterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSkill,
      @NonNull LayoutTopTitleBinding title) {
    this.rootView = rootView;
    this.rvSkill = rvSkill;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break leaves it holding the id that was not found.
    // rv_skill is checked first, so when both views are absent the error names rv_skill.
    missingId: {
      id = R.id.rv_skill;
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is not stored itself. It is handed to LayoutTopTitleBinding.bind, and the
      // resulting binding becomes the title field. Anything that call throws escapes before
      // construction.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      return new ActivityChapterBinding((LinearLayout) rootView, rvSkill, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
