/*
 * Asks the server for the newest app version for the about screen. A loading dialog is shown while
 * the model fetches the version, and the result is cached in SPDao and then handed to AboutView.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxRemaxAboutModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.AboutView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

/**
 * 关于页面
 */
public class RemaxRemaxAboutPresenter extends RemaxBasePresenter<RemaxRemaxAboutModel, AboutView> {
    private final String TAG = "AboutPresenter";

    public RemaxRemaxAboutPresenter(RemaxRemaxAboutModel model, AboutView aboutView) {
        super(model, aboutView);
    }

    /**
     * 获取 apk 最新版本
     *
     */
    public void getAppNewVersion() {
        //请求对象
        final GetAppVersionRequest request = new GetAppVersionRequest();
        // The dialog is shown before the request starts and hidden again on both the success path
        // and the error path.
        mView.showGetAppVersionDialog(true);
        mModel.getAppUpdate(request, mCompositeDisposable, new RemaxBaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult value) {
                // The result is stored before the view sees it, whatever its flag or contents.
                SPDao.getInstance().setAppVersionResult(value);
                mView.showGetAppVersionDialog(false);
                mView.showGetAppVersionResult(value);
                UteLog.d(TAG, "获取新版本返回 = " + new Gson().toJson(value));
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the dialog: the view gets no result, and SPDao keeps
                // whatever version result it already held.
                mView.showGetAppVersionDialog(false);
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
