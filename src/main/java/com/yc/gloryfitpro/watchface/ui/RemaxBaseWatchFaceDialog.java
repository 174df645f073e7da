package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.dialog.device.RemaxBaseDialog;

/**
 * Dialogs of the watch-face screens (ViewBinding and presenter as RemaxBaseDialog). A subclass
 * names its binding and presenter directly as the type arguments. The presenter's pending requests
 * are dropped when the dialog closes.
 */
public abstract class RemaxBaseWatchFaceDialog<T extends ViewBinding, P extends RemaxBasePresenter> extends RemaxBaseDialog<T, P> {

    public RemaxBaseWatchFaceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemaxBaseWatchFaceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onStop();
    }
}
