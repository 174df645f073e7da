/*
 * Presenter that sends unit and display settings to the device through the model and reports each
 * outcome to the view. Every setter follows the same sequence: it shows the loading indicator,
 * calls the model with the shared mCompositeDisposable and an observer, and then handles the
 * result in onNext. In onNext it hides the indicator, passes the result and the originally
 * requested value to the view, and shows a success or failure string through showError. Calling
 * unSubscribe clears the disposable, which drops any pending callbacks. A time format of 0 is
 * first resolved from the phone's own 12/24-hour setting before it is sent.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.provider.Settings;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxUnitSetModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.TimeDisplay;

public class RemaxUnitSetPresenter extends RemaxBasePresenter<RemaxUnitSetModel, UnitSetView> {
    public RemaxUnitSetPresenter(RemaxUnitSetModel unitSetModel, UnitSetView unitSetView) {
        super(unitSetModel, unitSetView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The boolean is mapped to 0 for metric and 1 otherwise before it goes to the model, but the
     * view gets back the original boolean, not the number.
     */
    public void setUnitDisplay(boolean isMetric) {
        mView.showLoadingRemax();
        mModel.setUnitDisplay(isMetric ? 0 : 1, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("12.1 设置手机当前语种信息(单位) 得到数据 为 = " + new Gson().toJson(result));
                mView.setUnitDisplayResult(result, isMetric);
                // showError is used for both outcomes; only the string resource changes with the
                // result.
                if(result){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else{
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }

            }
        });
    }

    /**
     * The temperature unit code is passed to the model and back to the view unchanged, so its
     * range is whatever the model and the view accept.
     */
    public void setTemperatureUnit(int temperatureUnitType) {
        mView.showLoadingRemax();
        mModel.setTemperatureUnit(temperatureUnitType, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("15.5 设置温度单位 得到数据 为 = " + new Gson().toJson(result));
                mView.setUnitTemperatureResult(result, temperatureUnitType);
                if(result){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else{
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }

            }
        });
    }

    /**
     * A value of 0 means "follow the phone", and any other value is sent as is. The view always
     * receives the requested value, not the resolved one. For example, a request of 0 on a phone
     * set to 24-hour sends 2 to the device, but setTimeFormatDisplayResult gets 0.
     */
    public void setTimeFormatDisplay(int timeFormatDisplay) {
        mView.showLoadingRemax();
        TimeDisplay timeDisplay = new TimeDisplay();
        if (timeFormatDisplay == 0) {
            timeDisplay.setTimeFormat(getSystemTimeHourFormat());
        } else {
            timeDisplay.setTimeFormat(timeFormatDisplay);
        }
        mModel.setTimeFormatDisplay(timeDisplay, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("1.4 设置设备日期时间显示格式 得到数据 为 = " + new Gson().toJson(result));
                mView.setTimeFormatDisplayResult(result, timeFormatDisplay);
                if(result){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else{
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }

    /**
     * Returns 1 for 12-hour and 2 for 24-hour. It reads the system TIME_12_24 setting first, and
     * only when that is null does it fall back to DateFormat.is24HourFormat. Any non-null value
     * other than "12" counts as 24-hour.
     */
    private int getSystemTimeHourFormat() {
        String timeFormat = Settings.System.getString(MyApplication.getMyApp().getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null) {
            if (DateFormat.is24HourFormat(MyApplication.getMyApp())) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if(timeFormat.equals("12")){
                return 1;
            }else{
                return 2;
            }
        }
    }

    /**
     * Follows the same loading, result and toast sequence as the other setters; the weight unit
     * code is not checked here.
     */
    public void setWeightUnit(int weightUnitType) {
        mView.showLoadingRemax();
        mModel.setWeightUnit(weightUnitType, mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mView.dismissLoadingRemax();
                UteLog.d("设置体重单位 得到数据 为 = " + new Gson().toJson(result));
                mView.setWeightUnitResult(result, weightUnitType);
                if(result){
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                }else{
                    mView.showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
                }
            }
        });
    }
}
