/*
 * Fragment counterpart of the binding activity. getContentView returns 0, so
 * BaseFragment.onCreateView uses the root of a binding created here by reflectively calling the
 * generic ViewBinding class's static inflate(LayoutInflater).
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
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
	public VB binding;

	@Override
	public View getContentBindingView(){
		Type type = getClass().getGenericSuperclass();
		Class<ViewBinding> bindClass = (Class<ViewBinding>) ((ParameterizedType) type).getActualTypeArguments()[0];
		try {
			Method inflate = bindClass.getDeclaredMethod("inflate", LayoutInflater.class);
			// Uses the one-argument inflate, so the root view is created without a parent
			// container.
			binding = (VB) inflate.invoke(null, getLayoutInflater());
			return binding.getRoot();
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
		// BaseFragment's default is null, so after a reflection failure onCreateView passes a null
		// view to initView and returns it.
		return super.getContentBindingView();
	}

	@Override
	public int getContentView() {
		return 0;
	}

}
