/*
 * Gives typed access to the views of the activity_exam_heading layout, so callers need no lookups
 * of their own. Either inflate method builds the view tree and passes it to bind. bind finds
 * eleven child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Every field is final and set once, and bind either returns a complete binding or
 * throws, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityExamHeadingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btCollect;

  @NonNull
  public final LinearLayout btDtNum;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvMistake;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vpHeading;

  /**
   * Private, so bind, which checks every view first, is the only way to create an instance.
   */
  private ActivityExamHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backBt, @NonNull RelativeLayout btCollect,
      @NonNull LinearLayout btDtNum, @NonNull ShapeTextView btSubmit, @NonNull ImageView ivCollect,
      @NonNull ImageView ivTime, @NonNull TextView tvCorrect, @NonNull TextView tvMistake,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull ViewPager2 vpHeading) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btCollect = btCollect;
    this.btDtNum = btDtNum;
    this.btSubmit = btSubmit;
    this.ivCollect = ivCollect;
    this.ivTime = ivTime;
    this.tvCorrect = tvCorrect;
    this.tvMistake = tvMistake;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.vpHeading = vpHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters for the root can be built. Attaching is
    // always false here and is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_exam_heading, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamHeadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id in this
    // order. If bt_collect and tv_time are both absent, only bt_collect is named.
    missingId: {
      id = R.id.back_bt;
      // The generic lookup searches below rootView and takes its type from this variable. If the
      // view with this id is another class, the assignment throws ClassCastException instead of
      // breaking out.
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      RelativeLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_dt_num;
      LinearLayout btDtNum = ViewBindings.findChildViewById(rootView, id);
      if (btDtNum == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_mistake;
      TextView tvMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvMistake == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp_heading;
      ViewPager2 vpHeading = ViewBindings.findChildViewById(rootView, id);
      if (vpHeading == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityExamHeadingBinding((LinearLayout) rootView, backBt, btCollect, btDtNum,
          btSubmit, ivCollect, ivTime, tvCorrect, tvMistake, tvNum, tvTime, vpHeading);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/back_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
