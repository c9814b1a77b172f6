/*
 * Wraps the activity_reality_exam layout, the largest here, in typed fields for seventeen required
 * views. These are buttons, three RecyclerViews, several LinearLayouts and text views. Callers
 * obtain it through either inflate overload, which builds the tree and hands it to bind. bind
 * looks up the views in the order listed and stops at the first one that is absent. It then
 * reports that view's resource name in a NullPointerException. A successful bind yields an object
 * whose fields are all non-null final references, with no other state.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityRealityExamBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ShapeTextView btEnd;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ShapeTextView btUp;

  @NonNull
  public final ImageView ivTx;

  /**
   * The layout must supply ShapeLinearLayout here, unlike llMenu and llSelect: the generic result
   * of findChildViewById is cast on assignment, so a mismatched view class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ShapeLinearLayout llAnswer;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Three separate RecyclerViews are held; each needs its own adapter and layout manager set by
   * the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvReality;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvTs2;

  /**
   * Private so that only bind constructs instances, and only after all seventeen lookups
   * succeeded.
   */
  private ActivityRealityExamBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull ShapeTextView btEnd,
      @NonNull ShapeTextView btSubmit, @NonNull ShapeTextView btUp, @NonNull ImageView ivTx,
      @NonNull ShapeLinearLayout llAnswer, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvReality, @NonNull RecyclerView rvSelect, @NonNull TextView tvName,
      @NonNull TextView tvSelect, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTs, @NonNull TextView tvTs2) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btEnd = btEnd;
    this.btSubmit = btSubmit;
    this.btUp = btUp;
    this.ivTx = ivTx;
    this.llAnswer = llAnswer;
    this.llMenu = llMenu;
    this.llSelect = llSelect;
    this.rvAnswer = rvAnswer;
    this.rvReality = rvReality;
    this.rvSelect = rvSelect;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTs = tvTs;
    this.tvTs2 = tvTs2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes the returned view the inflated root rather
    // than the parent; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reality_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealityExamBinding bind(@NonNull View rootView) {
    // id is set before each search so that, after a break, it names the first missing view; for
    // example, if every view up to tv_ts exists but tv_ts2 does not, sixteen lookups succeed and
    // id holds R.id.tv_ts2.
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_end;
      ShapeTextView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_up;
      ShapeTextView btUp = ViewBindings.findChildViewById(rootView, id);
      if (btUp == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      ShapeLinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_reality;
      RecyclerView rvReality = ViewBindings.findChildViewById(rootView, id);
      if (rvReality == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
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

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_ts2;
      TextView tvTs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTs2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views, in the same order as the
      // constructor's parameters.
      return new ActivityRealityExamBinding((LinearLayout) rootView, backBt, btEnd, btSubmit, btUp,
          ivTx, llAnswer, llMenu, llSelect, rvAnswer, rvReality, rvSelect, tvName, tvSelect, tvTime,
          tvTitle, tvTs, tvTs2);
    }
    // getResourceName converts the numeric ID to its package:id/name form so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
