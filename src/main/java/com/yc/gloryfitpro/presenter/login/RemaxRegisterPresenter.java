/*
 * Drives registration for RemaxRegisterView. checkEmailIsExistAndSendCaptcha first asks whether
 * the account exists and continues into the private getEmailCaptcha only when it does not.
 * register then submits the account, password and emailed code. On flag 1 it stores the decrypted
 * token, open id and user id in SPDao and reports the captcha as accepted. All requests share
 * mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.RegisterModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterRetResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.login.RemaxRegisterView;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxRegisterPresenter extends RemaxBasePresenter<RegisterModel, RemaxRegisterView> {

    public RemaxRegisterPresenter(RegisterModel model, RemaxRegisterView view) {
        super(model, view);
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {
    }

    /**
     * 注册前 检测账号是否已存在 并发送验证码
     */
    public void checkEmailIsExistAndSendCaptcha(String account) {
        mView.showLoadingRemax();
        mModel.checkAccountIsExist(account, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean bean) {
                if (bean.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.showError(getString(R.string.account_already_exists));
                } else {  // 发验证码
                    // The loading indicator stays up across both requests; getEmailCaptcha is the
                    // one that dismisses it.
                    getEmailCaptcha(account);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // Any failure of the existence check shows the generic network message from
                // resources instead of the exception text.
                mView.showError(getString(R.string.failed_network));
            }
        });
    }

    /**
     * 获取邮箱验证码
     */
    private void getEmailCaptcha(String account) {
        mModel.getEmailCaptcha(account, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean bean) {
                if (bean.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.getEmailCaptchaSuccess();
                } else {
                    onError(new ApiException(bean.getFlag(), NetErrorMessageUtils.getNetErrorMessage(bean.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 校验验证码Code 注册
     */
    public void register(String account, String password, String code) {
        mView.showLoadingRemax();
        mModel.register(account, password, code, mCompositeDisposable, new RemaxBaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if (result.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    // Decryption or parse failures are only logged, so checkEmailCaptchaSuccess
                    // below is called whether or not credentials were stored.
                    if (!TextUtils.isEmpty(result.getRet())) {
                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(result.getRet());
                        try {
                            RegisterRetResult retBean = new Gson().fromJson(retRSA, RegisterRetResult.class);
                            SPDao.getInstance().setAccessToken(retBean.getAccess_token());
                            SPDao.getInstance().setOpenID(retBean.getOpenid());
                            SPDao.getInstance().setUserId(retBean.getUserid());
                        } catch (Exception e) {
                            UteLog.e("注册返回数据异常 retRSA = " + retRSA);
                        }
                    } else {
                        UteLog.e("注册返回数据异常");
                    }

                    mView.checkEmailCaptchaSuccess();
                } else {
                    onError(new ApiException(result.getFlag(), NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 获取 用户 信息
     */
    public void getUserInfo(int loginType) {

        mModel.getUserInfo(loginType, mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult result) {
            }
        });
    }

    /**
     * Resolves resources through the application context, so no Activity reference is needed.
     */
    private String getString(int stringId) {
        return MyApplication.getContext().getString(stringId);
    }


}
