/*
 * Presenter that carries requests from the AI watch-face screen to the model and the AI service,
 * and hands the results to the view. The style list arrives as JSON text and is turned into
 * objects by parseStyles. The photo-face query runs through the model's observable, whose
 * subscription is cleared in unSubscribe. Screen parameters and history are returned directly from
 * the model.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.watchface.model.RemaxAIWatchModel;
import com.yc.gloryfitpro.watchface.view.RemaxAIWatchView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/**
 * The AI watch-face screen: the styles from the AI service, the faces made so far and the watch's
 * photo face.
 */
public class RemaxAIWatchPresenter extends RemaxBasePresenter<RemaxAIWatchModel, RemaxAIWatchView> {
    private static final String TAG = "AIWatchPresenter--";

    public RemaxAIWatchPresenter(RemaxAIWatchModel model, RemaxAIWatchView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Disposing the pending subscriptions keeps a late photo-face result from reaching a view
        // that has gone.
        mCompositeDisposable.clear();
    }

    public void getImageWatchFace() {
        // The wildcard response goes to the view unchanged, whether or not it succeeded.
        mModel.getImageWatchFace(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                mView.getImageWatchFaceResult(response);
            }
        });
    }

    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mModel.queryWatchFaceParamsDao();
    }

    public List<AIWatchHistoryInfo> getAIWatchHistoryInfoList() {
        return mModel.getAIWatchHistoryInfoList();
    }

    /** The styles; a reply that is not a style list counts as a failure. */
    public void getAIWatchStyleOverseas() {
        GptApiUtils.getInstance().getAIWatchStyleOverseas(new AISimpleCallback() {
            @Override
            public void onSuccess(String response) {
                List<AIWatchStyleInfo> styles = parseStyles(response);
                // The success flag is false whenever parseStyles gives null, such as for an empty
                // body or a JSON object instead of an array. The view then gets false with null.
                mView.getAIWatchStyleOverseasResult(styles != null, styles);
            }

            @Override
            public void onFail(int code, String message) {
                UteLog.e(TAG, "getAIWatchStyleOverseas failed " + code + " " + message);
                mView.getAIWatchStyleOverseasResult(false, null);
            }
        });
    }

    /** The styles in the service's reply, or null when it is not a style list. */
    public static List<AIWatchStyleInfo> parseStyles(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds AIWatchStyleInfo
            // objects. A body of "[]" gives an empty list, which counts as success, while a body
            // of "null" gives null.
            return new Gson().fromJson(response, new TypeToken<List<AIWatchStyleInfo>>() {
            }.getType());
        } catch (RuntimeException e) {
            // Gson's syntax errors are runtime exceptions, so a malformed reply becomes null
            // instead of reaching the callback.
            return null;
        }
    }
}
