/*
 * Base fragment that inflates either a layout id or a binding view, runs initView and then
 * initData, and offers two one-shot loading hooks plus an onShow hook that runs on each visible
 * hint. onCreateView, setUserVisibleHint and onResume share the isVisible, initComplete and
 * isResumeLoaded flags. This makes lazyLoadResume fire on the first onResume. Loading-view and
 * logout calls are forwarded to the host activity, which must be a BaseActivity.
 */
package com.dalbelia.basemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.dalbelia.basemodule.request.IBase;

/**
 * @Description 基类Fragment
 */
public abstract class BaseFragment extends Fragment implements IBase {
	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	public BaseActivity mActivity;
	public Context mContext;
	private boolean isVisible = false;
	private boolean isResumeLoaded = false;
	private boolean initComplete = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// A positive layout id wins. Subclasses returning 0 must supply getContentBindingView,
		// whose view is used instead.
		if (getContentView() > 0) {
			view = inflater.inflate(getContentView(), container, false);
		}else {
			view = getContentBindingView();
		}
		// The cast throws if the host is not a BaseActivity. Both fields are set before initView,
		// so subclasses can use them there.
		mActivity = (BaseActivity) getActivity();
		mContext = getContext();
        initView(view);
        initData();
		// Set after initData, so a visible hint arriving later calls lazyLoad directly, while one
		// that arrived earlier is handled by the isVisible check below.
		initComplete = true;
		if (isVisible) {
			lazyLoad();
		}
		return view;
	}

	/**
	 * 首次onResume时回调lazyLoadResume
	 */
	@Override
	public void onResume() {
		super.onResume();
		// lazyLoadResume runs on the first onResume, whether or not a visible hint came first; a
		// visible hint after it no longer calls lazyLoad.
		if (!isResumeLoaded) {
			isResumeLoaded = true;
			isVisible = true;
			lazyLoadResume();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only the first visible hint can trigger lazyLoad; every later visible hint still reaches
		// onShow.
		if (!isVisible && getUserVisibleHint()) {
			isVisible = true;
			if (initComplete){
				lazyLoad();
			}
		}
		if (getUserVisibleHint()){
			onShow();
		}
	}

	/**
	 * 首次显示时加载数据
	 */
	public void lazyLoadResume() {
	}

	/**
	 * 懒加载失效 使用onResume作为替代
	 */
	@Deprecated
	public void lazyLoad() {
	}

	public void onShow() {

	}

	/**
	 * 显示当前Fragment 隐藏传入的Fragment
	 */
	public void showThis(BaseFragment baseFragment) {
		// A null argument does nothing, so this fragment is not shown.
		if (baseFragment != null) {
			mActivity.getSupportFragmentManager().beginTransaction().hide(baseFragment).show(this).commit();
		}
	}

	public void showLoadView() {
		mActivity.showLoadView();
	}

	public void showLoadView(String content) {
		mActivity.showLoadView(content);
	}

	public void hideLoadView() {
		mActivity.hideLoadView();
	}

	@Override
	public void logout() {
		mActivity.logout();
	}

	public View getContentBindingView() {
		return null;
	}

	public abstract int getContentView();

	public abstract void initData();

	public abstract void initView(View view);

}
