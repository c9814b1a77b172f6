/*
 * A page that only inflates its bound layout; both setup hooks are empty, so it loads and shows no
 * data.
 */
package com.news.wangyueche.ui.fragment;

import android.view.View;

import com.news.wangyueche.databinding.FragmentCollectSkillBinding;
import com.dalbelia.basemodule.BaseViewBindingFragment;

public class CollectSkillFragment extends BaseViewBindingFragment<FragmentCollectSkillBinding> {

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }
}
