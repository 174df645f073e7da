/*
 * Exchanges a Strava OAuth authorization code for tokens and revokes that authorization, wrapping
 * each model call in the view's loading indicator. A successful exchange saves the access token,
 * its type and the refresh token in SPDao, then starts a sport-data upload through
 * RemaxStravaUploadUtils. Every other outcome ends in oauthFailed or cancelOFailed, and the
 * loading indicator is dismissed on every path.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxStravaModel;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.StravaView;
import com.yc.gloryfitpro.utils.strava.RemaxStravaUploadUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxStravaPresenter extends RemaxBasePresenter<RemaxStravaModel, StravaView> {
    private final String TAG = "StravaPresenter";

    public RemaxStravaPresenter(RemaxStravaModel model, StravaView stravaView) {
        super(model, stravaView);
    }

    /**
     * 获取 strava token
     *
     * @param oauthAuthorizationCode 授权码
     */
    public void getStravaToken(String oauthAuthorizationCode) {
        mView.showLoadingRemax();
        mModel.getStravaToken(oauthAuthorizationCode, mCompositeDisposable, new RemaxBaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult stravaOauthTokenResult) {
                mView.dismissLoadingRemax();
                UteLog.i("授权返回结果");
                // Success needs a non-null result with a non-empty access token. A response
                // without one counts as a failure even though the request itself completed.
                if (stravaOauthTokenResult != null && !TextUtils.isEmpty(stravaOauthTokenResult.getAccess_token())) {
                    SPDao.getInstance().setStravaToken(stravaOauthTokenResult.getAccess_token());
                    SPDao.getInstance().setStravaTokenType(stravaOauthTokenResult.getToken_type());
                    SPDao.getInstance().setStravaRefreshToken(stravaOauthTokenResult.getRefresh_token());
                    mView.oauthSuccess();
                    // The sport-data upload starts only after all three token fields are saved and
                    // the view has been told of success.
                    RemaxStravaUploadUtils.getInstance().uploadSportData();
                } else {
                    mView.oauthFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.oauthFailed();
            }
        });
    }

    public void cancelStravaOauth() {
        mView.showLoadingRemax();
        mModel.cancelStravaOauth(mCompositeDisposable, new RemaxBaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult stravaOauthTokenResult) {
                mView.dismissLoadingRemax();
                UteLog.i("取消授权返回结果");
                // Cancellation is judged by the response body: a non-empty access token means
                // cancelOauthSuccess, and an empty one means cancelOFailed.
                if (!TextUtils.isEmpty(stravaOauthTokenResult.getAccess_token())) {
                    mView.cancelOauthSuccess();
                } else {
                    mView.cancelOFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                UteLog.i("取消授权返回失败 = " + e.toString());
                mView.cancelOFailed();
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
