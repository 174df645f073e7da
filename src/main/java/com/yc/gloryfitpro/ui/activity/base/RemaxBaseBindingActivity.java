/*
 * Base activity that builds its views from a ViewBinding class found through reflection on the
 * subclass's generic type argument. onCreate inflates and sets the binding, fetches the
 * AppCommonViewModel, runs the beforeInit hook, registers with EventBus when the subclass opts in,
 * and finally calls init, so init can use all of these. isActivityResume follows onResume and
 * onPause, and onDestroy unregisters from EventBus. The connection and sync helpers read the view
 * model's current values.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的Activity父类,无Presenter
 * </pre>
 */
public abstract class RemaxBaseBindingActivity<T extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    protected T binding;
    protected Context mContext;
    protected Bundle savedInstanceState;
    protected AppCommonViewModel appCommonViewModel;
    /**
     * True between onResume and onPause; dialogs are only shown while it is true.
     */
    protected boolean isActivityResume;

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        this.savedInstanceState = savedInstanceState;
        // 通过泛型参数反射调用ViewBinding的inflate方法
        binding = inflateBinding(getClass(), getLayoutInflater());
        // Null when no superclass names a concrete binding class; the activity then sets no
        // content view.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Fetched before beforeInit and init so both can use it.
        appCommonViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
        beforeInit();
        // The isRegistered check keeps EventBus from being asked to register the same object
        // twice, which it rejects with an exception.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    /**
     * Runs after the content view is set and before init; the presenter is made here.
     */
    protected void beforeInit() {
    }

    /**
     * The binding class is the first type argument of the nearest generic superclass that names
     * a concrete ViewBinding class.
     */
    static <B extends ViewBinding> B inflateBinding(Class<?> clazz, LayoutInflater inflater) {
        // Example: for MyActivity extends RemaxBaseActivity<ActivityMyBinding, MyPresenter>, the
        // first step finds ActivityMyBinding and calls its inflate; a type argument that is still
        // a type variable such as T is not a Class, so the loop moves on to the next superclass.
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (first instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) first)) {
                    try {
                        Method method = ((Class<?>) first).getDeclaredMethod("inflate", LayoutInflater.class);
                        // The generated inflate is static, so the receiver is null.
                        return (B) method.invoke(null, inflater);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                        // Reflection failures become an unchecked exception, so onCreate fails
                        // instead of continuing without views.
                        throw new IllegalStateException("cannot inflate " + first, e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 子类需要接收EventBus事件时返回true
     */
    protected boolean registerEventBus() {
        return false;
    }

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            // Ids not present in the current layout are skipped.
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityResume = false;
    }

    @Override
    protected void onDestroy() {
        // Guarded because only subclasses that opted in were registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * @return 0 disconnected, 1 connecting, 2 connected
     */
    protected int getConnectState() {
        return appCommonViewModel.bleConnectState.getValue();
    }

    protected boolean isConnected() {
        return getConnectState() == 2;
    }

    /**
     * The sync with the watch has finished (1000, or 1001 after the ephemeris upload).
     */
    protected boolean isSyneFinished() {
        int state = appCommonViewModel.syncDataState.getValue();
        // Any other state, including a sync still running, counts as not finished.
        return state == 1000 || state == 1001;
    }

    protected boolean isConnectedAndSyneFinished() {
        return isConnected() && isSyneFinished();
    }
}
