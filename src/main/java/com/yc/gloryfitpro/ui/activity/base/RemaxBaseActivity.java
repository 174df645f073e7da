package com.yc.gloryfitpro.ui.activity.base;

import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的Activity父类,带Presenter
 * </pre>
 */
public abstract class RemaxBaseActivity<T extends ViewBinding, P extends RemaxBasePresenter> extends RemaxBaseBindingActivity<T> {

    protected P mPresenter;

    public abstract P getPresenter();

    @Override
    protected void beforeInit() {
        // Made after the views exist so the presenter may use them, and before init uses it.
        mPresenter = getPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
