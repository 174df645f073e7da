/*
 * Serves the AI watch-face screen. It reads the watch's photo face over the connection on the io
 * thread and delivers it on the main thread. The stored screen record and the saved face history
 * are read synchronously.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.chatgpt.RemaxAIWatchFiles;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemaxAIWatchModelImpl extends BaseModel implements RemaxAIWatchModel {

    @Override
    public void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // Unlike the background model, this does not write the answer to the settings. On the RK
        // platform a failed Response comes back without the watch being asked.
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response = DevicePlatform.getInstance().isRKPlatform()
                    ? new Response<>(Response.CODE_FAILED) : getUteBleConnection().getImageWatchFace();
            // The explicit type argument makes the Observable's type Response<?>, which matches
            // the observer's type.
            return Observable.<Response<?>>just(response);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        WatchFaceParamsDao dao = getDaoHelper().queryWatchFaceParamsDao();
        // An empty record when none is stored, so the screen can read width and height without a
        // null check.
        return dao != null ? dao : new WatchFaceParamsDao();
    }

    @Override
    public List<AIWatchHistoryInfo> getAIWatchHistoryInfoList() {
        // Read from RemaxAIWatchFiles on the calling thread.
        return RemaxAIWatchFiles.history();
    }
}
