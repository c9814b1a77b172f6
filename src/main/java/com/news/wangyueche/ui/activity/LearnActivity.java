/*
 * Shows the skills from SkillCatalog in a vertical RecyclerView under a titled header with a back
 * arrow.
 */
package com.news.wangyueche.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.databinding.ActivityLearnBinding;
import com.news.wangyueche.ui.adapter.SkillAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import app.skills.SkillCatalog;

public class LearnActivity extends BaseViewBindingActivity<ActivityLearnBinding> {
    public SkillAdapter skillAdapter;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
         // Uses the adapter created in initView, so initView must have run first or this call hits
         // a null field.
         skillAdapter.setNewData(SkillCatalog.getSkills());
    }

    @Override
    public void initView() {
        binding.title.backBt.setOnClickListener(this::onBackClick);
        binding.title.titleTv.setText("学习资料");

        skillAdapter = new SkillAdapter();
        binding.rvSkill.setAdapter(skillAdapter);
        binding.rvSkill.setLayoutManager(new LinearLayoutManager(this));
    }
}
