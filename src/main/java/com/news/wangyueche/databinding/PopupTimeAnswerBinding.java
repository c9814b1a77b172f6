/*
 * Binds popup_time_answer to a submit ShapeTextView, an answer LinearLayout, a RecyclerView and
 * three TextViews under a LinearLayout root. Callers either call inflate, which creates the tree
 * and then calls bind, or call bind on a tree they already hold. Both routes end in the same six
 * lookups and the same private constructor, so a returned binding holds only views found beneath
 * the given root.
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

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class PopupTimeAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private PopupTimeAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btSubmit, @NonNull LinearLayout llAnswer,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvAnswer, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llAnswer = llAnswer;
    this.rvAnswer = rvAnswer;
    this.tvAnswer = tvAnswer;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot is false, so the returned view
    // is the layout root; attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.popup_time_answer, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation; with attachToParent true, a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the throw after the block can name the failing
      // view; moving an assignment after its lookup would report the wrong name.
      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the type of the layout's root; any other type
      // causes a ClassCastException.
      return new PopupTimeAnswerBinding((LinearLayout) rootView, btSubmit, llAnswer, rvAnswer,
          tvAnswer, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
