/*
 * Activity base that builds its content from the ViewBinding class given as the generic argument.
 * It reflectively calls that class's static inflate(LayoutInflater) and keeps the result in
 * binding. getContentView returns 0 and getContentBindingView supplies the root view, and init
 * runs initView before initData.
 */
package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 通过泛型参数反射调用 inflate 创建 ViewBinding
 */

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity{
	public VB binding;

	@Override
	public View getContentBindingView(){
		Type type = getClass().getGenericSuperclass();
		// The generic superclass must be parameterized, so the concrete activity has to extend
		// this class directly with its binding type, for example
		// BaseViewBindingActivity<MainBinding>.
		Class<ViewBinding> bindClass = (Class<ViewBinding>) ((ParameterizedType) type).getActualTypeArguments()[0];
		try {
			Method inflate = bindClass.getDeclaredMethod("inflate", LayoutInflater.class);
			binding = (VB) inflate.invoke(null, getLayoutInflater());
			return binding.getRoot();
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		// On a reflection failure, the stack trace is printed, the BaseActivity default is
		// returned, and binding stays null.
		return super.getContentBindingView();
	}

	@Override
	public int getContentView() {
		return 0;
	}

	@Override
	public void init() {
		initView();
		initData();
	}

	public abstract void initView();

	public abstract void initData();

}
