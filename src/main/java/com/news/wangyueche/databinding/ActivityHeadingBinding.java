/*
 * Gives typed access to the ten child views of the activity_heading layout through final public
 * fields. The inflate methods build the tree and delegate to bind. bind resolves each id in turn
 * and builds the binding through the private constructor only once all of them are found. On the
 * first absent view it throws, naming that view's id.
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

/**
 * Every field is assigned once in the constructor and checked non-null by bind beforehand, so
 * callers can use them without null checks.
 */
public final class ActivityHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ShapeTextView btBt;

  @NonNull
  public final LinearLayout btCollect;

  @NonNull
  public final ShapeTextView btDt;

  @NonNull
  public final LinearLayout btDtNum;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvMistake;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager2 vpHeading;

  /**
   * The argument order matches the field order, and bind passes the views in that same order.
   */
  private ActivityHeadingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ShapeTextView btBt, @NonNull LinearLayout btCollect, @NonNull ShapeTextView btDt,
      @NonNull LinearLayout btDtNum, @NonNull ImageView ivCollect, @NonNull TextView tvCorrect,
      @NonNull TextView tvMistake, @NonNull TextView tvNum, @NonNull ViewPager2 vpHeading) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btBt = btBt;
    this.btCollect = btCollect;
    this.btDt = btDt;
    this.btDtNum = btDtNum;
    this.ivCollect = ivCollect;
    this.tvCorrect = tvCorrect;
    this.tvMistake = tvMistake;
    this.tvNum = tvNum;
    this.vpHeading = vpHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached for the caller to place,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach. Attaching by hand below
    // lets bind run on the new root itself rather than on the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_heading, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets every failed lookup jump straight to one shared error path after it,
    // with id holding the failing id.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_bt;
      ShapeTextView btBt = ViewBindings.findChildViewById(rootView, id);
      if (btBt == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      // The view with the bt_collect id must be a LinearLayout in this layout, while
      // ActivityExamHeadingBinding expects a RelativeLayout for the same id. A mismatch throws
      // ClassCastException at this assignment.
      LinearLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_dt;
      ShapeTextView btDt = ViewBindings.findChildViewById(rootView, id);
      if (btDt == null) {
        break missingId;
      }

      id = R.id.bt_dt_num;
      LinearLayout btDtNum = ViewBindings.findChildViewById(rootView, id);
      if (btDtNum == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      id = R.id.vp_heading;
      ViewPager2 vpHeading = ViewBindings.findChildViewById(rootView, id);
      if (vpHeading == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. A root that is not a LinearLayout fails
      // at this cast.
      return new ActivityHeadingBinding((LinearLayout) rootView, backBt, btBt, btCollect, btDt,
          btDtNum, ivCollect, tvCorrect, tvMistake, tvNum, vpHeading);
    }
    // Builds the exception text from the resource name, such as one ending in id/tv_num when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
