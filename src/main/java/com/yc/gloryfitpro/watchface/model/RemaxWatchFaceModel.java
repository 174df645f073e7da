/*
 * Declares the watch-face operations of three kinds. Local records are read and written
 * synchronously. Cloud and watch requests report through an RxJava observer tied to a
 * CompositeDisposable, so disposing the composite drops them. File transfers return a Future and
 * report progress through a FileService callback. Cloud requests and face previews in the
 * implementation read the stored face parameters, so getWatchFaceParams has to have succeeded once
 * before they give results for the bound watch.
 */
package com.yc.gloryfitpro.watchface.model;

import android.graphics.Bitmap;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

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

    //灭屏时钟（在线），分页
    void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);

    //按表盘id查询在线表盘（type: 0 普通表盘，1 灭屏时钟）
    void getWatchFaceByIds(List<String> ids, int type, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver);

    //在线表盘分类
    void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFaceByClass, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceByClass> disposableObserver);

    //相册表盘默认背景图和时间控件
    void getImageWatchFaceDefaultBg(CompositeDisposable compositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver);

    //下载文件（阻塞），0 成功，-1 失败
    int downLoadFile(RequestDownLoad requestDownLoad);

    //手表的表盘参数，成功时保存
    void getWatchFaceParams(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    //手表上的表盘，id 0 为全部，成功时保存
    void getWatchFaceInfo(int id, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    //使用（operate 1）或删除（operate 2）手表上的表盘
    void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * The implementation sends customIDs to the watch as given, on the io thread, and passes the
     * watch's Response through unchanged.
     */
    void sortWatchFace(List<String> customIDs, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * The returned Future completes only when the connection's own transfer future does;
     * cancelling it interrupts the io thread that is waiting.
     */
    Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback);

    /**
     * Stores one online face record through the dao helper.
     */
    void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao);

    /**
     * Stores the whole list through the dao helper in one call.
     */
    void saveWatchFaceInfoDao(List<WatchFaceInfoDao> watchFaceInfoDaoList);

    /**
     * The stored online face records, as the dao helper returns them.
     */
    List<WatchFaceInfoDao> queryWatchFaceInfoDao();

    /**
     * Answered by the dao helper's method of the same name for this device code.
     */
    boolean isWatchFaceInfoDaoExit(String deviceCode);

    /**
     * The faces the watch holds, as stored by getWatchFaceInfo with id 0.
     */
    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    /**
     * One stored watch-held face, looked up by the dao helper with this device code.
     */
    DeviceWatchFaceDao queryDeviceWatchFaceDao(String deviceCode);

    //相册表盘
    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * On success the implementation answers with a success Response that carries the config, after
     * writing the config to the settings.
     */
    void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    //手表请求的相册表盘图片（index 为手表请求的下标）
    Future<?> uploadImageWatchFace(File file, int index, FileService.Callback callback);

    //从手表取回本地没有的相册表盘图片（name 为图片在手表上的名字）
    Future<?> downloadImageWatchFace(File file, String name, int index, FileService.Callback callback);

    //RK 自定义表盘
    void getServerImageWatchFaceRk(CompositeDisposable compositeDisposable, DisposableObserver<List<WatchFaceCustomInfo>> disposableObserver);

    /**
     * Produces a preview only, at the watch's size: a black face with the time drawn in the
     * default font colour. Nothing is sent to the watch.
     */
    void resetImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver);

    /**
     * Like the reset, but with the given picture stretched over the whole face and the time drawn
     * in fontColor.
     */
    void setImageWatchFace(Bitmap bitmap, int fontColor, CompositeDisposable compositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver);

    /**
     * The implementation refuses every call: the callback's onFail fires and the observer receives
     * false.
     */
    void uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    //杰理表盘文件系统
    void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
