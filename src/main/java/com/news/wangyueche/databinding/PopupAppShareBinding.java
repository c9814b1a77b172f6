/*
 * Gives typed access to the ten named views of the popup_app_share layout, with a RelativeLayout
 * as root. inflate builds the view tree and hands it to bind, and bind also accepts a tree built
 * elsewhere. bind checks each ID in the order the fields are declared. The first ID that is not
 * found ends the search and raises a NullPointerException naming that ID. Because each lookup
 * follows the previous one, a layout that lacks several of these views reports only the first
 * missing one, for example bt_share before ll_bottom.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;
import com.news.wangyueche.widget.MagicProgressCircle;

public final class PopupAppShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btDismiss;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llFs;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MagicProgressCircle mpcTg;

  @NonNull
  public final TextView tvHgNum;

  @NonNull
  public final TextView tvKsNum;

  @NonNull
  public final TextView tvMaxFs;

  @NonNull
  public final TextView tvWztNum;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every argument was
   * found.
   */
  private PopupAppShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btDismiss,
      @NonNull TextView btShare, @NonNull LinearLayout llBottom, @NonNull RelativeLayout llFs,
      @NonNull LinearLayout llShare, @NonNull MagicProgressCircle mpcTg, @NonNull TextView tvHgNum,
      @NonNull TextView tvKsNum, @NonNull TextView tvMaxFs, @NonNull TextView tvWztNum) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btShare = btShare;
    this.llBottom = llBottom;
    this.llFs = llFs;
    this.llShare = llShare;
    this.mpcTg = mpcTg;
    this.tvHgNum = tvHgNum;
    this.tvKsNum = tvKsNum;
    this.tvMaxFs = tvMaxFs;
    this.tvWztNum = tvWztNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, so the same inflated root
    // is what bind receives and what addView attaches.
    View root = inflater.inflate(R.layout.popup_app_share, parent, false);
    // Requires a non-null parent in this case; with a null parent and true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppShareBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that the error message after the block can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.bt_dismiss;
      TextView btDismiss = ViewBindings.findChildViewById(rootView, id);
      // A missing view skips all later lookups and jumps past the return to the error path.
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fs;
      RelativeLayout llFs = ViewBindings.findChildViewById(rootView, id);
      if (llFs == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.mpc_tg;
      MagicProgressCircle mpcTg = ViewBindings.findChildViewById(rootView, id);
      if (mpcTg == null) {
        break missingId;
      }

      id = R.id.tv_hg_num;
      TextView tvHgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHgNum == null) {
        break missingId;
      }

      id = R.id.tv_ks_num;
      TextView tvKsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKsNum == null) {
        break missingId;
      }

      id = R.id.tv_max_fs;
      TextView tvMaxFs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFs == null) {
        break missingId;
      }

      id = R.id.tv_wzt_num;
      TextView tvWztNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWztNum == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type makes this cast throw.
      return new PopupAppShareBinding((RelativeLayout) rootView, btDismiss, btShare, llBottom, llFs,
          llShare, mpcTg, tvHgNum, tvKsNum, tvMaxFs, tvWztNum);
    }
    // Resolves the failed ID to its resource name and reports it as a NullPointerException rather
    // than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
