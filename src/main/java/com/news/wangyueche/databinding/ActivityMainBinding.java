/*
 * Binds the activity_main layout: a ViewPager2 and a PageNavigationView under a RelativeLayout
 * root. inflate creates the view tree and hands it to bind. bind finds both views by id and builds
 * the binding, or throws naming the first missing id.
 */
package com.news.wangyueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.news.wangyueche.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final PageNavigationView pnv;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 mainVp,
      @NonNull PageNavigationView pnv) {
    this.rootView = rootView;
    this.mainVp = mainVp;
    this.pnv = pnv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so bind always receives the inflated root itself.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // main_vp is checked before pnv, so it is the one reported if both are missing.
    missingId: {
      id = R.id.main_vp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.pnv;
      // The generic lookup casts to the variable's type; a view of another class with this id
      // throws ClassCastException.
      PageNavigationView pnv = ViewBindings.findChildViewById(rootView, id);
      if (pnv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, mainVp, pnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
