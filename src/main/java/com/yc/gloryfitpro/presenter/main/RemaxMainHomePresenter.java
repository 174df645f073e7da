/*
 * Drives the home screen: today's step, calorie and distance totals go from the model to
 * MainHomeView, device syncs report progress through a SingleSourceLiveData of integers, and
 * location and weather requests are started. The three sync entry points share the isSync flag, so
 * only one sync runs at a time. A completed sync starts the sport data upload. The uploads of
 * activation and phone device info are skipped when their payload matches the one saved in SPDao.
 * The sync calls pass no disposable, while the other network calls register with
 * mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main;

import com.google.gson.Gson;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.common.livedata.SingleSourceLiveData;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.listener.RequestLocationMapListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainHomeModel;
import com.yc.gloryfitpro.model.main.mime.RemaxHealthConnectUtils;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.presenter.main.home.RemaxRequestLocationMap;
import com.yc.gloryfitpro.presenter.upload.RemaxUploadSportDataPresenter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxSystemUtils;
import com.yc.gloryfitpro.utils.RemaxWeatherUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

import java.util.List;

public class RemaxMainHomePresenter extends RemaxBasePresenter<RemaxMainHomeModel, MainHomeView> {
    private final String TAG = "MainHomePresenter";
    /**
     * Each sync method returns at once while this is set, sets it before calling the model, and
     * clears it in both onError and onComplete. volatile makes a write from an observer callback
     * visible to the next caller.
     */
    private volatile boolean isSync = false;

    public RemaxMainHomePresenter(RemaxMainHomeModel model, MainHomeView view) {
        super(model, view);
        // Runs after the field initializer of openCalendar, so the "" value is replaced, and the
        // first onResume sees no change and does not refresh.
        openCalendar = RemaxCalendarUtil.getCalendar(0);
    }

    /**
     * When getCalendar(0) returns a different string from the stored one, the stored value is
     * updated first and a refresh sync starts; an equal value does nothing. If a sync is already
     * running, doRefreshAsyncTask returns early, but openCalendar is already updated, so a later
     * resume does not retry.
     */
    public void onResume(SingleSourceLiveData<Integer> syncDataState) {
        String newOpen = RemaxCalendarUtil.getCalendar(0);
        UteLog.d("onResume openCalendar = " + openCalendar);
        UteLog.d("onResume newOpen = " + newOpen);
        if (!newOpen.equals(openCalendar)) {
            openCalendar = newOpen;
            doRefreshAsyncTask(syncDataState);
        }
    }

    /**
     * Java runs this initializer before the constructor body, whatever its position in the class.
     */
    private String openCalendar = "";

    /**
     * Sums today's normal-day step records, e.g. 1000 and 2500 steps give 3500. When
     * isSupStepCount() is true, the totals go to getTodaySportStepRk to be added to; otherwise the
     * view gets them directly. A null response or data list leaves the view unchanged.
     */
    public void getTodayStep() {
        mModel.getTodayStepRk(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<List<StepNormalDayDao>>>() {
            @Override
            public void onNext(Response<List<StepNormalDayDao>> response) {
                if (response != null && response.getData() != null) {
                    int step = 0;
                    float calorie = 0f;
                    float distance = 0f;
                    for (StepNormalDayDao info : response.getData()) {
                        step += info.getStep();
                        calorie += info.getCalories();
                        distance += info.getDistance();
                    }
                    if (RkSupportUtils.isSupStepCount()) {
                        getTodaySportStepRk(step, calorie, distance);
                    } else {
                        mView.todayStepsCalorieDistance(step, calorie, distance);
                    }
                }
            }
        });
    }

    /**
     * Adds today's sport-session values to the totals from getTodayStep, e.g. 3500 steps plus a
     * session of 800 gives 4300. A null response still updates the view with the passed-in totals.
     */
    private void getTodaySportStepRk(final int step, final float calorie, final float distance) {
        mModel.getTodaySportStepRk(mCompositeDisposable, new RemaxBaseDisposableObserver<Response<List<SportDataDao>>>() {
            @Override
            public void onNext(Response<List<SportDataDao>> response) {
                int sumStep = step;
                float sumCalorie = calorie;
                float sumDistance = distance;

                if (response != null && response.getData() != null) {
                    for (SportDataDao sportDataDao : response.getData()) {
                        sumStep += sportDataDao.getStep();
                        sumCalorie += sportDataDao.getCalories();
                        sumDistance += sportDataDao.getDistance();
                    }
                }

                mView.todayStepsCalorieDistance(sumStep, sumCalorie, sumDistance);
            }
        });
    }

    /**
     * 连接上设备同步数据
     *
     * @param syncDataState
     */
    public void doAsyncTask(SingleSourceLiveData<Integer> syncDataState) {
        UteLog.e("连接上设备同步数据----------进入");
        if (isSync)
            return;
        else
            isSync = true;

        UteLog.e("连接上设备同步数据----------开始");
        // Posts 1 before the model starts, then each value the model emits. Both error and
        // completion post 1000, so observers get the same final value whether or not the sync
        // succeeded.
        syncDataState.postValue(1);
        mModel.doAsyncTask(new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {
                syncDataState.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                isSync = false;
                syncDataState.postValue(1000);
                UteLog.e(TAG, "连接上设备同步数据 ---------- 出现异常 = e " + e);
            }

            @Override
            public void onComplete() {
                // Only completion continues with the sport upload, the Health Connect write and
                // the two info uploads.
                isSync = false;
                syncDataState.postValue(1000);
                UteLog.e("连接上设备同步数据----------完成");
                RemaxUploadSportDataPresenter.getInstance().startUploadData();
                /***
                 * 写入到Health Connect
                 */
                RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
                uploadAddActivation();
                uploadPhoneDeviceInfo();
            }
        });
    }

    /**
     * 下拉刷新同步数据
     *
     * @param syncDataState
     */
    public void doRefreshAsyncTask(SingleSourceLiveData<Integer> syncDataState) {
        UteLog.e("下拉刷新同步数据----------进入");
        if (isSync)
            return;
        else
            isSync = true;

        UteLog.e("下拉刷新同步数据----------开始");
        // Same flow as doAsyncTask, but the final value is 1001, and completion does not upload
        // activation or device info.
        syncDataState.postValue(1);
        mModel.doRefreshAsyncTask(new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {
                syncDataState.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                isSync = false;
                syncDataState.postValue(1001);
                UteLog.e(TAG, "下拉刷新同步数据 ---------- 出现异常 = e " + e);
            }

            @Override
            public void onComplete() {
                isSync = false;
                syncDataState.postValue(1001);
                UteLog.e("下拉刷新同步数据----------完成");
                RemaxUploadSportDataPresenter.getInstance().startUploadData();

                /***
                 * 写入到Health Connect
                 */
                RemaxHealthConnectUtils.getInstance().uploadAllRecordToHealthConnect();
            }
        });
    }

    /**
     * 获取运动数据通知主动上报
     *
     * @param syncDataState
     * @param notify
     */
    public void doFitnessUpdateNotifyAsyncTask(SingleSourceLiveData<Integer> syncDataState, int notify) {
        UteLog.e("获取运动数据通知主动上报----------进入");
        if (isSync)
            return;
        else
            isSync = true;

        UteLog.e("获取运动数据通知主动上报----------开始");
        // Nothing is posted before the model starts, and notify is passed to the model. Both end
        // paths post 1001, and completion only starts the sport data upload.
        mModel.doFitnessUpdateNotifyAsyncTask(new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {
                syncDataState.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                isSync = false;
                syncDataState.postValue(1001);
                UteLog.e(TAG, "获取运动数据通知主动上报 ---------- 出现异常 = e " + e);
            }

            @Override
            public void onComplete() {
                isSync = false;
                syncDataState.postValue(1001);
                UteLog.e("获取运动数据通知主动上报----------完成");
                RemaxUploadSportDataPresenter.getInstance().startUploadData();
            }
        }, notify);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // CompositeDisposable.clear disposes every added observer and leaves the container
        // reusable.
        mCompositeDisposable.clear();
    }

    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo) {
        mModel.setFutureWeathertoBle(futureWeatherInfo, mCompositeDisposable,new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean uploadToBle) {
            }
        });
    }

    // 启动定位
    public void startLocation() {
        UteLog.i("HomeFragment 启动定位 ");
        RemaxRequestLocationMap instance = RemaxRequestLocationMap.getInstance();
        // The listener is set before either start call, so its results are forwarded unchanged to
        // the view. getUserInChina picks startLocationAMap or startLocationGoogle.
        instance.setRequestLocationMapListener(mRequestLocationMapListener);
        if (SPDao.getInstance().getUserInChina()) {
            instance.startLocationAMap();
        } else {
            instance.startLocationGoogle();
        }
    }

    // 定位回调
    private final RequestLocationMapListener mRequestLocationMapListener = new RequestLocationMapListener() {
        @Override
        public void onLocationSuccess(CityInfo cityInfo) {
            mView.onLocationSuccess(cityInfo);
        }

        @Override
        public void onLocationFail(int notUpdate) {
            mView.onLocationFail(notUpdate);
        }
    };

    //从服务器获取天气数据
    public void requestWeatherFromServer(final CityInfo cityInfo) {
        mView.showLoadingRemax();
        mModel.requestWeatherFromServer(cityInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<WeatherResultInfo>() {
            @Override
            public void onNext(WeatherResultInfo resultInfo) {
                UteLog.i("onNext WeartherResultInfo =" + new Gson().toJson(resultInfo));
                // Flag 0 is the only success path: the update time and the requested city are
                // saved before the result is converted for the view. Any other flag becomes an
                // ApiException handed to this observer's own onError, so server-side failures and
                // transport errors both end in requestWeatherFail(3, e).
                if (resultInfo.getFlag() == 0) {
                    SPDao.getInstance().setWeatherUpdateTime(System.currentTimeMillis());
                    SPDao.getInstance().setLastCityInfo(cityInfo);
                    FutureWeatherInfo futureWeatherInfo = RemaxWeatherUtil.getInstance().resultToFutureWeatherInfo(resultInfo);
                    mView.requestWeatherSuccess(futureWeatherInfo);
                } else {
                    onError(new ApiException(resultInfo.getFlag(),resultInfo.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.requestWeatherFail(3, e);
            }
        });
    }

    public void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo) {
        // The deletion happens before the null check, so passing null clears the stored rows and
        // writes nothing.
        GreenDaoHelper.getInstance().deleteNormalDayStepInfo(RemaxCalendarUtil.getCalendar());
        if (stepOneDayAllInfo != null) {
            mModel.updateStepOneDayAllInfo(stepOneDayAllInfo);
        }
    }

    public void checkCameraPermission(boolean b) {
        boolean cameraPermissionStatus = SPDao.getInstance().getCameraPermissionStatus();
        UteLog.i("CameraPermission =" + b + "," + cameraPermissionStatus);
        // When b differs from the stored status, !cameraPermissionStatus equals b; e.g. stored
        // false and b true stores true and then sends it. The status is saved whatever the send's
        // result.
        if (b != cameraPermissionStatus) {
            UteLog.i("CameraPermission  重新存值 =" + !cameraPermissionStatus);
            SPDao.getInstance().setCameraPermissionStatus(!cameraPermissionStatus);
            mModel.sendCameraPermission(mCompositeDisposable, new RemaxBaseDisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    UteLog.i("CameraPermission 返回值 =" + aBoolean);
                }
            });
        }

    }

    public void saveTestData(BloodPressureInfo info) {
        mModel.saveTestData(info);
    }

    public void saveTestData(MoodPressureFatigueInfo info) {
        mModel.saveTestData(info);
    }

    public void saveTestData(OxygenInfo info) {
        mModel.saveTestData(info);
    }

    public void uploadPhoneDeviceInfo() {
        // Skips the upload when not logged in or when the payload's toString equals the string
        // saved after the last accepted upload.
        if (!SPDao.getInstance().isLogin()) {
            UteLog.e(TAG, "未登录，不上传 deviceInfo");
            return;
        }
        PhoneDeviceParentInfo request = RemaxSystemUtils.getPhoneDeviceParentInfo();
        if (request.toString().equals(SPDao.getInstance().getPhoneDeviceParentInfo())) {
            UteLog.e(TAG, "已上传过 deviceInfo，不上传");
            return;
        }
        UteLog.e("上传 deviceInfo");
        mModel.uploadPhoneDeviceInfo(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                // The payload is saved only on flag 1, so any other answer or an error leads to a
                // retry on the next call.
                if (baseResultBean.getFlag() == 1) {
                    SPDao.getInstance().setPhoneDeviceParentInfo(request.toString());
                }
            }
        });
    }

    public void uploadAddActivation() {
        // Same once-per-payload rule as uploadPhoneDeviceInfo, but without a login check.
        AddActivationInfo request = RemaxSystemUtils.getAddActivationInfo();
        if (request.toString().equals(SPDao.getInstance().getAddActivationInfo())) {
            UteLog.e(TAG, "已上传过 AddActivationInfo，不上传");
            return;
        }
        UteLog.e("上传 AddActivationInfo request = " + request.toString());
        mModel.uploadAddActivation(request, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseResultBean>() {

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.getFlag() == 1) {
                    SPDao.getInstance().setAddActivationInfo(request.toString());
                }
            }
        });
    }
}
