/*
 * Declares asynchronous world clock operations: sending a clock list, reading the clocks set on
 * the device, and reading how many clocks the device supports. The queries hand back the full
 * Response rather than a boolean.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxWorldClockModel {

    void setWorldClock(List<WorldClockInfo> worldClockInfoList, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> disposableObserver);

    void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver);
}
