/*
 * Runs a live GPS workout on a Google map. A bound location service records the track and reports
 * each fix back through onLocationChanged. A one-second Rx timer advances the duration, derives
 * pace and calories, refreshes the data tiles and goal bar, triggers voice announcements and
 * mirrors the numbers to a connected device through the presenter. Device reports arrive over
 * EventBus and go through mHandler to the same start, pause and finish methods the on-screen
 * buttons use. All of these paths write into the single exerciseData record, which saveTrackInfo
 * hands to the presenter along with the per-fix detail rows and the service's GPS list.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivitySportGoogleMapBinding;
import com.yc.gloryfitpro.entity.sport.ExerciseFinish;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportMapActivityPresenter;
import com.yc.gloryfitpro.services.sport.RemaxGoogleLocationService;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAndroid10AccessBackgroundDialog;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxLongPressToFinishButton;
import com.yc.gloryfitpro.ui.customview.sport.RemaxOpenGpsDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxPedometerUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsStatusListener;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsStatusProxy;
import com.yc.gloryfitpro.utils.sport.RemaxAudioManagerUtil;
import com.yc.gloryfitpro.utils.sport.RemaxRxCountDown;
import com.yc.gloryfitpro.utils.sport.RemaxSimpleExoPlayerListener;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.sport.RemaxVoiceUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 谷歌运动页面
 */
public class RemaxSportGoogleMapActivity extends RemaxBaseActivity<ActivitySportGoogleMapBinding, RemaxSportMapActivityPresenter>
        implements OnMapReadyCallback, RemaxGoogleLocationService.LocateUpdate, SportMapActivityView {

    private static final String TAG = "SportGoogleMapActivity--";

    /**
     * Seconds of active exercise. Only the timer raises it, and it skips ticks while workoutState
     * is 2 or 4. It is also the divisor for speed and per-fix calories in onLocationChanged.
     */
    private int duration;
    /**
     * Message codes for mHandler, one per case in handleMessage; HR_BROADCAST_MSG is posted by
     * doBroadcastHR.
     */
    private final int UPDATE_SPORT_SWITCH_STATUS_MSG = 0x03;
    private final int SHOW_LONGPRESS_TIP = 0x04;
    private final int SEND_FINISH_MSG = 0x05;
    private final int HR_BROADCAST_MSG = 0x06;

    /**
     * Holds the same values sent to the device as operator types: 1 at start, 2 on pause, 3 on
     * device-reported resume, 4 on finish. sportStart writes 1 back locally, and the timer counts
     * only when the value is neither 2 nor 4.
     */
    private int workoutState = 1;
    private int sportType;
    /**
     * Set once the countdown animation has been started, so repeated global-layout callbacks do
     * not start it again.
     */
    private boolean isLoadFinish;
    /**
     * While true, item taps are ignored and the operation bar is replaced by the unlock control
     * until the long-press unlock finishes.
     */
    private boolean isLockState;
    /**
     * Set by finishSportsVoice and never cleared. It blocks lock, item taps and sportStart during
     * the 500 ms before finish() runs.
     */
    private boolean isFinishState;
    /**
     * Holds the one-second workout timer; onDestroy clears it so no tick touches views after the
     * activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until onMapReady delivers the map, so each camera or polyline call checks it first.
     */
    private GoogleMap aMap;
    /**
     * Holds at most the last few track points; each call to addPolyline draws them as a new short
     * polyline. It is rebuilt empty on map ready and on every resume.
     */
    private PolylineOptions polylineOptions;
    /**
     * Set at the very end of onDestroy; the timer checks it so a tick that is already queued does
     * nothing.
     */
    private boolean isOnDestroy = false;

    /**
     * Created lazily by whichever voice method runs first and shared by all of them; each new
     * playlist replaces the previous one. Released in onDestroy.
     */
    private SimpleExoPlayer player;
    private RemaxVoiceUtil mVoiceUtil;
    /**
     * Whole kilometre count at the last distance-based announcement, compared against the current
     * count so each qualifying kilometre is spoken once.
     */
    private float lastVoiceDistanceValue = 0f;

    private boolean isfromTarget;
    private int targetType;
    private boolean isDataShowing = true;
    /**
     * The one workout record. The timer writes duration, pace and calories, the location callback
     * writes distance and speed, and device reports write steps, heart rate and heights.
     * saveTrackInfo saves it.
     */
    private SportDataDao exerciseData;
    /**
     * Per-fix detail rows appended in onLocationChanged; saveTrackInfo hands them to the presenter
     * and then starts a new list.
     */
    private List<RecordDetailDataDao> mRecordDetailDataList = new ArrayList<>();
    private int aerobicEffect;  //有氧训练效果
    private int anaerobicEffect;  //无氧训练效果
    private int fatPercent;  //脂肪含量
    private int fatCalorie; //脂肪热量
    private SPDao mSPUtil;
    /**
     * Lets the system location listener centre the camera on the first fix only.
     */
    private boolean isFristLocation = true;

    /**
     * Running suffix that keeps detail-row ids distinct within one workout; it goes up once per
     * stored row.
     */
    private int index;
    /**
     * Last point accepted for drawing. New fixes closer than 2 m to it are recorded but not drawn.
     */
    LatLng lastLan = null;
    /**
     * Highest GPS speed seen so far, copied into exerciseData on every non-zero-distance fix.
     */
    float maxSpeed = 0;

    private RemaxGpsStatusProxy gspProxy;
    private LocationManager locationManager;

    /**
     * System GPS listener registered in requestGpsLocation and removed in reMoveGps. It feeds the
     * satellite-status proxy and moves the camera once. It does not update distance; that comes
     * from the service callback.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            UteLog.d(TAG, "系统定位 onLocationChanged Longitude=" + location.getLongitude() + " lat: " + location.getLatitude());
            UteLog.d(TAG, "系统定位 aMap=" + aMap + " isFristLocation= " + isFristLocation);
            // Each raw fix is passed to the status proxy whether or not the map is ready.
            gspProxy.notifyLocation(location);
            // Only the first fix after creation animates to zoom 17 here. Later camera moves are
            // made by the service-driven onLocationChanged.
            if (aMap != null && isFristLocation) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17).build();
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.animateCamera(update);
                isFristLocation = false;
            }
        }
    };

    /**
     * Turns satellite status events into the signal icon. onStop and onUnFixed show zero bars, and
     * onSignalStrength passes its count straight to setSignalStrength.
     */
    private RemaxGpsStatusListener listener = new RemaxGpsStatusListener() {
        @Override
        public void onStop() {
            setSignalStrength(0);
            UteLog.i(TAG, "location onStop...");

        }

        @Override
        public void onFixed() {
            UteLog.i(TAG, "location onFixed...");

        }

        @Override
        public void onUnFixed() {
            UteLog.i(TAG, "location onUnFixed...");
            setSignalStrength(0);
        }

        @Override
        public void onSignalStrength(int count, int progress) {
            UteLog.i(TAG, "location onSignalStrength..." + count);
            setSignalStrength(count);
        }

        @Override
        public void onStart() {

        }
    };


    RemaxGoogleLocationService admapLocationService;
    private boolean isServiceBound = false;

    /**
     * Once bound, the activity registers itself as the service's LocateUpdate listener and tells
     * it to start recording. From then on the timer pushes start date, duration and distance into
     * the service every tick.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            UteLog.i(TAG, " onServiceConnected....");
            RemaxGoogleLocationService.LocaticeServiceBinder binder = (RemaxGoogleLocationService.LocaticeServiceBinder) iBinder;
            admapLocationService = binder.getService();
            admapLocationService.setLocateUpdateListen(RemaxSportGoogleMapActivity.this);
            // Recording starts as soon as the binding completes, whatever state the countdown or
            // workoutState is in.
            admapLocationService.startRecord();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After a disconnect, timer ticks and saveTrackInfo skip the service because they
            // check for null.
            admapLocationService = null;
            UteLog.i(TAG, " onServiceDisconnected....");
        }
    };

    @Override
    public RemaxSportMapActivityPresenter getPresenter() {
        RemaxSportMapActivityPresenter presenter = new RemaxSportMapActivityPresenter(new RemaxSportModelImpl(), this);
        return presenter;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        // Each listed id is routed to onClick below.
        addClickListener(new int[]{R.id.rlSetting, R.id.llLeft, R.id.llCenter, R.id.ivArrow,
                R.id.itemMainView, R.id.itemMainView2, R.id.itemOne, R.id.itemOne2, R.id.itemTwo, R.id.itemThr, R.id.itemFou, R.id.rlLock});
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then aMap stays null.
        mapFragment.getMapAsync(this);

        mSPUtil = SPDao.getInstance();
        mVoiceUtil = RemaxVoiceUtil.getInstance(mContext);
        // Sport type plus whether a goal was chosen and which one (0 distance, 1 duration, 2
        // calories, as the switches in setDeviceOperator and updateShowItem read them).
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        isfromTarget = getIntent().getBooleanExtra("key_sport_is_from_target", false);
        targetType = getIntent().getIntExtra("key_sport_target_type", 0);
        UteLog.i(TAG, "sportType=" + sportType + ",targetType=" + targetType);

        // The start date set here later serves as the parent id of every detail row and as the
        // base for the end date and GPS timestamps.
        exerciseData = new SportDataDao();
        exerciseData.setStartDate(RemaxCalendarUtil.getCalendarAndTime());
        exerciseData.setCalendar(RemaxCalendarUtil.getCalendar());
        exerciseData.setSportsType(sportType);

        requestPermissions();
        // Operator type 1 tells a connected device that the workout has started; with no
        // connection the call returns at once.
        setDeviceOperator(1);

        //连接并开启运动
        int delay = 3;
        if (isConnected() && DevicePlatform.getInstance().isJXPlatform()) {
            delay = 1;
        } else {
            binding.rlCount.setVisibility(View.VISIBLE);
            // The reveal animation needs the view's measured width and height, so it waits for
            // layout. Layout callbacks repeat, and isLoadFinish lets only the first one start it.
            binding.rlCount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (!isLoadFinish) {
                    animStartShow();
                    isLoadFinish = true;
                }
            });
        }

        initLongClickEvent();
        // GPS服务
        if (admapLocationService == null) {
            UteLog.i(TAG, " 服务为空 先绑定服务");
            mRecordDetailDataList = new ArrayList<>();
            Intent serviceintent = new Intent(this, RemaxGoogleLocationService.class);
            isServiceBound = bindService(serviceintent, mServiceConnection, BIND_AUTO_CREATE);
        }

        // 启动计时器
        compositeDisposable.add(Flowable.interval(delay, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    UteLog.i(" 运动界面计时器 workoutState=" + workoutState + ",isOnDestroy=" + isOnDestroy);
                    if (workoutState == 2 || workoutState == 4 || isOnDestroy) {
                        return;
                    }
                    duration = duration + 1;
                    exerciseData.setDuration(duration);

                    if (admapLocationService != null) {
                        admapLocationService.setExerciseInfo(exerciseData.getStartDate(), duration, exerciseData.getDistance());
                    }

                    // Without a device, calories come from a distance-based estimate; the distance
                    // in metres is truncated to an int first. With a device, calories come from
                    // onWorkoutRealTimeDataReport instead.
                    if (!isConnected()) {
                        if (exerciseData.getDistance() > 0) {
                            int movingTime = (int) exerciseData.getDistance();
                            float calculatCalories = RemaxPedometerUtils.getInstance().calculateCaloriesForMapDistance(movingTime, sportType);
                            exerciseData.setCalories(RemaxUtils.roundingToFloat(1, calculatCalories));
                        }
                    }
                    if (exerciseData.getDistance() > 0) {
                        // Pace is seconds per kilometre. For example, 600 s over 2000 m gives 600
                        // / 2 = 300 s/km. The distance > 0 guard avoids dividing by zero before
                        // the first fix.
                        float paceSsP = exerciseData.getDuration() / (exerciseData.getDistance() / 1000);
                        exerciseData.setPace(paceSsP);

                    }
                    // updateShowItem also runs the voice trigger check, so announcements fire on
                    // the same tick that advances the duration.
                    updateShowItem();

                    UteLog.i(" 锻炼信息：" + new Gson().toJson(exerciseData));
                    setWorkoutRealTimeData();
                }));
    }

    /**
     * Sends a start, pause, resume or finish command (types 1 to 4) to the device. It does nothing
     * when disconnected. The start time is the current epoch second, taken fresh on every call.
     */
    private void setDeviceOperator(int type) {
        if (!isConnected()) {
            return;
        }
        DeviceOperatorConfig build = new DeviceOperatorConfig();

        build.setOperatorType(type);
        build.setSportType(1);
        build.setWorkoutType(sportType);
        build.setStartTime((int) (System.currentTimeMillis() / 1000));
        if (isfromTarget) {
            UteLog.i(TAG, "目标 targetType=" + targetType + ",dis=" + mSPUtil.getDistanceTarget() + ",cal=" + mSPUtil.getCaloriesTarget() + ",dur=" + mSPUtil.getDurationTarget());

            // Distance goals go out in metres (target km × 1000, so 5 km becomes 5000). Calorie
            // goals are multiplied by 1000 and duration goals are sent as stored. Any other target
            // type adds no goal.
            switch (targetType) {
                case 0:
                    build.setDistance((int) (mSPUtil.getDistanceTarget() * 1000));
                    break;
                case 2:
                    build.setCalorie(mSPUtil.getCaloriesTarget() * 1000);
                    break;
                case 1:
                    build.setDuration(mSPUtil.getDurationTarget());
                    break;
            }
        }
        mPresenter.setDeviceOperator(build);
    }

    /**
     * Packs the current record into device units: distance × 10 (1234.5 m becomes 12345), calories
     * × 1000 (12.3 becomes 12300) and speed × 100. Average pace repeats the current pace. Rise and
     * descent go out as 0. The four training values echo the last device report.
     */
    private void setWorkoutRealTimeData() {
        if (!isConnected()) {
            return;
        }
        WorkoutRealTimeData workoutRealTimeData = new WorkoutRealTimeData();
        workoutRealTimeData.setWorkoutDuration(duration);
        workoutRealTimeData.setDistance((int) (exerciseData.getDistance() * 10));
        workoutRealTimeData.setPace((int) exerciseData.getPace());
        workoutRealTimeData.setAvgPace((int) exerciseData.getPace());
        workoutRealTimeData.setCalorie((int) (exerciseData.getCalories() * 1000));
        workoutRealTimeData.setSteps(exerciseData.getStep());
        workoutRealTimeData.setSpeedNew((int) (exerciseData.getVerSpeed() * 100));

        workoutRealTimeData.setTotalRise(0);
        workoutRealTimeData.setTotalDescend(0);
        workoutRealTimeData.setAerobicEffect(aerobicEffect);
        workoutRealTimeData.setAnaerobicEffect(anaerobicEffect);
        workoutRealTimeData.setFatPercent(fatPercent);
        workoutRealTimeData.setFatCalorie(fatCalorie);
        mPresenter.setWorkoutRealTimeData(workoutRealTimeData);
    }

    /**
     * 接收设备上传的实时数据
     */
    @Subscribe
    public void onWorkoutRealTimeDataReport(WorkoutRealTimeDataReport mWorkoutRealTimeDataReport) {
        UteLog.i(TAG, "运动界面接收到的实时数据 = " + new Gson().toJson(mWorkoutRealTimeDataReport));
        int step = mWorkoutRealTimeDataReport.getStep();
        int heartRate = mWorkoutRealTimeDataReport.getHeartRate();
        int stepFrequency = mWorkoutRealTimeDataReport.getCadence();
        // Device calories arrive scaled by 1000 and are reduced with integer division, so 12345
        // becomes 12.
        int cal = mWorkoutRealTimeDataReport.getCalorie() / 1000;

        aerobicEffect = mWorkoutRealTimeDataReport.getAerobicEffect();
        anaerobicEffect = mWorkoutRealTimeDataReport.getAnaerobicEffect();
        fatPercent = mWorkoutRealTimeDataReport.getFatPercent();
        fatCalorie = mWorkoutRealTimeDataReport.getFatCalorie();
        int height = mWorkoutRealTimeDataReport.getTotalRise();
        int fall = mWorkoutRealTimeDataReport.getTotalDescend();
        int stride = mWorkoutRealTimeDataReport.getStride();

        exerciseData.setStep(step);
        exerciseData.setHeart(heartRate);
        exerciseData.setTotalRiseHeight(height);
        exerciseData.setTotalDropHeight(fall);
        exerciseData.setFrequency(stepFrequency);
        // On device platform 2 the phone keeps its own calorie value instead of the device's.
        if (DevicePlatform.getInstance().getDevicePlatform() != 2) {
            exerciseData.setCalories(cal);
        }

        // A stride of 0 leaves the previous stride in place rather than clearing it.
        if (stride != 0) {
            exerciseData.setStride(stride);
        }
        // The presenter decides whether this heart rate needs a warning; if so it calls
        // doBroadcastHR.
        mPresenter.isBroadcastHr(heartRate);
    }

    /**
     * 设备手环运动状态上报
     */
    @Subscribe
    public void onDeviceOperatorReport(DeviceOperatorReport mDeviceOperatorReport) {
        UteLog.i(TAG, "设备主动上报执行状态 = " + new Gson().toJson(mDeviceOperatorReport));
        int operatorType = mDeviceOperatorReport.getOperatorType();
        if (operatorType != workoutState) {
            workoutState = operatorType;
            Message msg = new Message();
            msg.what = UPDATE_SPORT_SWITCH_STATUS_MSG;
            msg.arg1 = workoutState;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateShowItem();
        requestGpsLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        reMoveGps();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wires three controls. The unlock circle's long press restores the operation bar. The lock
     * icon hides it. The long-press finish button opens a dialog that either saves the workout
     * (type 2) or discards it as too short (type 1).
     */
    private void initLongClickEvent() {
        binding.include.customUnLock.setCircleColor(getResources().getColor(R.color.setting_bg_color), getResources().getColor(R.color.white));
        binding.include.customUnLock.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                binding.include.llOper.setVisibility(View.VISIBLE);
                binding.include.rlUnlock.setVisibility(View.GONE);
                isLockState = false;
            }

            @Override
            public void onLongPressTip(boolean isDown) {
                if (isDown) {
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });

        // Same steps as doLock; both refuse to lock once finishing has begun.
        binding.include.rlLock.setOnClickListener((v) -> {
            if (isFinishState) return;
            binding.include.llOper.setVisibility(View.GONE);
            binding.include.rlUnlock.setVisibility(View.VISIBLE);
            isLockState = true;
        });

        binding.include.longPress.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {

                // RemaxSportUtil.isSaveSportData decides whether the record is worth saving. The
                // dialog type passed on decides whether the positive button calls saveTrackInfo.
                if (RemaxSportUtil.isSaveSportData(exerciseData, 0)) {
                    showNormalDialogRemax(getString(R.string.complete_this_exercise), 2);
                } else {
                    showNormalDialogRemax(getString(R.string.running_distance_is_too_short), 1);
                }

            }

            @Override
            public void onLongPressTip(boolean isDown) {
                if (isDown) {
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.rlSetting:
                startActivity(new Intent(this, RemaxSportSettingActivity.class));
                break;
            case R.id.llCenter:
                UteLog.i("点击 暂停 isRunningState=" + workoutState);
                sportPause();
                setDeviceOperator(2);
                break;
            case R.id.llLeft:
                UteLog.i("点击 继续 isRunningState=" + workoutState);
                sportStart();
                setDeviceOperator(3);
                break;
            case R.id.ivArrow:
                hideOrShowData();
                break;
            case R.id.rlLock:
                doLock();
                break;
            case R.id.itemMainView:
                doClickItemDataMain(binding.itemMainView, "_0");
                break;
            case R.id.itemMainView2:
                doClickItemData(binding.itemMainView2, "_0");
                break;
            case R.id.itemOne:
                doClickItemData(binding.itemOne, "_1");
                break;
            case R.id.itemOne2:
                doClickItemData(binding.itemOne2, "_1");
                break;
            case R.id.itemTwo:
                doClickItemData(binding.itemTwo, "_2");
                break;
            case R.id.itemThr:
                doClickItemData(binding.itemThr, "_3");
                break;
            case R.id.itemFou:
                doClickItemData(binding.itemFou, "_4");
                break;
        }
    }

    /**
     * Toggles between the full data panel and the collapsed one, swapping the arrow icon to match.
     */
    private void hideOrShowData() {
        if (isDataShowing) {
            isDataShowing = false;
            binding.layoutHideContent.setVisibility(View.GONE);
            binding.layoutHideData.setVisibility(View.VISIBLE);
            binding.itemMainView.setVisibility(View.GONE);
            binding.ivArrow.setBackground(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_up));
        } else {
            isDataShowing = true;
            binding.layoutHideContent.setVisibility(View.VISIBLE);
            binding.layoutHideData.setVisibility(View.GONE);
            binding.itemMainView.setVisibility(View.VISIBLE);
            binding.ivArrow.setBackground(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_sport_arrow_down));
        }
    }


    /**
     * 点击跳转到大图显示
     */
    private void doClickItemDataMain(RemaxItemSelectorMainView remaxItemSelectorMainView, String type) {
        if (isLockState || isFinishState) {
            return;
        }
        if (RemaxSportUtil.isClickTooFast()) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), RemaxSportItemSelectActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", remaxItemSelectorMainView.getTxtValue().getText().toString());
        intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, remaxItemSelectorMainView.getTxtValue(), "share").toBundle());
    }


    /**
     * The suffix chooses which stored slot index prefixes the key. For example, "_3" with a third
     * item of 5 gives "5_3".
     */
    private void doClickItemData(RemaxItemSelectorView remaxItemSelectorView, String type) {
        if (isLockState || isFinishState) {
            return;
        }
        if (RemaxSportUtil.isClickTooFast()) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), RemaxSportItemSelectActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", remaxItemSelectorView.getTxtValue().getText().toString());
        if (type.contains("_0")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getMainItem(sportType) + type);
        } else if (type.contains("_1")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFirstShowItem(sportType) + type);
        } else if (type.contains("_2")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getSecondItem(sportType) + type);
        } else if (type.contains("_3")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getThirdItem(sportType) + type);
        } else if (type.contains("_4")) {
            intent.putExtra("key_sport_item_type", mSPUtil.getFourthItem(sportType) + type);
        }
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, remaxItemSelectorView.getTxtValue(), "share").toBundle());
    }

    /**
     * Hides the operation bar and shows the unlock control; a no-op once finishing has begun.
     */
    private void doLock() {
        if (isFinishState) {
            return;
        }
        binding.include.llOper.setVisibility(View.GONE);
        binding.include.rlUnlock.setVisibility(View.VISIBLE);
        isLockState = true;
    }

    /**
     * 提示弹窗
     */
    private void showNormalDialogRemax(String message, int from) {
        RemaxNoTitleDoubleDialog remaxNoTitleDoubleDialog = new RemaxNoTitleDoubleDialog(this);
        remaxNoTitleDoubleDialog.show();
        remaxNoTitleDoubleDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_hao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RemaxSportGoogleMapActivity.this.workoutState = 4;
                if (from == 2) {
                    saveTrackInfo();
                }
                if (isConnected()) {
                    setDeviceOperator(4);
                }
                dialog.dismiss();
                finishSportsVoice();
            }
        });
        remaxNoTitleDoubleDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        remaxNoTitleDoubleDialog.setComment1(message);
    }

    /**
     * Marks the screen as finishing and posts SEND_FINISH_MSG, so finish() runs 500 ms later on
     * the main looper.
     */
    private void finishSportsVoice() {
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            playSingleVoice(language.contains("zh") ? R.raw.sport_finish : R.raw.sport_finish_en);
        }
        isFinishState = true;
        mHandler.sendEmptyMessageDelayed(SEND_FINISH_MSG, 500);
    }

    /**
     * Shows the resume and end controls, sets state 2 so timer ticks stop counting, and pauses the
     * service's track recording.
     */
    private void sportPause() {
        binding.include.llCenter.setVisibility(View.GONE);
        binding.include.llLeft.setVisibility(View.VISIBLE);
        binding.include.llRight.setVisibility(View.VISIBLE);
        workoutState = 2;

        if (admapLocationService != null) {
            admapLocationService.pauseRecord();
        }
        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            playSingleVoice(language.contains("zh") ? R.raw.sport_pause : R.raw.sport_pause_en);
        }
    }

    /**
     * Does nothing once finishing has begun. The polyline options are rebuilt empty, so the first
     * point drawn after a resume is not joined to points from before the pause.
     */
    private void sportStart() {
        if (isFinishState) {
            return;
        }
        binding.include.llCenter.setVisibility(View.VISIBLE);
        binding.include.llLeft.setVisibility(View.GONE);
        binding.include.llRight.setVisibility(View.GONE);
        binding.include.rlLock.setVisibility(View.VISIBLE);
        binding.include.rlSetting.setVisibility(View.VISIBLE);
        workoutState = 1;
        polylineOptions = new PolylineOptions()
                .width(16f)
                .color(0xff0ed06d);
        if (admapLocationService != null) {
            admapLocationService.continueRecord();
        }

        if (mSPUtil.getSportVoicePlaySwitch()) {
            String language = getResources().getConfiguration().locale.getLanguage();
            playSingleVoice(language.contains("zh") ? R.raw.sport_continue : R.raw.sport_continue_en);
        }
    }

    /**
     * Reached only from a device finish report. workoutState is already 4 and no command is sent
     * back. The record is saved only if RemaxSportUtil.isSaveSportData accepts it.
     */
    private void sportFinish() {
        //保存运动数据
        if (RemaxSportUtil.isSaveSportData(exerciseData, 0)) {
            saveTrackInfo();
        }
        finishSportsVoice();
    }

    /**
     * Saves only while the service is bound; otherwise nothing is stored. It has the service save
     * its record, stamps the GPS list against the start date, and sets the end date to start plus
     * duration seconds. It then posts ExerciseFinish and passes the record, detail rows and GPS
     * list to the presenter.
     */
    private void saveTrackInfo() {
        if (admapLocationService != null) {
            admapLocationService.saveRecord();
            List<GPSDataDao> gpsDataDaoList = RemaxSportUtil.gpsDataAddTimestamp(admapLocationService.getGpsListData(), exerciseData.getStartDate());
            exerciseData.setEndDate(RemaxCalendarUtil.getCalendarTimeSecondAdd(exerciseData.getStartDate(), exerciseData.getDuration()));
            UteLog.i(TAG, "saveTrackInfo=" + new Gson().toJson(exerciseData));
            EventBus.getDefault().post(new ExerciseFinish());

            List<SportDataDao> sportDataDaoList = new ArrayList<>();
            sportDataDaoList.add(exerciseData);
            mPresenter.saveSportData(sportDataDaoList,mRecordDetailDataList,gpsDataDaoList);
            // A fresh list stops a second call from handing the same detail rows over again.
            mRecordDetailDataList = new ArrayList<>();
        }
    }

    /**
     * Each stored slot value is an index into the showItems array, used for both the label and
     * RemaxUtils.getItemValue. Runs on every timer tick and in onResume.
     */
    void updateShowItem() {
        int mainItem = mSPUtil.getMainItem(sportType);
        int firstShowItem = mSPUtil.getFirstShowItem(sportType);
        int mSecondItem = mSPUtil.getSecondItem(sportType);
        int mThirdItem = mSPUtil.getThirdItem(sportType);
        int mFourthItem = mSPUtil.getFourthItem(sportType);
        String[] showItems = RemaxStringUtil.getInstance().getStringArray(R.array.showItems);

        // When the unit setting is not kilometres, label 0 becomes the mile unit.
        if (!mSPUtil.isKmType()) {
            showItems[0] = getString(R.string.length_unit_mile);
        }
        binding.itemMainView.setTextLabel(showItems[mainItem]);
        binding.itemMainView.setValue(RemaxUtils.getItemValue(exerciseData, mainItem));
        binding.itemMainView2.setTextLabel(showItems[mainItem]);
        binding.itemMainView2.setValue(RemaxUtils.getItemValue(exerciseData, mainItem));
        if (isfromTarget) {
            binding.llHaveGoal.setVisibility(View.VISIBLE);
            int percent = 0;
            switch (targetType) {
                case 0:
                    if (mSPUtil.isKmType()) {
                        binding.txtGoals.setText(mSPUtil.getDistanceTarget() + getString(R.string.length_unit_kilometer));
                    } else {
                        binding.txtGoals.setText(RemaxUtils.formatSimpleData(RemaxUtils.km2yl(mSPUtil.getDistanceTarget())) + getString(R.string.length_unit_mile));
                    }
                    // Distance is in metres and the target in km, so metres / (km × 10) gives a
                    // percent. For example, 2500 m against 5 km is 2500 / 50 = 50.
                    percent = (int) (exerciseData.getDistance() / (mSPUtil.getDistanceTarget() * 10));
                    binding.txtFinishProgress.setText(percent + "%");
                    break;
                case 2:
                    binding.txtGoals.setText(mSPUtil.getCaloriesTarget() + getString(R.string.length_unit_kcal));
                    // For example, 150 of a 300 kcal goal gives 150 × 100 / 300 = 50.
                    percent = (int) (exerciseData.getCalories() * 100 / mSPUtil.getCaloriesTarget());
                    binding.txtFinishProgress.setText(percent + "%");
                    break;
                default:// 时间 类型
                    // Duration goals are in seconds; for example, 900 s of 1800 gives 50. The
                    // float cast keeps the division from truncating before the multiply.
                    percent = (int) (exerciseData.getDuration() * 100 / (float) mSPUtil.getDurationTarget());
                    binding.txtFinishProgress.setText(percent + "%");
                    binding.txtGoals.setText(RemaxUtils.secToDetailHMS(mSPUtil.getDurationTarget()));
                    break;
            }
            //设置目标进度
            int progress = Math.min(percent, 100);
            binding.targetProgress.setProgress(progress);

            Drawable progressDrawable_color = mContext.getResources().getDrawable(R.drawable.remax_sport_target_progressbar_color);
            binding.targetProgress.setProgressDrawable(progressDrawable_color);
        } else {
            binding.llHaveGoal.setVisibility(View.INVISIBLE);
        }
        // Runs the announcement check only when at least one content switch is on. voicePlay still
        // checks the master switch and whether this tick is due.
        if (mSPUtil.getSportVoicePlayHeartRateSwitch() ||
                mSPUtil.getSportVoicePlayPaceSwitch() ||
                mSPUtil.getSportVoicePlayDurationSwitch() ||
                mSPUtil.getSportVoicePlayDistanceSwitch()) {
            voicePlay(false);
        }
        binding.itemOne.setTextLabel(showItems[firstShowItem]);
        binding.itemOne.setValue(RemaxUtils.getItemValue(exerciseData, firstShowItem));
        binding.itemOne2.setTextLabel(showItems[firstShowItem]);
        binding.itemOne2.setValue(RemaxUtils.getItemValue(exerciseData, firstShowItem));
        binding.itemTwo.setTextLabel(showItems[mSecondItem]);
        binding.itemTwo.setValue(RemaxUtils.getItemValue(exerciseData, mSecondItem));
        binding.itemThr.setTextLabel(showItems[mThirdItem]);
        binding.itemThr.setValue(RemaxUtils.getItemValue(exerciseData, mThirdItem));
        binding.itemFou.setTextLabel(showItems[mFourthItem]);
        binding.itemFou.setValue(RemaxUtils.getItemValue(exerciseData, mFourthItem));
    }

    /**
     * Circular reveal of the countdown panel from the x/y extras passed in the intent, to the
     * panel's larger side. Taps are disabled until the countdown completes. For each value above 0
     * the number is shown and, if voice is on, the matching Chinese or English clip plays.
     */
    private void animStartShow() {
        final View myView = binding.rlCount;
        setViewClickEnable(false);
        int cx = getIntent().getIntExtra("x", 0);
        int cy = getIntent().getIntExtra("y", 0);
        UteLog.i("animStartShow x: " + cx + " y: " + cy);
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, Math.max(myView.getWidth(), myView.getHeight()));
        myView.setVisibility(View.VISIBLE);
        if (anim != null) {
            anim.setDuration(500).start();
        }
        RemaxRxCountDown.countdown(3).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    System.out.println(integer);
                    if (integer > 0) {
                        binding.txtCountDown.setText(integer + "");
                        if (mSPUtil.getSportVoicePlaySwitch()) {
                            String language = getResources().getConfiguration().locale.getLanguage();
                            if (integer == 3) {
                                playSingleVoice(language.contains("zh") ? R.raw.sport_sound_num3 : R.raw.sport_sound_num3_en);
                            } else if (integer == 2) {
                                playSingleVoice(language.contains("zh") ? R.raw.sport_sound_num2 : R.raw.sport_sound_num2_en);
                            } else if (integer == 1) {
                                playSingleVoice(language.contains("zh") ? R.raw.sport_sound_num1 : R.raw.sport_sound_num1_en);
                            }
                        }
                    }
                }).doOnComplete(() -> {
            isLoadFinish = true;
            animDaojishiHide();
            setViewClickEnable(true);
        }).subscribe();
    }

    /**
     * Reuses the shared player. stop(true) drops whatever playlist was loaded, so a single cue
     * cuts off any announcement in progress.
     */
    private void playSingleVoice(int voiceID) {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
            // 监听器
            player.addListener(new RemaxSimpleExoPlayerListener());
        }

        ConcatenatingMediaSource concatenatingMediaSource;
        ExtractorMediaSource extractorMediaSource;
        player.stop(true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
        extractorMediaSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, voiceID);
        concatenatingMediaSource = new ConcatenatingMediaSource();
        concatenatingMediaSource.addMediaSource(extractorMediaSource);
        player.prepare(concatenatingMediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * Reverse reveal from the panel's width down to 0 around the same x/y point; the panel is set
     * to GONE when the animation ends.
     */
    private void animDaojishiHide() {
        final View myView = binding.rlCount;
        int cx = getIntent().getIntExtra("x", 0);
        int cy = getIntent().getIntExtra("y", 0);
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, myView.getWidth(), 0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                myView.setVisibility(View.GONE);
            }
        });
        if (anim != null) {
            anim.start();
        }

    }


    /**
     * Toggles clickability only for the views listed here.
     */
    private void setViewClickEnable(boolean isEnable) {
        binding.itemMainView.setClickable(isEnable);
        binding.itemOne.setClickable(isEnable);
        binding.itemTwo.setClickable(isEnable);
        binding.itemThr.setClickable(isEnable);
        binding.itemFou.setClickable(isEnable);

        binding.include.rlSetting.setClickable(isEnable);
        binding.include.llCenter.setClickable(isEnable);
        binding.include.rlLock.setClickable(isEnable);

    }

    /**
     * Requests the permissions returned by RemaxUtePermissionsUtils.locationPermissionsBackground.
     * From Android 10 (Q) on, the GPS-on check runs when every permission is granted or foreground
     * location alone is. If any permission is refused, the background-access dialog also appears.
     * Below Q, the check runs only when all are granted.
     */
    private void requestPermissions() {
        String[] permissions = RemaxUtePermissionsUtils.getInstance().locationPermissionsBackground();
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean isP = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(RemaxSportGoogleMapActivity.this);
                    if (aBoolean || isP) {
                        isGpsOpen();
                    }

                    if (!aBoolean) {
                        showAndroid10AccessBackgroundDialog();
                    }
                } else {
                    if (aBoolean) {
                        isGpsOpen();
                    }
                }
            }
        });
    }

    /**
     * GPS 还没打开
     */
    private void isGpsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            showOpenGpsDialog(1, RemaxStringUtil.getInstance().getStringResources(R.string.gps_notstart));
        }
    }

    /**
     * Checks GPS again at confirm time. If still off it opens the system location settings. If
     * already on it shows type 2, whose confirm only dismisses.
     */
    private void initGPS() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!ok) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        } else {
            showOpenGpsDialog(2, RemaxStringUtil.getInstance().getStringResources(R.string.gps_open_had));

        }
    }

    private RemaxOpenGpsDialog.Builder openGpsDialogBuilder = null;

    /**
     * Skipped while the activity is finishing. Any dialog already showing is dismissed first, so
     * only one stays on screen. The message is set after show().
     */
    private void showOpenGpsDialog(int whichDialog, String message) {
        if (!isFinishing()) {
            if (openGpsDialogBuilder != null && openGpsDialogBuilder.isShowing()) {
                openGpsDialogBuilder.dismissDialog();
            }
            openGpsDialogBuilder = new RemaxOpenGpsDialog.Builder(RemaxSportGoogleMapActivity.this);
            openGpsDialogBuilder.setConfirmButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (whichDialog == 1) {
                        initGPS();
                    }

                }
            });
            openGpsDialogBuilder.setCancelButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            openGpsDialogBuilder.create().show();
            openGpsDialogBuilder.updateMessage(message);

        }
    }

    private RemaxAndroid10AccessBackgroundDialog.Builder mAndroid10AccessBackgroundDialog = null;

    /**
     * Confirm opens this app's system settings page; cancel opens the in-app permission settings
     * screen.
     */
    private void showAndroid10AccessBackgroundDialog() {
        if (!isFinishing()) {
            if (mAndroid10AccessBackgroundDialog != null && mAndroid10AccessBackgroundDialog.isShowing()) {
                mAndroid10AccessBackgroundDialog.dismissDialog();
            }
            mAndroid10AccessBackgroundDialog = new RemaxAndroid10AccessBackgroundDialog.Builder(RemaxSportGoogleMapActivity.this);
            mAndroid10AccessBackgroundDialog.setConfirmButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    goToSystemPermissionRemax();

                }
            });
            mAndroid10AccessBackgroundDialog.setCancelButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(RemaxSportGoogleMapActivity.this, RemaxPermissionSettingsActivity.class));
                }
            });
            mAndroid10AccessBackgroundDialog.create().show();
        }
    }

    /**
     * Opens the system app-details settings for this package.
     */
    private void goToSystemPermissionRemax() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // Unbinds whenever the bind call succeeded, connected or not.
        if (isServiceBound) {
            unbindService(mServiceConnection);
            isServiceBound = false;
        }
        if (player != null) {
            player.release();
        }

        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
        isOnDestroy = true;
    }

    /**
     * Spoken summary built from the enabled segments in this order: intro, distance, elapsed time,
     * pace, heart rate. Frequency type 0 triggers on whole-kilometre multiples of the distance
     * interval; any other type triggers on whole-minute multiples of the duration interval. test
     * skips the trigger check, and the master switch too.
     */
    private void voicePlay(boolean test) {
        //语音播报
        if (mSPUtil.getSportVoicePlaySwitch() || test) {
            String language = getResources().getConfiguration().locale.getLanguage();
            if (mSPUtil.getSportVoicePlayFrequencyType() == 0) {
                int valueDis = mSPUtil.getSportVoicePlayDistanceValue();
                // The cast applies before the division, so 4300.7 m becomes 4300 and then 4 km.
                int curDisKm = (int) exerciseData.getDistance() / 1000;
                if (language.contains("zh")) {
                    // For example, with an interval of 2: at 4.3 km the count is 4, last spoken
                    // was 2, and 4 % 2 == 0, so it speaks and stores 4. Ticks then stay silent
                    // until the count reaches 6.
                    if (((lastVoiceDistanceValue != curDisKm) && (curDisKm >= valueDis) && (curDisKm % valueDis) == 0) || test) {
                        if (player == null) {
                            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                            player.addListener(new RemaxSimpleExoPlayerListener());
                        }
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));

                        List<MediaSource> mediaSourceList = new ArrayList<>();
                        lastVoiceDistanceValue = curDisKm;
                        // && binds tighter than ||. The intro plays if distance, time or pace is
                        // on, or if heart rate is on and the device supports it.
                        if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() ||
                                mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                            MediaSource introSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play);
                            mediaSourceList.add(introSource);
                        }
                        if (mSPUtil.getSportVoicePlayDistanceSwitch()) {

                            MediaSource sport_desc;
                            // Types 35 and 9 use the walk clip, type 2 the ride clip, and every
                            // other type the run clip.
                            if (sportType == 35 || sportType == 9) {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_walk_for);
                            } else if (sportType == 2) {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_ride_for);
                            } else {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_run_for);
                            }
                            mediaSourceList.add(sport_desc);
                            // Distance is spoken as the formatted kilometre value;
                            // getDigitMediaSource turns that string into a list of clips.
                            List<MediaSource> distance = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000));
                            mediaSourceList.addAll(distance);
                            MediaSource distance_end = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.kilometer);
                            mediaSourceList.add(distance_end);
                        }
                        if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                            MediaSource spend_default_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.spend_time);
                            mediaSourceList.add(spend_default_m);
                            // Hours are spoken from 3600 s. Minutes and seconds are the
                            // remainders, so 3725 s is spoken as 1 h 2 min 5 s.
                            if (exerciseData.getDuration() >= 3600) {
                                // Hour clips are added only from 3600 s; otherwise the
                                // announcement starts at minutes.
                                List<MediaSource> hour = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getDuration() / (60 * 60) + "");
                                MediaSource spend_hour = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.hour);
                                mediaSourceList.addAll(hour);
                                mediaSourceList.add(spend_hour);
                            }
                            List<MediaSource> minute = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, (exerciseData.getDuration() % 3600) / 60 + "");
                            MediaSource spend_minute_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute);
                            mediaSourceList.addAll(minute);
                            mediaSourceList.add(spend_minute_m);
                            List<MediaSource> second = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getDuration() % 60 + "");
                            MediaSource spend_second = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second);
                            mediaSourceList.addAll(second);
                            mediaSourceList.add(spend_second);
                        }
                        if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                            MediaSource speed_heart_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.averagespeed_pace);
                            mediaSourceList.add(speed_heart_m);
                            // Pace in seconds per km divided by 60 is formatted, then split on the
                            // dot. The whole part is the minutes. The fraction is read as
                            // hundredths of a minute and turned into seconds. For a string such as
                            // "5.50", that is 5 min and 50 / 100 × 60 = 30 s.
                            String paceM = RemaxUtils.formatSimpleData(exerciseData.getPace() / 60);
                            int minute2 = Integer.valueOf(paceM.split("\\.")[0]);
                            List<MediaSource> speed2 = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, minute2 + "");
                            int second2 = (int) ((Integer.valueOf(paceM.split("\\.")[1]) / 100.0f * 60) % 60);
                            MediaSource speed_min = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute);
                            mediaSourceList.addAll(speed2);
                            mediaSourceList.add(speed_min);
                            // Single-digit seconds get a spoken leading zero, so 7 s is read as
                            // zero-seven.
                            if (second2 < 10) {
                                MediaSource mediaSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.num_0);
                                mediaSourceList.add(mediaSource);
                            }
                            List<MediaSource> second3 = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, second2 + "");
                            MediaSource speed_sec = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second);
                            mediaSourceList.addAll(second3);
                            mediaSourceList.add(speed_sec);
                        }
                        // Heart rate is spoken only when the device supports it, its switch is on
                        // and a reading above 0 has arrived.
                        if (mSPUtil.isSupportHeartFunction()) {
                            if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                                MediaSource pkg_frequency = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate);
                                mediaSourceList.add(pkg_frequency);
                                List<MediaSource> frequency = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getHeart() + "");
                                mediaSourceList.addAll(frequency);
                            }
                        }

                        ConcatenatingMediaSource all = new ConcatenatingMediaSource();
                        all.addMediaSources(mediaSourceList);
                        // prepare replaces whatever the shared player held, so a new summary cuts
                        // off any clip still playing.
                        player.prepare(all);
                        player.setPlayWhenReady(true);
                    }
                } else {
                    // The English branch has no pace segment, its intro condition leaves out pace,
                    // and its distance lead-in always uses the walk clip.
                    if (((lastVoiceDistanceValue != curDisKm) && (curDisKm >= valueDis) && (curDisKm % valueDis) == 0) || test) {
                        if (player == null) {
                            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                            // 监听器
                            player.addListener(new RemaxSimpleExoPlayerListener());

                        }
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));

                        List<MediaSource> mediaSourceList = new ArrayList<>();
                        if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() ||
                                mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                            MediaSource introSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play);
                            mediaSourceList.add(introSource);
                        }
                        lastVoiceDistanceValue = curDisKm;
                        if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                            MediaSource sport_desc;

                            sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_walk_for_en);


                            mediaSourceList.add(sport_desc);
                            List<MediaSource> distance = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000));
                            mediaSourceList.addAll(distance);
                            MediaSource distance_end = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.kilometer_en);
                            mediaSourceList.add(distance_end);
                        }
                        if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                            MediaSource spend_default_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.spend_time_en);
                            mediaSourceList.add(spend_default_m);
                            if (exerciseData.getDuration() >= 3600) {
                                List<MediaSource> hour = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getDuration() / (60 * 60) + "");
                                MediaSource spend_hour = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.hour_en);
                                mediaSourceList.addAll(hour);
                                mediaSourceList.add(spend_hour);
                            }
                            List<MediaSource> minute = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, (exerciseData.getDuration() % 3600) / 60 + "");
                            MediaSource spend_minute_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute_en);
                            mediaSourceList.addAll(minute);
                            mediaSourceList.add(spend_minute_m);
                            List<MediaSource> second = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getDuration() % 60 + "");
                            MediaSource spend_second = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second_en);
                            mediaSourceList.addAll(second);
                            mediaSourceList.add(spend_second);
                        }
                        if (mSPUtil.isSupportHeartFunction()) {
                            if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                                MediaSource pkg_frequency = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate_en);
                                mediaSourceList.add(pkg_frequency);
                                List<MediaSource> frequency = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getHeart() + "");
                                mediaSourceList.addAll(frequency);
                            }
                        }

                        ConcatenatingMediaSource all = new ConcatenatingMediaSource();
                        all.addMediaSources(mediaSourceList);
                        player.prepare(all);
                        player.setPlayWhenReady(true);
                    }
                }
            } else {
                // Duration mode. It fires when the elapsed seconds fall on a whole minute that is
                // at least the interval and a multiple of it. With an interval of 5, 600 s (10
                // min) speaks and 630 s does not.
                int valueDuration = mSPUtil.getSportVoicePlayDurationValue();
                if (language.contains("zh")) {
                    // 按运动时长整分钟播报
                    if ((exerciseData.getDuration() % 60 == 0 && exerciseData.getDuration() / 60 >= valueDuration && (exerciseData.getDuration() / 60) % valueDuration == 0) || test) {
                        if (player == null) {
                            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                            player.addListener(new RemaxSimpleExoPlayerListener());
                        }
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));

                        List<MediaSource> mediaSourceList = new ArrayList<>();
                        if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() || mSPUtil.getSportVoicePlayPaceSwitch() ||
                                mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                            MediaSource introSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play);
                            mediaSourceList.add(introSource);
                        }
                        if (mSPUtil.getSportVoicePlayDistanceSwitch()) {

                            MediaSource sport_desc;
                            if (sportType == 35 || sportType == 9) {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_walk_for);
                            } else if (sportType == 2) {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_ride_for);
                            } else {
                                sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_run_for);
                            }
                            mediaSourceList.add(sport_desc);
                            List<MediaSource> distance = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000));
                            mediaSourceList.addAll(distance);
                            MediaSource distance_end = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.kilometer);
                            mediaSourceList.add(distance_end);
                        }
                        if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                            MediaSource spend_default_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.spend_time);
                            mediaSourceList.add(spend_default_m);
                            if (exerciseData.getDuration() >= 3600) {
                                List<MediaSource> hour = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getDuration() / (60 * 60) + "");
                                MediaSource spend_hour = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.hour);
                                mediaSourceList.addAll(hour);
                                mediaSourceList.add(spend_hour);
                            }
                            List<MediaSource> minute = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, (exerciseData.getDuration() % 3600) / 60 + "");
                            MediaSource spend_minute_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute);
                            mediaSourceList.addAll(minute);
                            mediaSourceList.add(spend_minute_m);
                            List<MediaSource> second = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getDuration() % 60 + "");
                            MediaSource spend_second = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second);
                            mediaSourceList.addAll(second);
                            mediaSourceList.add(spend_second);
                        }
                        if (mSPUtil.getSportVoicePlayPaceSwitch()) {
                            MediaSource speed_heart_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.averagespeed_pace);
                            mediaSourceList.add(speed_heart_m);
                            String paceM = RemaxUtils.formatSimpleData(exerciseData.getPace() / 60);
                            int minute2 = Integer.valueOf(paceM.split("\\.")[0]);
                            List<MediaSource> speed2 = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, minute2 + "");
                            int second2 = (int) ((Integer.valueOf(paceM.split("\\.")[1]) / 100.0f * 60) % 60);
                            MediaSource speed_min = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute);
                            mediaSourceList.addAll(speed2);
                            mediaSourceList.add(speed_min);
                            if (second2 < 10) {
                                MediaSource mediaSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.num_0);
                                mediaSourceList.add(mediaSource);
                            }
                            List<MediaSource> second3 = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, second2 + "");
                            MediaSource speed_sec = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second);
                            mediaSourceList.addAll(second3);
                            mediaSourceList.add(speed_sec);
                        }
                        if (mSPUtil.isSupportHeartFunction()) {
                            if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                                MediaSource pkg_frequency = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate);
                                mediaSourceList.add(pkg_frequency);
                                List<MediaSource> frequency = mVoiceUtil.getDigitMediaSource(defaultDataSourceFactory, exerciseData.getHeart() + "");
                                mediaSourceList.addAll(frequency);
                            }
                        }

                        ConcatenatingMediaSource all = new ConcatenatingMediaSource();
                        all.addMediaSources(mediaSourceList);
                        player.prepare(all);
                        player.setPlayWhenReady(true);
                    }
                } else {
                    // The same trigger as the Chinese branch, written as an early return when any
                    // condition fails and this is not a test.
                    if (((exerciseData.getDuration() % 60 != 0) || (exerciseData.getDuration() / 60 < valueDuration) || (exerciseData.getDuration() / 60 % valueDuration) != 0) && !test) {
                        return;
                    }
                    if (player == null) {
                        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                        // 监听器
                        player.addListener(new RemaxSimpleExoPlayerListener());
                    }
                    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
                    List<MediaSource> mediaSourceList = new ArrayList<>();
                    if (mSPUtil.getSportVoicePlayDistanceSwitch() || mSPUtil.getSportVoicePlayDurationSwitch() ||
                            mSPUtil.getSportVoicePlayHeartRateSwitch() && mSPUtil.isSupportHeartFunction()) {
                        MediaSource introSource = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play);
                        mediaSourceList.add(introSource);
                    }
                    if (mSPUtil.getSportVoicePlayDistanceSwitch()) {
                        MediaSource sport_desc;

                        sport_desc = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.sport_walk_for_en);


                        mediaSourceList.add(sport_desc);
                        List<MediaSource> distance = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000));
                        mediaSourceList.addAll(distance);
                        MediaSource distance_end = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.kilometer_en);
                        mediaSourceList.add(distance_end);
                    }
                    if (mSPUtil.getSportVoicePlayDurationSwitch()) {
                        MediaSource spend_default_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.spend_time_en);
                        mediaSourceList.add(spend_default_m);
                        if (exerciseData.getDuration() >= 3600) {
                            List<MediaSource> hour = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getDuration() / (60 * 60) + "");
                            MediaSource spend_hour = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.hour_en);
                            mediaSourceList.addAll(hour);
                            mediaSourceList.add(spend_hour);
                        }
                        List<MediaSource> minute = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, (exerciseData.getDuration() % 3600) / 60 + "");
                        MediaSource spend_minute_m = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.minute_en);
                        mediaSourceList.addAll(minute);
                        mediaSourceList.add(spend_minute_m);
                        List<MediaSource> second = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getDuration() % 60 + "");
                        MediaSource spend_second = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.second_en);
                        mediaSourceList.addAll(second);
                        mediaSourceList.add(spend_second);
                    }
                    if (mSPUtil.isSupportHeartFunction()) {
                        if (mSPUtil.getSportVoicePlayHeartRateSwitch() && exerciseData.getHeart() > 0) {
                            MediaSource pkg_frequency = mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate_en);
                            mediaSourceList.add(pkg_frequency);
                            List<MediaSource> frequency = mVoiceUtil.getDigitMediaSourceEn(defaultDataSourceFactory, exerciseData.getHeart() + "");
                            mediaSourceList.addAll(frequency);
                        }
                    }
                    ConcatenatingMediaSource all = new ConcatenatingMediaSource();
                    all.addMediaSources(mediaSourceList);
                    player.prepare(all);
                    player.setPlayWhenReady(true);
                }
            }
        }
    }


    @Override
    public void onLocationChanged(Location location, GPSData gspData, float distanceTotal) {
        UteLog.i(TAG, " onLocationChanged distance = " + distanceTotal + " ,gpsData: " + new Gson().toJson(gspData) + " ");
        if (aMap != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17).build();
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
            aMap.animateCamera(update);
        }
        exerciseData.setDistance(distanceTotal);
        if (distanceTotal != 0) {
            // Speed is distance × 10 / elapsed seconds; for example, 1000 m after 400 s gives 25.
            exerciseData.setVerSpeed(distanceTotal * 10 / duration);
            int realSpeedTha = gspData.getSpeed();
            exerciseData.setRealSpeed(realSpeedTha);
            if (maxSpeed < gspData.getSpeed()) {
                maxSpeed = gspData.getSpeed();
            }
            exerciseData.setMaxSpeed(maxSpeed);
            // The record keeps altitude × 10; the detail row below keeps the raw value.
            int altitude = gspData.getAltitude() * 10;
            exerciseData.setAltitude(altitude);

            int speed = gspData.getSpeed();
            RecordDetailDataDao recordDetailDataDao = new RecordDetailDataDao();
            //id+index
            recordDetailDataDao.setId(exerciseData.getStartDate() + index);
            index += 1;
            recordDetailDataDao.setParentId(Long.valueOf(exerciseData.getStartDate()));
            recordDetailDataDao.setTime(gspData.getStartTime());
            // Per-row calories are total calories × 5 / duration, truncated; for example, 200 kcal
            // after 500 s gives 2.
            int calorie = (int) (exerciseData.getCalories() * 5 / duration);
            recordDetailDataDao.setCalorie(calorie);
            recordDetailDataDao.setSpeed(speed);
            recordDetailDataDao.setPace(RemaxSportUtil.speed2Pace(speed));
            recordDetailDataDao.setHeartRate(exerciseData.getHeart());
            recordDetailDataDao.setElevation(gspData.getAltitude());
            recordDetailDataDao.setStepFrequency(exerciseData.getFrequency());

            UteLog.i(TAG, "保存分段数据 = " + new Gson().toJson(recordDetailDataDao));
            mRecordDetailDataList.add(recordDetailDataDao);
            LatLng lastN1 = new LatLng(location.getLatitude(), location.getLongitude());
            UteLog.i(" lastLan：" + lastLan);
            // The detail row is already stored above, so the 2 m filter thins only the drawn line,
            // not the recorded data.
            if (lastLan != null) {
                double td = RemaxSportUtil.getMetreDistances(lastLan, lastN1);
                UteLog.i(" td =" + td);
                if (td < 2) {
                    return;
                }
            }

            if (aMap == null || polylineOptions == null) {
                return;
            }
            // Each call draws a new polyline from the current options, then trims the list that
            // getPoints returns back to two points. After the first two fixes, every draw
            // therefore covers just the last three points, and the track builds up from
            // overlapping short pieces.
            polylineOptions.add(lastN1);
            aMap.addPolyline(polylineOptions);
            if (polylineOptions.getPoints().size() > 2) {
                polylineOptions.getPoints().remove(0);
            }
            // lastLan advances only when the position actually changed.
            if (lastLan != null && lastN1.latitude == lastLan.latitude && lastN1.longitude == lastLan.longitude) {
                UteLog.i(" 不画线：");
            } else {
                UteLog.i(" 开始画线：");
                lastLan = lastN1;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        UteLog.i(TAG, "onMapReady googleMap=" + googleMap);
        aMap = googleMap;
        polylineOptions = new PolylineOptions()
                .width(16f)
                .color(0xff0ed06d);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        aMap.setMyLocationEnabled(true);
        UiSettings settings = googleMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setMyLocationButtonEnabled(false);
    }


    /**
     * Satellite count to icon: below 1 shows no bars, 1–4 one, 5–7 two, 8 or more three.
     */
    void setSignalStrength(int count) {
        UteLog.i(" 卫星信号强度： " + count);
        if (count < 1) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_0), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else if (count <= 4) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_1), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else if (count <= 7) {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_2), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        } else {
            binding.txtSignal.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_sport_gps_signal_3), null);
            binding.txtSignal.setCompoundDrawablePadding(RemaxDensityUtil.dp2px(getApplicationContext(), 5));
        }
    }

    /**
     * The status proxy is registered before the permission check, so the signal icon keeps
     * updating without permission. Raw GPS updates come at most every 3000 ms or 1 m of movement,
     * and only when permission is held.
     */
    private void requestGpsLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gspProxy = RemaxGpsStatusProxy.getInstance(getApplicationContext());
        gspProxy.addListener(listener);
        gspProxy.register();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000,
                1, mLocationListener);
    }

    /**
     * Undoes requestGpsLocation; onResume always runs before onPause, so both objects are set by
     * then.
     */
    private void reMoveGps() {

        // 移除监听器
        gspProxy.removeListener(listener);
        locationManager.removeUpdates(mLocationListener);
        gspProxy.unRegister();
    }


    @Override
    public void doBroadcastHR() {
        mHandler.sendEmptyMessage(HR_BROADCAST_MSG);
    }

    /**
     * Clears the shared end flag on RemaxSimpleExoPlayerListener, then plays the intro clip
     * followed by the heart-rate warning in the current language. It replaces any playlist already
     * loaded, and repeat is turned off.
     */
    private void broadcastHr() {

        RemaxSimpleExoPlayerListener.isPlayerEnd = false;
        mVoiceUtil = RemaxVoiceUtil.getInstance(mContext);
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultTrackSelector());
            player.addListener(new RemaxSimpleExoPlayerListener());
        }
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "UcyPro"));

        List<MediaSource> mediaSourceList = new ArrayList<>();
        if (language.contains("zh")) {
            mediaSourceList.add(mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play));
            mediaSourceList.add(mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate_too_fast));
        } else {
            mediaSourceList.add(mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.start_voice_play));
            mediaSourceList.add(mVoiceUtil.extractorMediaSource(defaultDataSourceFactory, R.raw.heartrate_too_fast_en));
        }
        UteLog.i("正在播报心率预警");
        ConcatenatingMediaSource all = new ConcatenatingMediaSource();
        all.addMediaSources(mediaSourceList);
        player.prepare(all);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
    }

    /**
     * Runs on the main looper. Device operator types 1 and 3 both go to sportStart, 2 to
     * sportPause and 4 to sportFinish. The long-press tip shows a short toast, and SEND_FINISH_MSG
     * closes the activity.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SPORT_SWITCH_STATUS_MSG:
                    int operatorType = msg.arg1;
                    UteLog.i("handler operatorType = " + workoutState);
                    switch (operatorType) {
                        case 1:
                            sportStart();
                            break;
                        case 2:
                            sportPause();
                            break;
                        case 3:
                            sportStart();
                            break;
                        case 4:
                            sportFinish();
                            break;
                    }
                    break;

                case SHOW_LONGPRESS_TIP:
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.long_press), Toast.LENGTH_SHORT).show();
                    break;

                case SEND_FINISH_MSG:
                    finish();
                    break;
                case HR_BROADCAST_MSG:
                    broadcastHr();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
