package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Watch faces. The online faces are asked for by the bound watch's product name, screen shape and
 * resolution (from the face parameters the sync stored), so only faces that fit it come back.
 */
public class RemaxWatchFaceModelImpl extends BaseModel implements RemaxWatchFaceModel {
    private static final String TAG = "RemaxWatchFaceModelImpl";

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    /**
     * The caller gives the page (and the category); the watch's part of the request is filled in
     * here. The request goes out RSA-encrypted without a sig, like the firmware check.
     */
    @Override
    public void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        requestWatchFace.setAppkey("YOUR_APP_KEY");
        requestWatchFace.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requestWatchFace.setScreenType(String.valueOf(params.getScreenType()));
        // 240 wide and 280 high give "240*280", as for the product photo.
        requestWatchFace.setDpi(params.getWidth() + "*" + params.getHeight());
        UteLog.d(TAG, "getWatchFace request = " + requestWatchFace);
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(requestWatchFace.toString());
        compositeDisposable.add(getNetServiceApi().getWatchFace(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
