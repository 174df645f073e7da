/*
 * Sends the profile entered in the user guide to the server. updateUserInfo reads gender, age,
 * height, weight and the daily step target from SPDao, turns each into a string in an
 * UpdateUserInfoRequest and passes it to UserGuideModel. The result is only logged.
 */
package com.yc.gloryfitpro.presenter.login;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.login.UserGuideModel;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.login.RemaxUserGuideView;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

public class RemaxUserGuidePresenter extends RemaxBasePresenter<UserGuideModel, RemaxUserGuideView> {

    public RemaxUserGuidePresenter(UserGuideModel model, RemaxUserGuideView view) {
        super(model, view);
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }

    //引导页面更新用户信息
    public void updateUserInfo() {
        // Gender is encoded as "1" or "0", the same form RemaxLoginPresenter.saveUserInfo reads
        // back when it stores true only for "1".
        String sex = SPDao.getInstance().getPersonageGender() ? "1" : "0";
        int age = SPDao.getInstance().getPersonageAge();
        int stature = SPDao.getInstance().getPersonageHeight();
        float weight = SPDao.getInstance().getPersonageWeight();
        int target = SPDao.getInstance().getTodayStepsTarget();
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setSex(sex);
        request.setAge(String.valueOf(age));
        request.setStature(String.valueOf(stature));
        // Float formatting keeps a decimal part, e.g. 65f is sent as "65.0".
        request.setWeight(String.valueOf(weight));
        request.setTarget_steps(String.valueOf(target));
        // This request goes into its own new CompositeDisposable rather than mCompositeDisposable,
        // so the clear in unSubscribe does not reach it.
        mModel.setUserInfo(request, new CompositeDisposable(), new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                UteLog.e("UserGuidePresenter", "引导页面更新用户信息完成");
            }
        });
    }
}
