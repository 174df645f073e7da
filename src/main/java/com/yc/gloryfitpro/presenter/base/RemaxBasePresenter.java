/*
 * Base for presenters that hold a model, a view and one CompositeDisposable created in either
 * constructor. Subclasses add their subscriptions to it and release them in unSubscribe.
 */
package com.yc.gloryfitpro.presenter.base;

import com.yc.gloryfitpro.ui.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class RemaxBasePresenter<M, V extends BaseView> {

    protected M mModel;
    protected V mView;
    protected CompositeDisposable mCompositeDisposable;

    public RemaxBasePresenter(V view) {
        mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
    }

    public RemaxBasePresenter(M model, V view) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mModel = model;
        this.mView = view;
    }

    public abstract void subscribe();

    public abstract void unSubscribe();
}
