/*
 * Binds the activity_exam layout, exposing eleven child views as final fields beside the
 * LinearLayout root; the children are a mix of platform widgets and shape widgets. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree to bind. Both
 * routes end in bind, which searches for the views in declaration order and builds the object only
 * when every one is present. An instance holds no other state, and getRoot returns the same view
 * that was given to bind.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final RelativeLayout btCjd;

  @NonNull
  public final ShapeTextView btKs;

  @NonNull
  public final ShapeLinearLayout btReality;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvJg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTgl;

  @NonNull
  public final TextView tvTime;

  private ActivityExamBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull RelativeLayout btCjd, @NonNull ShapeTextView btKs,
      @NonNull ShapeLinearLayout btReality, @NonNull ImageView ivTx, @NonNull TextView titleTv,
      @NonNull TextView tvJg, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTgl, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btCjd = btCjd;
    this.btKs = btKs;
    this.btReality = btReality;
    this.ivTx = ivTx;
    this.titleTv = titleTv;
    this.tvJg = tvJg;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTgl = tvTgl;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root itself, which is what bind needs. Attachment, if asked for, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the current lookup, so breaking out leaves it naming the first
    // absent view. For example, with back_bt and bt_cjd present but bt_ks absent, the message is
    // built from R.id.bt_ks and the eight later lookups never run.
    missingId: {
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_cjd;
      RelativeLayout btCjd = ViewBindings.findChildViewById(rootView, id);
      if (btCjd == null) {
        break missingId;
      }

      id = R.id.bt_ks;
      ShapeTextView btKs = ViewBindings.findChildViewById(rootView, id);
      if (btKs == null) {
        break missingId;
      }

      id = R.id.bt_reality;
      ShapeLinearLayout btReality = ViewBindings.findChildViewById(rootView, id);
      if (btReality == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_jg;
      TextView tvJg = ViewBindings.findChildViewById(rootView, id);
      if (tvJg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tgl;
      TextView tvTgl = ViewBindings.findChildViewById(rootView, id);
      if (tvTgl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityExamBinding((LinearLayout) rootView, backBt, btCjd, btKs, btReality, ivTx,
          titleTv, tvJg, tvName, tvNum, tvTgl, tvTime);
    }
    // getResourceName gives the full package:type/entry form of the id, and the message appends it
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
