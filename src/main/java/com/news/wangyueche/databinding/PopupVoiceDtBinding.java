/*
 * Binds popup_voice_dt to an ImageView dismiss control, a RecyclerView and two TextViews beneath a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind resolves the four
 * ids one after another and constructs the binding only when all of them are found; otherwise it
 * throws, naming the first id that is missing.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class PopupVoiceDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btDismiss;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvJx;

  @NonNull
  public final TextView tvQuestion;

  private PopupVoiceDtBinding(@NonNull LinearLayout rootView, @NonNull ImageView btDismiss,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvJx, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.rvAnswer = rvAnswer;
    this.tvJx = tvJx;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceDtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must attach getRoot() somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_voice_dt, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceDtBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.bt_dismiss;
      // The result is assigned as an ImageView; a view of another class under this id makes this
      // assignment throw a ClassCastException.
      ImageView btDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_jx;
      TextView tvJx = ViewBindings.findChildViewById(rootView, id);
      if (tvJx == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new PopupVoiceDtBinding((LinearLayout) rootView, btDismiss, rvAnswer, tvJx,
          tvQuestion);
    }
    // id names the lookup that failed; for example, it is tv_jx if bt_dismiss and rv_answer were
    // found but tv_jx was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
