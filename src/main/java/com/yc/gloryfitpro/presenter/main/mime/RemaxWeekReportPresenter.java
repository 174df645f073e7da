/*
 * Supplies a weekly report page with an access token and its address. getWebToken fetches a token
 * and stores it in SPDao. getUrlForWeekly combines that stored token with the open ID, phone
 * language and last connected device name and MAC address. It returns null until a token has been
 * saved.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.text.TextUtils;

import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxWeekReportModel;
import com.yc.gloryfitpro.net.entity.result.WebTokenResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.WeekReportView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxWeekReportPresenter extends RemaxBasePresenter<RemaxWeekReportModel, WeekReportView> {
    public RemaxWeekReportPresenter(RemaxWeekReportModel model, WeekReportView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void getWebToken() {
        mModel.getWebToken(mCompositeDisposable, new RemaxBaseDisposableObserver<WebTokenResult>() {
            @Override
            public void onNext(WebTokenResult result) {
                // Only a flag of exactly 1 succeeds. The token is saved before the view is told,
                // so getUrlForWeekly can read it at once.
                if (result.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    SPDao.getInstance().setWebToken(result.getRet().getWeb_token());
                    mView.getWebTokenSuccess();
                } else {
                    onError(new ApiException(result.getFlag(), result.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // String.valueOf turns a null message into the text null instead of throwing.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    // 请求地址拼接
    public String getUrlForWeekly() {
        String web_token = SPDao.getInstance().getWebToken();
        // Logs only whether the token exists, masking its value.
        UteLog.i("web_token =" + (TextUtils.isEmpty(web_token) ? "empty" : "***"));
        if (TextUtils.isEmpty(web_token)) {
            return null;
        } else {
            String openID = SPDao.getInstance().getOpenID();
            UteLog.i("openid =" + openID + ",web_token =***");
            String language = RemaxLanguageUtils.getInstance().getPhoneLanguage();
            String currentBleName = SPDao.getInstance().getLastConnectBleProductName();
            String currentBleAddress = SPDao.getInstance().getLastConnectBleMac();
            // Without a remembered device name and MAC there is no address to build, so null is
            // returned.
            if (TextUtils.isEmpty(currentBleName) || TextUtils.isEmpty(currentBleAddress)) {

                return null;
            } else {
                // Colons are stripped from the MAC, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                // isHasBlood is 1 when RkSupportUtils.isSupBpFun reports support, otherwise 0.
                String url = "https://mobile.example/gloryfitpro/week.html?openid=" + openID + "&web_token=" + web_token +
                        "&ble=" + currentBleName + "&mac=" + currentBleAddress.replaceAll(":", "") + "&language=" + language
                        + "&type=2" + "&isHasBlood=" + ((RkSupportUtils.isSupBpFun())? 1 : 0);
                return url;
            }
        }
    }
}
