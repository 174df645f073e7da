/*
 * Serves the watch-face screens from three places: the local database through the dao helper, the
 * cloud through the net service API, and the watch through the connection. Before each cloud
 * request is sent, the bound watch's product name, screen shape and "width*height" are filled in
 * from the stored face parameters. The request's Gson JSON is then RSA-encrypted and sent as form
 * data. Cloud and watch results reach their observer on the main thread. Watch commands go through
 * watchCall, and file transfers go through onIo, which returns a Future whose callback fires on
 * the io thread. Storing the face parameters (queryAndSaveWatchFaceParams) is what makes the cloud
 * requests and the face preview work.
 */
package com.yc.gloryfitpro.watchface.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.watch.JlWatchManager;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxDownloadUtils;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestImageWatchFaceDefaultBg;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByIds;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Watch faces. The online faces are asked for by the bound watch's product name, screen shape and
 * resolution (from the face parameters the sync stored), so only faces that fit it come back.
 */
public class RemaxWatchFaceModelImpl extends BaseModel implements RemaxWatchFaceModel {
    private static final String TAG = "RemaxWatchFaceModelImpl";

    /**
     * Returned as the dao helper gives it, without the empty fallback that the AI models use.
     */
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
        // The watch's screen record comes from storage, not from the watch, so it reflects the
        // last successful parameter sync.
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        // The caller's request object is changed in place, so after this call it carries the watch
        // fields too.
        requestWatchFace.setAppkey("YOUR_APP_KEY");
        requestWatchFace.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requestWatchFace.setScreenType(String.valueOf(params.getScreenType()));
        // 240 wide and 280 high give "240*280", as for the product photo.
        requestWatchFace.setDpi(params.getWidth() + "*" + params.getHeight());
        UteLog.d(TAG, "getWatchFace request = " + requestWatchFace);
        // The Gson JSON from toString is encrypted with RemaxRSAUtils, and formData wraps the
        // result as the request body.
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(requestWatchFace.toString());
        // Added to the composite so that disposing the screen's composite cancels the request. The
        // reply is delivered on the main thread.
        compositeDisposable.add(getNetServiceApi().getWatchFace(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** The bound watch's part of a cloud request: product name, screen shape, "width*height". */
    private String dpi(WatchFaceParamsDao params) {
        // 240 wide and 280 high give "240*280", as for the product photo.
        return params.getWidth() + "*" + params.getHeight();
    }

    /**
     * Same steps as getWatchFace, sent to the endpoint for screen-off clocks.
     */
    @Override
    public void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        requestWatchFace.setAppkey("YOUR_APP_KEY");
        requestWatchFace.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requestWatchFace.setScreenType(String.valueOf(params.getScreenType()));
        requestWatchFace.setDpi(dpi(params));
        UteLog.d(TAG, "getWatchFaceExtinguish request = " + requestWatchFace);
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(requestWatchFace.toString());
        compositeDisposable.add(getNetServiceApi().getWatchFaceExtinguish(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Builds its own request, so the caller passes only the ids and the use; for example, type 1
     * asks for screen-off clocks with those ids.
     */
    @Override
    public void getWatchFaceByIds(List<String> ids, int type, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> disposableObserver) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        RequestWatchFaceByIds request = new RequestWatchFaceByIds();
        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        request.setScreenType(String.valueOf(params.getScreenType()));
        request.setDpi(dpi(params));
        // A copy, so changes the caller makes to its list later cannot reach this request.
        request.setIds(new ArrayList<>(ids));
        request.setUseOf(type);
        UteLog.d(TAG, "getWatchFaceByIds request = " + request);
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getWatchFaceByIds(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFaceByClass, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceByClass> disposableObserver) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        requestWatchFaceByClass.setAppkey("YOUR_APP_KEY");
        requestWatchFaceByClass.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requestWatchFaceByClass.setScreenType(String.valueOf(params.getScreenType()));
        requestWatchFaceByClass.setDpi(dpi(params));
        UteLog.d(TAG, "getWatchFaceByClass request = " + requestWatchFaceByClass);
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(requestWatchFaceByClass.toString());
        compositeDisposable.add(getNetServiceApi().getWatchFaceByClass(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Same watch fields as the other cloud requests, but with no paging and no log line; the reply
     * lists the default pictures per time-widget position.
     */
    @Override
    public void getImageWatchFaceDefaultBg(CompositeDisposable compositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        RequestImageWatchFaceDefaultBg request = new RequestImageWatchFaceDefaultBg();
        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        request.setScreenType(String.valueOf(params.getScreenType()));
        request.setDpi(dpi(params));
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getImageWatchFaceDefaultBg(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Saved under a temporary name first and renamed when complete, so a broken download never
     * leaves a file that looks whole. Only the face file itself is fetched; the watch takes no
     * separate background part.
     */
    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad) {
        // Without an address, it returns -1 before touching the disk.
        String url = requestDownLoad.getUrl();
        if (url == null || url.isEmpty()) {
            UteLog.e(TAG, "downLoadFile without url");
            return -1;
        }
        File dir = new File(requestDownLoad.getPath());
        // The folder is created when missing. If it cannot be created, the method fails with -1
        // and no request is made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            UteLog.e(TAG, "downLoadFile cannot create " + dir);
            return -1;
        }
        File target = new File(dir, requestDownLoad.getFileName());
        try {
            // blockingFirst holds the calling thread until the body arrives, so this method has to
            // be called off the main thread.
            ResponseBody body = getNetServiceApi().downLoadFile(url).blockingFirst();
            // Returns the number of bytes written for target. Finding no bytes counts as a failure
            // below, so an empty reply never gets renamed into place.
            long length = RemaxDownloadUtils.writePart(body, target, null);
            if (length == 0) {
                throw new IOException("empty download");
            }
            // The rename happens only after the whole body has been written, which is what keeps a
            // partial download from ever appearing under the final name.
            RemaxDownloadUtils.movePart(target);
            UteLog.d(TAG, "downLoadFile saved " + target + " (" + length + " bytes)");
            return 0;
        } catch (IOException | RuntimeException e) {
            UteLog.e(TAG, "downLoadFile failed " + url + ": " + e);
            // Removes the part file that RemaxDownloadUtils names for target; the result of the
            // delete is ignored, so a file that is already gone is fine.
            RemaxDownloadUtils.partFile(target).delete();
            return -1;
        }
    }

    /** A watch request on the io thread, its Response to the main thread. */
    private void watchCall(Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // fromCallable runs the call at subscription on the io thread. An exception it throws
        // reaches the observer's onError instead of crashing.
        compositeDisposable.add(Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceParams(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The method reference runs queryAndSaveWatchFaceParams on the io thread, so the record is
        // stored before the observer sees the response.
        watchCall(this::queryAndSaveWatchFaceParams, compositeDisposable, disposableObserver);
    }

    /**
     * Asks the nadal watch for its face parameters on the calling thread; they are stored (one
     * record) when the watch answers, then announced (EventBusWatchFace 1). The JX sync calls it too.
     */
    public Response<WatchFaceParams> queryAndSaveWatchFaceParams() {
        // The call blocks this thread until the watch answers.
        Response<WatchFaceParams> response = getUteBleConnection().getWatchFaceParams();
        WatchFaceParams data = response.getData();
        // A watch answering 240 wide and 280 high is stored as 240 and 280, and cloud requests
        // then send "240*280". A failed answer stores nothing and posts no event.
        if (response.isSuccess() && data != null) {
            WatchFaceParamsDao params = new WatchFaceParamsDao();
            params.setWidth(data.getWidth());
            params.setHeight(data.getHeight());
            params.setScreenType(data.getScreenType());
            params.setScreenCorner(data.getScreenCorner());
            params.setMaxFileSize(data.getMaxFileSize());
            params.setCompatibleLevel(data.getCompatibleLevel());
            params.setWatchFaceCount(data.getWatchFaceCount());
            params.setWatchFaceExtinguishCount(data.getWatchFaceExtinguishCount());
            getDaoHelper().saveWatchFaceParamsDao(params);
            // Posted only after the save, so subscribers that query the record read the new
            // values.
            EventBus.getDefault().post(new EventBusWatchFace(1));
        }
        return response;
    }

    /** With id 0 the faces the watch holds replace the stored ones. */
    @Override
    public void getWatchFaceInfo(int id, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // For an id other than 0 the watch's answer is passed on without being stored.
        watchCall(() -> {
            Response<List<WatchFaceInfo>> response = getUteBleConnection().getWatchFaceInfo(id);
            if (id == 0 && response.isSuccess() && response.getData() != null) {
                // Each watch face maps to one record with its id, type, version and path on the
                // watch. An empty answer gives an empty list, which is still saved.
                List<DeviceWatchFaceDao> faces = new ArrayList<>();
                for (WatchFaceInfo info : response.getData()) {
                    DeviceWatchFaceDao dao = new DeviceWatchFaceDao();
                    dao.setId(info.getId());
                    dao.setType(info.getType());
                    dao.setVersion(info.getVersion());
                    dao.setWatchPath(info.getWatchPath());
                    faces.add(dao);
                }
                getDaoHelper().saveDeviceWatchFaceDao(faces);
            }
            return response;
        }, compositeDisposable, disposableObserver);
    }

    @Override
    public void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The watch's Response reaches the observer unchanged; whether the face is used or deleted
        // depends on the operate value inside applyWatchFace.
        watchCall(() -> getUteBleConnection().applyWatchFace(applyWatchFace), compositeDisposable, disposableObserver);
    }

    @Override
    public void sortWatchFace(List<String> customIDs, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        watchCall(() -> getUteBleConnection().sortWatchFace(customIDs), compositeDisposable, disposableObserver);
    }

    /** A transfer runs on the io thread; the callback hears it there. */
    private Future<?> onIo(Callable<?> work) {
        // scheduleDirect runs the task on an io thread. An exception from work is kept in the
        // Future and surfaces only from its get(), not from any log or callback here.
        FutureTask<?> task = new FutureTask<>(work);
        Schedulers.io().scheduleDirect(task);
        return task;
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        // The inner get() ties this Future to the end of the connection's transfer; a failure
        // inside it comes back as an ExecutionException from this Future.
        return onIo(() -> getUteBleConnection().uploadWatchFace(watchFaceFile, callback).get());
    }

    @Override
    public void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao) {
        getDaoHelper().saveWatchFaceInfoDao(watchFaceInfoDao);
    }

    @Override
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> watchFaceInfoDaoList) {
        getDaoHelper().saveWatchFaceInfoDao(watchFaceInfoDaoList);
    }

    @Override
    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return getDaoHelper().queryWatchFaceInfoDao();
    }

    @Override
    public boolean isWatchFaceInfoDaoExit(String deviceCode) {
        return getDaoHelper().isWatchFaceInfoDaoExit(deviceCode);
    }

    @Override
    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return getDaoHelper().queryDeviceWatchFaceDao();
    }

    @Override
    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String deviceCode) {
        return getDaoHelper().queryDeviceWatchFaceDao(deviceCode);
    }

    /** The photo face the watch holds is kept in the settings as well. The RK connection has none. */
    @Override
    public void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The same read as in the background AI model: RK answers with a failed Response, and only
        // success with data updates the settings copy.
        watchCall(() -> {
            Response<ImageWatchFace> response = DevicePlatform.getInstance().isRKPlatform()
                    ? new Response<>(Response.CODE_FAILED) : getUteBleConnection().getImageWatchFace();
            if (response.isSuccess() && response.getData() != null) {
                SPDao.getInstance().setImageWatchFaceSp(response.getData());
            }
            return response;
        }, compositeDisposable, disposableObserver);
    }

    /**
     * The watch answers with the config it took. It is kept in the settings at once, since the
     * watch asks for the missing pictures by their index in it (10241) as soon as it has it.
     */
    @Override
    public void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        watchCall(() -> {
            Response<Void> response = getUteBleConnection().setImageWatchFace(config);
            // A refusal from the watch is passed through unchanged and the settings keep the
            // previous config.
            if (!response.isSuccess()) {
                return response;
            }
            SPDao.getInstance().setSetImageWatchFaceSp(config);
            // The watch's Void answer is replaced by a success that carries the config, so the
            // observer gets the config the watch took.
            return new Response<>(Response.CODE_SUCCESS, config);
        }, compositeDisposable, disposableObserver);
    }

    @Override
    public Future<?> uploadImageWatchFace(File file, int index, FileService.Callback callback) {
        // index is used only in this log line; the watch receives just the file.
        UteLog.d(TAG, "uploadImageWatchFace index = " + index + ", file = " + file);
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        watchFaceFile.setFile(file);
        // The Future's result is the connection's success flag as a Boolean.
        return onIo(() -> getUteBleConnection().uploadImageWatchFace(watchFaceFile, callback).isSuccess());
    }

    @Override
    public Future<?> downloadImageWatchFace(File file, String name, int index, FileService.Callback callback) {
        UteLog.d(TAG, "downloadImageWatchFace index = " + index + ", name = " + name);
        return onIo(() -> {
            // A file with no parent folder skips the folder check. A folder that cannot be created
            // is reported through the callback, and the Future then yields false without the watch
            // being asked.
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                callback.onFail(Response.CODE_FAILED, new IOException("cannot create " + dir));
                return false;
            }
            // The file is fetched by its name on the watch; index is used only in the log line
            // above.
            return getUteBleConnection().downloadImageWatchFace(name, file, callback).get();
        });
    }

    /** The RK connection of this app offers no photo faces of its own. */
    @Override
    public void getServerImageWatchFaceRk(CompositeDisposable compositeDisposable, DisposableObserver<List<WatchFaceCustomInfo>> disposableObserver) {
        // The observer always receives onError with this exception, on the main thread.
        compositeDisposable.add(Observable.<List<WatchFaceCustomInfo>>error(new IllegalStateException("no photo faces on the RK connection"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void resetImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver) {
        // The default colour is read from resources on the calling thread; composing then happens
        // on the io thread.
        int fontColor = MyApplication.getContext().getResources().getColor(R.color.dialFontColor0);
        compositeDisposable.add(Observable.fromCallable(() -> composeCustomFace(null, fontColor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(Bitmap bitmap, int fontColor, CompositeDisposable compositeDisposable, DisposableObserver<Response<Bitmap>> disposableObserver) {
        // The given picture is not changed; it is only drawn into a new bitmap at the watch's
        // size.
        compositeDisposable.add(Observable.fromCallable(() -> composeCustomFace(bitmap, fontColor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * The custom face as the watch would show it, at the watch's size: the background (black when
     * none is given) with the time in the font colour. Fails when the watch's size is not known.
     */
    private Response<Bitmap> composeCustomFace(Bitmap background, int fontColor) {
        WatchFaceParamsDao params = queryWatchFaceParamsDao();
        int width = params.getWidth();
        int height = params.getHeight();
        // A size of zero or less, as in an empty record, gives a failed Response instead of an
        // exception from createBitmap.
        if (width <= 0 || height <= 0) {
            return new Response<>(Response.CODE_FAILED);
        }
        Bitmap face = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(face);
        // Black is painted first, so the face stays black where no background is given or where
        // the background is transparent.
        canvas.drawColor(Color.BLACK);
        if (background != null) {
            // A null source rect draws the whole picture stretched into the face. A 480×480
            // picture on a 240×280 watch is therefore squeezed sideways and stretched up and down.
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(fontColor);
        // The text height is a fifth of the screen height; for a 280-high screen that is 56.
        text.setTextSize(height / 5f);
        text.setTextAlign(Paint.Align.CENTER);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // Uses the phone's current time in 24-hour form, centred at x = width/2 with its baseline
        // at height/2. For 240×280 that is (120, 140), so the digits sit just above the middle.
        canvas.drawText(time, width / 2f, height / 2f, text);
        return new Response<>(Response.CODE_SUCCESS, face);
    }

    /** The RK connection of this app takes no custom face file; the transfer is refused. */
    @Override
    public void uploadImageWatchFace(Bitmap bitmap, FileService.Callback callback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.fromCallable(() -> {
            // onFail is called on the io thread, before the observer receives false on the main
            // thread.
            callback.onFail(Response.CODE_FAILED, new UnsupportedOperationException("the RK connection takes no custom face"));
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Starts the JieLi watch's file system service; the callback hears its init code. */
    @Override
    public void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // defer makes startWatchSystem run on the io thread when subscribed. The observer's true
        // only means the start call returned; the init result comes through onWatchCallback.
        compositeDisposable.add(Observable.defer(() -> {
            JlWatchManager.getInstance().startWatchSystem(onWatchCallback);
            return Observable.just(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
