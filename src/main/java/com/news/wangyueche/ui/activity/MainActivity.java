/*
 * Hosts the app's main tabs: a ViewPager2 of fragments and a bottom navigation bar built from
 * SpecialTab items. The stored paySwitch flag, read with a default of true, decides in both
 * initData and initView whether the membership page and its tab are included. That keeps the
 * fragment list and the tab list the same length and order. Page changes and tab selections drive
 * each other by index, and each page switch also sets the status bar colors. initData also starts
 * an auto-login that saves the result and posts a LoginEvent.
 */
package com.news.wangyueche.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.ActivityMainBinding;
import com.news.wangyueche.ui.adapter.FragmentAdapter;
import com.news.wangyueche.ui.fragment.HomeFragment;
import com.news.wangyueche.ui.fragment.MyFragment;
import com.news.wangyueche.ui.fragment.SkillFragment;
import com.news.wangyueche.ui.fragment.VipFragment;
import com.news.wangyueche.widget.SpecialTab;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import api.ApiService;

import event.LoginEvent;

public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {
    public NavigationController navController;
    /**
     * The order of this list is the page index used by both the pager and the navigation
     * controller.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new SkillFragment());
        // With paySwitch off there are three pages, so MyFragment moves from index 3 to index 2.
        if(SharedPrefUtil.getBoolean("paySwitch",true)) {
            fragments.add(new VipFragment());
        }
        fragments.add(new MyFragment());
        FragmentAdapter adapter = new FragmentAdapter(this, fragments);
        binding.mainVp.setAdapter(adapter);
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step with swipes; this depends on navController having
                // been built in initView.
                navController.setSelect(position);
                // Indexes 0 and 1 get a white bar with dark text, and every later index gets the
                // main color with light text. With paySwitch off, index 2 is the My page, not the
                // membership page.
                if (position == 0) {
                    setStatusBarColor(R.color.white);
                    setStatusBarTextColor(true);
                } else if (position == 1) {
                    setStatusBarColor(R.color.white);
                    setStatusBarTextColor(true);
                } else if (position == 2) {
                    setStatusBarColor(R.color.main_color);
                    setStatusBarTextColor(false);
                } else {
                    setStatusBarColor(R.color.main_color);
                    setStatusBarTextColor(false);

                }
            }
        });
        String user_id = SharedPrefUtil.getLoginInfo().getUserId();
        // With paySwitch off, auto-login runs even when no login is saved; with it on, it runs
        // only when the saved login info says the user is logged in.
        if(!SharedPrefUtil.getBoolean("paySwitch",true)){
            autoLogin(user_id);
        } else if(SharedPrefUtil.getLoginInfo().isLogin()){
            autoLogin(user_id);
        }
    }

    @Override
    public void initView() {
        setBackToExit(EXIT_TYPE_DOUBLE_CLICK);
        // Must use the same paySwitch test and default as initData, or tab indexes and page
        // indexes would stop matching.
        if(SharedPrefUtil.getBoolean("paySwitch",true)) {
            navController = binding.pnv.custom()
                    .addItem(createTab("untab1.json", "tab1.json", "首页"))
                    .addItem(createTab("untab2.json", "tab2.json", "技巧"))
                    .addItem(createTab("untab3.json", "tab3.json", "会员"))
                    .addItem(createTab("untab4.json", "tab4.json", "我的"))
                    .build();
        }else{
            navController = binding.pnv.custom()
                    .addItem(createTab("untab1.json", "tab1.json", "首页"))
                    .addItem(createTab("untab2.json", "tab2.json", "技巧"))
                    .addItem(createTab("untab4.json", "tab4.json", "我的"))
                    .build();
        }
        navController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // A tab index maps straight to a page index, which in turn triggers onPageSelected
                // above.
                binding.mainVp.setCurrentItem(index);
            }
        });

    }

    /**
     * Refreshes the saved LoginBean from the server using the stored user id. Other screens learn
     * of it through the LoginEvent, and a failure only shows the exception message as a toast.
     */
    public final void autoLogin(String user_id) {
        // 自动登录
        ApiService.loginByCode(user_id, new BaseObserver<LoginBean>() {
            @Override
            public void onComplete(boolean result) {

            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                ToastUtil.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(LoginBean result) {
                SharedPrefUtil.saveLoginInfo(result);
                EventBus.getDefault().post(new LoginEvent());
            }
        });
    }
    /**
     * The first asset is shown when the tab is not selected and the second when it is; the text
     * colors follow the same two states.
     */
    public final BaseTabItem createTab(String uncheckedAsset, String checkedAsset, String title) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(uncheckedAsset,checkedAsset,title);
        tab.setTextDefaultColor(getColor(R.color.tab_text_default));//设置文字默认颜色
        tab.setTextCheckedColor(getColor(R.color.tab_text_checked));//设置文字选中颜色
        return tab;
    }

    /**
     * 设置当前界面显示的fragment
     * @param page 页面下标
     */
    public void setCurrentPage(int page){
        binding.mainVp.setCurrentItem(page);
    }
}
