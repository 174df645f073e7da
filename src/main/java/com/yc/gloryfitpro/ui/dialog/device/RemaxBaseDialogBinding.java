/*
 * Base for dialogs that build their layout from a ViewBinding and have no presenter or view model.
 * onCreate reads the subclass's first type argument and invokes that class's static
 * inflate(LayoutInflater) by reflection. It then sets the binding root as content and calls the
 * subclass's init(), where binding is ready for use.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的dialog父类Dialog且无Presenter不需要继承BaseView类的
 * </pre>
 */

public abstract class RemaxBaseDialogBinding<T extends ViewBinding> extends Dialog implements View.OnClickListener {

    protected T binding;

    public RemaxBaseDialogBinding(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemaxBaseDialogBinding(@NonNull Context context) {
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

        // init() runs even if inflation failed, and in that case binding is null.
        init();
    }
    public abstract void init();

    /**
     * Ids that are not in the layout are skipped, and nothing happens while binding is still null.
     */
    protected void addClickListener(int... ids) {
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

}
