/*
 * Fragment counterpart of RemaxBaseBindingActivity, using the same reflective inflate on the
 * subclass's generic type argument. The binding is made in onCreateView; onViewCreated then
 * fetches the AppCommonViewModel, runs beforeInit, registers with EventBus when the subclass opts
 * in and calls init. EventBus registration is tied to the view's life: it is dropped in
 * onDestroyView and made again when the view is created anew. isFragmentResume follows onResume
 * and onPause.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的Fragment父类,无Presenter
 * </pre>
 */
public abstract class RemaxBaseBindingFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {

    protected T binding;
    protected Context mContext;
    protected Bundle savedInstanceState;
    protected AppCommonViewModel appCommonViewModel;
    /**
     * True between onResume and onPause; dialogs are only shown while it is true.
     */
    protected boolean isFragmentResume;

    public abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept from attach, so it is already set when the view methods run.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // 通过泛型参数反射调用ViewBinding的inflate方法
        binding = RemaxBaseBindingActivity.inflateBinding(getClass(), inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before beforeInit and init so both can use it.
        appCommonViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
        beforeInit();
        // onViewCreated can run again after the view is recreated; since onDestroyView
        // unregisters, each view lifetime registers once.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    /**
     * Runs after the views exist and before init; the presenter is made here.
     */
    protected void beforeInit() {
    }

    /**
     * 子类需要接收EventBus事件时返回true
     */
    protected boolean registerEventBus() {
        return false;
    }

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            // Searches only this fragment's own layout, not the whole activity.
            View v = binding.getRoot().findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResume = false;
    }

    @Override
    public void onDestroyView() {
        // Guarded because only subclasses that opted in were registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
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
     * @return the sync state, see AppCommonViewModel.syncDataState
     */
    protected int getSyncState() {
        return appCommonViewModel.syncDataState.getValue();
    }

    protected boolean isSyneFinished() {
        // 1000 and 1001 both count as finished; any other state, including a sync still running,
        // does not.
        return getSyncState() == 1000 || getSyncState() == 1001;
    }

    protected boolean isConnectedAndSyneFinished() {
        return isConnected() && isSyneFinished();
    }
}
