/*
 * Handles main-screen account and app tasks: an app update check, a check that the stored login is
 * still accepted, a refresh of the token saved through setElToken, and activation of the Elbs
 * algorithm through the model. Results are written to SPDao before the view is told, or without
 * telling it.
 */
package com.yc.gloryfitpro.presenter.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxMainPresenter extends RemaxBasePresenter<RemaxMainModel, MainView> {
    public RemaxMainPresenter(RemaxMainModel model, MainView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getAppNewVersion() {
        GetAppVersionRequest appVersionRequest = getAppVersionRequest();
        mModel.getAppUpdate(appVersionRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult getAppVersionResult) {
                // The result is saved before the view shows it. Errors end in the empty onError,
                // so the view gets no call on failure.
                SPDao.getInstance().setAppVersionResult(getAppVersionResult);
                mView.showGetAppVersionResult(getAppVersionResult);
                UteLog.d("获取新版本返回 = " + new Gson().toJson(getAppVersionResult));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void checkLoginTokenUseful() {
        // Nothing is requested when not logged in.
        if (!SPDao.getInstance().isLogin())
            return;

        int loginStatus = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult userInfoResult) {
                UteLog.d("首页获取用户信息返回 = " + new Gson().toJson(userInfoResult));
                // Flags -3 and -15 reset the local login: status -1, an empty head portrait, fixed
                // OpenID and access token strings, and resetFactorySPDao; then the view gets
                // loginTokenIsUnuseful. Any other flag leaves the login unchanged.
                if (userInfoResult.getFlag() == -3 || userInfoResult.getFlag() == -15) {
                    SPDao.getInstance().setLoginStatus(-1);
                    SPDao.getInstance().setPersonageHeadPortrait("");
                    SPDao.getInstance().setOpenID("openid");
                    SPDao.getInstance().setAccessToken("token");
                    SPDao.getInstance().resetFactorySPDao();
                    mView.loginTokenIsUnuseful();
                }
            }
        });
    }


    public void refreshElbpToken() {
        mModel.elBpLogin(mCompositeDisposable, new RemaxBaseDisposableObserver<LoginElBpResult>() {
            @Override
            public void onNext(LoginElBpResult loginElBpResult) {
                UteLog.e("恒爱登录 = result = " + loginElBpResult.toString());
                // The token is stored only when the result reports success and carries data;
                // otherwise the previous token stays.
                if (loginElBpResult.isStatus() && loginElBpResult.getData() != null) {
                    SPDao.getInstance().setElToken(loginElBpResult.getData().getToken());
                }
            }
        });
    }

    public void activeElbsAlgorithm() {
        mModel.activeElbsAlgorithm();
    }

    private GetAppVersionRequest getAppVersionRequest() {
        GetAppVersionRequest getAppVersionRequest = new GetAppVersionRequest();
        // The version code goes out as a string, together with the phone language and an empty
        // IMEI.
        getAppVersionRequest.setVersioncode(String.valueOf(getAppVersionCode()));
        getAppVersionRequest.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        getAppVersionRequest.setImei("");
        getAppVersionRequest.setAppkey("YOUR_APP_KEY");
        return getAppVersionRequest;
    }

    /**
     * Returns the installed package's version code. It returns 0 when the code is negative, e.g.
     * -5, or when the lookup throws NameNotFoundException.
     */
    private int getAppVersionCode() {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = MyApplication.getMyApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
            versionCode = pi.versionCode;
            if (versionCode < 0) {
                return 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
