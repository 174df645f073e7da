package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Watch faces: the bound watch's face parameters kept locally and the cloud's online faces.
 */
public interface RemaxWatchFaceModel {

    //表盘参数（分辨率、形状…）
    WatchFaceParamsDao queryWatchFaceParamsDao();

    //在线表盘，分页
    void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);
}
