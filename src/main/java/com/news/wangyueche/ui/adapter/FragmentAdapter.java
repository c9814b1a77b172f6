/*
 * Feeds a ViewPager2 from a fixed list of fragments given by the caller; the page count is the
 * list size, and each page returns the instance held at that index.
 */
package com.news.wangyueche.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalbelia.basemodule.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity,List<BaseFragment> fragments) {
        super(fragmentActivity);
        // The caller's list object itself is kept, so later changes to it change what the pager
        // sees.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
