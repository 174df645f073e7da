/*
 * Edits the logged-in user's profile on the server: the head image, nickname, sex, age, height and
 * weight. It also reads the profile and its head-image URL. Each edit builds an
 * UpdateUserInfoRequest holding only the field being changed and hands it to the model together
 * with the shared mCompositeDisposable. The observer's onNext checks for flag 1 before telling
 * PersonageView. Edits return at once when SPDao reports no login. Reading the head URL stores the
 * adjusted link in SPDao before notifying the view, and a successful head upload triggers
 * clearImageDiskCache.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxPersonageModel;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.PersonageView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import java.io.File;

/**
 * 个人信息
 */
public class RemaxPersonagePresenter extends RemaxBasePresenter<RemaxPersonageModel, PersonageView> {
    private final String TAG = "PersonagePresenter";

    public RemaxPersonagePresenter(RemaxPersonageModel model, PersonageView view) {
        super(model, view);
    }

    /**
     * 更换头像 - 上传图片
     */
    public void updateHead(String filePath) {
        // When the user is not logged in, each edit returns silently, with no view callback to
        // signal it.
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        // A path whose file does not exist ends the call after logging the login state and the
        // existence result, so no request is made.
        File fileAbs = new File(filePath);
        if (!SPDao.getInstance().isLogin() || !fileAbs.exists()) {
            UteLog.e(TAG, " SPDao.getInstance().isLogin()  = " + SPDao.getInstance().isLogin() + " fileAbs.exists()  = " + fileAbs.exists());
            return;
        }
        UteLog.e(TAG, "文件路径 = " + fileAbs.getPath());
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // The request carries no profile fields. The image goes to the model as a separate
        // argument, through the file-taking overload of setUserInfo.
        mModel.setUserInfo(request, fileAbs, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                UteLog.i(TAG, "更新头像返回数据 = " + value.toString());
                // Only flag 1 clears the image disk cache. Any other flag is just logged above.
                if (value.getFlag() == 1) {
                    clearImageDiskCache();
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    public void updateNickname(String nickname) {
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setNick(nickname);
        mModel.setUserInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                if (value.getFlag() == 1) {
                    // The same request object that was sent is passed to the view, so the view
                    // gets the submitted value rather than one echoed by the server. A flag other
                    // than 1 produces no view call at all.
                    mView.updateNicknameSuccess(request);
                }
            }
        });
    }

    /**
     * 修改性别
     */
    public void updateSex(String againSex) {
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setSex(againSex);
        mModel.setUserInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                if (value.getFlag() == 1) {
                    mView.updateSexSuccess(request);
                }
            }
        });
    }

    /**
     * 修改年龄
     */
    public void updateAge(int age) {
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // Numbers are sent as strings, so an age of 25 becomes "25".
        request.setAge(String.valueOf(age));
        mModel.setUserInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                if (value.getFlag() == 1) {
                    mView.updateAgeSuccess(request);
                }
            }
        });
    }

    /**
     * 修改身高
     */
    public void updateHeight(int height) {
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setStature(String.valueOf(height));
        mModel.setUserInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                if (value.getFlag() == 1) {
                    mView.updateHeightSuccess(request);
                }
            }
        });
    }

    /**
     * 修改体重
     */
    public void updateWeight(float weight) {
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // String.valueOf on a float always keeps a decimal part: 70f is sent as "70.0" and 70.5f
        // as "70.5".
        request.setWeight(String.valueOf(weight));
        mModel.setUserInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
                if (value.getFlag() == 1) {
                    mView.updateWeightSuccess(request);
                }
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    public void getUserInfo() {
        // The stored login status is passed straight to the model, and the response is only logged
        // here.
        final int loginStatus = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult value) {
                UteLog.i(TAG, "获取用户信息 = " + value.toString());
                if (value.getFlag() == 1) {

                }
            }
        });
    }

    /**
     * 获取用户个人信息 - 头像链接
     */
    public void getUserInfoHeadUrl() {
        final int loginStatus = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginStatus, mCompositeDisposable, new RemaxBaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult value) {
                UteLog.i(TAG, "获取用户信息 = " + value.toString());
                if (value.getFlag() == 1) {
                    if (value.getRet() != null) {
                        UteLog.i(TAG, "获取用户信息 = 头像链接 " + value.getRet().getHeadurl());
                        String headUrl = value.getRet().getHeadurl();
                        // 链接不是 https 开头时，把 http 替换为 https
                        if (!TextUtils.isEmpty(headUrl)) {
                            if (!headUrl.startsWith("https") && headUrl.startsWith("http")) {
                                headUrl = "https" + headUrl.substring(4);
                            }
                        }
                        UteLog.i(TAG, "获取用户信息  头像链接2 =  " + headUrl);
                        // An empty or null link skips the rewrite but is still stored and reported
                        // to the view. Nothing is stored when ret is null or the flag is not 1.
                        SPDao.getInstance().setPersonageHeadPortrait(headUrl);
                        mView.updateHeadSculptureSuccess();
                    }
                }
            }
        });
    }

    /**
     * 清除图片缓存
     */
    private void clearImageDiskCache() {
        Context context = MyApplication.getContext();
        // The emitted Integer is ignored; the call is made only for its effect in the model.
        mModel.clearImageDiskCache(context, mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {

            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears the composite that every request in this class was registered with, which drops
        // subscriptions still pending.
        mCompositeDisposable.clear();
    }
}
