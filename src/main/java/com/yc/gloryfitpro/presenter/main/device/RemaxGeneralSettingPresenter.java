/*
 * Backs the general settings screen, pairing each device query or command in
 * RemaxGeneralSettingModel with a result callback on RemaxGeneralSettingView. The queries show a
 * loading dialog and close it in onNext, while setFindWearCmd runs without one. Do-not-disturb
 * settings read from the device are also stored locally, as in the do-not-disturb presenter, and
 * deleteAllTableName wipes the local tables. All reactive work shares mCompositeDisposable, which
 * unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxGeneralSettingModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxGeneralSettingView;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

public class RemaxGeneralSettingPresenter extends RemaxBasePresenter<RemaxGeneralSettingModel, RemaxGeneralSettingView> {


    public RemaxGeneralSettingPresenter(RemaxGeneralSettingModel mModel, RemaxGeneralSettingView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void setFindWearCmd(int type) {
        // No loading dialog is shown here; the command type is echoed with the result so the view
        // knows which action it answers.
        mModel.setFindWearCmd(type, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean isSuccess) {
                UteLog.d("1.70 app 控制设备震动或响铃 得到数据 为 = " + new Gson().toJson(isSuccess));
                mView.setFindWearCmdResult(isSuccess, type);
            }
        });
    }


    /**
     * 删除所有表
     */
    public void deleteAllTableName() {
        // Synchronous pass-through that clears the model's local storage, with no device call.
        mModel.deleteAllTableName();
    }

    /**
     * 查询设备信息
     */
    private DeviceInfoDao queryDeviceInfoDao() {
        return mModel.queryDeviceInfoDao();
    }


    /**
     * 查询勿扰模式
     */
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return mModel.queryDoNotDisturbInfoDao();
    }

    public void queryScreenOnDuration() {
        mView.showLoadingRemax();
        mModel.queryScreenOnDuration(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("1）查询设备当前的亮屏时长 得到数据 为 = " + new Gson().toJson(response));
                // The Response is handed over unparsed; decoding the duration is left to the view.
                mView.queryScreenOnDurationResult(response);
            }
        });
    }


    public void getScreenAutoLightState() {
        mView.showLoadingRemax();
        mModel.getScreenAutoLightState(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("1.67 抬腕亮屏开关状态 得到数据 为 = " + new Gson().toJson(response));
                // As above, the view receives the unparsed Response for the raise-to-wake state.
                mView.getScreenAutoLightStateResult(response);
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
                // An empty instance is the fallback, so a failed query still hands the view an
                // object.
                DoNotDisturbInfoDao doNotDisturbInfoDao = new DoNotDisturbInfoDao();
                if (response.isSuccess()) {
                    // On success the device JSON is parsed and saved locally before the view is
                    // told, so a later queryDoNotDisturbInfoDao returns it.
                    doNotDisturbInfoDao = RemaxGsonUtil.getInstance().fromJson(response.getData(), DoNotDisturbInfoDao.class);
                    saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
                }
                mView.queryDeviceDoNotDisturbResult(response.isSuccess(), doNotDisturbInfoDao);
            }
        });
    }

    /**
     * 保存勿扰模式
     */
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // Delegates the local write to the model; also called from queryDeviceDoNotDisturb after a
        // successful device query.
        mModel.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
    }


    /**
     * 查询设备当前语言
     */
    public void queryDeviceCurrentLanguage() {
        mView.showLoadingRemax();
        mModel.queryDeviceCurrentLanguage(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<?>>() {

            @Override
            public void onNext(Response<?> response) {
                mView.dismissLoadingRemax();
                UteLog.d("1）查询设备当前的语言 得到数据 为 = " + new Gson().toJson(response));
                // Passes the unparsed Response; reading the language value from it is left to the
                // view.
                mView.queryDeviceCurrentLanguageResult(response);
            }
        });
    }
}
