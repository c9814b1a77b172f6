/*
 * Gives typed access to the views of fragment_national. inflate creates the tree unattached,
 * optionally adds it to a parent and calls bind. bind fetches 18 child views by ID in order and
 * passes them to the private constructor. The first ID not found ends the lookups and raises
 * NullPointerException with that resource's name. Two of the views come from third-party widget
 * libraries, BGABanner and SmartRefreshLayout.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import com.news.wangyueche.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles for fragment_national, shared by NationalFragment and AreaFragment: the banner,
 * the pull-to-refresh layout, the entry buttons and the two counters.
 */
public final class FragmentNationalBinding implements ViewBinding {
  /**
   * Matches the LinearLayout cast in bind, so getRoot returns the typed root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BGABanner; br_gg must refer to that class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BGABanner brGg;

  @NonNull
  public final TextView btChapter;

  @NonNull
  public final TextView btCollect;

  @NonNull
  public final TextView btCuoAnswer;

  /**
   * btExam and btOrder are LinearLayouts, not TextViews like the other bt fields, so they have no
   * setText; text goes through a child view.
   */
  @NonNull
  public final LinearLayout btExam;

  @NonNull
  public final TextView btLearn;

  @NonNull
  public final TextView btMyNoAnswer;

  @NonNull
  public final TextView btNoAnswer;

  @NonNull
  public final LinearLayout btOrder;

  @NonNull
  public final TextView btReality;

  @NonNull
  public final TextView btSkill;

  @NonNull
  public final TextView btStatistics;

  /**
   * Field names follow the XML IDs in camel case, so bt_statistics2 becomes btStatistics2, and
   * editing an ID changes the field name.
   */
  @NonNull
  public final TextView btStatistics2;

  @NonNull
  public final TextView btUpdata;

  @NonNull
  public final TextView btVoice;

  /**
   * The SmartRefreshLayout from the scwang refresh library; the binding sets no listener on it, so
   * callers do that.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvFsExam;

  @NonNull
  public final TextView tvTmNum;

  private FragmentNationalBinding(@NonNull LinearLayout rootView, @NonNull BGABanner brGg,
      @NonNull TextView btChapter, @NonNull TextView btCollect, @NonNull TextView btCuoAnswer,
      @NonNull LinearLayout btExam, @NonNull TextView btLearn, @NonNull TextView btMyNoAnswer,
      @NonNull TextView btNoAnswer, @NonNull LinearLayout btOrder, @NonNull TextView btReality,
      @NonNull TextView btSkill, @NonNull TextView btStatistics, @NonNull TextView btStatistics2,
      @NonNull TextView btUpdata, @NonNull TextView btVoice, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvFsExam, @NonNull TextView tvTmNum) {
    this.rootView = rootView;
    this.brGg = brGg;
    this.btChapter = btChapter;
    this.btCollect = btCollect;
    this.btCuoAnswer = btCuoAnswer;
    this.btExam = btExam;
    this.btLearn = btLearn;
    this.btMyNoAnswer = btMyNoAnswer;
    this.btNoAnswer = btNoAnswer;
    this.btOrder = btOrder;
    this.btReality = btReality;
    this.btSkill = btSkill;
    this.btStatistics = btStatistics;
    this.btStatistics2 = btStatistics2;
    this.btUpdata = btUpdata;
    this.btVoice = btVoice;
    this.srl = srl;
    this.tvFsExam = tvFsExam;
    this.tvTmNum = tvTmNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentNationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params, and attachment happens
    // once, in addView.
    View root = inflater.inflate(R.layout.fragment_national, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from fragment_national, not only one made by inflate here.
   */
  @NonNull
  public static FragmentNationalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. The block ends
    // in a return, so control reaches the code after it only through break.
    missingId: {
      id = R.id.br_gg;
      // findChildViewById looks among rootView's descendants and gives null when the ID is absent;
      // assigning the result to a BGABanner variable casts it.
      BGABanner brGg = ViewBindings.findChildViewById(rootView, id);
      if (brGg == null) {
        // Later lookups are skipped, so only the first missing ID appears in the error.
        break missingId;
      }

      id = R.id.bt_chapter;
      TextView btChapter = ViewBindings.findChildViewById(rootView, id);
      if (btChapter == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      TextView btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_cuo_answer;
      TextView btCuoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btCuoAnswer == null) {
        break missingId;
      }

      id = R.id.bt_exam;
      LinearLayout btExam = ViewBindings.findChildViewById(rootView, id);
      if (btExam == null) {
        break missingId;
      }

      id = R.id.bt_learn;
      TextView btLearn = ViewBindings.findChildViewById(rootView, id);
      if (btLearn == null) {
        break missingId;
      }

      id = R.id.bt_my_no_answer;
      TextView btMyNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btMyNoAnswer == null) {
        break missingId;
      }

      id = R.id.bt_no_answer;
      TextView btNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btNoAnswer == null) {
        break missingId;
      }

      id = R.id.bt_order;
      LinearLayout btOrder = ViewBindings.findChildViewById(rootView, id);
      if (btOrder == null) {
        break missingId;
      }

      id = R.id.bt_reality;
      TextView btReality = ViewBindings.findChildViewById(rootView, id);
      if (btReality == null) {
        break missingId;
      }

      id = R.id.bt_skill;
      TextView btSkill = ViewBindings.findChildViewById(rootView, id);
      if (btSkill == null) {
        break missingId;
      }

      id = R.id.bt_statistics;
      TextView btStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.bt_statistics2;
      TextView btStatistics2 = ViewBindings.findChildViewById(rootView, id);
      if (btStatistics2 == null) {
        break missingId;
      }

      id = R.id.bt_updata;
      TextView btUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btUpdata == null) {
        break missingId;
      }

      id = R.id.bt_voice;
      TextView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_fs_exam;
      TextView tvFsExam = ViewBindings.findChildViewById(rootView, id);
      if (tvFsExam == null) {
        break missingId;
      }

      id = R.id.tv_tm_num;
      TextView tvTmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTmNum == null) {
        break missingId;
      }

      // All 18 views were found. The root cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new FragmentNationalBinding((LinearLayout) rootView, brGg, btChapter, btCollect,
          btCuoAnswer, btExam, btLearn, btMyNoAnswer, btNoAnswer, btOrder, btReality, btSkill,
          btStatistics, btStatistics2, btUpdata, btVoice, srl, tvFsExam, tvTmNum);
    }
    // Converts the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind does not catch this, so a layout that lacks one of these IDs fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
