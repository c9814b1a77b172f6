/*
 * Gives typed access to the views of the fragment_my layout. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up 33
 * child views by ID in a fixed order and hands them to the private constructor. The first missing
 * ID stops the lookups and throws NullPointerException naming that resource. The binding only
 * stores references and does no work on the views itself.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

/**
 * Typed handles for fragment_my: the login header, the two statistics rows (one per pay-switch
 * state) and the entry buttons.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot needs no cast at call sites; this matches the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field's ID is its name in snake case: btCjd is R.id.bt_cjd and tvKsNum2 is
   * R.id.tv_ks_num2. Renaming an ID in the XML therefore renames the field and breaks its callers.
   */
  @NonNull
  public final TextView btCjd;

  @NonNull
  public final TextView btCollect;

  @NonNull
  public final TextView btFk;

  @NonNull
  public final TextView btGxh;

  @NonNull
  public final TextView btKf;

  @NonNull
  public final TextView btMessage;

  @NonNull
  public final TextView btNoAnswer;

  @NonNull
  public final TextView btSet;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView btSz;

  @NonNull
  public final TextView btUpdata;

  @NonNull
  public final TextView btVip;

  @NonNull
  public final TextView btZc;

  /**
   * Declared as a plain View, so only View methods can be used without a cast.
   */
  @NonNull
  public final View fgView;

  /**
   * ivBg and txIv are the only ImageViews here, and every other field except fgView, llFs1 and
   * llFs2 is a TextView.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llFs1;

  @NonNull
  public final LinearLayout llFs2;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginDescribeTv;

  /**
   * Six IDs come in pairs, a plain one and one ending in 2 (dts, ks_num, pj, sd, time and
   * zql_num), which gives two parallel sets of six TextViews.
   */
  @NonNull
  public final TextView tvDts;

  @NonNull
  public final TextView tvDts2;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final TextView tvKsNum;

  @NonNull
  public final TextView tvKsNum2;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvPj2;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSd2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvZqlNum;

  @NonNull
  public final TextView tvZqlNum2;

  @NonNull
  public final ImageView txIv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull TextView btCjd,
      @NonNull TextView btCollect, @NonNull TextView btFk, @NonNull TextView btGxh,
      @NonNull TextView btKf, @NonNull TextView btMessage, @NonNull TextView btNoAnswer,
      @NonNull TextView btSet, @NonNull TextView btShare, @NonNull TextView btSz,
      @NonNull TextView btUpdata, @NonNull TextView btVip, @NonNull TextView btZc,
      @NonNull View fgView, @NonNull ImageView ivBg, @NonNull LinearLayout llFs1,
      @NonNull LinearLayout llFs2, @NonNull TextView loginBt, @NonNull TextView loginDescribeTv,
      @NonNull TextView tvDts, @NonNull TextView tvDts2, @NonNull TextView tvFw,
      @NonNull TextView tvKsNum, @NonNull TextView tvKsNum2, @NonNull TextView tvPj,
      @NonNull TextView tvPj2, @NonNull TextView tvSd, @NonNull TextView tvSd2,
      @NonNull TextView tvTime, @NonNull TextView tvTime2, @NonNull TextView tvZqlNum,
      @NonNull TextView tvZqlNum2, @NonNull ImageView txIv) {
    // The references are fixed here; if code later swaps a view in the tree, these fields still
    // point at the old one.
    this.rootView = rootView;
    this.btCjd = btCjd;
    this.btCollect = btCollect;
    this.btFk = btFk;
    this.btGxh = btGxh;
    this.btKf = btKf;
    this.btMessage = btMessage;
    this.btNoAnswer = btNoAnswer;
    this.btSet = btSet;
    this.btShare = btShare;
    this.btSz = btSz;
    this.btUpdata = btUpdata;
    this.btVip = btVip;
    this.btZc = btZc;
    this.fgView = fgView;
    this.ivBg = ivBg;
    this.llFs1 = llFs1;
    this.llFs2 = llFs2;
    this.loginBt = loginBt;
    this.loginDescribeTv = loginDescribeTv;
    this.tvDts = tvDts;
    this.tvDts2 = tvDts2;
    this.tvFw = tvFw;
    this.tvKsNum = tvKsNum;
    this.tvKsNum2 = tvKsNum2;
    this.tvPj = tvPj;
    this.tvPj2 = tvPj2;
    this.tvSd = tvSd;
    this.tvSd2 = tvSd2;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvZqlNum = tvZqlNum;
    this.tvZqlNum2 = tvZqlNum2;
    this.txIv = txIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type from the root's
    // layout attributes. Attaching is left to addView below, so it happens only once.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a FrameLayout and all 33 IDs are
   * present.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every step sets id before its lookup, so after any break id names the view that was not
    // found. The block can only be left by break, because its last statement returns.
    missingId: {
      id = R.id.bt_cjd;
      // findChildViewById searches below rootView and returns null for an absent ID. The result is
      // cast to the declared type, so a view of another class throws ClassCastException instead.
      TextView btCjd = ViewBindings.findChildViewById(rootView, id);
      if (btCjd == null) {
        // break skips every later lookup, so only the first missing ID is reported, even when
        // several are absent.
        break missingId;
      }

      id = R.id.bt_collect;
      TextView btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_fk;
      TextView btFk = ViewBindings.findChildViewById(rootView, id);
      if (btFk == null) {
        break missingId;
      }

      id = R.id.bt_gxh;
      TextView btGxh = ViewBindings.findChildViewById(rootView, id);
      if (btGxh == null) {
        break missingId;
      }

      id = R.id.bt_kf;
      TextView btKf = ViewBindings.findChildViewById(rootView, id);
      if (btKf == null) {
        break missingId;
      }

      id = R.id.bt_message;
      TextView btMessage = ViewBindings.findChildViewById(rootView, id);
      if (btMessage == null) {
        break missingId;
      }

      id = R.id.bt_no_answer;
      TextView btNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btNoAnswer == null) {
        break missingId;
      }

      id = R.id.bt_set;
      TextView btSet = ViewBindings.findChildViewById(rootView, id);
      if (btSet == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.bt_sz;
      TextView btSz = ViewBindings.findChildViewById(rootView, id);
      if (btSz == null) {
        break missingId;
      }

      id = R.id.bt_updata;
      TextView btUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btUpdata == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      TextView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.bt_zc;
      TextView btZc = ViewBindings.findChildViewById(rootView, id);
      if (btZc == null) {
        break missingId;
      }

      id = R.id.fg_view;
      // fgView accepts any View subclass for fg_view, so this lookup cannot fail on type.
      View fgView = ViewBindings.findChildViewById(rootView, id);
      if (fgView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_fs1;
      LinearLayout llFs1 = ViewBindings.findChildViewById(rootView, id);
      if (llFs1 == null) {
        break missingId;
      }

      id = R.id.ll_fs2;
      LinearLayout llFs2 = ViewBindings.findChildViewById(rootView, id);
      if (llFs2 == null) {
        break missingId;
      }

      id = R.id.login_bt;
      TextView loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_describe_tv;
      TextView loginDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDescribeTv == null) {
        break missingId;
      }

      id = R.id.tv_dts;
      TextView tvDts = ViewBindings.findChildViewById(rootView, id);
      if (tvDts == null) {
        break missingId;
      }

      id = R.id.tv_dts2;
      TextView tvDts2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDts2 == null) {
        break missingId;
      }

      id = R.id.tv_fw;
      TextView tvFw = ViewBindings.findChildViewById(rootView, id);
      if (tvFw == null) {
        break missingId;
      }

      id = R.id.tv_ks_num;
      TextView tvKsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKsNum == null) {
        break missingId;
      }

      id = R.id.tv_ks_num2;
      TextView tvKsNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKsNum2 == null) {
        break missingId;
      }

      id = R.id.tv_pj;
      TextView tvPj = ViewBindings.findChildViewById(rootView, id);
      if (tvPj == null) {
        break missingId;
      }

      id = R.id.tv_pj2;
      TextView tvPj2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPj2 == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_sd2;
      TextView tvSd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSd2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_zql_num;
      TextView tvZqlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlNum == null) {
        break missingId;
      }

      id = R.id.tv_zql_num2;
      TextView tvZqlNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZqlNum2 == null) {
        break missingId;
      }

      // This is the last lookup; the binding can be built only after it passes.
      id = R.id.tx_iv;
      ImageView txIv = ViewBindings.findChildViewById(rootView, id);
      if (txIv == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMyBinding((FrameLayout) rootView, btCjd, btCollect, btFk, btGxh, btKf,
          btMessage, btNoAnswer, btSet, btShare, btSz, btUpdata, btVip, btZc, fgView, ivBg, llFs1,
          llFs2, loginBt, loginDescribeTv, tvDts, tvDts2, tvFw, tvKsNum, tvKsNum2, tvPj, tvPj2,
          tvSd, tvSd2, tvTime, tvTime2, tvZqlNum, tvZqlNum2, txIv);
    }
    // getResourceName returns the full package:type/name form, such as
    // com.news.wangyueche:id/bt_cjd, so the message names the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so a layout edit that drops or renames a required ID fails on
    // the first bind rather than later, when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
