/*
 * Signs a user in with account and password, then loads and stores their profile. getUserkey calls
 * the model, decrypts the returned payload with RemaxRSAUtils, parses it as JSON and saves the
 * user key and id in SPDao. It then calls getUserInfo, which saves height, gender, weight, age and
 * nickname to SPDao and tells TmallGenieView the login succeeded. The loading indicator shown at
 * the start stays up across both requests and is dismissed only when getUserInfo finishes or
 * either request fails.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxTmallGenieModel;
import com.yc.gloryfitpro.net.entity.result.login.GetUserKeyRetResult;
import com.yc.gloryfitpro.net.entity.result.login.LoginPswResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.TmallGenieView;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

public class RemaxTmallGeniePresenter extends RemaxBasePresenter<RemaxTmallGenieModel, TmallGenieView> {
    public RemaxTmallGeniePresenter(RemaxTmallGenieModel model, TmallGenieView view) {
        super(model,view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 登录
     * @param account   登录账号
     * @param password  登录密码
     */
    public void getUserkey(final String account, final String password) {
        mView.showLoadingRemax();
        mModel.getUserkey(account, password, mCompositeDisposable, new RemaxBaseDisposableObserver<LoginPswResult>() {
            @Override
            public void onNext(LoginPswResult value) {
                // A flag other than 1 is routed into onError with the server's message, sharing
                // the dismiss-and-show-error path.
                if (value.getFlag() == 1) {
                    if (!TextUtils.isEmpty(value.getRet())){
                        String retRSA = RemaxRSAUtils.decryptByPublicKeyForSplit(value.getRet());
                        try {
                            // A parse failure is only logged, leaving the user key and id in SPDao
                            // as they were.
                            GetUserKeyRetResult getUserKeyRetResult = new Gson().fromJson(retRSA, GetUserKeyRetResult.class);
                            SPDao.getInstance().setUserkey(getUserKeyRetResult.getUserkey());
                            SPDao.getInstance().setUserId(getUserKeyRetResult.getId());
                            UteLog.e("getUserkey - 成功");
                        }catch (Exception e){
                            UteLog.e("getUserkey-返回数据异常");
                        }
                    }else {
                        UteLog.e("getUserkey-返回数据异常");
                    }
                    //getUserInfo
                    getUserInfo();
                } else {
                    onError(new ApiException(value.getFlag(), value.getMsg()));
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
     * 获取个人信息
     */
    public void getUserInfo() {
        mModel.getUserInfo(mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult value) {
                UteLog.e("获取个人信息- = " + value.toString());
                if (value.getFlag() == 1) {
                    //处理信息
                    saveUserInfo(value);
                    // The profile is saved before the loading indicator closes and loginSuccess
                    // fires.
                    mView.dismissLoadingRemax();
                    mView.loginSuccess();
                } else {
                    onError(new ApiException(value.getFlag(), value.getMsg()));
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
     * 保存从网络请求回来的个人信息
     */
    private void saveUserInfo(UserInfoResult userInfoResult) {
        // A null result or a null ret leaves every stored profile value untouched.
        if (userInfoResult != null && userInfoResult.getRet() != null) {
            UserInfoResult.RetBean ret = userInfoResult.getRet();
            // Stature and age must be integer strings when set; empty ones keep the stored values.
            if (!TextUtils.isEmpty(ret.getStature())) {
                SPDao.getInstance().setPersonageHeight(Integer.parseInt(ret.getStature()));   // 身高
            }
            // Gender is true only for the exact string "1"; null or any other value stores false.
            SPDao.getInstance().setPersonageGender("1".equals(ret.getSex()));             // 性别
            // Weight and nickname are written unconditionally, unlike stature and age, so an empty
            // server value replaces the stored one.
            SPDao.getInstance().setPersonageWeight(ret.getWeight());                      // 体重
            if (!TextUtils.isEmpty(ret.getAge())) {
                SPDao.getInstance().setPersonageAge(Integer.parseInt(ret.getAge()));          // 年龄
            }
            SPDao.getInstance().setPersonageNicks(ret.getNick());                         // 昵称
        }
    }

}
