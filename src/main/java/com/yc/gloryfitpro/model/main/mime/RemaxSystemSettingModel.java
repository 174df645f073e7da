package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：系统设置
 */
public interface RemaxSystemSettingModel {
    //销毁账号
    void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver);

    // 清除glide图片缓存中硬盘磁盘上的数据
    void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

}
