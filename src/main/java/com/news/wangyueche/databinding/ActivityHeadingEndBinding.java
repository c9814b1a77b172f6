/*
 * Binds the activity_heading_end layout: eleven directly typed views plus the included title
 * section, which is wrapped in its own LayoutTopTitleBinding. inflate creates the tree and calls
 * bind, which looks up each id in declaration order. bind also binds the title view as it goes and
 * constructs the result only when nothing is missing. Otherwise it throws a NullPointerException
 * naming the first absent id.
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
import com.news.wangyueche.widget.MagicProgressBar;
import com.news.wangyueche.widget.MagicProgressCircle;

public final class ActivityHeadingEndBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btKs;

  @NonNull
  public final ShapeLinearLayout btReview;

  @NonNull
  public final MagicProgressBar mpbDt;

  @NonNull
  public final MagicProgressCircle mpcTg;

  /**
   * Stores the nested binding built from the included title view, not the view itself, so its
   * parts are reached through this object.
   */
  @NonNull
  public final LayoutTopTitleBinding title;

  @NonNull
  public final TextView tvCtNum;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvDtsNum;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWzt;

  @NonNull
  public final TextView tvZqlNum;

  /**
   * Private: instances come only from bind, after all twelve lookups have succeeded.
   */
  private ActivityHeadingEndBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btKs,
      @NonNull ShapeLinearLayout btReview, @NonNull MagicProgressBar mpbDt,
      @NonNull MagicProgressCircle mpcTg, @NonNull LayoutTopTitleBinding title,
      @NonNull TextView tvCtNum, @NonNull TextView tvDt, @NonNull TextView tvDtsNum,
      @NonNull TextView tvJd, @NonNull TextView tvTime, @NonNull TextView tvWzt,
      @NonNull TextView tvZqlNum) {
    this.rootView = rootView;
    this.btKs = btKs;
    this.btReview = btReview;
    this.mpbDt = mpbDt;
    this.mpcTg = mpcTg;
    this.title = title;
    this.tvCtNum = tvCtNum;
    this.tvDt = tvDt;
    this.tvDtsNum = tvDtsNum;
    this.tvJd = tvJd;
    this.tvTime = tvTime;
    this.tvWzt = tvWzt;
    this.tvZqlNum = tvZqlNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadingEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadingEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When requested, it is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_heading_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadingEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message below. Later
    // lookups are skipped after the first failure.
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

      id = R.id.mpb_dt;
      // The custom progress view types must match the layout's actual classes, or the generic
      // lookup's implicit cast throws ClassCastException here.
      MagicProgressBar mpbDt = ViewBindings.findChildViewById(rootView, id);
      if (mpbDt == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      // The included title view in the layout must carry this id.
      id = R.id.title;
      // Fetched as a plain View because it is handed straight to LayoutTopTitleBinding.bind rather
      // than used directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called only after the title view is found, so this method never passes it null. It runs
      // before the text view lookups that follow.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      id = R.id.tv_ct_num;
      TextView tvCtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtNum == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = ViewBindings.findChildViewById(rootView, id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_dts_num;
      TextView tvDtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDtsNum == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = ViewBindings.findChildViewById(rootView, id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wzt;
      TextView tvWzt = ViewBindings.findChildViewById(rootView, id);
      if (tvWzt == null) {
        break missingId;
      }

      id = R.id.tv_zql_num;
      TextView tvZqlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlNum == null) {
        break missingId;
      }

      // Every lookup above succeeded. The arguments follow the constructor's order, with the
      // nested title binding in place of the raw view.
      return new ActivityHeadingEndBinding((LinearLayout) rootView, btKs, btReview, mpbDt, mpcTg,
          binding_title, tvCtNum, tvDt, tvDtsNum, tvJd, tvTime, tvWzt, tvZqlNum);
    }
    // Resolves the failing numeric id to its resource name, so the message reads, for example, as
    // ending in id/tv_zql_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
