package com.news.wangyueche.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.databinding.FragmentSkillBinding;
import com.news.wangyueche.ui.adapter.SkillAdapter;
import com.dalbelia.basemodule.BaseViewBindingFragment;

import app.skills.SkillCatalog;

public class SkillFragment extends BaseViewBindingFragment<FragmentSkillBinding> {

    public SkillAdapter skillAdapter;

    @Override
    public void initData() {
        // skillAdapter is only assigned in initView, so this must run after it or setList gets a
        // null adapter.
        skillAdapter.setList(SkillCatalog.getSkills());
    }

    @Override
    public void initView(View view) {
        this.skillAdapter = new SkillAdapter();
        binding.rvSkill.setAdapter(skillAdapter);
        binding.rvSkill.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
