/*
 * Drives the forgot-password screen. Each public method shows a loading state, issues a model call
 * with an observer tracked in the shared CompositeDisposable, and reports back to the view. The
 * email check chains into sending a captcha. The captcha can then be checked on its own, or
 * submitted with a new password, through the model's register call. On success, the final step
 * decrypts the returned credentials and stores them through SPDao, and unSubscribe clears all
 * pending calls.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.FindPasswordModelImpl;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterRetResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.login.RemaxFindPasswordView;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxFindPasswordPresenter extends RemaxBasePresenter<FindPasswordModelImpl, RemaxFindPasswordView> {

    public RemaxFindPasswordPresenter(FindPasswordModelImpl model, RemaxFindPasswordView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    public void checkEmailIsExistAndSendCaptcha(String email) {
        mView.showLoadingRemax();
        RemaxBaseDisposableObserver<BaseResultBean> observer = new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                // Flag 1 means the account exists; the loading state stays visible because
                // getVerifyCaptcha dismisses it when the captcha request ends.
                if (baseResultBean.getFlag() == 1) {
                    getVerifyCaptcha(email);
                } else {
                    mView.dismissLoadingRemax();
                    mView.showError(getString(R.string.account_not_exists));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the generic network message rather than the error's own text.
                mView.dismissLoadingRemax();
                mView.showError(getString(R.string.failed_network));
            }
        };

        mModel.checkAccountIsExist(email, mCompositeDisposable, observer);
    }

    private void getVerifyCaptcha(String email) {
        RemaxBaseDisposableObserver<BaseResultBean> observer = new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.getEmailCaptchaSuccess();
                } else {
                    // Non-1 flags are routed through onError as an ApiException, so the view shows
                    // the message looked up for that flag code.
                    onError(new ApiException(baseResultBean.getFlag(), NetErrorMessageUtils.getNetErrorMessage(baseResultBean.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // String.valueOf keeps a null message from throwing; the view then receives the
                // text "null".
                mView.showError(String.valueOf(e.getMessage()));
            }
        };

        mModel.getEmailCaptcha(email, mCompositeDisposable, observer);
    }

    public void onlyCheckEmailCaptcha(String email, String captcha) {
        mView.showLoadingRemax();
        RemaxBaseDisposableObserver<RegisterResult> observer = new RemaxBaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult registerResult) {
                if (registerResult.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.onlyCheckEmailCaptchaSuccess();
                } else {
                    onError(new ApiException(registerResult.getFlag(), NetErrorMessageUtils.getNetErrorMessage(registerResult.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError(String.valueOf(e.getMessage()));
            }
        };

        // The captcha is passed in both the captcha and the password positions of register.
        mModel.register(email, captcha, captcha, mCompositeDisposable, observer);
    }

    public void findPassword(String email, String captcha, String newPassword) {
        mView.showLoadingRemax();
        RemaxBaseDisposableObserver<RegisterResult> observer = new RemaxBaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult registerResult) {
                if (registerResult.getFlag() == 1) {
                    mView.dismissLoadingRemax();

                    // The ret field is decrypted with RemaxRSAUtils and parsed with Gson into the
                    // access token, open id and user id saved below.
                    if (!TextUtils.isEmpty(registerResult.getRet())) {
                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(registerResult.getRet());
                        try {
                            RegisterRetResult registerRetResult = new Gson().fromJson(retRSA, RegisterRetResult.class);
                            SPDao.getInstance().setAccessToken(registerRetResult.getAccess_token());
                            SPDao.getInstance().setOpenID(registerRetResult.getOpenid());
                            SPDao.getInstance().setUserId(registerRetResult.getUserid());
                        } catch (Exception e) {
                            UteLog.e("注册返回数据解析异常");
                        }
                    } else {
                        UteLog.e("注册返回数据异常");
                    }

                    mView.checkEmailCaptchaSuccess();
                } else {
                    onError(new ApiException(registerResult.getFlag(), NetErrorMessageUtils.getNetErrorMessage(registerResult.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError(String.valueOf(e.getMessage()));
            }
        };

        // Unlike onlyCheckEmailCaptcha, this call puts the new password in the password position.
        mModel.register(email, captcha, newPassword, mCompositeDisposable, observer);
    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked observer but leaves the container usable, so this presenter
        // can issue calls again afterwards.
        mCompositeDisposable.clear();
    }

    private String getString(int resId) {
        // Resolves resources through the application context rather than through the view.
        return MyApplication.getContext().getString(resId);
    }

    public void getUserInfo(int userId) {
        RemaxBaseDisposableObserver<UserInfoResult> observer = new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult userInfoResult) {

            }
        };

        // The call is tracked in mCompositeDisposable, so unSubscribe cancels it.
        mModel.getUserInfo(userId, mCompositeDisposable, observer);
    }
}
