/*
 * Binds the activity_voice layout to typed fields. The inflate overloads create the tree and
 * delegate to bind, which resolves nine required children by ID. bind returns a populated binding
 * when every child is present and otherwise throws NullPointerException naming the first absent
 * ID. The declared types of the locals in bind fix each field's class, so a view of another class
 * under the same ID fails with ClassCastException at the assignment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backBt;

  @NonNull
  public final ShapeTextView btBs;

  @NonNull
  public final ImageView btEnd;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ImageView btSwit;

  @NonNull
  public final RelativeLayout btSx;

  @NonNull
  public final ImageView btUp;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView titleTv;

  private ActivityVoiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backBt,
      @NonNull ShapeTextView btBs, @NonNull ImageView btEnd, @NonNull ImageView btPlay,
      @NonNull ImageView btSwit, @NonNull RelativeLayout btSx, @NonNull ImageView btUp,
      @NonNull RecyclerView rvVoice, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btBs = btBs;
    this.btEnd = btEnd;
    this.btPlay = btPlay;
    this.btSwit = btSwit;
    this.btSx = btSx;
    this.btUp = btUp;
    this.rvVoice = rvVoice;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup. If back_bt is absent, the block exits at once, bt_bs is
      // never searched, and the exception names back_bt.
      id = R.id.back_bt;
      RelativeLayout backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.bt_bs;
      ShapeTextView btBs = ViewBindings.findChildViewById(rootView, id);
      if (btBs == null) {
        break missingId;
      }

      id = R.id.bt_end;
      ImageView btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.bt_play;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_swit;
      ImageView btSwit = ViewBindings.findChildViewById(rootView, id);
      if (btSwit == null) {
        break missingId;
      }

      id = R.id.bt_sx;
      RelativeLayout btSx = ViewBindings.findChildViewById(rootView, id);
      if (btSx == null) {
        break missingId;
      }

      id = R.id.bt_up;
      ImageView btUp = ViewBindings.findChildViewById(rootView, id);
      if (btUp == null) {
        break missingId;
      }

      id = R.id.rv_voice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which keeps every public field
      // non-null.
      return new ActivityVoiceBinding((LinearLayout) rootView, backBt, btBs, btEnd, btPlay, btSwit,
          btSx, btUp, rvVoice, titleTv);
    }
    // Converts the failing int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
