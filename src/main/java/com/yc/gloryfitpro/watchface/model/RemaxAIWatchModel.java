package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The AI watch-face screen: the watch's photo face, its screen and the faces made so far.
 */
public interface RemaxAIWatchModel {
    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /** The watch's screen (size, shape); a new one before the watch reported it. */
    WatchFaceParamsDao queryWatchFaceParamsDao();

    List<AIWatchHistoryInfo> getAIWatchHistoryInfoList();
}
