/*
 * Declares loading the selectable world clock regions, built from app resources through the given
 * Context and delivered to the observer as a list.
 */
package com.yc.gloryfitpro.model.main.device;

import android.content.Context;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxWorldClockSelectModel {
    void getWorldClockSource(Context context, CompositeDisposable compositeDisposable, DisposableObserver<List<WorldClockInfoBean>> disposableObserver);
}
