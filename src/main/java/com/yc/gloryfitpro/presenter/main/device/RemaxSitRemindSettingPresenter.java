/*
 * Presenter for the sit reminder. It reads and saves the locally stored SitReminderInfoDao through
 * the model synchronously, and it sends reminder settings to the device or fetches them from it
 * asynchronously. Each write shows the view's loading indicator and returns the device's boolean
 * to the view together with the same dao that was sent. A fetch takes the ActivityRemind from the
 * response and converts it into a SitReminderInfoDao through RemaxGsonUtil before handing it to
 * the view.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxSitRemindSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.SitRemindSettingView;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Response;

public class RemaxSitRemindSettingPresenter extends RemaxBasePresenter<RemaxSitRemindSettingModel, SitRemindSettingView> {

    public RemaxSitRemindSettingPresenter(RemaxSitRemindSettingModel model, SitRemindSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 查询本地久坐提醒数据
     */
    public SitReminderInfoDao querySitReminderInfoDao() {
        // Returns directly from the model, and no device request is made.
        return mModel.querySitReminderInfoDao();
    }

    public void saveSitReminderInfoDao(SitReminderInfoDao dao){
        mModel.saveSitReminderInfoDao(dao);
    }

    /**
     * 设置久坐提醒
     */
    public void setSitReminder(SitReminderInfoDao dao){
        mView.showLoadingRemax();
        mModel.setSitReminder(dao,mCompositeDisposable,new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                mView.dismissLoadingRemax();
                UteLog.d("设置久坐提醒 得到数据 为 = "+new Gson().toJson(success));
                // The dao passed back is the object that was sent, not a copy read back from the
                // device.
                mView.setSitReminderResult(success , dao);
            }
        });
    }

    /**
     * 设置久坐提醒午休时间段和免打扰
     */
    public void setSitLunchNotDisturb(SitReminderInfoDao dao) {
        mView.showLoadingRemax();
        mModel.setSitLunchNotDisturb(dao,mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                mView.dismissLoadingRemax();
                mView.setSitLunchNotDisturbResult(aBoolean , dao);
            }

            @Override
            public void onError(Throwable e) {
                // On error the loading indicator is dismissed, but no result reaches the view.
                mView.dismissLoadingRemax();
            }
        });
    }

    /**
     * Reads the reminder settings from the device and converts them into the local dao type for
     * the view.
     */
    public void getSitReminder(){
        mModel.getSitReminder(mCompositeDisposable,new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                // The data is cast to ActivityRemind and converted before the success flag is
                // read, and the converted dao is passed along with that flag either way.
                ActivityRemind bean = (ActivityRemind) response.getData();
                SitReminderInfoDao dao = RemaxGsonUtil.getInstance().fromJson(bean ,SitReminderInfoDao.class);
                mView.getSitReminderResult(response.isSuccess() , dao);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingRemax();
            }
        });
    }
}
