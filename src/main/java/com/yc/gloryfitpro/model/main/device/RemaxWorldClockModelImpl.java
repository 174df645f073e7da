/*
 * Talks to the watch about world clocks through getUteBleConnection only, with no platform branch.
 * Each call runs deferred on an io thread and is observed on the main thread, with the
 * subscription kept in the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemaxWorldClockModelImpl  extends BaseModel  implements RemaxWorldClockModel{

    @Override
    public void setWorldClock(List<WorldClockInfo> worldClockInfoList, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // Only the success flag reaches the observer, and the list is read on the io thread
            // when the block runs.
            Response<?> response = getUteBleConnection().setWorldClock(worldClockInfoList);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> disposableObserver) {
        // Both queries pass the device Response through unchanged, so the observer must check
        // success and read the payload itself. An exception from the call arrives as onError.
        compositeDisposable.add(Observable.defer(() ->Observable.just(getUteBleConnection().queryWorldClock()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    @Override
    public void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() ->Observable.just(getUteBleConnection().querySupportWorldClockCount()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }
}
