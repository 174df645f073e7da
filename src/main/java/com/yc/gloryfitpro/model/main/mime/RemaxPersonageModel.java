package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.yc.gloryfitpro.model.login.BaseUserModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：我的界面
 */
public interface RemaxPersonageModel extends BaseUserModel {

    // 清除glide图片缓存中硬盘磁盘上的数据
    void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);
}
