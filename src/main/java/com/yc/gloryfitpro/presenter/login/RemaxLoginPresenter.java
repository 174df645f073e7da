/*
 * Runs the login screen's network flows and reports the outcome to RemaxLoginView. Each request
 * goes to LoginModel with the shared mCompositeDisposable and an observer that treats flag 1 as
 * success. On any other flag, the observer builds an ApiException and sends it to its own onError,
 * which dismisses the loading indicator and shows the message. Email-code and password logins
 * decrypt the RSA-wrapped ret payload with Gson and store the credentials in SPDao, then call
 * getUserInfo. getUserInfo saves the profile and then calls uploadPhoneDeviceInfo. The other
 * entry, getWechatAccessToken, stores an open id and token that otherLoginGetKeyAndUserInfo reads
 * back from SPDao before it fetches the user key.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.LoginModel;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyResult;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyRetResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterRetResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.login.WechatLoginAccessTokenResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.login.RemaxLoginView;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.utils.RemaxSystemUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxLoginPresenter extends RemaxBasePresenter<LoginModel, RemaxLoginView> {

    public RemaxLoginPresenter(LoginModel model, RemaxLoginView view) {
        super(model, view);
    }

    @Override
    public void unSubscribe() {
        // clear disposes everything held in the container but leaves it usable, so the same
        // presenter can issue new requests after a later subscribe.
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }


    /**
     * Shows loading and asks the model to send a code to the account; on flag 1 the view is told
     * the code went out.
     */
    public void getEmailCaptcha(String account) {
        mView.showLoadingRemax();
        mModel.getEmailCaptcha(account, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean bean) {
                if (bean.getFlag() == 1) {
                    mView.dismissLoadingRemax();
                    mView.getEmailCaptchaSuccess();
                } else {
                    // Routing through this observer's onError keeps one dismiss-and-report path,
                    // and the message comes from NetErrorMessageUtils for that flag.
                    onError(new ApiException(bean.getFlag(), NetErrorMessageUtils.getNetErrorMessage(bean.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                // String.valueOf turns a null exception message into the text "null", so showError
                // never receives a null reference.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 邮箱验证码验证 并登录
     */
    public void loginWithCaptcha(String account, String password) {
        mView.showLoadingRemax();
        mModel.checkEmailCaptcha(account, password, mCompositeDisposable, new RemaxBaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if (result.getFlag() == 1) {
                    saveUserAccount(account);
                    // Loading is dismissed here even though getUserInfo still has a request to
                    // make; getUserInfo does not show loading again.
                    mView.dismissLoadingRemax();
                    if (!TextUtils.isEmpty(result.getRet())) {
                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(result.getRet());
                        try {
                            // Gson returns null for empty input, so a null or empty decrypt result
                            // fails on the getter below and lands in the catch, like malformed
                            // JSON does.
                            RegisterRetResult retBean = new Gson().fromJson(retRSA, RegisterRetResult.class);
                            SPDao.getInstance().setAccessToken(retBean.getAccess_token());
                            SPDao.getInstance().setOpenID(retBean.getOpenid());
                            SPDao.getInstance().setUserId(retBean.getUserid());
                            getUserInfo(6);
                        } catch (Exception e) {
                            UteLog.e("验证码登录 - 数据异常 retRSA = " + retRSA);
                            onError(e);
                        }
                    } else {
                        UteLog.e("验证码登录 - 返回数据异常");
                        // An empty ret with flag 1 is treated as an error, so getUserInfo is not
                        // reached.
                        onError(new Exception("验证码登录 - 返回数据异常"));
                    }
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
     * 邮箱密码 登录；
     */
    public void loginWithPassword(String account, String password) {
        mView.showLoadingRemax();
        mModel.loginWithPassword(account, password, mCompositeDisposable, new RemaxBaseDisposableObserver<LoginPswResult>() {
            @Override
            public void onNext(LoginPswResult result) {
                if (result.getFlag() == 1) {
                    saveUserAccount(account);
                    if (!TextUtils.isEmpty(result.getRet())) {

                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(result.getRet());
                        try {
                            String openIdCode = RemaxLoginUtil.getOpenId(account, 6);
                            GetUserKeyRetResult retBean = null;
                            retBean = new Gson().fromJson(retRSA, GetUserKeyRetResult.class);
                            SPDao.getInstance().setAccessToken(password);
                            SPDao.getInstance().setUserkey(retBean.getUserkey());
                            SPDao.getInstance().setOpenID(openIdCode);
                            SPDao.getInstance().setUserId(retBean.getId());
                            UteLog.e("密码登陆 - 成功 返回数 = " + retBean.getId());
                        } catch (Exception e) {
                            UteLog.e("密码登陆-返回数据异常 retRSA = " + retRSA);
                            onError(e);
                            // Returning stops getUserInfo from running with half-written
                            // credentials after a parse failure.
                            return;
                        }
                    } else {
                        // An empty ret is only logged here; the flow still goes on to getUserInfo
                        // with whatever SPDao already holds.
                        UteLog.e("密码登陆-返回数据异常");
                    }
                    getUserInfo(6);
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
     * 微信登录 获取accesstoken
     */
    public void getWechatAccessToken(String code) {
        mModel.getWechatAccessToken(code, mCompositeDisposable, new RemaxBaseDisposableObserver<WechatLoginAccessTokenResult>() {
            @Override
            public void onNext(WechatLoginAccessTokenResult result) {
                SPDao.getInstance().setOpenID(result.getOpenid());
                SPDao.getInstance().setAccessToken(result.getRefresh_token());
                otherLoginGetKeyAndUserInfo(1);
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
    public void getUserInfo(final int loginType) {
        mModel.getUserInfo(loginType, mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {

            @Override
            public void onNext(UserInfoResult result) {
                UteLog.e("获取个人信息- = " + result.toString());
                if (result.getFlag() == 1) {
                    SPDao.getInstance().setLoginStatus(loginType);
                    saveUserInfo(result, loginType);
                    mView.dismissLoadingRemax();
                    mView.loginSuccess();
                } else {
                    onError(new ApiException(result.getFlag(), NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
                // This runs after both branches; uploadPhoneDeviceInfo does its own isLogin check
                // and dedupe.
                uploadPhoneDeviceInfo();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Stature and age are parsed with Integer.parseInt, so a non-integer string such as "170.5"
     * throws NumberFormatException; empty values are skipped and keep the earlier stored number.
     */
    private void saveUserInfo(UserInfoResult result, int loginType) {
        if (result != null && result.getRet() != null) {
            UserInfoResult.RetBean retBean = result.getRet();
            if (!TextUtils.isEmpty(retBean.getStature())) {
                SPDao.getInstance().setPersonageHeight(Integer.parseInt(retBean.getStature()));
            }
            // Gender is true only for exactly "1"; "0", null or any other value stores false.
            SPDao.getInstance().setPersonageGender("1".equals(retBean.getSex()));
            SPDao.getInstance().setPersonageWeight(retBean.getWeight());
            if (!TextUtils.isEmpty(retBean.getAge())) {
                SPDao.getInstance().setPersonageAge(Integer.parseInt(retBean.getAge()));
            }
            // For login type 5 the locally stored nickname is kept instead of the server's.
            if (loginType != 5) {
                SPDao.getInstance().setPersonageNicks(retBean.getNick());
            }
            String url = retBean.getHeadurl();
            if (!TextUtils.isEmpty(retBean.getHeadurl()) && !retBean.getHeadurl().startsWith("https") && retBean.getHeadurl().startsWith("http")) {
                url = "https" + retBean.getHeadurl().substring(4);
            }

            // Types 5 and 7 keep an existing stored portrait and fall back to the server URL only
            // when none is saved; every other type overwrites it with the server URL, which may be
            // empty.
            if (loginType == 5) {
                String str = SPDao.getInstance().getPersonageHeadPortrait();
                str = TextUtils.isEmpty(str) ? url : str;
                SPDao.getInstance().setPersonageHeadPortrait(str);
            } else if (loginType == 7) {
                String str = SPDao.getInstance().getPersonageHeadPortrait();
                str = TextUtils.isEmpty(str) ? url : str;
                SPDao.getInstance().setPersonageHeadPortrait(str);
            } else if (loginType == 0) {
                SPDao.getInstance().setPersonageHeadPortrait(url);
            } else if (loginType == 1) {
                SPDao.getInstance().setPersonageHeadPortrait(url);
            } else {
                SPDao.getInstance().setPersonageHeadPortrait(url);
            }
        }
    }

    /**
     * appId depends on the login type, while openId and accessToken come from SPDao. On flag 1 the
     * decrypted user key and id are stored and getUserInfo(loginType) finishes the login.
     */
    public void otherLoginGetKeyAndUserInfo(final int loginType) {

        final String appId = RemaxLoginUtil.getAppID(loginType);
        final String openId = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoadingRemax();
        mModel.getUserKey(appId, openId, accessToken, mCompositeDisposable, new RemaxBaseDisposableObserver<GetUserKeyResult>() {

            @Override
            public void onNext(GetUserKeyResult result) {
                if (result.getFlag() == 1) {
                    if (!TextUtils.isEmpty(result.getRet())) {
                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(result.getRet());
                        try {
                            GetUserKeyRetResult retBean = new Gson().fromJson(retRSA, GetUserKeyRetResult.class);
                            SPDao.getInstance().setUserkey(retBean.getUserkey());
                            SPDao.getInstance().setUserId(retBean.getId());
                        } catch (Exception e) {
                            UteLog.e("获取key-返回数据异常 retRSA = " + retRSA);
                            onError(e);
                            return;
                        }
                    } else {
                        // An empty ret is logged but not treated as an error, so getUserInfo still
                        // runs.
                        UteLog.e("获取key-返回数据异常 ");
                    }
                    getUserInfo(loginType);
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

    public void saveUserAccount(String userAccount) {
        SPDao.getInstance().setUserAccount(userAccount);
    }

    /**
     * 上传手机信息
     */
    public void uploadPhoneDeviceInfo() {
        if (!SPDao.getInstance().isLogin()) {
            UteLog.e("未登录，不上传 deviceInfo");
            return;
        }
        final PhoneDeviceParentInfo request = RemaxSystemUtils.getPhoneDeviceParentInfo();
        if (request.toString().equals(SPDao.getInstance().getPhoneDeviceParentInfo())) {
            UteLog.e("已上传过 deviceInfo，不上传");
            return;
        }

        UteLog.e("上传 deviceInfo");
        mModel.uploadPhoneDeviceInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.getFlag() == 1) {
                    SPDao.getInstance().setPhoneDeviceParentInfo(request.toString());
                }
            }
        });
    }
}
