package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 功能描述：我的界面
 */
public interface RemaxMainMineModel {

    /**
     * Sends the body data to the watch; the observer gets the watch's answer code.
     */
    void syncUserPhysicalInfo(UserPhysicalInfo info, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

    /**
     * Every workout record in the database, oldest first.
     */
    List<SportDataDao> getAllSportHistoryData();
}
