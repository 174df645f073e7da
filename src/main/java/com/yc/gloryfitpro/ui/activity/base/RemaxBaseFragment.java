/*
 * Adds a presenter to the binding fragment base: beforeInit() stores the subclass's getPresenter()
 * result in mPresenter, and onDestroyView() unsubscribes it before the parent tears the view down.
 * mPresenter stays null until beforeInit() runs.
 */
package com.yc.gloryfitpro.ui.activity.base;

import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 以ViewBinding的Fragment父类,带Presenter
 * </pre>
 */
public abstract class RemaxBaseFragment<T extends ViewBinding, P extends RemaxBasePresenter> extends RemaxBaseBindingFragment<T> {

    protected P mPresenter;

    public abstract P getPresenter();

    @Override
    protected void beforeInit() {
        mPresenter = getPresenter();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }
}
