/*
 * Wraps the activity_setup layout in typed fields: six LinearLayouts and a nested binding for an
 * included title layout. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each ID in order and wraps the title root with LayoutTopTitleBinding.bind. If any lookup
 * comes back empty, the labeled block is left and the missing ID's resource name is thrown in a
 * NullPointerException.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.news.wangyueche.R;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btGywm;

  @NonNull
  public final LinearLayout btLoginOut;

  @NonNull
  public final LinearLayout btTcLogin;

  @NonNull
  public final LinearLayout btYhxy;

  @NonNull
  public final LinearLayout btYszc;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Nested binding for the included title; views inside it are reached through that object's
   * fields.
   */
  @NonNull
  public final LayoutTopTitleBinding title;

  /**
   * Private; bind calls it only once all seven lookups have produced non-null results.
   */
  private ActivitySetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btGywm,
      @NonNull LinearLayout btLoginOut, @NonNull LinearLayout btTcLogin,
      @NonNull LinearLayout btYhxy, @NonNull LinearLayout btYszc, @NonNull LinearLayout llLogin,
      @NonNull LayoutTopTitleBinding title) {
    this.rootView = rootView;
    this.btGywm = btGywm;
    this.btLoginOut = btLoginOut;
    this.btTcLogin = btTcLogin;
    this.btYhxy = btYhxy;
    this.btYszc = btYszc;
    this.llLogin = llLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so the inflated root is what gets bound;
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break id holds the first ID that was not found; e.g. if
    // bt_yhxy is missing, id equals R.id.bt_yhxy.
    int id;
    missingId: {
      id = R.id.bt_gywm;
      LinearLayout btGywm = ViewBindings.findChildViewById(rootView, id);
      if (btGywm == null) {
        break missingId;
      }

      id = R.id.bt_login_out;
      LinearLayout btLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btLoginOut == null) {
        break missingId;
      }

      id = R.id.bt_tc_login;
      LinearLayout btTcLogin = ViewBindings.findChildViewById(rootView, id);
      if (btTcLogin == null) {
        break missingId;
      }

      id = R.id.bt_yhxy;
      LinearLayout btYhxy = ViewBindings.findChildViewById(rootView, id);
      if (btYhxy == null) {
        break missingId;
      }

      id = R.id.bt_yszc;
      LinearLayout btYszc = ViewBindings.findChildViewById(rootView, id);
      if (btYszc == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // It must equal the ID the layout assigns to the included title view.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title root's presence is checked here; the views inside it are resolved by
      // LayoutTopTitleBinding.bind.
      LayoutTopTitleBinding binding_title = LayoutTopTitleBinding.bind(title);

      // The nested title binding replaces the raw view in the constructor call.
      return new ActivitySetupBinding((LinearLayout) rootView, btGywm, btLoginOut, btTcLogin,
          btYhxy, btYszc, llLogin, binding_title);
    }
    // Converts the numeric ID to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
