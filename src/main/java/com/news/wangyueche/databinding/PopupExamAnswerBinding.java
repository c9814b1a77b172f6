/*
 * Maps the popup_exam_answer layout onto four typed view fields under a LinearLayout root. One of
 * them is the RecyclerView rvCapter. inflate creates the tree and passes it to bind. bind looks
 * the views up in order and returns a binding only when all four are present.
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

import com.news.wangyueche.R;

public final class PopupExamAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btDismiss;

  @NonNull
  public final RecyclerView rvCapter;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvMistake;

  /**
   * Called only from bind once all four views are found.
   */
  private PopupExamAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btDismiss,
      @NonNull RecyclerView rvCapter, @NonNull TextView tvCorrect, @NonNull TextView tvMistake) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.rvCapter = rvCapter;
    this.tvCorrect = tvCorrect;
    this.tvMistake = tvMistake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.popup_exam_answer, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first absent ID leaves id pointing at that ID for the message below.
    missingId: {
      id = R.id.bt_dismiss;
      LinearLayout btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.rv_capter;
      RecyclerView rvCapter = ViewBindings.findChildViewById(rootView, id);
      if (rvCapter == null) {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupExamAnswerBinding((LinearLayout) rootView, btDismiss, rvCapter, tvCorrect,
          tvMistake);
    }
    // Converts the ID to its resource name before throwing, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
