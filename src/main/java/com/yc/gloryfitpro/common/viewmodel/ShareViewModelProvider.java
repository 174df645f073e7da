package com.yc.gloryfitpro.common.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Hands out view models that live as long as the app, so the service, dialogs and screens share
 * one instance of each class.
 */
public class ShareViewModelProvider {
    private static final ViewModelStore STORE = new ViewModelStore();
    private static final ViewModelProvider PROVIDER = new ViewModelProvider(STORE, new ViewModelProvider.NewInstanceFactory());

    /**
     * Every owner (screen, dialog or service) gets the same app-wide instance.
     */
    public static <T extends ViewModel> T get(LifecycleOwner owner, Class<T> modelClass) {
        return PROVIDER.get(modelClass);
    }
}
