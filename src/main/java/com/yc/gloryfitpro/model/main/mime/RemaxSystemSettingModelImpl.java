/*
 * Handles two settings actions: deleting the account on the server and clearing Glide's image
 * caches. Deletion builds its request from the app id and from the openid, access token and user
 * id stored in SPDao, passes its string form through MD5Sig and formData, and posts it. The cache
 * clear frees memory on the calling thread and disk on an io thread.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.DeleteAccountRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：系统设置
 */
public class RemaxSystemSettingModelImpl extends BaseModel implements RemaxSystemSettingModel {

    @Override
    public void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver) {
        // All identifying fields come from SPDao when this runs, so the request targets whatever
        // account is stored at that moment. Nothing here clears those values afterwards.
        DeleteAccountRequest request = new DeleteAccountRequest();
        request.setAppid(RemaxLoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        request.setId(SPDao.getInstance().getUserId());
        String json = request.toString();
        String encryptString= MD5Sig.encryptionContent(json );
        compositeDisposable.add(getNetServiceApi().deleteAccount(formData(encryptString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    /**
     * Same steps as in RemaxPersonageModelImpl: a memory-clear failure is only logged, and the
     * observer gets 1 when the disk clear finishes or 0 when it throws.
     */
    @Override
    public void clearImageDiskCache(Context context, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        try {
            Glide.get(context).clearMemory();
           UteLog.e( "清除Glide缓存 = ");
        }catch (Exception e){
            UteLog.e( "清除Glide缓存 = 异常0 "+e);
        }
        // Glide's clearDiskCache must run off the main thread, so it is deferred and subscribed on
        // io.
        compositeDisposable.add(Observable.defer(()->{
            try {
                Glide.get(context).clearDiskCache();
            }catch (Exception e){
                UteLog.e( "清除Glide缓存 = 异常1 "+e);
                return Observable.just(0);
            }
            return Observable.just(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }


}
