/*
 * Base for dialogs whose layout comes from a ViewBinding and that also use a presenter and the
 * shared app view model. onCreate takes the subclass's first type argument and calls that binding
 * class's static inflate(LayoutInflater) by reflection. It sets the binding root as content, then
 * fetches the presenter and the view model before it calls the subclass's init(). As a result,
 * binding, mPresenter and appCommonViewModel are already set when init() runs.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的dialog父类Dialog
 * </pre>
 */

public abstract class RemaxBaseDialog<T extends ViewBinding,P extends RemaxBasePresenter> extends Dialog implements View.OnClickListener, LifecycleOwner {

    protected T binding;
    public P mPresenter;

    public abstract P getPresenter();

    protected AppCommonViewModel appCommonViewModel;

    public abstract void init();

    public RemaxBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemaxBaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过泛型参数反射调用ViewBinding的inflate方法
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        Class clazz = (Class) types[0];
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        mPresenter = getPresenter();
        // The dialog itself is passed as the LifecycleOwner, so concrete subclasses must provide
        // getLifecycle().
        appCommonViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);

        init();
    }

    protected void addClickListener(int[] ids) {
        if (binding == null) {
            return;
        }
        for (int id : ids) {
            View v = binding.getRoot().findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    protected boolean isConnected() {
        // Returns true only when bleConnectState currently holds 2. A null view model or a null
        // state value gives false.
        if (appCommonViewModel != null && appCommonViewModel.bleConnectState.getValue() != null && appCommonViewModel.bleConnectState.getValue() == 2) {
            return true;
        } else {
            return false;
        }
    }

}
