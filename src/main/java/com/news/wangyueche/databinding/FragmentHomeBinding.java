/*
 * Binds the fragment_home layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which resolves five required children by ID in a fixed order. bind either returns a
 * binding holding them with the LinearLayout root or throws NullPointerException naming the first
 * ID not found. The TabLayout and ViewPager2 are only exposed as fields; this class does not link
 * them to each other.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.news.wangyueche.R;
import com.news.wangyueche.widget.NestedScrollableHost;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btArea;

  /**
   * Typed as NestedScrollableHost, so the view under R.id.msh must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollableHost msh;

  @NonNull
  public final TabLayout tlTopic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ViewPager2 vpTopic;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btArea,
      @NonNull NestedScrollableHost msh, @NonNull TabLayout tlTopic, @NonNull TextView tvAddress,
      @NonNull ViewPager2 vpTopic) {
    this.rootView = rootView;
    this.btArea = btArea;
    this.msh = msh;
    this.tlTopic = tlTopic;
    this.tvAddress = tvAddress;
    this.vpTopic = vpTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than the parent, which still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if both tv_address and vp_topic are absent, the
      // break at tv_address happens first and vp_topic is never checked.
      id = R.id.bt_area;
      LinearLayout btArea = ViewBindings.findChildViewById(rootView, id);
      if (btArea == null) {
        break missingId;
      }

      id = R.id.msh;
      NestedScrollableHost msh = ViewBindings.findChildViewById(rootView, id);
      if (msh == null) {
        break missingId;
      }

      id = R.id.tl_topic;
      TabLayout tlTopic = ViewBindings.findChildViewById(rootView, id);
      if (tlTopic == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.vp_topic;
      ViewPager2 vpTopic = ViewBindings.findChildViewById(rootView, id);
      if (vpTopic == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, btArea, msh, tlTopic, tvAddress,
          vpTopic);
    }
    // id still holds the ID whose lookup returned null, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
