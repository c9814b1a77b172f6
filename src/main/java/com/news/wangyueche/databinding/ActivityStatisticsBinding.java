/*
 * Binds the activity_statistics layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate methods build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order. It either returns a binding that
 * holds all of them or throws on the first one that is absent. The included title layout is
 * wrapped in its own LayoutTopTitleBinding instead of being kept as a plain view, and all fields
 * are final and set once in the private constructor.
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
import com.news.wangyueche.widget.MagicProgressCircle;

public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btShare;

  @NonNull
  public final ShapeTextView btSubmit;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final MagicProgressCircle mpcTg;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Holds a binding for the included layout instead of a View, so its children are reached through
   * title's own fields.
   */
  @NonNull
  public final LayoutTopTitleBinding title;

  @NonNull
  public final TextView tvCtsNum;

  @NonNull
  public final TextView tvDdtNum;

  @NonNull
  public final TextView tvHgsNum;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvWztNum;

  @NonNull
  public final TextView tvZqlNum;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btShare, @NonNull ShapeTextView btSubmit,
      @NonNull LinearLayout llHistory, @NonNull MagicProgressCircle mpcTg,
      @NonNull RecyclerView rvHistory, @NonNull LayoutTopTitleBinding title,
      @NonNull TextView tvCtsNum, @NonNull TextView tvDdtNum, @NonNull TextView tvHgsNum,
      @NonNull TextView tvTs, @NonNull TextView tvWztNum, @NonNull TextView tvZqlNum) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.btSubmit = btSubmit;
    this.llHistory = llHistory;
    this.mpcTg = mpcTg;
    this.rvHistory = rvHistory;
    this.title = title;
    this.tvCtsNum = tvCtsNum;
    this.tvDdtNum = tvDdtNum;
    this.tvHgsNum = tvHgsNum;
    this.tvTs = tvTs;
    this.tvWztNum = tvWztNum;
    this.tvZqlNum = tvZqlNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches here. The parent still supplies layout parameters for
    // the root, while the returned View stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if bt_share exists but bt_submit does not, id is left holding R.id.bt_submit at
      // the break, and that ID is the one named in the exception.
      id = R.id.bt_share;
      ShapeTextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      ShapeTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The included child is matched by this ID value.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the included root is confirmed present, so this path never passes null to
      // LayoutTopTitleBinding.bind.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      id = R.id.tv_cts_num;
      TextView tvCtsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCtsNum == null) {
        break missingId;
      }

      id = R.id.tv_ddt_num;
      TextView tvDdtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDdtNum == null) {
        break missingId;
      }

      id = R.id.tv_hgs_num;
      TextView tvHgsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHgsNum == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_wzt_num;
      TextView tvWztNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWztNum == null) {
        break missingId;
      }

      id = R.id.tv_zql_num;
      TextView tvZqlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlNum == null) {
        break missingId;
      }

      return new ActivityStatisticsBinding((LinearLayout) rootView, btShare, btSubmit, llHistory,
          mpcTg, rvHistory, binding_title, tvCtsNum, tvDdtNum, tvHgsNum, tvTs, tvWztNum, tvZqlNum);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    // Throwing here instead of returning null lets every public field stay non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
