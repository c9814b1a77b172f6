/*
 * Shows the user's favourites in two tabs, each backed by its own fragment in a ViewPager2.
 * initTabs builds the tab views and the pager adapter. initData calls it, and onResume calls it
 * again, so both fragments are created anew each time the screen comes back. The tab listener and
 * the page callback keep tab and page in step, and updateTabStyle switches a custom tab view
 * between its selected and unselected look.
 */
package com.news.wangyueche.ui.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.ActivityCollectBinding;
import com.news.wangyueche.ui.adapter.FragmentAdapter;
import com.news.wangyueche.ui.fragment.CollectHeadingFragment;
import com.news.wangyueche.ui.fragment.CollectSkillFragment;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseViewBindingActivity<ActivityCollectBinding> {

    @Override
    public void initView() {
        binding.title.titleTv.setText("我的收藏");
        binding.title.backBt.setOnClickListener(this::onBackClick);
        binding.tlCollect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Moving the pager fires onPageSelected, which selects this same tab again.
                // Selecting an already selected tab only reaches onTabReselected, which does
                // nothing, so the two listeners do not call each other in a loop.
                binding.vpCollect.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.vpCollect.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and the tab listener then restyles both tabs.
                binding.tlCollect.selectTab(binding.tlCollect.getTabAt(position));
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        initTabs();
    }


    @Override
    public void onResume() {
        super.onResume();
        initTabs();
    }

    public final void initTabs() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("题目收藏");
        tabTitles.add("技巧收藏");
        // rebuilt with the favourites on every return, so the old tabs go first
        binding.tlCollect.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = binding.tlCollect.newTab();
            // The custom layout has to contain tv_name and sv_line, because updateTabStyle looks
            // up both and uses them without a null check.
            tab.setCustomView(R.layout.custom_tab_layout);  // 使用自定义布局
            TextView tabText = tab.getCustomView().findViewById(R.id.tv_name); // 自定义布局里的 TextView
            tabText.setText(tabTitles.get(i));  // 设置文本
            binding.tlCollect.addTab(tab);  // 添加到 TabLayout
            // Styles are set by hand so the first tab looks selected and the second does not,
            // matching the pager's first page.
            if (i==0){
                updateTabStyle(binding.tlCollect.getTabAt(i), true);
            }else {
                updateTabStyle(binding.tlCollect.getTabAt(i), false);
            }
        }


        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CollectHeadingFragment());
        fragments.add(new CollectSkillFragment());

        // Each call creates new fragment instances, so each favourites list is built again with
        // current data.
        FragmentAdapter adapter = new FragmentAdapter(this, fragments);
        binding.vpCollect.setAdapter(adapter);
    }
    /**
     * Both branches use 14sp, so only the text colour and the underline differ. INVISIBLE keeps
     * the line's space, so the tab height stays the same when selection changes.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_name);
        ShapeView sv_line = tab.getCustomView().findViewById(R.id.sv_line);
        if (isSelected) {
            // 设置选中状态的文字样式
            tabTextView.setTextColor(ContextCompat.getColor(this, R.color.color_1B84FF));  // 选中文字颜色
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);  // 选中文字大小
            sv_line.setVisibility(View.VISIBLE);
        } else {
            // 设置未选中状态的文字样式
            tabTextView.setTextColor(ContextCompat.getColor(this, R.color.select_text));  // 未选中文字颜色
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);  // 未选中文字大小
            sv_line.setVisibility(View.INVISIBLE);
        }
    }
}
