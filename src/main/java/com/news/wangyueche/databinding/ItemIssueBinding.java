/*
 * Wraps the item_issue layout: a LinearLayout root with a TextView under tv_issue and a
 * ShapeTextView under tv_type. inflate builds the tree and passes it to bind. bind finds both
 * children and returns the binding, or throws a NullPointerException naming the first id it could
 * not find.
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

import com.hjq.shape.view.ShapeTextView;
import com.news.wangyueche.R;

public final class ItemIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final ShapeTextView tvType;

  private ItemIssueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIssue,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.tvIssue = tvIssue;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. A null parent
   * in that case throws NullPointerException at addView.
   */
  @NonNull
  public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_issue is searched first. If both children are missing, id still holds R.id.tv_issue at the
   * break, so the message names that id alone.
   */
  @NonNull
  public static ItemIssueBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_issue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // A top view of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemIssueBinding((LinearLayout) rootView, tvIssue, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
