/*
 * Binds the activity_exam_end layout, exposing fifteen views plus the LinearLayout root as final
 * fields. The fifteen are two shape-widget buttons, two MagicProgressCircle views, a nested title
 * binding and ten TextViews. Both inflate overloads inflate activity_exam_end and pass the tree to
 * bind, which checks each view in field order and throws NullPointerException naming the first id
 * it cannot find. The title view is the one child not kept as a raw view: bind wraps it with
 * LayoutTopTitleBinding.bind, so callers reach its parts through that nested binding.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;
import com.news.wangyueche.widget.MagicProgressCircle;

/**
 * The object cannot change after construction: every field is final and the constructor is
 * private, so bind is the only way to get an instance.
 */
public final class ActivityExamEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btKs;

  @NonNull
  public final ShapeLinearLayout btReview;

  @NonNull
  public final MagicProgressCircle mpcTg;

  @NonNull
  public final MagicProgressCircle mpcTgl;

  @NonNull
  public final LayoutTopTitleBinding title;

  @NonNull
  public final TextView tvCtsNum;

  @NonNull
  public final TextView tvDtsNum;

  @NonNull
  public final TextView tvFsMax;

  @NonNull
  public final TextView tvFsNum;

  @NonNull
  public final TextView tvFsPj;

  @NonNull
  public final TextView tvHg;

  @NonNull
  public final TextView tvKsTime;

  @NonNull
  public final TextView tvPjTime;

  @NonNull
  public final TextView tvTgl;

  @NonNull
  public final TextView tvTs;

  private ActivityExamEndBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btKs,
      @NonNull ShapeLinearLayout btReview, @NonNull MagicProgressCircle mpcTg,
      @NonNull MagicProgressCircle mpcTgl, @NonNull LayoutTopTitleBinding title,
      @NonNull TextView tvCtsNum, @NonNull TextView tvDtsNum, @NonNull TextView tvFsMax,
      @NonNull TextView tvFsNum, @NonNull TextView tvFsPj, @NonNull TextView tvHg,
      @NonNull TextView tvKsTime, @NonNull TextView tvPjTime, @NonNull TextView tvTgl,
      @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.btKs = btKs;
    this.btReview = btReview;
    this.mpcTg = mpcTg;
    this.mpcTgl = mpcTgl;
    this.title = title;
    this.tvCtsNum = tvCtsNum;
    this.tvDtsNum = tvDtsNum;
    this.tvFsMax = tvFsMax;
    this.tvFsNum = tvFsNum;
    this.tvFsPj = tvFsPj;
    this.tvHg = tvHg;
    this.tvKsTime = tvKsTime;
    this.tvPjTime = tvPjTime;
    this.tvTgl = tvTgl;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root rather than the
    // parent. bind relies on that root both to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_exam_end, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup first stores its id, so a break carries the id of the missing view to the throw
    // below. For example, if everything through mpc_tgl is found but title is missing, the error
    // names the title id and no TextView is searched.
    missingId: {
      id = R.id.bt_ks;
      ShapeTextView btKs = ViewBindings.findChildViewById(rootView, id);
      if (btKs == null) {
        break missingId;
      }

      id = R.id.bt_review;
      ShapeLinearLayout btReview = ViewBindings.findChildViewById(rootView, id);
      if (btReview == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      id = R.id.mpc_tgl;
      MagicProgressCircle mpcTgl = ViewBindings.findChildViewById(rootView, id);
      if (mpcTgl == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This binding is built in the middle of the lookups, so an exception from
      // LayoutTopTitleBinding.bind stops bind before the ten TextView searches run.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      id = R.id.tv_cts_num;
      TextView tvCtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtsNum == null) {
        break missingId;
      }

      id = R.id.tv_dts_num;
      TextView tvDtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDtsNum == null) {
        break missingId;
      }

      id = R.id.tv_fs_max;
      TextView tvFsMax = ViewBindings.findChildViewById(rootView, id);
      if (tvFsMax == null) {
        break missingId;
      }

      id = R.id.tv_fs_num;
      TextView tvFsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFsNum == null) {
        break missingId;
      }

      id = R.id.tv_fs_pj;
      TextView tvFsPj = ViewBindings.findChildViewById(rootView, id);
      if (tvFsPj == null) {
        break missingId;
      }

      id = R.id.tv_hg;
      TextView tvHg = ViewBindings.findChildViewById(rootView, id);
      if (tvHg == null) {
        break missingId;
      }

      id = R.id.tv_ks_time;
      TextView tvKsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsTime == null) {
        break missingId;
      }

      id = R.id.tv_pj_time;
      TextView tvPjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPjTime == null) {
        break missingId;
      }

      id = R.id.tv_tgl;
      TextView tvTgl = ViewBindings.findChildViewById(rootView, id);
      if (tvTgl == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // All fifteen views were found by this point. The cast throws ClassCastException if the root
      // is not a LinearLayout, since the rootView field requires one.
      return new ActivityExamEndBinding((LinearLayout) rootView, btKs, btReview, mpcTg, mpcTgl,
          binding_title, tvCtsNum, tvDtsNum, tvFsMax, tvFsNum, tvFsPj, tvHg, tvKsTime, tvPjTime,
          tvTgl, tvTs);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
