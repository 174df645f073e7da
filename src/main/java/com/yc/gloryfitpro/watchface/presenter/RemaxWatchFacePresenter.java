/*
 * Sits between a watch-face view and its model: most public requests pass the shared composite
 * disposable and an observer to the model, and the observer hands the reply to the view, often
 * between showLoadingRemax and dismissLoadingRemax. Server list requests treat flag 1 as success
 * and send any other flag into their own onError as an ApiException, so the view gets a single
 * error path. Local queries compare stored device watch-face records against the saved watch-face
 * parameters to find faces over the device's normal or lock-screen limit. Helpers build image-face
 * backgrounds from local files and the stored index-to-name lists. releaseWatchJl depends on
 * getWatchFaceParams having run first, because only that method sets mWatchJl.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.utils.RemaxGetBitmapFromFile;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.LocalImageWatchFaceInfo;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModel;
import com.yc.gloryfitpro.watchface.util.RemaxWatchFaceTypeMode;
import com.yc.gloryfitpro.watchface.view.RemaxWatchFaceView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own LifecycleOwner. getLifecycle returns the registry created with this presenter,
 * so anything that observes it follows that registry's state.
 */
public class RemaxWatchFacePresenter extends RemaxBasePresenter<RemaxWatchFaceModel, RemaxWatchFaceView> implements LifecycleOwner {
    /**
     * Set only in getWatchFaceParams and read only in releaseWatchJl.
     */
    private WatchJl mWatchJl;
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public RemaxWatchFacePresenter(RemaxWatchFaceModel model, RemaxWatchFaceView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes every subscription the model added to the shared composite but leaves
        // the container usable. Requests made after unSubscribe can still register.
        mCompositeDisposable.clear();
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void getWatchFaceParams() {
        // The WatchJl singleton is stored before the platform check. It is therefore set on every
        // platform, even when the request below returns early.
        mWatchJl = WatchJl.getInstance();
        // Only JX and JX RK devices query parameters. On any other platform no request is made and
        // the view gets no callback.
        if (!(DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform()))return;
        mModel.getWatchFaceParams(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("getWatchFaceParams onNext = " + new Gson().toJson(response));
                mView.getWatchFaceParamsResult(response);
            }


        });
    }

    public void getWatchFaceInfo(int id) {
        // Same platform gate as getWatchFaceParams. Outside JX and JX RK, getWatchFaceInfoResult
        // is never called.
        if (!(DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform()))return;
        mModel.getWatchFaceInfo(id, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("执行 getWatchFaceInfo onNext = " + new Gson().toJson(response));
                mView.getWatchFaceInfoResult(response);
            }
        });
    }

    public void applyWatchFace(ApplyWatchFace applyWatchFace) {
        mModel.applyWatchFace(applyWatchFace, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("applyWatchFace onNext = " + new Gson().toJson(response));
                mView.applyWatchFaceResult(response);
            }
        });
    }

    public void sortWatchFace(List<String> customIDs) {
        mModel.sortWatchFace(customIDs, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("sortWatchFace onNext = " + new Gson().toJson(response));
                // Only the success flag reaches the view. The rest of the response is used only in
                // the log line above.
                mView.sortWatchFaceResult(response.isSuccess());
            }
        });
    }

    public void getImageWatchFace() {
        mModel.getImageWatchFace(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("getImageWatchFace onNext = " + new Gson().toJson(response));
                mView.getImageWatchFaceResult(response);
            }
        });
    }

    public void setImageWatchFace(ImageWatchFaceConfig config) {
        mModel.setImageWatchFace(config, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.e("setImageWatchFace onNext = " + new Gson().toJson(response));
                mView.setImageWatchFaceResult(response);
            }
        });
    }

    public Future<?> uploadWatchFace(WatchFaceFile imageWatchFaceFile, FileService.Callback callback) {
        // The model returns a Future, so the caller can cancel the transfer. Progress and the
        // result go to the given FileService callback, not to the view.
        return mModel.uploadWatchFace(imageWatchFaceFile, callback);
    }

    public Future<?> downloadImageWatchFace(File file, String url, int imageListSize, FileService.Callback callback) {
        // Loading is shown before the download starts. Nothing in this class dismisses it, so the
        // code handling the callback must do that.
        mView.showLoadingRemax();
        return mModel.downloadImageWatchFace(file, url, imageListSize, callback);
    }

    public Future<?> uploadImageWatchFace(File file, int imageListSize, FileService.Callback callback) {
        // Same as the other transfer methods: the Future lets the caller cancel, and results
        // arrive through the callback.
        return mModel.uploadImageWatchFace(file, imageListSize, callback);
    }

    public void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFaceByClass) {
        mView.showLoadingRemax();
        mModel.getWatchFaceByClass(requestWatchFaceByClass, mCompositeDisposable, new RemaxBaseDisposableObserver<WatchFaceByClass>() {
            @Override
            public void onNext(WatchFaceByClass watchFaceByClass) {
                UteLog.e("getWatchFaceByClass onNext = " + new Gson().toJson(watchFaceByClass));
                // Flag 1 means success. Any other flag, for example 0, is wrapped in an
                // ApiException that carries the flag and message and goes through onError. That
                // dismisses the loading indicator and shows the error exactly as a network failure
                // would.
                if (1 == watchFaceByClass.getFlag()) {
                    mView.dismissLoadingRemax();
                    mView.getWatchFaceByClassResult(watchFaceByClass);
                } else {
                    ApiException urlException = new ApiException(watchFaceByClass.getFlag(), (watchFaceByClass.getMsg()));
                    onError(urlException);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // Both the flag failure from onNext and transport errors end here. The view gets a
                // fixed prefix plus the exception message.
                mView.showError("错误性信息" + e.getMessage());
            }
        });
    }

    public void getWatchFace(RequestWatchFace requestWatchFace) {
        mView.showLoadingRemax();
        mModel.getWatchFace(requestWatchFace, mCompositeDisposable, new RemaxBaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll watchFaceAll) {
                // Same flag rule as getWatchFaceByClass: 1 goes to the view, anything else becomes
                // an ApiException handled by onError.
                if (1 == watchFaceAll.getFlag()) {
                    mView.dismissLoadingRemax();
                    mView.getWatchFaceResult(watchFaceAll);
                } else {
                    ApiException urlException = new ApiException(watchFaceAll.getFlag(), (watchFaceAll.getMsg()));
                    onError(urlException);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError("错误性信息" + e.getMessage());
            }
        });
    }

    public void getWatchFaceExtinguish(RequestWatchFace requestWatchFace) {
        mView.showLoadingRemax();
        mModel.getWatchFaceExtinguish(requestWatchFace, mCompositeDisposable, new RemaxBaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll watchFaceAll) {
                // On success the view gets true with the data. The error path below reports false
                // instead.
                if (1 == watchFaceAll.getFlag()) {
                    mView.dismissLoadingRemax();
                    mView.getWatchFaceExtinguishResult(true, watchFaceAll);
                } else {
                    ApiException urlException = new ApiException(watchFaceAll.getFlag(), (watchFaceAll.getMsg()));
                    onError(urlException);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError("错误性信息" + e.getMessage());
                // On failure the view also gets false with a null list, so
                // getWatchFaceExtinguishResult must accept null data.
                mView.getWatchFaceExtinguishResult(false, null);
            }
        });
    }

    /**
     * Unlike the other list queries, this one does not show loading, yet both paths dismiss it.
     * isQueryDevice is passed to the view unchanged on both paths.
     */
    public void getWatchFaceByIds(List<String> ids, int type, boolean isQueryDevice) {
        mModel.getWatchFaceByIds(ids, type, mCompositeDisposable, new RemaxBaseDisposableObserver<WatchFaceAll>() {

            @Override
            public void onNext(WatchFaceAll watchFaceCustomByIds) {
                if (1 == watchFaceCustomByIds.getFlag()) {
                    mView.dismissLoadingRemax();
                    // Success hands back the typed result together with the caller's isQueryDevice
                    // flag, so the view can tell which request this reply answers.
                    mView.getWatchFaceByIdsResult(true, watchFaceCustomByIds, isQueryDevice);
                } else {
                    ApiException urlException = new ApiException(watchFaceCustomByIds.getFlag(), (watchFaceCustomByIds.getMsg()));
                    onError(urlException);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError("错误性信息" + e.getMessage());
                // Error path: false with null data, plus the same isQueryDevice flag.
                mView.getWatchFaceByIdsResult(false, null, isQueryDevice);
            }

        });
    }

    public void downLoadFile(RequestDownLoad requestDownLoad) {
        // Flowable.just(0) only triggers the chain. The blocking model download runs on the io
        // scheduler, and the result is delivered on the main thread.
        Flowable.just(0).map(requestCode -> mModel.downLoadFile(requestDownLoad))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The model returning 0 is success and is reported as 0. Any other return
                    // value, or any exception from the download, is reported as -1.
                    if (result == 0) {
                        UteLog.i("下载成功了  onComplete ");
                        mView.downLoadResult(0);
                    } else {
                        UteLog.i("下载失败  onError ");
                        mView.downLoadResult(-1);
                    }
                }, throwable -> {
                    UteLog.i("下载失败  onError " + throwable.getMessage());
                    mView.downLoadResult(-1);
                });
    }

    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mModel.queryWatchFaceParamsDao();
    }

    public void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao) {
        mModel.saveWatchFaceInfoDao(watchFaceInfoDao);
        // After the single record is saved, an EventBusWatchFace with code 2 is posted so
        // subscribers can react. The list overload below posts nothing.
        EventBus.getDefault().post(new EventBusWatchFace(2));
    }

    /**
     * 保存网络表盘 数据
     */
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> watchFaceInfoDaoList) {
        // Custom faces are dropped and only non-custom (network) entries are saved. An empty input
        // saves an empty list.
        List<WatchFaceInfoDao> list = new ArrayList<>();
        for (WatchFaceInfoDao info : watchFaceInfoDaoList) {
            if (!info.getIsCustom()) {
                list.add(info);
            }
        }
        mModel.saveWatchFaceInfoDao(list);
    }

    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return mModel.queryWatchFaceInfoDao();
    }

    public boolean isWatchFaceInfoDaoExit(String deviceCode) {
        return mModel.isWatchFaceInfoDaoExit(deviceCode);
    }

    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return mModel.queryDeviceWatchFaceDao();
    }

    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String deviceCode) {
        return mModel.queryDeviceWatchFaceDao(deviceCode);
    }

    /**
     * 获取超出限制范围外的表盘
     */
    public List<DeviceWatchFaceDao> getDeviceUpperLimitWatchFaceDao(int batchEditType) {
        // A batchEditType of 1 selects the lock-screen list. Every other value selects the
        // normal-face list.
        if (batchEditType == 1)
            return getDeviceUpperLimitWatchFaceExtinguishDao();
        return getDeviceUpperLimitWatchFaceDao();
    }

    private List<DeviceWatchFaceDao> getDeviceUpperLimitWatchFaceDao() {
        List<DeviceWatchFaceDao> deviceWatchFaceDaoList = queryDeviceWatchFaceDao();
        List<DeviceWatchFaceDao> deviceUpperLimitWatchFaceDaoList = new ArrayList<>();
        // Off JX and JX RK the result is always empty, so no normal faces are ever treated as over
        // the limit.
        if (!(DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform()))
            return deviceUpperLimitWatchFaceDaoList;
        if (DevicePlatform.getInstance().isJLPlatform())
            return deviceUpperLimitWatchFaceDaoList;
        // While the device is under its limit this returns an empty list. Faces are listed only
        // once the qualifying count reaches the stored limit.
        if (!isUpperWatchFaceLimit(deviceWatchFaceDaoList)) return deviceUpperLimitWatchFaceDaoList;
        for (DeviceWatchFaceDao info : deviceWatchFaceDaoList) {
            // A face counts when watchFaceMode reports mode 4 (named havePictures in the
            // lock-screen method) and neither mode 64 (isLockScreen) nor mode 32. This must match
            // the test in isUpperWatchFaceLimit, or the list and the limit check would disagree.
            if (RemaxWatchFaceTypeMode.watchFaceMode(4, info.getType())
                    && RemaxWatchFaceTypeMode.watchFaceMode(64, info.getType()) == false
                    && RemaxWatchFaceTypeMode.watchFaceMode(32, info.getType()) == false) {
                deviceUpperLimitWatchFaceDaoList.add(info);
            }
        }
        return deviceUpperLimitWatchFaceDaoList;
    }

    /**
     * 获取超出锁屏限制范围外的表盘
     */
    public List<DeviceWatchFaceDao> getDeviceUpperLimitWatchFaceExtinguishDao() {
        List<DeviceWatchFaceDao> deviceWatchFaceDaoList = queryDeviceWatchFaceDao();
        List<DeviceWatchFaceDao> deviceUpperLimitWatchFaceDaoList = new ArrayList<>();
        if (!(DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform()))
            return deviceUpperLimitWatchFaceDaoList;
        if (DevicePlatform.getInstance().isJLPlatform())
            return deviceUpperLimitWatchFaceDaoList;
        // Same pattern as the normal list, but it counts and collects only faces with both mode 4
        // and mode 64, checked against the lock-screen limit.
        if (!isUpperWatchFaceExtinguishLimit(deviceWatchFaceDaoList))
            return deviceUpperLimitWatchFaceDaoList;
        for (DeviceWatchFaceDao info : deviceWatchFaceDaoList) {
            boolean havePictures = RemaxWatchFaceTypeMode.watchFaceMode(4, info.getType());
            boolean isLockScreen = RemaxWatchFaceTypeMode.watchFaceMode(64, info.getType());
            if (havePictures && isLockScreen) {
                deviceUpperLimitWatchFaceDaoList.add(info);
            }
        }
        return deviceUpperLimitWatchFaceDaoList;
    }

    /**
     * 获取手表端已经同步的表盘
     */
    public List<DeviceWatchFaceDao> getDeviceHadSyncWatchFaceDao() {
        List<DeviceWatchFaceDao> deviceWatchFaceDaoList = queryDeviceWatchFaceDao();
        List<DeviceWatchFaceDao> deviceHadSyncWatchFaceDaoList = new ArrayList<>();
        for (DeviceWatchFaceDao deviceWatchFaceDao : deviceWatchFaceDaoList) {
            // A face counts as synced when watchFaceMode is false for both mode 2 and mode 16.
            // Records with either mode are left out.
            if (RemaxWatchFaceTypeMode.watchFaceMode(2, deviceWatchFaceDao.getType()) == false && RemaxWatchFaceTypeMode.watchFaceMode(16, deviceWatchFaceDao.getType()) == false) {
                deviceHadSyncWatchFaceDaoList.add(deviceWatchFaceDao);
            }
        }
        return deviceHadSyncWatchFaceDaoList;
    }

    /**
     * 是否超出当前表盘限制
     */
    private boolean isUpperWatchFaceLimit(List<DeviceWatchFaceDao> deviceWatchFaceDaoList) {
        // Counts faces with the same mode test as getDeviceUpperLimitWatchFaceDao.
        int count = 0;
        for (DeviceWatchFaceDao info : deviceWatchFaceDaoList) {
            if (RemaxWatchFaceTypeMode.watchFaceMode(4, info.getType())
                    && RemaxWatchFaceTypeMode.watchFaceMode(64, info.getType()) == false
                    && RemaxWatchFaceTypeMode.watchFaceMode(32, info.getType()) == false) {
                count++;
            }
        }
        // The limit is reached at equality. With a stored watchFaceCount of 5, five qualifying
        // faces give true and four give false. A count of 0 gives true even for an empty list. A
        // saved parameters record must exist, because its result is used directly.
        return count >= queryWatchFaceParamsDao().getWatchFaceCount();
    }

    /**
     * 是否超出当前锁屏表盘限制
     */
    private boolean isUpperWatchFaceExtinguishLimit(List<DeviceWatchFaceDao> deviceWatchFaceDaoList) {
        int count = 0;
        for (DeviceWatchFaceDao info : deviceWatchFaceDaoList) {
            boolean havePictures = RemaxWatchFaceTypeMode.watchFaceMode(4, info.getType());
            boolean isLockScreen = RemaxWatchFaceTypeMode.watchFaceMode(64, info.getType());
            if (havePictures && isLockScreen) {
                count++;
            }
        }
        // Same comparison against getWatchFaceExtinguishCount. For example, a limit of 2 with two
        // lock-screen picture faces gives true.
        return count >= queryWatchFaceParamsDao().getWatchFaceExtinguishCount();
    }

    /**
     * 获取自定义有图表盘信息
     */
    public List<LocalImageWatchFaceInfo> getMyLocalImageWatchFace(List<ImageWatchFace.ImageInfo> imageInfoList) {
        // The output keeps the input order, one info per image entry. An empty input list gives an
        // empty result.
        List<LocalImageWatchFaceInfo> localImageWatchFaceInfoList = new ArrayList<>();
        // Each entry maps to a file named after the image under the app's external files dir in
        // "ImageWatchFace". An empty input list gives an empty result.
        for (int i = 0; i < imageInfoList.size(); i++) {
            LocalImageWatchFaceInfo localImageWatchFaceInfo = new LocalImageWatchFaceInfo();
            int index = imageInfoList.get(i).getIndex();
            String name = imageInfoList.get(i).getName();
            String path = MyApplication.getContext().getExternalFilesDir(null) + "/ImageWatchFace/" + name;
            File imageFile = new File(path);
            boolean isExists = imageFile.exists();
            localImageWatchFaceInfo.setIndex(index);
            localImageWatchFaceInfo.setName(name);
            localImageWatchFaceInfo.setFile(imageFile);
            localImageWatchFaceInfo.setExists(isExists);
            // A bitmap is decoded only when the file exists. It is scaled to the watch width and
            // height from the saved parameters. Missing files keep exists false and no bitmap.
            if (isExists) {
                WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
                Bitmap bitmap = RemaxGetBitmapFromFile.getBitmapFromFile(imageFile, watchFaceParamsDao.getWidth(), watchFaceParamsDao.getHeight(), MyApplication.getMyApp());
                localImageWatchFaceInfo.setBitmap(bitmap);
            }
            localImageWatchFaceInfoList.add(localImageWatchFaceInfo);
        }
        // Only the last entry is marked as the current background. With three entries, index 2
        // gets the mark. With none, nothing is marked.
        for (int i = 0; i < localImageWatchFaceInfoList.size(); i++) {
            if (i == localImageWatchFaceInfoList.size() - 1) {
                localImageWatchFaceInfoList.get(i).setCurrentBg(true);//表示当前设备端选中设置的背景
            }
        }
        return localImageWatchFaceInfoList;
    }

    /**
     * 通过下标获取398对应项目表盘  image bg  url 背景图片名
     */
    public String getImageWatchFaceBgNameByIndex398(int index) {
        // Tries the 398 image list first and falls back to the 399 config list only when no name
        // was found. It returns an empty string when neither list has the index.
        String name = findImageWatchFaceBgName398(index);
        if (TextUtils.isEmpty(name)) {
            name = findImageWatchFaceBgName399(index);
        }
        return name;
    }

    /**
     * 通过下标获取399对应项目表盘  image bg  url 背景图片名
     */
    public String getImageWatchFaceBgNameByIndex399(int index) {
        // Mirror of the 398 method: the config list comes first and the image list is the
        // fallback.
        String name = findImageWatchFaceBgName399(index);
        if (TextUtils.isEmpty(name)) {
            name = findImageWatchFaceBgName398(index);
        }
        return name;
    }

    // Looks up the name in the 398 image list only, without falling back
    private String findImageWatchFaceBgName398(int index) {
        // Reads the list saved in SPDao. A null list gives an empty string. When several entries
        // share an index, the first one wins because of the break.
        List<ImageWatchFace.ImageInfo> infoList = SPDao.getInstance().getImageWatchFaceSp().getImageInfoList();
        String name = "";
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                if (infoList.get(i).getIndex() == index) {
                    name = infoList.get(i).getName();
                    break;
                }
            }
        }
        return name;
    }

    // Looks up the name in the 399 image config list only, without falling back
    private String findImageWatchFaceBgName399(int index) {
        // Reads the saved image config list. The null, no-match and duplicate-index rules are the
        // same as in the 398 lookup.
        List<ImageWatchFaceConfig.ImageInfoConfig> infoList = SPDao.getInstance().getSetImageWatchFaceSp().getImageInfoConfigList();
        String name = "";
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                if (infoList.get(i).getIndex() == index) {
                    name = infoList.get(i).getName();
                    break;
                }
            }
        }
        return name;
    }

    public String createImageWatchFaceBgName() {
        // The name is the current time in milliseconds plus ".png". Two calls in the same
        // millisecond return the same name.
        String newName = System.currentTimeMillis() + ".png";
        UteLog.i("createImageWatchFaceBgName newName = " + newName);
        return newName;
    }

    public void getServerImageWatch() {
        // JX and JX RK platforms fetch the default background result. Every other platform fetches
        // the list of RK custom face infos.
        if (DevicePlatform.getInstance().isJXPlatform() || DevicePlatform.getInstance().isJXRkPlatform()) {
            getImageWatchFaceDefaultBg();
        } else {
            getServerImageWatchFaceRk();
        }
    }

    private void getImageWatchFaceDefaultBg() {
        mModel.getImageWatchFaceDefaultBg(mCompositeDisposable, new RemaxBaseDisposableObserver<GetImageWatchFaceDefaultBgResult>() {
            @Override
            public void onNext(GetImageWatchFaceDefaultBgResult result) {
                UteLog.d("获取该项目相册表盘默认的背景图和时间控件 onNext2 = " + new Gson().toJson(result));
                // Here success is any positive flag, not flag 1 as in the list queries. The result
                // is saved to SPDao before the view is told, so code reacting to the view callback
                // can already read it.
                if (result.getFlag() > 0)
                {
                    SPDao.getInstance().setImageWatchFaceDefaultBgResult(result);
                    mView.getImageWatchFaceDefaultBgResult(true, result);
                }else {
                    // A non-positive flag still gives the view the server result, along with
                    // false. The onError path passes null.
                    mView.getImageWatchFaceDefaultBgResult(false, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("获取该项目相册表盘默认的背景图和时间控件 onError = " + e.toString());
                mView.getImageWatchFaceDefaultBgResult(false, null);
            }
        });
    }

    /**
     * x and y are the corner radii. The output is a new ARGB_8888 bitmap of the same size. If
     * anything throws, the input bitmap is returned unchanged.
     */
    public Bitmap roundedCornerBitmap(Bitmap bitmap, float x, float y) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff000000;
            Paint paint = new Paint();
            final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF dst = new RectF(new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()));
            paint.setAntiAlias(true);
            // The canvas starts fully transparent, so the area outside the rounded rectangle stays
            // clear in the result.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            // An opaque rounded rectangle is drawn as a mask covering the whole bitmap area.
            canvas.drawRoundRect(dst, x, y, paint);
            // SRC_IN keeps source pixels only where the mask is already opaque. The next draw
            // therefore fills the rounded shape and leaves the corners transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination rectangles are both the full bitmap size, so the image is
            // copied 1:1 without scaling.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), src, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

    public Bitmap roundedCornerBitmap(Bitmap bitmap) {
        // Radii are half the width and half the height, which turns the mask into an ellipse. A
        // 100x60 bitmap gets radii 50 and 30; a square bitmap becomes a circle.
        return roundedCornerBitmap(bitmap, (float) bitmap.getWidth() / 2,
                (float) bitmap.getHeight() / 2);
    }


    private void getServerImageWatchFaceRk() {
        mModel.getServerImageWatchFaceRk(mCompositeDisposable, new RemaxBaseDisposableObserver<List<WatchFaceCustomInfo>>() {
            @Override
            public void onNext(List<WatchFaceCustomInfo> result) {
                UteLog.d("RK 获取该项目相册表盘 onNext2 = " + new Gson().toJson(result));

                // A non-empty list is success. An empty list still passes the list with false,
                // while the onError path passes null.
                if (result.size() > 0)
                {
                    mView.getServerImageWatchFaceRkResult(true, result);
                }else {
                    mView.getServerImageWatchFaceRkResult(false, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("RK 获取该项目相册表盘 onError = " + e.toString());
                mView.getServerImageWatchFaceRkResult(false, null);
            }
        });
    }

    public void resetImageWatchFaceRk() {
        mModel.resetImageWatchFace(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Bitmap>>() {
            @Override
            public void onNext(Response<Bitmap> result) {
                UteLog.d("RK resetImageWatchFace onNext2 = " + new Gson().toJson(result));
                // The whole response goes to the view, which decides whether the reset succeeded.
                mView.resetImageWatchFaceRkResult(result);
            }
        });
    }

    public void setImageWatchFaceRk(Bitmap bitmap, int index) {
        // Sends the bitmap and its index through the model. The full response goes to
        // setImageWatchFaceRkResult.
        mModel.setImageWatchFace(bitmap, index, mCompositeDisposable, new RemaxBaseDisposableObserver<Response<Bitmap>>() {
            @Override
            public void onNext(Response<Bitmap> result) {
                UteLog.d("RK setImageWatchFace onNext2 = " + new Gson().toJson(result));
                mView.setImageWatchFaceRkResult(result);
            }
        });
    }

    public void uploadImageWatchFace(Bitmap bitmap, FileService.Callback ntyShopCallBack) {
        // The observer only logs the result. Upload progress and outcome reach the caller through
        // the FileService callback.
        mModel.uploadImageWatchFace(bitmap, ntyShopCallBack, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("RK uploadImageWatchFace onNext2 = " + result);
            }
        });
    }

    /**
     * 执行表盘 rcsp auth
     */
    public void startWatchFaceRcspAuth() {
        // Loading is shown here and dismissed only when mOnWatchCallback gets onWatchSystemInit.
        // The observer below only logs.
        mView.showLoadingRemax();
        mModel.startWatchFaceRcspAuth(mOnWatchCallback, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("startWatchFaceRcspAuth onNext  = " + result);
            }
        });
    }

    /**
     * Passed to the model for the auth flow. When the watch system finishes initialising, it
     * forwards the init code to the view and then dismisses loading.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int code) {
            mView.startWatchFaceRcspAuthResult(code);
            mView.dismissLoadingRemax();
        }
    };

    public void releaseWatchJl() {
        // Uses the field set by getWatchFaceParams, so that method must have been called first.
        mWatchJl.releaseWatchJl();
    }

    public void deleteWatchFaceJl(String fatFileName, OnFatFileProgressListener listener) {
        // Uses the WatchJl singleton directly rather than mWatchJl, so deletion does not depend on
        // getWatchFaceParams having run. Progress is reported to the listener.
        WatchJl.getInstance().deleteWatchFace(fatFileName, listener);
    }

}
