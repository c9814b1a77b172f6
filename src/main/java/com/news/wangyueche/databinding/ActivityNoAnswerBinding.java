/*
 * Wraps the activity_no_answer layout so callers get its views as typed fields instead of looking
 * up IDs themselves. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves nine required IDs in a fixed order and constructs the binding only if every one is
 * found. Otherwise it throws with the name of the first missing ID. The instance holds only final
 * view references, so it needs no further setup after construction.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class ActivityNoAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * a layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btDay;

  @NonNull
  public final RelativeLayout btDelect;

  @NonNull
  public final RelativeLayout btQb;

  @NonNull
  public final TextView btSet;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvQbNum;

  /**
   * Private, so instances only come from bind, which reaches this constructor after every lookup
   * returned non-null.
   */
  private ActivityNoAnswerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull RelativeLayout btDay, @NonNull RelativeLayout btDelect,
      @NonNull RelativeLayout btQb, @NonNull TextView btSet, @NonNull RecyclerView rvAnswer,
      @NonNull TextView titleTv, @NonNull TextView tvDayNum, @NonNull TextView tvQbNum) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btDay = btDay;
    this.btDelect = btDelect;
    this.btQb = btQb;
    this.btSet = btSet;
    this.rvAnswer = rvAnswer;
    this.titleTv = titleTv;
    this.tvDayNum = tvDayNum;
    this.tvQbNum = tvQbNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; adding the view by hand afterwards requires a non-null parent whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_no_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoAnswerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the first view that was
    // not found; for example, if back_bt exists but bt_day does not, id holds R.id.bt_day when the
    // block is left.
    int id;
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_day;
      RelativeLayout btDay = ViewBindings.findChildViewById(rootView, id);
      if (btDay == null) {
        break missingId;
      }

      id = R.id.bt_delect;
      RelativeLayout btDelect = ViewBindings.findChildViewById(rootView, id);
      if (btDelect == null) {
        break missingId;
      }

      id = R.id.bt_qb;
      RelativeLayout btQb = ViewBindings.findChildViewById(rootView, id);
      if (btQb == null) {
        break missingId;
      }

      id = R.id.bt_set;
      TextView btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_qb_num;
      TextView tvQbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQbNum == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded, so every field passed here is non-null.
      return new ActivityNoAnswerBinding((LinearLayout) rootView, backBt, btDay, btDelect, btQb,
          btSet, rvAnswer, titleTv, tvDayNum, tvQbNum);
    }
    // getResourceName turns the numeric ID into its package:id/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
