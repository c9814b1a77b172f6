/*
 * Wraps the item_heading layout, a NestedScrollView root holding ten child views, among them two
 * RecyclerViews, a ShapeTextView, two LinearLayouts and five TextViews. inflate builds the tree
 * and passes it to bind. bind resolves the ten ids one after another and constructs the binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id. The scroll view is the root handed back by getRoot.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ItemHeadingBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top view must be that type or
   * ClassCastException is thrown.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btJc;

  @NonNull
  public final LinearLayout btShare;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RecyclerView rvDifficulty;

  @NonNull
  public final RecyclerView rvHeading;

  @NonNull
  public final ShapeTextView tvAnswer;

  @NonNull
  public final TextView tvDaan;

  @NonNull
  public final TextView tvDcl;

  @NonNull
  public final TextView tvJx;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all ten children have been found.
   */
  private ItemHeadingBinding(@NonNull NestedScrollView rootView, @NonNull TextView btJc,
      @NonNull LinearLayout btShare, @NonNull LinearLayout llAnswer,
      @NonNull RecyclerView rvDifficulty, @NonNull RecyclerView rvHeading,
      @NonNull ShapeTextView tvAnswer, @NonNull TextView tvDaan, @NonNull TextView tvDcl,
      @NonNull TextView tvJx, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btJc = btJc;
    this.btShare = btShare;
    this.llAnswer = llAnswer;
    this.rvDifficulty = rvDifficulty;
    this.rvHeading = rvHeading;
    this.tvAnswer = tvAnswer;
    this.tvDaan = tvDaan;
    this.tvDcl = tvDcl;
    this.tvJx = tvJx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent when attachToParent is true. In that case a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in a fixed order: bt_jc, bt_share, ll_answer, rv_difficulty, rv_heading,
   * tv_answer, tv_daan, tv_dcl, tv_jx, tv_title. For example, if rv_heading and tv_jx are both
   * missing, the search stops at rv_heading. id then holds R.id.rv_heading and only that id
   * appears in the message.
   */
  @NonNull
  public static ItemHeadingBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bt_jc;
      TextView btJc = ViewBindings.findChildViewById(rootView, id);
      if (btJc == null) {
        break missingId;
      }

      id = R.id.bt_share;
      LinearLayout btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.rv_difficulty;
      RecyclerView rvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rvDifficulty == null) {
        break missingId;
      }

      id = R.id.rv_heading;
      RecyclerView rvHeading = ViewBindings.findChildViewById(rootView, id);
      if (rvHeading == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      // The view under tv_answer is used as a ShapeTextView, matching the field's declared type.
      ShapeTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_daan;
      TextView tvDaan = ViewBindings.findChildViewById(rootView, id);
      if (tvDaan == null) {
        break missingId;
      }

      id = R.id.tv_dcl;
      TextView tvDcl = ViewBindings.findChildViewById(rootView, id);
      if (tvDcl == null) {
        break missingId;
      }

      id = R.id.tv_jx;
      TextView tvJx = ViewBindings.findChildViewById(rootView, id);
      if (tvJx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ItemHeadingBinding((NestedScrollView) rootView, btJc, btShare, llAnswer,
          rvDifficulty, rvHeading, tvAnswer, tvDaan, tvDcl, tvJx, tvTitle);
    }
    // Runs only after a break. getResourceName resolves the id recorded before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
