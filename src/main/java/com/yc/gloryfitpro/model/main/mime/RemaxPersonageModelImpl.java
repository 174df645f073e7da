/*
 * Clears Glide's image caches for the personal page: memory first on the calling thread, then disk
 * on an io thread. The observer gets 1 on success or 0 on failure.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.BaseUserModelImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：我的界面
 */
public class RemaxPersonageModelImpl extends BaseUserModelImpl implements RemaxPersonageModel {

    /**
     * Glide expects clearMemory on the main thread and clearDiskCache off it, which is why the two
     * steps run on different threads. A failure in the memory step is only logged and does not
     * stop the disk step.
     */
    @Override
    public void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        try {
            Glide.get(context).clearMemory();
            UteLog.e( "清除Glide缓存 = ");
        }catch (Exception e){
            UteLog.e( "清除Glide缓存 = 异常0 "+e);
        }
        compositeDisposable.add(Observable.defer(()->{
            try {
                Glide.get(context).clearDiskCache();
            }catch (Exception e){
                UteLog.e( "清除Glide缓存 = 异常1 "+e);
                // A disk-clearing exception is logged and reported to the observer as 0, not as an
                // onError call.
                return Observable.just(0);
            }
            return Observable.just(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }
}
