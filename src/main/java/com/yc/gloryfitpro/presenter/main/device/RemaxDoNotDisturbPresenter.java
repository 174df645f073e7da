/*
 * Drives the do-not-disturb screen. It sends settings to the device and queries them back through
 * DoNotDisturbModel, reporting to RemaxDoNotDisturbView. It also keeps a local copy of the
 * settings through the model's query and save methods. Async calls share mCompositeDisposable,
 * which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.DoNotDisturbModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxDoNotDisturbView;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

public class RemaxDoNotDisturbPresenter extends RemaxBasePresenter<DoNotDisturbModel, RemaxDoNotDisturbView> {


    public RemaxDoNotDisturbPresenter(DoNotDisturbModel mModel, RemaxDoNotDisturbView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    /**
     * 查询勿扰模式
     */
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        // Reads the locally stored copy synchronously, with no device round trip.
        return mModel.queryDoNotDisturbInfoDao();
    }


    /**
     * 保存勿扰模式
     */
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        mModel.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
    }


    /**
     * 设置勿扰模式
     */
    public void setDoNotDisturb(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        mView.showLoadingRemax();
        // The caller's object is handed back to the view with the result, whether or not the
        // device accepted it, and it is not saved locally here.
        mModel.setDoNotDisturb(doNotDisturbInfoDao, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean isSuccess) {
                mView.dismissLoadingRemax();
                UteLog.d("设置勿扰模式 得到数据 为 = " + new Gson().toJson(isSuccess));
                mView.setDoNotDisturbResult(isSuccess, doNotDisturbInfoDao);
            }
        });
    }


    /**
     * 查询设备设置的勿扰模式
     */
    public void queryDeviceDoNotDisturb() {
        mView.showLoadingRemax();
        mModel.queryDeviceDoNotDisturb(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("查询勿扰模式 得到数据 为 = " + new Gson().toJson(response));
                // Starts as an empty instance so the view still gets an object when the device
                // query fails.
                DoNotDisturbInfoDao doNotDisturbInfoDao = new DoNotDisturbInfoDao();
                if (response.isSuccess()) {
                    // Only a successful reply is parsed from JSON and saved, so the local copy is
                    // overwritten just with device data.
                    doNotDisturbInfoDao = RemaxGsonUtil.getInstance().fromJson(response.getData(), DoNotDisturbInfoDao.class);
                    saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
                }
                mView.queryDeviceDoNotDisturbResult(response.isSuccess(), doNotDisturbInfoDao);
            }
        });
    }

}
