/*
 * Connects the sit reminder settings screen to its model. The locally stored SitReminderInfoDao is
 * read and saved synchronously. The current reminder is fetched from the device asynchronously,
 * converted from ActivityRemind to SitReminderInfoDao, and passed to the view. The request is
 * registered in mCompositeDisposable so that unSubscribe can drop it.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.model.main.device.RemaxHealthMonitorSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxHealthMonitorSettingView;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.Response;

public class RemaxHealthMonitorSettingPresenter extends RemaxBasePresenter<RemaxHealthMonitorSettingModel, RemaxHealthMonitorSettingView> {

    public RemaxHealthMonitorSettingPresenter(RemaxHealthMonitorSettingModel healthMonitorSettingModel, RemaxHealthMonitorSettingView healthMonitorSettingView) {
        super(healthMonitorSettingModel, healthMonitorSettingView);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing disposes every pending device request, so no callback reaches the view after
        // teardown. The container can still take new requests afterwards.
        mCompositeDisposable.clear();
    }

    public SitReminderInfoDao querySitReminderInfoDao() {
        return mModel.querySitReminderInfoDao();
    }

    public void saveSitReminderInfoDao(SitReminderInfoDao dao)   {
        mModel.saveSitReminderInfoDao(dao);
    }

    public void getSitReminder() {
        // This presenter never shows a loading indicator itself, but both outcomes dismiss one, so
        // the view is expected to show it before calling this.
        mModel.getSitReminder(mCompositeDisposable,new RemaxBaseDisposableObserver<Response<?>>(){

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                // The payload is cast straight to ActivityRemind, and RemaxGsonUtil then maps it
                // onto a new SitReminderInfoDao.
                ActivityRemind reminder = (ActivityRemind) response.getData();
                SitReminderInfoDao infoDao = RemaxGsonUtil.getInstance().fromJson(reminder,SitReminderInfoDao.class);
                // The converted dao is built and passed even when isSuccess is false, so the view
                // must check the flag before using it.
                mView.getSitReminderResult(response.isSuccess(),infoDao);
            }

            @Override
            public void onError(Throwable e) {

                mView.dismissLoadingRemax();
            }
        });
    }
}
